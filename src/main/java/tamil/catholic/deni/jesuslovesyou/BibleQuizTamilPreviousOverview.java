/*
 * Lists the twelve previous Tamil quizzes on the English overview's screen. After the English
 * setup, each of the twelve Tamil buttons gets a Tamil caption followed by a quiz number. Choosing
 * a quiz opens the Tamil previous-quiz screen instead of the English one.
 */
package tamil.catholic.deni.jesuslovesyou;

import android.content.Intent;
import android.os.Bundle;
import android.text.Html;
import android.widget.Button;

import tamil.catholic.deni.jesuslovesyou.EngBibQuz.BibleQuizEnglishPreviousOverview;

/**
 * The twelve previous Tamil quizzes, numbered as the English list numbers them and captioned as
 * ParticipantsBibleQuizOverview captions its buttons.
 */
public class BibleQuizTamilPreviousOverview extends BibleQuizEnglishPreviousOverview {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The position of an id in this array decides which quiz number its button shows.
        int[] buttons = {R.id.examlisttamil_1, R.id.examlisttamil_2, R.id.examlisttamil_3, R.id.examlisttamil_4,
                R.id.examlisttamil_5, R.id.examlisttamil_6, R.id.examlisttamil_7, R.id.examlisttamil_8,
                R.id.examlisttamil_9, R.id.examlisttamil_10, R.id.examlisttamil_11, R.id.examlisttamil_12};
        // Button k shows exNum - k, so the list counts down from the newest quiz. With exNum 40,
        // the first button reads 40 and the twelfth reads 29.
        for (int k = 0; k < buttons.length; k++) {
            ((Button) findViewById(buttons[k])).setText(Html.fromHtml(String.format(
                    "<font color=\"blue\">" +
                            "\u0baa\u0bcb\u0b9f\u0bcd\u0b9f\u0bbf " +
                            "\u0ba4\u0bca\u0b9f\u0bb0\u0bcd " +
                            "\u0b87\u0bb2\u0b95\u0bcd\u0b95\u0bae\u0bcd " +
                            "- " +
                            "</font>" +
                            "<font color=\"red\">%s " +
                            "</font>", exNum - k)));
        }
    }

    // The English buttons have set BibleQuizPreviousEnglishIndividual.examNumberreq, which the
    // Tamil screen shares.
    @Override
    protected void startPreviousmonthQuiz() {
        startActivity(new Intent(this, BibleQuizPreviousTamilIndividual.class));
    }
}
