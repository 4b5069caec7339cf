/*
 * Lists the two previous calendar years as buttons, each a blue label followed by a red year. A
 * tap stores that year in the static field BibleQuizEnglishTotalMarksIndividual.yearorReq and then
 * starts that activity, which gets the year only through this shared field. It also offers
 * isOnline(), which asks the system connectivity service whether an active network is up.
 */
package tamil.catholic.deni.jesuslovesyou.EngBibQuz;

import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.text.Html;
import android.view.View;
import android.widget.Button;

import java.util.Calendar;

import tamil.catholic.deni.jesuslovesyou.R;

public class BibleQuizEngliahWinnerOverview extends AppCompatActivity {


    Button Preyear_1,Preyear_2;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_bible_quiz_engliah_winner_overview);

        Preyear_1=(Button)findViewById(R.id.year_1);
        Preyear_2=(Button)findViewById(R.id.year_2);

        Calendar date = Calendar.getInstance();
        // Taken from the device clock in its default time zone, so the years offered move forward
        // on 1 January.
        int year = date.get(Calendar.YEAR);

        // Example: in 2020 the buttons read 2019 and 2018.
        Preyear_1.setText(Html.fromHtml(String.format( "<font color=\"blue\">Year - </font><font color=\"red\">%s </font>",year-1 )));
        Preyear_2.setText(Html.fromHtml(String.format( "<font color=\"blue\">Year - </font><font color=\"red\">%s </font>",year-2  )));

        Preyear_1.setOnClickListener(new View.OnClickListener() {
            public void onClick(View  v) {
               // Uses the same year captured in onCreate, so the stored value always matches the
               // label on the button.
               BibleQuizEnglishTotalMarksIndividual.yearorReq=year-1;
                startWinnersofYear();
            }
        });

        Preyear_2.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                BibleQuizEnglishTotalMarksIndividual.yearorReq=year-2;
                startWinnersofYear();
            }
        });
    }

    /**
     * Returns false when there is no active network, because getActiveNetworkInfo() gives null
     * then, and true while that network is connected or still connecting.
     */
    public boolean isOnline() {
        ConnectivityManager cm = (ConnectivityManager)getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo netInfo = cm.getActiveNetworkInfo();
        return netInfo != null && netInfo.isConnectedOrConnecting();
    }


    /**
     * Explicit Intent with no extras; the year must already be in yearorReq when this runs.
     */
    protected void startWinnersofYear(){
        Intent i =new Intent(this,BibleQuizEnglishTotalMarksIndividual.class);
        startActivity(i);
    }
}
