/*
 * Shows the twelve most recent monthly German quiz numbers, newest first, one per button, each as
 * a blue label followed by a red number. The current quiz number is worked out once in onCreate
 * from the device date, and every listener reads that same exNum field. A tap writes the chosen
 * number into the static field ParticipantsBibleQuizIndividualDeutsch.examNumber and then starts
 * that activity. The number reaches the next screen only through that shared static field, not
 * through the Intent, so the assignment has to come before the start call.
 */
package tamil.catholic.deni.jesuslovesyou.DeuBibQuz;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.text.Html;
import android.view.View;
import android.widget.Button;

import java.util.Calendar;

import tamil.catholic.deni.jesuslovesyou.R;

public class BibleQuizParticipantsDeutschOverview extends AppCompatActivity {

    /**
     * Button k shows quiz number exNum-(k-1), so examPart_1 is the current month and examPart_12
     * is eleven months earlier.
     */
    Button examPart_1,examPart_2,examPart_3,examPart_4,examPart_5,examPart_6,examPart_7,examPart_8,examPart_9,examPart_10,examPart_11,examPart_12;
    /**
     * Stays 0 until onCreate computes it; the listeners read it only after that, when a button is
     * tapped.
     */
    int exNum=0;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_bible_quiz_participants_deutsch_overview);
        // The layout ids carry a tamil suffix although this screen is the German list; keep them
        // matching the layout file.
        examPart_1=(Button) findViewById(R.id.examlisttamil_1);
        examPart_2 =(Button) findViewById(R.id.examlisttamil_2);
        examPart_3=(Button) findViewById(R.id.examlisttamil_3);
        examPart_4 =(Button) findViewById(R.id.examlisttamil_4);
        examPart_5=(Button) findViewById(R.id.examlisttamil_5);
        examPart_6 =(Button) findViewById(R.id.examlisttamil_6);
        examPart_7 =(Button) findViewById(R.id.examlisttamil_7);
        examPart_8 =(Button) findViewById(R.id.examlisttamil_8);
        examPart_9 =(Button) findViewById(R.id.examlisttamil_9);
        examPart_10 =(Button) findViewById(R.id.examlisttamil_10);
        examPart_11 =(Button) findViewById(R.id.examlisttamil_11);
        examPart_12 =(Button) findViewById(R.id.examlisttamil_12);

        // Calendar.getInstance() uses the device's default time zone, so the month, and with it
        // the quiz number, changes at local midnight.
        Calendar date = Calendar.getInstance();
        int year = date.get(Calendar.YEAR);
        // Calendar.MONTH counts from zero (January is 0), so 1 is added to make January 1 and
        // December 12.
        int month=1 + date.get(Calendar.MONTH);
        // quiz numbers count months since the series began in 2014
         exNum = ((year-2014) * 12) + month;
        // Example: in March 2020, exNum = (2020-2014)*12+3 = 75, so the buttons read 75 down to
        // 64; %s turns the int into its decimal text.
        examPart_1.setText(Html.fromHtml(String.format( "<font color=\"blue\"> Bible Quiz Number- </font><font color=\"red\">%s </font>",exNum )));
        examPart_2.setText(Html.fromHtml(String.format( "<font color=\"blue\"> Bible Quiz Number- </font><font color=\"red\">%s </font>",exNum-1)));
        examPart_3.setText(Html.fromHtml(String.format( "<font color=\"blue\"> Bible Quiz Number- </font><font color=\"red\">%s </font>",exNum-2 )));
        examPart_4.setText(Html.fromHtml(String.format( "<font color=\"blue\"> Bible Quiz Number- </font><font color=\"red\">%s </font>",exNum-3 )));
        examPart_5.setText(Html.fromHtml(String.format( "<font color=\"blue\"> Bible Quiz Number- </font><font color=\"red\">%s </font>",exNum-4 )));
        examPart_6.setText(Html.fromHtml(String.format( "<font color=\"blue\"> Bible Quiz Number- </font><font color=\"red\">%s </font>",exNum-5 )));
        examPart_7.setText(Html.fromHtml(String.format( "<font color=\"blue\"> Bible Quiz Number- </font><font color=\"red\">%s </font>",exNum-6 )));
        examPart_8.setText(Html.fromHtml(String.format( "<font color=\"blue\"> Bible Quiz Number- </font><font color=\"red\">%s </font>",exNum-7 )));
        examPart_9.setText(Html.fromHtml(String.format( "<font color=\"blue\"> Bible Quiz Number- </font><font color=\"red\">%s </font>",exNum-8 )));
        examPart_10.setText(Html.fromHtml(String.format( "<font color=\"blue\"> Bible Quiz Number- </font><font color=\"red\">%s </font>",exNum-9 )));
        examPart_11.setText(Html.fromHtml(String.format( "<font color=\"blue\"> Bible Quiz Number- </font><font color=\"red\">%s </font>",exNum-10)));
        examPart_12.setText(Html.fromHtml(String.format( "<font color=\"blue\"> Bible Quiz Number- </font><font color=\"red\">%s </font>",exNum-11 )));

        // Each listener differs only in the offset it subtracts, which must match the offset used
        // in that button's label above.
        examPart_1.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                // Set before the activity starts so that the new screen reads this quiz number and
                // not the one from an earlier tap.
                ParticipantsBibleQuizIndividualDeutsch.examNumber=exNum;
                startParticipantsofQuiz();
            }
        });
        examPart_2.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                ParticipantsBibleQuizIndividualDeutsch.examNumber=exNum-1;
                startParticipantsofQuiz();
            }
        });
        examPart_3.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                ParticipantsBibleQuizIndividualDeutsch.examNumber=exNum-2;
                startParticipantsofQuiz();
            }
        });
        examPart_4.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                ParticipantsBibleQuizIndividualDeutsch.examNumber=exNum-3;
                startParticipantsofQuiz();
            }
        });
        examPart_5.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                ParticipantsBibleQuizIndividualDeutsch.examNumber=exNum-4;
                startParticipantsofQuiz();
            }
        });
        examPart_6.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                ParticipantsBibleQuizIndividualDeutsch.examNumber=exNum-5;
                startParticipantsofQuiz();
            }
        });
        examPart_7.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                ParticipantsBibleQuizIndividualDeutsch.examNumber=exNum-6;
                startParticipantsofQuiz();
            }
        });
        examPart_8.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                ParticipantsBibleQuizIndividualDeutsch.examNumber=exNum-7;
                startParticipantsofQuiz();
            }
        });
        examPart_9.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                ParticipantsBibleQuizIndividualDeutsch.examNumber=exNum-8;
                startParticipantsofQuiz();
            }
        });
        examPart_10.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                ParticipantsBibleQuizIndividualDeutsch.examNumber=exNum-9;
                startParticipantsofQuiz();
            }
        });
        examPart_11.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                ParticipantsBibleQuizIndividualDeutsch.examNumber=exNum-10;
                startParticipantsofQuiz();
            }
        });
        examPart_12.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                ParticipantsBibleQuizIndividualDeutsch.examNumber=exNum-11;
                startParticipantsofQuiz();
            }
        });
    }

    /**
     * Builds an explicit Intent with no extras; the target finds out which quiz to show only from
     * the static examNumber.
     */
    void startParticipantsofQuiz(){
        Intent i =new Intent(this,ParticipantsBibleQuizIndividualDeutsch.class);
        startActivity(i);
    }
}
