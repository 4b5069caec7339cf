/*
 * Offers the quiz results of the two previous calendar years. onCreate labels two buttons with the
 * current year minus one and minus two. A tap stores that button's year in the static field
 * BibleQuizDeutschTotalMarksIndividual.yearorReq, and startWinnersofYear then launches that
 * activity with a plain Intent. isOnline asks ConnectivityManager about the active network.
 */
package tamil.catholic.deni.jesuslovesyou.DeuBibQuz;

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

public class BibleQuizDeutschWinnerOverview extends AppCompatActivity {
    Button Preyear_1,Preyear_2;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_bible_quiz_deutsch_winner_overview);
        Preyear_1 = (Button) findViewById(R.id.year_1);
        Preyear_2 = (Button) findViewById(R.id.year_2);
        final Calendar date = Calendar.getInstance();
        // A single reading of the device clock, shared by both labels and both listeners. For
        // example, in 2018 the buttons show 2017 and 2016, and tapping them stores those same
        // values.
        final int year = date.get(Calendar.YEAR);


        Preyear_1.setText(Html.fromHtml(String.format("<font color=\"blue\">Jahr - </font><font color=\"red\">%s </font>", year-1)));
        Preyear_2.setText(Html.fromHtml(String.format("<font color=\"blue\">Jahr - </font><font color=\"red\">%s </font>", year-2)));

        Preyear_1.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The year is written before the launch, so it is already in the static field when
                // the new activity starts.
                BibleQuizDeutschTotalMarksIndividual.yearorReq = year-1;
                startWinnersofYear();
            }
        });
        Preyear_2.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                BibleQuizDeutschTotalMarksIndividual.yearorReq = year-2;
                startWinnersofYear();
            }
        });

    }
    /**
     * Returns false when getActiveNetworkInfo gives null, which means no network is active.
     * Otherwise it reports whether that network is connected or still connecting.
     */
    public boolean isOnline() {
        ConnectivityManager cm =
                (ConnectivityManager) getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo netInfo = cm.getActiveNetworkInfo();
        return netInfo != null && netInfo.isConnectedOrConnecting();


    }
    void startWinnersofYear() {
        Intent i = new Intent(this, BibleQuizDeutschTotalMarksIndividual.class);
        startActivity(i);
    }
}
