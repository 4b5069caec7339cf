/*
 * Shows a confirmation message built from three public static fields, firstname, lastname and
 * email. Other code must fill these fields before this activity starts, and onCreate reads them
 * once.
 */
package tamil.catholic.deni.jesuslovesyou.EngBibQuz;

import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.text.Html;
import android.widget.TextView;

import tamil.catholic.deni.jesuslovesyou.R;

public class BibleQuizThisMonthEnglishConfirmation extends AppCompatActivity {
    TextView reading_Text_view, reading_Text_title;
    /**
     * These fields are shared by every instance and keep their values for the life of the process;
     * a null one shows as the text "null", because String.format prints null that way.
     */
    public static String firstname, lastname, email;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_bible_quiz_this_month_english_confirmation);
        setContentView(R.layout.activity_prayer_req_confirmation);
        reading_Text_view = (TextView)findViewById(R.id.textView);
        reading_Text_title = (TextView)findViewById(R.id.textViewHeading);
        reading_Text_title.setText(Html.fromHtml(String.format("<font color=\"red\">%s <br></font> <br> ", "Monthly Bible Quiz Competitions  ")));
        reading_Text_view.setText(Html.fromHtml(String.format("<font color=\"blue\">Dear loving   %s %s  in Christ, <br> \n" +
                "Your results has sent to your email address(%s). If you have not received our email with in next few minutes. Check your Email address and submit your Bible Quiz again." +

                " </font>"+ "<font color=\"green\"><br><br>"  + " God Bless You  "+ " </font>", firstname, lastname, email)));
    }
}
