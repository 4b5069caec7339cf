/*
 * Static about and contact screen that fills two TextViews with fixed Tamil and contact text
 * rendered from HTML; it uses no network or user input.
 */
package tamil.catholic.deni.jesuslovesyou;

import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.text.Html;
import android.widget.TextView;

public class contactActivity extends AppCompatActivity {

    TextView reading_Text_view, reading_Text_title;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_contact);
        reading_Text_view = (TextView) findViewById(R.id.textView);
        reading_Text_title = (TextView) findViewById(R.id.textViewHeading);


        // The text passes through String.format with no arguments, so any "%" added to it would be
        // read as a format specifier.
        reading_Text_title.setText(Html.fromHtml(String.format(
                "<font color=\"red\"> எம்மைப் பற்றி  <br></font>" +
                        "<font color=\"blue\">யேர்மன் தமிழ் கத்தோலிக்க ஆன்மீகப் பணியகத்தின் நற்செய்தி அறிவிப்புப்  பணியில், ஒரு அங்கமாக இது செயற்படுகின்றது. ஆண்டவர் இயேசுவின் நற்செய்தியை அறிவிக்கும் எமது பணியில் நீங்களும் இணைந்து பயனடைவதோடு, பிறருக்கும் எமது பணியினை அறிவிக்கும் கருவிகளாக மாற உங்களை அன்புடன் அழைக்கின்றோம்" +
                        "<br></font>" +
                        "<font color=\"red\"><br><br> தொடர்புகள் </font>"
        )));

        // Line breaks come from br tags, because Html.fromHtml collapses plain newlines and
        // spaces.
        reading_Text_view.setText(Html.fromHtml(String.format(
                "<font color=\"blue\">Director,<br> Community Office, <br>Sample Street 1,<br>12345 Sampletown,<br> Country <br><br>" +
                        "</font>" +
                        "<font color=\"blue\"> TP   :0000-(0)000-0000000 <br> FAX  :0000-(0)000-0000001 <br> EMAIL :info@faithportal.example <br> Web  : www.faithportal.example</font> " +
                        "<br><br> "
        )));
    }


}
