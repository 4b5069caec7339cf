/*
 * Shows the confirmation page after a German quiz submission: a red heading, then a blue message
 * that greets the participant by name and says the result was sent to their e-mail address. The
 * three values come from public static fields that the caller must fill in before starting this
 * activity.
 */
package tamil.catholic.deni.jesuslovesyou.DeuBibQuz;

import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.text.Html;
import android.widget.TextView;

import tamil.catholic.deni.jesuslovesyou.R;

public class BibleQuizThisMonthDeutschConfirmation extends AppCompatActivity {

    TextView reading_Text_view,reading_Text_title;
    /**
     * Written from outside before launch; a field left null appears as the text "null" in the
     * message, because String.format prints null that way.
     */
    public static String email,firstname,lastname;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_bible_quiz_this_month_deutsch_confirmation);
        reading_Text_view=(TextView) findViewById(R.id.textView);
        reading_Text_title=(TextView)findViewById(R.id.textViewHeading);
        reading_Text_title.setText(Html.fromHtml(String.format( "<font color=\"red\">%s <br></font> <br> ","Monatlicher Bibel-Quiz Wettbewerb  " )));

        // Placeholder order is first name, last name, then e-mail address.
        reading_Text_view.setText(Html.fromHtml(String.format( "<font color=\"blue\">Liebe Schwester / Lieber Bruder   %s %s  in Jesus Christus, <br> \nIhr Ergebnis wurde an Ihre E-Mail-Adresse (%s) gesendet. Wenn Sie nicht Unsere Email innerhalb einige minuten erhalten würde, überprüfen Sie Ihre Email addresse und vorlegen Sie das Bibel-Quiz wieder. </font><font color=\"green\"><br><br> Gott segnen Sie   </font>",firstname,lastname,email )));

    }
}
