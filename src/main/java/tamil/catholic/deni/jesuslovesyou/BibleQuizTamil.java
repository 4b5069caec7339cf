/*
 * Shows the Bible quiz menu: five buttons, each opening its own screen through an explicit Intent
 * for that activity class.
 */
package tamil.catholic.deni.jesuslovesyou;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.widget.Button;

public class BibleQuizTamil extends AppCompatActivity {
    Button thismonth_button, participant_butt, previousExamButt, prizeWinnBut, infoButt;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_bible_quiz_tamil);
        thismonth_button = (Button)findViewById(R.id.button_thismonth);
        participant_butt=(Button)findViewById(R.id.button_participant);
        previousExamButt = (Button)findViewById(R.id.button_previous);
        prizeWinnBut =(Button)findViewById(R.id.button_prize);
        infoButt = (Button)findViewById(R.id.button_info);


        // Each listener only forwards to a small helper that starts the matching activity. The
        // menu stays on the back stack beneath it, since it is never finished here.
        thismonth_button.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                startThismonthQuiz();
            }
        });
        participant_butt.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                startparticipantslist();
            }
        });
        previousExamButt.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                startpreviousQuiz();
            }
        });

        prizeWinnBut.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                startWinnersTamilQuiz();
            }
        });
        infoButt.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                startinfoTamilQuiz();
            }
        });

    }

    /**
     * Each helper builds an Intent naming the target class and starts it, passing no extras.
     */
    void startparticipantslist(){
        Intent i = new Intent(this, ParticipantsBibleQuizOverview.class);
        startActivity(i);
    }

    void startThismonthQuiz(){
        Intent i = new Intent(this, BibleQuizTamilThismonth.class);
        startActivity(i);
    }
    void startpreviousQuiz(){
        Intent i = new Intent(this, BibleQuizTamilPreviousOverview.class);
        startActivity(i);
    }

    void startWinnersTamilQuiz(){
        Intent i = new Intent(this, BibleQuizTamilWinnerOverview.class);
        startActivity(i);
    }
    void startinfoTamilQuiz(){
        Intent i = new Intent(this, BibleQuizTamilInfo.class);
        startActivity(i);
    }
}
