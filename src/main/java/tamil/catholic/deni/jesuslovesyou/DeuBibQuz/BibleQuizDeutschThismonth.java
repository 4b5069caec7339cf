package tamil.catholic.deni.jesuslovesyou.DeuBibQuz;

import android.content.Intent;
import android.os.Bundle;
import android.widget.Button;

import tamil.catholic.deni.jesuslovesyou.EngBibQuz.BibleQuizEnglishThismonth;
import tamil.catholic.deni.jesuslovesyou.EngBibQuz.BibleQuizThisMonthEnglishConfirmation;
import tamil.catholic.deni.jesuslovesyou.R;

/**
 * The German quiz form: the English form with the German quiz's addresses and confirmation.
 */
public class BibleQuizDeutschThismonth extends BibleQuizEnglishThismonth {

    public BibleQuizDeutschThismonth() {
        JSON_URL = "http://www.quizserver.example/Android/bible_quiz_Deutsch.php";
        JSON_URL2 = "http://www.quizserver.example/Android/bible_quiz_Deutschsubmit.php";
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ((Button) findViewById(R.id.buttonSub)).setText("Absenden");
    }

    // The English form has just put the name and email in its own confirmation.
    @Override
    protected void startNewActivity2() {
        BibleQuizThisMonthDeutschConfirmation.firstname = BibleQuizThisMonthEnglishConfirmation.firstname;
        BibleQuizThisMonthDeutschConfirmation.lastname = BibleQuizThisMonthEnglishConfirmation.lastname;
        BibleQuizThisMonthDeutschConfirmation.email = BibleQuizThisMonthEnglishConfirmation.email;
        startActivity(new Intent(this, BibleQuizThisMonthDeutschConfirmation.class));
    }
}
