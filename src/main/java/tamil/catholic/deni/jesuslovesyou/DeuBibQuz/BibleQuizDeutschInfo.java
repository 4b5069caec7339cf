/*
 * Displays fixed, German-language information about the monthly Bible knowledge competition.
 * onCreate inflates the layout, then fills a heading TextView and a body TextView with HTML
 * strings. Html.fromHtml turns those strings into styled text, so their font colors and br tags
 * become colored spans and line breaks on screen.
 */
package tamil.catholic.deni.jesuslovesyou.DeuBibQuz;

import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.text.Html;
import android.widget.TextView;

import tamil.catholic.deni.jesuslovesyou.R;

public class BibleQuizDeutschInfo extends AppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_bible_quiz_deutsch_info);
        TextView reading_Text_view = (TextView)findViewById(R.id.textView);
        TextView reading_Text_title = (TextView)findViewById(R.id.textViewHeading);
        // String.format gets no arguments here, so the text passes through unchanged. A percent
        // sign added to it later would be read as a format specifier and could throw.
        reading_Text_title.setText(Html.fromHtml(String.format("<font color=\"red\">  Monatliche Bibel Wissen Wettbewerb </font>")));
        // The body alternates blue and green font blocks, one per paragraph. The br tags, not
        // separate views, make the gaps between paragraphs.
        reading_Text_view.setText(Html.fromHtml(String.format("<br><br><font color=\"blue\">In dem Bemühen, unter unserem Landesleuten biblisches Wissen zu fördern, wird über unsere Webseite monatlich biblisches Wissen als Wettbewerb laufen." +
                " Der Wettbewerb wird in Deutsch, Englisch und Tamilische Sprachen durchgeführt.  <br><br><br></font>" +
                "<font color=\"green\"> Die Teilnahme am Wettbewerb ist in jeder Sprache möglich. Die Ergebnisse werden per E-Mail mitgeteilt.   </font> <br><br><br>" +
                "<font color=\"blue\">  Jeder kann so oft er will am Wettbewerb teilnehmen. Die Abschluss-Unterlagen des Wettbewerbs werden einbehalten und archiviert.  </font><br><br><br>" +
                "<font color=\"blue\">  Vor Jedes Jahr von Januar bis Dezember dauernde Wettbewerb wird auf die Grundlage teilgenommene Gesamtpunktzahl, die die drei ersten Plätze erreichen, wird Motivationpreis vergeben.   </font><br><br><br>" +
                " <font color=\"green\"> Der Tamilenseelsorger ist hauptverantwortlich und hat somit das letzte Wort.   </font><br>  ")
        ));


    }
}
