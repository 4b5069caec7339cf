/*
 * Shows a confirmation screen after a prayer request, with a fixed red heading and a blue message
 * that inserts the static name and email fields. Those statics must be set before this activity
 * starts. If either is unset, String.format prints it as "null".
 */
package tamil.catholic.deni.jesuslovesyou;

import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.text.Html;
import android.widget.TextView;

public class prayer_req_confirmation extends AppCompatActivity {
    TextView reading_Text_view;
    TextView reading_Text_title;
    /**
     * Read only once, in onCreate, so changing it later does not update a screen that is already
     * showing.
     */
    public static String name;
    public static String email;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_prayer_req_confirmation);

        reading_Text_view = (TextView)findViewById(R.id.textView);
        reading_Text_title = (TextView)findViewById(R.id.textViewHeading);

        String heading = "செப விண்ணப்பம் ";
        reading_Text_title.setText(Html.fromHtml(String.format("<font color=\"red\">%s <br></font> <br> ", heading)));

        reading_Text_view.setText(Html.fromHtml(String.format("<font color=\"blue\">கிறிஸ்திவில் பிரியமான  %s அவர்களே, <br> உங்களுடைய செபவிண்ணப்பம் கிடைத்தமை பற்றிய மின்னஞ்சல் உங்களுடைய %s என்னும் மின்னஞ்சல் முகவரிக்கு அனுப்பி வைக்கப்பட்டுள்ளது. உங்களுக்கு மின்னஞ்சல் சில நிமிடங்களில் கிடைக்காவிடின் உங்களுடைய மின்னஞ்சல் முகவரியை சரிபார்த்து மீளவும் உங்களுடைய செபவிண்ணப்பத்தை அனுப்பவும்   </font><font color=\"blue\"><br><br> ஆண்டவர் இயேசு உங்களை ஆசீர்வதிப்பாராக.  </font>",
                name, email)));


}
}
