/*
 * Lists the twelve most recent monthly quiz numbers on twelve buttons, counting down from a number
 * derived from the current year and month, and opens the previous-quiz screen for the button
 * tapped. onCreate finds the buttons, computes exNum once, labels button k (1 to 12) with exNum
 * minus (k - 1), and gives each button a listener. A tap writes that same number into the static
 * BibleQuizPreviousEnglishIndividual.examNumberreq and then calls startPreviousmonthQuiz. The
 * screen is launched with no extras, so the static field is the only way the number gets there,
 * and it must be written before the launch.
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

public class BibleQuizEnglishPreviousOverview extends AppCompatActivity {
    /**
     * The buttons are bound in order to the layout ids examlisttamil_1 to examlisttamil_12;
     * examPart_1 carries the newest number and examPart_12 the oldest.
     */
    Button examPart_1, examPart_2, examPart_3, examPart_4, examPart_5, examPart_6, examPart_7, examPart_8, examPart_9, examPart_10, examPart_11, examPart_12;
    /**
     * Holds the Intent from the latest startPreviousmonthQuiz call; each call replaces it.
     */
    Intent i;
    /**
     * Base quiz number set in onCreate; the listeners read it when tapped, so every offset is
     * taken from the value computed by the last onCreate.
     */
    protected int exNum;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_bible_quiz_english_previous_overview);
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
        // Calendar.getInstance uses the device's default time zone, so the number follows the
        // local calendar month.
        Calendar date = Calendar.getInstance();
        int year = date.get(Calendar.YEAR);
        int month = date.get(Calendar.MONTH);
        // Calendar.MONTH is zero-based (January is 0) and nothing is added here, so with year -
        // 2014 = 2 and MONTH = 2 (March), exNum = 2*12 + 2 = 26. The participants overview adds
        // one to the month, so at the same moment its newest number is one higher than this
        // screen's.
        exNum =  (year-2014)*12 + (month);
        // Html.fromHtml turns the font tags into styled text, with the label in blue and the
        // number in red; %s prints the int through its string form, so with exNum 26 this button
        // reads "Bible Quiz Number - 26".
        examPart_1.setText(Html.fromHtml(String.format("<font color=\"blue\">Bible Quiz Number - </font>" +
                        "<font color=\"red\">%s </font>",exNum
                )
        ));

        examPart_2.setText(Html.fromHtml(String.format("<font color=\"blue\">Bible Quiz Number - </font>" +
                        "<font color=\"red\">%s </font>",exNum-1
                )
        ));

        examPart_3.setText(Html.fromHtml(String.format("<font color=\"blue\">Bible Quiz Number - </font>" +
                        "<font color=\"red\">%s </font>",exNum-2
                )
        ));

        examPart_4.setText(Html.fromHtml(String.format("<font color=\"blue\">Bible Quiz Number - </font>" +
                        "<font color=\"red\">%s </font>",exNum-3
                )
        ));

        examPart_5.setText(Html.fromHtml(String.format("<font color=\"blue\">Bible Quiz Number - </font>" +
                        "<font color=\"red\">%s </font>",exNum-4
                )
        ));

        examPart_6.setText(Html.fromHtml(String.format("<font color=\"blue\">Bible Quiz Number - </font>" +
                        "<font color=\"red\">%s </font>",exNum-5
                )
        ));

        examPart_7.setText(Html.fromHtml(String.format("<font color=\"blue\">Bible Quiz Number - </font>" +
                        "<font color=\"red\">%s </font>",exNum-6
                )
        ));

        examPart_8.setText(Html.fromHtml(String.format("<font color=\"blue\">Bible Quiz Number - </font>" +
                        "<font color=\"red\">%s </font>",exNum-7
                )
        ));

        examPart_9.setText(Html.fromHtml(String.format("<font color=\"blue\">Bible Quiz Number - </font>" +
                        "<font color=\"red\">%s </font>",exNum-8
                )
        ));

        examPart_10.setText(Html.fromHtml(String.format("<font color=\"blue\">Bible Quiz Number - </font>" +
                        "<font color=\"red\">%s </font>",exNum-9
                )
        ));

        examPart_11.setText(Html.fromHtml(String.format("<font color=\"blue\">Bible Quiz Number - </font>" +
                        "<font color=\"red\">%s </font>",exNum-10
                )
        ));

        // The oldest label is exNum - 11, which is 15 when exNum is 26; nothing clamps it, so an
        // exNum of 11 or less gives zero or negative labels on the lower buttons.
        examPart_12.setText(Html.fromHtml(String.format("<font color=\"blue\">Bible Quiz Number - </font>" +
                        "<font color=\"red\">%s </font>",exNum-11
                )
        ));

        // Each listener writes the number its own button shows into the static field before
        // starting the screen; the offsets in the listeners must stay in step with those in the
        // labels above, or a tap opens a quiz other than the one shown.
        examPart_1.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                BibleQuizPreviousEnglishIndividual.examNumberreq=exNum;
                startPreviousmonthQuiz();
            }
        });

        examPart_2.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                BibleQuizPreviousEnglishIndividual.examNumberreq=exNum-1;
                startPreviousmonthQuiz();
            }
        });

        examPart_3.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                BibleQuizPreviousEnglishIndividual.examNumberreq=exNum-2;
                startPreviousmonthQuiz();
            }
        });

        examPart_4.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                BibleQuizPreviousEnglishIndividual.examNumberreq=exNum-3;
                startPreviousmonthQuiz();
            }
        });

        examPart_5.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                BibleQuizPreviousEnglishIndividual.examNumberreq=exNum-4;
                startPreviousmonthQuiz();
            }
        });

        examPart_6.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                BibleQuizPreviousEnglishIndividual.examNumberreq=exNum-5;
                startPreviousmonthQuiz();
            }
        });

        examPart_7.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                BibleQuizPreviousEnglishIndividual.examNumberreq=exNum-6;
                startPreviousmonthQuiz();
            }
        });

        examPart_8.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                BibleQuizPreviousEnglishIndividual.examNumberreq=exNum-7;
                startPreviousmonthQuiz();
            }
        });

        examPart_9.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                BibleQuizPreviousEnglishIndividual.examNumberreq=exNum-8;
                startPreviousmonthQuiz();
            }
        });

        examPart_10.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                BibleQuizPreviousEnglishIndividual.examNumberreq=exNum-9;
                startPreviousmonthQuiz();
            }
        });

        examPart_11.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                BibleQuizPreviousEnglishIndividual.examNumberreq=exNum-10;
                startPreviousmonthQuiz();
            }
        });

        examPart_12.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                BibleQuizPreviousEnglishIndividual.examNumberreq=exNum-11;
                startPreviousmonthQuiz();
            }
        });
    }

    /**
     * Builds an explicit Intent without extras and starts it; the target gets its quiz number only
     * from the static examNumberreq, so every caller must set that field first.
     */
    protected void startPreviousmonthQuiz() {
        i = new Intent(this, BibleQuizPreviousEnglishIndividual.class);
        startActivity(i);
    }
}
