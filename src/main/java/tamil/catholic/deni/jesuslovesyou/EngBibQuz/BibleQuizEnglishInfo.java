/*
 * Shows a fixed information page for the monthly quiz: a red heading, then text with blue and
 * green passages on the languages offered, how results arrive by e-mail, the rule that
 * resubmitting keeps only the last attempt, and yearly prizes based on total points. Nothing is
 * read or stored, so the page looks the same each time.
 */
package tamil.catholic.deni.jesuslovesyou.EngBibQuz;

import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.text.Html;
import android.widget.TextView;

import tamil.catholic.deni.jesuslovesyou.R;

public class BibleQuizEnglishInfo extends AppCompatActivity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_bible_quiz_english_info);
        TextView reading_Text_view=(TextView) findViewById(R.id.textView);
        TextView reading_Text_title=(TextView)findViewById(R.id.textViewHeading);
        // String.format is called with no arguments, so it returns the text as it is; a literal
        // percent sign added here would need to be written as %%.
        reading_Text_title.setText(Html.fromHtml(String.format( "<font color=\"red\">  Monthly Bible Quiz Competitions </font>")));
        // Spacing comes from the <br> tags, because Html.fromHtml collapses plain whitespace and
        // newlines the way a browser does.
        reading_Text_view.setText(Html.fromHtml(String.format( "<br><br><font color=\"blue\">Monthly Bible Quiz Competitions is conducted by our website to improve the Bible knowledge among us. This Competition conducted in Tamil, English and German languages. <br><br><br></font><font color=\"green\"> Participations can participate in any in any language. The results will be sent to the e-mail address immediately.  </font> <br><br><br><font color=\"blue\">  Participations can submit their answers any number of times. But only last attempt will be kept in our records. </font><br><br><br><font color=\"blue\">  For those who are participating in the competition which will be held from the month of January to December each year, will be given prizes for the first three contestants, based on the total points they get.  </font><br><br><br> <font color=\"green\"> Any final decision will be taken by Director of Tamil Catholic Chaplaincy, Germany.  </font><br>  " )));

    }
}
