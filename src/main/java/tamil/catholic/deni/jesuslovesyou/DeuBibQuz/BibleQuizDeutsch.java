/*
 * Shows the German Bible quiz menu. onCreate inflates the layout, looks up five buttons and gives
 * each a click listener that calls one of the small start methods below. Each start method builds
 * an explicit Intent for one screen of the quiz (current month, participants, past quizzes, prize
 * winners, info) and launches it on top of this activity, passing no extras.
 */
package tamil.catholic.deni.jesuslovesyou.DeuBibQuz;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.widget.Button;

import tamil.catholic.deni.jesuslovesyou.R;

public class BibleQuizDeutsch extends AppCompatActivity {
    /**
     * Filled by findViewById in onCreate. They stay null until setContentView has run, so the
     * lookups must come after it.
     */
    Button thismonth_button,participant_butt,previousExamButt,prizeWinnBut,infoButt;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_bible_quiz_deutsch);
        // The casts assume these layout ids refer to Button views. Any other view type under one
        // of these ids throws ClassCastException when the screen opens.
        thismonth_button = (Button) findViewById(R.id.button_thismonth);
        participant_butt = (Button) findViewById(R.id.button_participant);
        previousExamButt = (Button) findViewById(R.id.button_previous);
        prizeWinnBut = (Button) findViewById(R.id.button_prize);
        infoButt = (Button) findViewById(R.id.button_info);

        // Each listener only forwards the tap to a start method, so the target screen for a button
        // can be changed in one place.
        thismonth_button.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                startThismonthQuiz();
            }
        });
        participant_butt.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                startparticipantslist();
            }
        });
        previousExamButt.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                startpreviousQuiz();
            }
        });
        prizeWinnBut.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                startWinnersDeutschQuiz();
            }
        });
        infoButt .setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                startinfoDeutschQuiz();
            }
        });

    }
    /**
     * Each start method creates a fresh Intent on every tap and sets no flags on it. Repeated taps
     * therefore ask the system to start the target screen again each time.
     */
    void startparticipantslist() {
        Intent i = new Intent(this,BibleQuizParticipantsDeutschOverview.class);
        startActivity(i);
    }

    void startThismonthQuiz() {
        Intent i = new Intent(this,BibleQuizDeutschThismonth.class);
        startActivity(i);
    }

    void startpreviousQuiz() {
        Intent i = new Intent(this,BibleQuizDeutschPreviousOverview.class);
        startActivity(i);
    }
    void startWinnersDeutschQuiz() {
        Intent i = new Intent(this,BibleQuizDeutschWinnerOverview.class);
        startActivity(i);
    }
    void startinfoDeutschQuiz() {
        Intent i = new Intent(this,BibleQuizDeutschInfo.class);
        startActivity(i);
    }
}
