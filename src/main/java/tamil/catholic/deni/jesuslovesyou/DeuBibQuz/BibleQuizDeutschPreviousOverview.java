/*
 * Lists the twelve most recent Bible quiz numbers and opens the one chosen. onCreate derives the
 * current quiz number from the device clock and labels the twelve buttons with that number and the
 * eleven before it, newest first. It also gives each button a listener. A tap writes the chosen
 * number into the static field BibleQuizPreviousDeutschIndividual.examNumberreq and then calls
 * startPreviousmonthQuiz, which launches that activity with a plain Intent. The number therefore
 * reaches that activity only through the shared static field, never through Intent extras.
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

public class BibleQuizDeutschPreviousOverview extends AppCompatActivity {
    /**
     * Button k (1 to 12) stands for quiz number exNum minus (k − 1). The layout ids
     * examlisttamil_1 to examlisttamil_12 therefore fix the newest-to-oldest order on screen.
     */
    Button examPart_1,examPart_2,examPart_3,examPart_4,examPart_5,examPart_6,examPart_7,examPart_8,examPart_9,examPart_10,examPart_11,examPart_12;
    /**
     * Set once in onCreate and read later by every click listener. All twelve taps use the value
     * computed when the screen was created, even if the month changes while it stays open.
     */
    int exNum;
    Intent i;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_bible_quiz_deutsch_previous_overview);
        examPart_1 = (Button) findViewById(R.id.examlisttamil_1);
        examPart_2 = (Button) findViewById(R.id.examlisttamil_2);
        examPart_3 = (Button) findViewById(R.id.examlisttamil_3);
        examPart_4 = (Button) findViewById(R.id.examlisttamil_4);
        examPart_5 = (Button) findViewById(R.id.examlisttamil_5);
        examPart_6 = (Button) findViewById(R.id.examlisttamil_6);
        examPart_7 = (Button) findViewById(R.id.examlisttamil_7);
        examPart_8 = (Button) findViewById(R.id.examlisttamil_8);
        examPart_9 = (Button) findViewById(R.id.examlisttamil_9);
        examPart_10 = (Button) findViewById(R.id.examlisttamil_10);
        examPart_11 = (Button) findViewById(R.id.examlisttamil_11);
        examPart_12 = (Button) findViewById(R.id.examlisttamil_12);

        // Calendar.getInstance uses the device's default time zone and locale, so the quiz number
        // follows the phone's own clock.
        final Calendar date = Calendar.getInstance();
        final int year = date.get(Calendar.YEAR);
        // Calendar.MONTH is zero-based (January is 0, December is 11), and the formula below
        // relies on that.
        int month = date.get(Calendar.MONTH);

        // quiz numbers count the months since 2014
        exNum = ((year-2014)*12)+month;

        // %s with an int argument prints the plain decimal number. The blue prefix and the red
        // number are two font spans inside one button label.
        examPart_1.setText(Html.fromHtml(String.format("<font color=\"blue\">Bibel-Quiz Nummer - </font><font color=\"red\">%s </font>", exNum)));
        examPart_2.setText(Html.fromHtml(String.format("<font color=\"blue\">Bibel-Quiz Nummer - </font><font color=\"red\">%s </font>", exNum - 1)));
        examPart_3.setText(Html.fromHtml(String.format("<font color=\"blue\">Bibel-Quiz Nummer - </font><font color=\"red\">%s </font>", exNum - 2)));
        examPart_4.setText(Html.fromHtml(String.format("<font color=\"blue\">Bibel-Quiz Nummer - </font><font color=\"red\">%s </font>", exNum - 3)));
        examPart_5.setText(Html.fromHtml(String.format("<font color=\"blue\">Bibel-Quiz Nummer - </font><font color=\"red\">%s </font>", exNum - 4)));
        examPart_6.setText(Html.fromHtml(String.format("<font color=\"blue\">Bibel-Quiz Nummer - </font><font color=\"red\">%s </font>", exNum - 5)));
        examPart_7.setText(Html.fromHtml(String.format("<font color=\"blue\">Bibel-Quiz Nummer - </font><font color=\"red\">%s </font>", exNum - 6)));
        examPart_8.setText(Html.fromHtml(String.format("<font color=\"blue\">Bibel-Quiz Nummer - </font><font color=\"red\">%s </font>", exNum - 7)));
        examPart_9.setText(Html.fromHtml(String.format("<font color=\"blue\">Bibel-Quiz Nummer - </font><font color=\"red\">%s </font>", exNum - 8)));
        examPart_10.setText(Html.fromHtml(String.format("<font color=\"blue\">Bibel-Quiz Nummer - </font><font color=\"red\">%s </font>", exNum - 9)));
        examPart_11.setText(Html.fromHtml(String.format("<font color=\"blue\">Bibel-Quiz Nummer - </font><font color=\"red\">%s </font>", exNum - 10)));
        examPart_12.setText(Html.fromHtml(String.format("<font color=\"blue\">Bibel-Quiz Nummer - </font><font color=\"red\">%s </font>", exNum - 11)));

        // Each listener must assign examNumberreq before it calls startPreviousmonthQuiz. Every
        // tap overwrites the static value, so the number stored last is the one present when the
        // next screen starts.
        examPart_1.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                BibleQuizPreviousDeutschIndividual.examNumberreq = exNum;
                startPreviousmonthQuiz();
            }
        });

        examPart_2.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                BibleQuizPreviousDeutschIndividual.examNumberreq = exNum-1;
                startPreviousmonthQuiz();
            }
        });
        examPart_3.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                BibleQuizPreviousDeutschIndividual.examNumberreq = exNum-2;
                startPreviousmonthQuiz();
            }
        });
        examPart_4.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                BibleQuizPreviousDeutschIndividual.examNumberreq = exNum-3;
                startPreviousmonthQuiz();
            }
        });
        examPart_5.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                BibleQuizPreviousDeutschIndividual.examNumberreq = exNum-4;
                startPreviousmonthQuiz();
            }
        });
        examPart_6.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                BibleQuizPreviousDeutschIndividual.examNumberreq = exNum-5;
                startPreviousmonthQuiz();
            }
        });
        examPart_7.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                BibleQuizPreviousDeutschIndividual.examNumberreq = exNum-6;
                startPreviousmonthQuiz();
            }
        });
        examPart_8.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                BibleQuizPreviousDeutschIndividual.examNumberreq = exNum-7;
                startPreviousmonthQuiz();
            }
        });
        examPart_9.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                BibleQuizPreviousDeutschIndividual.examNumberreq = exNum-8;
                startPreviousmonthQuiz();
            }
        });
        examPart_10.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                BibleQuizPreviousDeutschIndividual.examNumberreq = exNum-9;
                startPreviousmonthQuiz();
            }
        });
        examPart_11.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                BibleQuizPreviousDeutschIndividual.examNumberreq = exNum-10;
                startPreviousmonthQuiz();
            }
        });
        examPart_12.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                BibleQuizPreviousDeutschIndividual.examNumberreq = exNum-11;
                startPreviousmonthQuiz();
            }
        });

    }




    /**
     * Reuses the field i for each launch, replacing the previous Intent. No extras or flags are
     * added.
     */
    void startPreviousmonthQuiz() {
        i = new Intent(this, BibleQuizPreviousDeutschIndividual.class);
        startActivity(i);
    }

}
