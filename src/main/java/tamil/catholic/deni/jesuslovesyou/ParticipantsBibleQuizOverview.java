/*
 * Shows twelve buttons that share one fixed label and differ only in a number. The numbers are for
 * the current month and the eleven months before it. Each number counts months from the start of
 * 2014 and is computed once from the device calendar in onCreate. Tapping a button writes its
 * number into the static ParticipantsBibleQuizIndividualTamil.examNumber, then opens that activity
 * with a plain Intent. The write must therefore come before startActivity.
 */
package tamil.catholic.deni.jesuslovesyou;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.text.Html;
import android.view.View;
import android.widget.Button;

import java.util.Calendar;

/**
 * The only state is the twelve button references and exNum. All work happens in onCreate and in
 * the click handlers it registers.
 */
public class ParticipantsBibleQuizOverview extends AppCompatActivity {

    /**
     * Buttons in display order: examPart_k shows and sends exNum minus (k-1). So examPart_1
     * carries the newest number and examPart_12 the oldest.
     */
    Button examPart_1;
    Button examPart_2;
    Button examPart_3;
    Button examPart_4;
    Button examPart_5;

    Button examPart_6;
    Button examPart_7;
    Button examPart_8;
    Button examPart_9;
    Button examPart_10;
    Button examPart_11;
    Button examPart_12;


    /**
     * The number for the current month. It is set once in onCreate and read by every label and
     * every click handler.
     */
    int exNum;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The layout must be set before findViewById, otherwise each lookup returns null and the
        // setText calls below fail.
        setContentView(R.layout.activity_participants_bible_quiz_overview);
        // Each id must exist in this layout and belong to a Button, or the cast throws.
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

        // Uses the device's current date in its default time zone. The numbers only advance when a
        // new month has begun and onCreate runs again.
        Calendar date = Calendar.getInstance();
        int year = date.get(Calendar.YEAR);
        int month = date.get(Calendar.MONTH);
        month = month +1;  // Calendar.MONTH counts from zero
        // Months elapsed since the start of 2014, counting January 2014 as 1. Example: March 2016
        // gives 12*(2016-2014)+3 = 27, so the buttons read 27 down to 16. A date before 2014 gives
        // zero or negative numbers, which are shown and sent unchanged; December 2013 gives 0.
        exNum = (12 * (year-2014)) + month;

        // Label markup places the fixed text inside a blue font tag and the number inside a red
        // font tag. String.format fills %s with the int's string form, and Html.fromHtml turns the
        // tags into styled spans for the button.
        examPart_1.setText(
                Html.fromHtml(
                        String.format(
                                "<font color=\"blue\">" +
                                        "\u0baa\u0bcb\u0b9f\u0bcd\u0b9f\u0bbf " +
                                        "\u0ba4\u0bca\u0b9f\u0bb0\u0bcd " +
                                        "\u0b87\u0bb2\u0b95\u0bcd\u0b95\u0bae\u0bcd " +
                                        "- " +
                                        "</font>" +
                                        "<font color=\"red\">%s " +
                                        "</font>", exNum )));

        // Same markup with the number one lower. Each following button lowers it by one more, down
        // to exNum-11.
        examPart_2.setText(
                Html.fromHtml(
                        String.format(
                                "<font color=\"blue\">" +
                                        "\u0baa\u0bcb\u0b9f\u0bcd\u0b9f\u0bbf " +
                                        "\u0ba4\u0bca\u0b9f\u0bb0\u0bcd " +
                                        "\u0b87\u0bb2\u0b95\u0bcd\u0b95\u0bae\u0bcd " +
                                        "- " +
                                        "</font>" +
                                        "<font color=\"red\">%s " +
                                        "</font>", exNum-1 )));
        examPart_3.setText(
                Html.fromHtml(
                        String.format(
                                "<font color=\"blue\">" +
                                        "\u0baa\u0bcb\u0b9f\u0bcd\u0b9f\u0bbf " +
                                        "\u0ba4\u0bca\u0b9f\u0bb0\u0bcd " +
                                        "\u0b87\u0bb2\u0b95\u0bcd\u0b95\u0bae\u0bcd " +
                                        "- " +
                                        "</font>" +
                                        "<font color=\"red\">%s " +
                                        "</font>", exNum-2 )));
        examPart_4.setText(
                Html.fromHtml(
                        String.format(
                                "<font color=\"blue\">" +
                                        "\u0baa\u0bcb\u0b9f\u0bcd\u0b9f\u0bbf " +
                                        "\u0ba4\u0bca\u0b9f\u0bb0\u0bcd " +
                                        "\u0b87\u0bb2\u0b95\u0bcd\u0b95\u0bae\u0bcd " +
                                        "- " +
                                        "</font>" +
                                        "<font color=\"red\">%s " +
                                        "</font>", exNum-3 )));
        examPart_5.setText(
                Html.fromHtml(
                        String.format(
                                "<font color=\"blue\">" +
                                        "\u0baa\u0bcb\u0b9f\u0bcd\u0b9f\u0bbf " +
                                        "\u0ba4\u0bca\u0b9f\u0bb0\u0bcd " +
                                        "\u0b87\u0bb2\u0b95\u0bcd\u0b95\u0bae\u0bcd " +
                                        "- " +
                                        "</font>" +
                                        "<font color=\"red\">%s " +
                                        "</font>", exNum-4 )));
        // With exNum at 27, this sixth button reads 22.
        examPart_6.setText(
                Html.fromHtml(
                        String.format(
                                "<font color=\"blue\">" +
                                        "\u0baa\u0bcb\u0b9f\u0bcd\u0b9f\u0bbf " +
                                        "\u0ba4\u0bca\u0b9f\u0bb0\u0bcd " +
                                        "\u0b87\u0bb2\u0b95\u0bcd\u0b95\u0bae\u0bcd " +
                                        "- " +
                                        "</font>" +
                                        "<font color=\"red\">%s " +
                                        "</font>", exNum-5 )));
        examPart_7.setText(
                Html.fromHtml(
                        String.format(
                                "<font color=\"blue\">" +
                                        "\u0baa\u0bcb\u0b9f\u0bcd\u0b9f\u0bbf " +
                                        "\u0ba4\u0bca\u0b9f\u0bb0\u0bcd " +
                                        "\u0b87\u0bb2\u0b95\u0bcd\u0b95\u0bae\u0bcd " +
                                        "- " +
                                        "</font>" +
                                        "<font color=\"red\">%s " +
                                        "</font>", exNum-6 )));
        examPart_8.setText(
                Html.fromHtml(
                        String.format(
                                "<font color=\"blue\">" +
                                        "\u0baa\u0bcb\u0b9f\u0bcd\u0b9f\u0bbf " +
                                        "\u0ba4\u0bca\u0b9f\u0bb0\u0bcd " +
                                        "\u0b87\u0bb2\u0b95\u0bcd\u0b95\u0bae\u0bcd " +
                                        "- " +
                                        "</font>" +
                                        "<font color=\"red\">%s " +
                                        "</font>", exNum-7 )));
        examPart_9.setText(
                Html.fromHtml(
                        String.format(
                                "<font color=\"blue\">" +
                                        "\u0baa\u0bcb\u0b9f\u0bcd\u0b9f\u0bbf " +
                                        "\u0ba4\u0bca\u0b9f\u0bb0\u0bcd " +
                                        "\u0b87\u0bb2\u0b95\u0bcd\u0b95\u0bae\u0bcd " +
                                        "- " +
                                        "</font>" +
                                        "<font color=\"red\">%s " +
                                        "</font>", exNum-8 )));
        examPart_10.setText(
                Html.fromHtml(
                        String.format(
                                "<font color=\"blue\">" +
                                        "\u0baa\u0bcb\u0b9f\u0bcd\u0b9f\u0bbf " +
                                        "\u0ba4\u0bca\u0b9f\u0bb0\u0bcd " +
                                        "\u0b87\u0bb2\u0b95\u0bcd\u0b95\u0bae\u0bcd " +
                                        "- " +
                                        "</font>" +
                                        "<font color=\"red\">%s " +
                                        "</font>", exNum-9 )));
        examPart_11.setText(
                Html.fromHtml(
                        String.format(
                                "<font color=\"blue\">" +
                                        "\u0baa\u0bcb\u0b9f\u0bcd\u0b9f\u0bbf " +
                                        "\u0ba4\u0bca\u0b9f\u0bb0\u0bcd " +
                                        "\u0b87\u0bb2\u0b95\u0bcd\u0b95\u0bae\u0bcd " +
                                        "- " +
                                        "</font>" +
                                        "<font color=\"red\">%s " +
                                        "</font>", exNum-10 )));
        // The oldest of the twelve. With the March 2016 example it reads 16.
        examPart_12.setText(
                Html.fromHtml(
                        String.format(
                                "<font color=\"blue\">" +
                                        "\u0baa\u0bcb\u0b9f\u0bcd\u0b9f\u0bbf " +
                                        "\u0ba4\u0bca\u0b9f\u0bb0\u0bcd " +
                                        "\u0b87\u0bb2\u0b95\u0bcd\u0b95\u0bae\u0bcd " +
                                        "- " +
                                        "</font>" +
                                        "<font color=\"red\">%s " +
                                        "</font>", exNum-11 )));

        // Each handler stores its number before calling startParticipantsofQuiz(). The number is
        // handed over only through this static field, not through the Intent, so it must be set
        // before the participants screen starts.
        examPart_1.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Reads the exNum field at click time, not a copy made at registration. Only
                // onCreate assigns the field, so this is the value computed above.
                ParticipantsBibleQuizIndividualTamil.examNumber=exNum;
                startParticipantsofQuiz();
            }
        });

        examPart_2.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The offset matches the label on examPart_2, so the number sent is the one the
                // user sees.
                ParticipantsBibleQuizIndividualTamil.examNumber=exNum-1;
                startParticipantsofQuiz();
            }
        });
        examPart_3.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // With exNum at 27 this sends 25, the same number printed on the third button.
                ParticipantsBibleQuizIndividualTamil.examNumber=exNum-2;
                startParticipantsofQuiz();
            }
        });
        examPart_4.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ParticipantsBibleQuizIndividualTamil.examNumber=exNum-3;
                startParticipantsofQuiz();
            }
        });
        examPart_5.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ParticipantsBibleQuizIndividualTamil.examNumber=exNum-4;
                startParticipantsofQuiz();
            }
        });

        examPart_6.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The offset here must stay equal to the one in examPart_6's label, or the screen
                // opened would not match the button tapped.
                ParticipantsBibleQuizIndividualTamil.examNumber=exNum-5;
                startParticipantsofQuiz();
            }
        });
        examPart_7.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ParticipantsBibleQuizIndividualTamil.examNumber=exNum-6;
                startParticipantsofQuiz();
            }
        });
        examPart_8.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ParticipantsBibleQuizIndividualTamil.examNumber=exNum-7;
                startParticipantsofQuiz();
            }
        });
        examPart_9.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ParticipantsBibleQuizIndividualTamil.examNumber=exNum-8;
                startParticipantsofQuiz();
            }
        });
        examPart_10.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Sends exNum-9. With the March 2016 example this is 18.
                ParticipantsBibleQuizIndividualTamil.examNumber=exNum-9;
                startParticipantsofQuiz();
            }
        });
        examPart_11.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ParticipantsBibleQuizIndividualTamil.examNumber=exNum-10;
                startParticipantsofQuiz();
            }
        });
        examPart_12.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The last button sends exNum-11, matching its label, the lowest number on the
                // screen.
                ParticipantsBibleQuizIndividualTamil.examNumber=exNum-11;
                startParticipantsofQuiz();
            }
        });
    }

    /**
     * Starts the participants screen with an Intent that carries no extras. The chosen number
     * travels only through ParticipantsBibleQuizIndividualTamil.examNumber, which the caller sets
     * first.
     */
    void startParticipantsofQuiz(){
        // An explicit Intent naming the target class. Because it is started from this activity,
        // pressing back returns here.
        Intent i = new Intent(ParticipantsBibleQuizOverview.this, ParticipantsBibleQuizIndividualTamil.class);
        startActivity(i);
    }

}
