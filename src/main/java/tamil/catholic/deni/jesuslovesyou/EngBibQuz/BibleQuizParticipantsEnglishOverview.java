/*
 * Shows twelve buttons labelled with quiz numbers counting down from one derived from the current
 * year and month, and opens the participants screen for the quiz tapped. onCreate computes exNum
 * once using a one-based month and labels button k with exNum minus (k - 1). It then attaches
 * listeners that store the matching number in ParticipantsBibleQuizIndividualEnglish.examNumber
 * before calling startParticipantsofQuiz. That static field is the only channel for the number, so
 * the write must come before the launch.
 */
package tamil.catholic.deni.jesuslovesyou.EngBibQuz;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.text.Html;
import android.view.View;
import android.widget.Button;

import java.util.Calendar;

import tamil.catholic.deni.jesuslovesyou.R;

public class BibleQuizParticipantsEnglishOverview extends AppCompatActivity {
    /**
     * The buttons are bound in order to examlisttamil_1 through examlisttamil_12; the first shows
     * the newest number and the last shows the number eleven below it.
     */
    Button examPart_1, examPart_2, examPart_3, examPart_4, examPart_5, examPart_6, examPart_7, examPart_8, examPart_9, examPart_10, examPart_11, examPart_12;
    /**
     * Package-private base number, set in onCreate and read by the listeners at click time.
     */
    int exNum;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_bible_quiz_participants_english_overview);
        // findViewById returns null if the layout lacks one of these ids, and the setText calls
        // below would then throw a NullPointerException.
        examPart_1 = (Button)findViewById(R.id.examlisttamil_1);
        examPart_2=(Button)findViewById(R.id.examlisttamil_2);
        examPart_3=(Button)findViewById(R.id.examlisttamil_3);
        examPart_4=(Button)findViewById(R.id.examlisttamil_4);
        examPart_5=(Button)findViewById(R.id.examlisttamil_5);
        examPart_6=(Button)findViewById(R.id.examlisttamil_6);
        examPart_7=(Button)findViewById(R.id.examlisttamil_7);
        examPart_8=(Button)findViewById(R.id.examlisttamil_8);
        examPart_9=(Button)findViewById(R.id.examlisttamil_9);
        examPart_10=(Button)findViewById(R.id.examlisttamil_10);
        examPart_11=(Button)findViewById(R.id.examlisttamil_11);
        examPart_12=(Button)findViewById(R.id.examlisttamil_12);
        // Calendar.getInstance reads the device's default time zone, so the result follows the
        // local calendar.
        Calendar date = Calendar.getInstance();
        int year = date.get(Calendar.YEAR);
        int month = date.get(Calendar.MONTH);
        // Calendar.MONTH runs from 0 to 11, and adding one makes it run from 1 to 12; the literal
        // 01 is an octal int literal equal to 1.
        month= month+ 01;
        // With year - 2014 = 2 and MONTH = 2 (March), month becomes 3 and exNum = 2*12 + 3 = 27.
        // The year boundary also steps by one: December of year offset k gives 12k + 12 and
        // January of offset k + 1 gives 12(k + 1) + 1 = 12k + 13.
        exNum =  (year-2014)*12 + (month);
        // The label is blue with a leading space and the number is red, so for exNum 27 the first
        // button reads "Bible Quiz Number- 27".
        examPart_1.setText(Html.fromHtml(String.format("<font color=\"blue\"> Bible Quiz Number- </font>" +
                        "<font color=\"red\">%s </font>",exNum
                )
        ));

        examPart_2.setText(Html.fromHtml(String.format("<font color=\"blue\"> Bible Quiz Number- </font>" +
                        "<font color=\"red\">%s </font>",exNum-1
                )
        ));

        examPart_3.setText(Html.fromHtml(String.format("<font color=\"blue\"> Bible Quiz Number- </font>" +
                        "<font color=\"red\">%s </font>",exNum-2
                )
        ));

        examPart_4.setText(Html.fromHtml(String.format("<font color=\"blue\"> Bible Quiz Number- </font>" +
                        "<font color=\"red\">%s </font>",exNum-3
                )
        ));

        examPart_5.setText(Html.fromHtml(String.format("<font color=\"blue\"> Bible Quiz Number- </font>" +
                        "<font color=\"red\">%s </font>",exNum-4
                )
        ));

        examPart_6.setText(Html.fromHtml(String.format("<font color=\"blue\"> Bible Quiz Number- </font>" +
                        "<font color=\"red\">%s </font>",exNum-5
                )
        ));

        examPart_7.setText(Html.fromHtml(String.format("<font color=\"blue\"> Bible Quiz Number- </font>" +
                        "<font color=\"red\">%s </font>",exNum-6
                )
        ));

        examPart_8.setText(Html.fromHtml(String.format("<font color=\"blue\"> Bible Quiz Number- </font>" +
                        "<font color=\"red\">%s </font>",exNum-7
                )
        ));

        examPart_9.setText(Html.fromHtml(String.format("<font color=\"blue\"> Bible Quiz Number- </font>" +
                        "<font color=\"red\">%s </font>",exNum-8
                )
        ));

        examPart_10.setText(Html.fromHtml(String.format("<font color=\"blue\"> Bible Quiz Number- </font>" +
                        "<font color=\"red\">%s </font>",exNum-9
                )
        ));

        examPart_11.setText(Html.fromHtml(String.format("<font color=\"blue\"> Bible Quiz Number- </font>" +
                        "<font color=\"red\">%s </font>",exNum-10
                )
        ));

        // exNum - 11 is the oldest number shown, 16 when exNum is 27; it is not clamped, so an
        // exNum of 11 or less gives zero or negative labels on the bottom buttons.
        examPart_12.setText(Html.fromHtml(String.format("<font color=\"blue\"> Bible Quiz Number- </font>" +
                        "<font color=\"red\">%s </font>",exNum-11
                )
        ));

        // The number is passed through a static field, not an Intent extra, so it must be written
        // before startParticipantsofQuiz() starts the activity. exNum is the value set in onCreate.
        examPart_1.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ParticipantsBibleQuizIndividualEnglish.examNumber=exNum;
                startParticipantsofQuiz();
            }
        });

        // Each listener's offset must match the offset in its button's label above, or a tap opens
        // a different quiz than the one shown.
        examPart_2.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ParticipantsBibleQuizIndividualEnglish.examNumber=exNum-1;
                startParticipantsofQuiz();
            }
        });

        examPart_3.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ParticipantsBibleQuizIndividualEnglish.examNumber=exNum-2;
                startParticipantsofQuiz();
            }
        });

        examPart_4.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ParticipantsBibleQuizIndividualEnglish.examNumber=exNum-3;
                startParticipantsofQuiz();
            }
        });

        examPart_5.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ParticipantsBibleQuizIndividualEnglish.examNumber=exNum-4;
                startParticipantsofQuiz();
            }
        });

        examPart_6.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ParticipantsBibleQuizIndividualEnglish.examNumber=exNum-5;
                startParticipantsofQuiz();
            }
        });

        examPart_7.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ParticipantsBibleQuizIndividualEnglish.examNumber=exNum-6;
                startParticipantsofQuiz();
            }
        });

        examPart_8.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ParticipantsBibleQuizIndividualEnglish.examNumber=exNum-7;
                startParticipantsofQuiz();
            }
        });

        examPart_9.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ParticipantsBibleQuizIndividualEnglish.examNumber=exNum-8;
                startParticipantsofQuiz();
            }
        });

        examPart_10.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ParticipantsBibleQuizIndividualEnglish.examNumber=exNum-9;
                startParticipantsofQuiz();
            }
        });

        examPart_11.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ParticipantsBibleQuizIndividualEnglish.examNumber=exNum-10;
                startParticipantsofQuiz();
            }
        });

        examPart_12.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ParticipantsBibleQuizIndividualEnglish.examNumber=exNum-11;
                startParticipantsofQuiz();
            }
        });
    }

    /**
     * Starts the participants screen with no extras. The quiz number reaches it only through
     * ParticipantsBibleQuizIndividualEnglish.examNumber.
     */
    void startParticipantsofQuiz() {
        // Using this activity as the Intent's context starts the new screen in the current task,
        // so Back returns to this list.
        Intent i = new Intent(this, ParticipantsBibleQuizIndividualEnglish.class);
        startActivity(i);
    }
}
