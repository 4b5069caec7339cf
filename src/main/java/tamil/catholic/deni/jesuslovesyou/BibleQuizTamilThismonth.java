package tamil.catholic.deni.jesuslovesyou;

import android.os.Bundle;
import android.widget.Button;

import tamil.catholic.deni.jesuslovesyou.EngBibQuz.BibleQuizEnglishThismonth;

/**
 * The Tamil quiz form: the English form with the Tamil quiz's addresses. No Tamil confirmation
 * exists, so a graded submission opens the English one.
 */
public class BibleQuizTamilThismonth extends BibleQuizEnglishThismonth {

    public BibleQuizTamilThismonth() {
        JSON_URL = "http://www.quizserver.example/Android/bible_quiz_Tamil.php";
        JSON_URL2 = "http://www.quizserver.example/Android/bible_quiz_Tamilsubmit.php";
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ((Button) findViewById(R.id.buttonSub)).setText("அனுப்பு");
    }
}
