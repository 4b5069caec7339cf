/*
 * Acts as the menu for the English quiz: five buttons, each opening its own screen through an
 * explicit Intent that carries no extras. The buttons open, in turn, this month's quiz, the list
 * of participants, earlier quizzes, the prize winners by year, and the information page. Nothing
 * is shared or saved here; each target sets itself up, or relies on static fields that screens
 * further along fill in.
 */
package tamil.catholic.deni.jesuslovesyou.EngBibQuz;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.widget.Button;

import tamil.catholic.deni.jesuslovesyou.R;

public class BibleQuizEnglish extends AppCompatActivity {

    /**
     * Each field is bound to one layout id in onCreate, and each has exactly one listener.
     */
    Button participant_butt,previousExamButt,prizeWinnBut,infoButt,thismonth_button;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_bible_quiz_english);

        // These lookups must follow setContentView, because findViewById searches the view tree
        // that call has just inflated.
        thismonth_button=(Button)findViewById(R.id.button_thismonth);
        participant_butt=(Button)findViewById(R.id.button_participant);
        previousExamButt=(Button)findViewById(R.id.button_previous);
        prizeWinnBut=(Button)findViewById(R.id.button_prize);
        infoButt=(Button)findViewById(R.id.button_info);

        // The listeners only hand off to the small start methods below, so a target can be changed
        // in one place.
        thismonth_button.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                startThismonthQuiz();
            }
        });

        participant_butt.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                startparticipantslist();
            }
        });


        previousExamButt.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                startpreviousQuiz();
            }
        });

        prizeWinnBut.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
               startWinnersEnglishQuiz();
            }
        });

        infoButt.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                startinfoEnglishQuiz();
            }
        });

    }

    /**
     * Opens the overview of participants, where a quiz is chosen before any results are shown.
     */
    void startparticipantslist(){
        Intent i =new Intent(this,BibleQuizParticipantsEnglishOverview.class);
        startActivity(i);
    }

    void startThismonthQuiz(){
        Intent i =new Intent(this,BibleQuizEnglishThismonth.class);
        startActivity(i);
    }

    void startpreviousQuiz(){
        Intent i =new Intent(this,BibleQuizEnglishPreviousOverview.class);
        startActivity(i);
    }

    /**
     * Opens the year picker, which fills in the static year field before the winners screen is
     * started.
     */
    void startWinnersEnglishQuiz(){
        Intent i =new Intent(this,BibleQuizEngliahWinnerOverview.class);
        startActivity(i);
    }

    void startinfoEnglishQuiz(){
        Intent i =new Intent(this,BibleQuizEnglishInfo.class);
        startActivity(i);
    }
}
