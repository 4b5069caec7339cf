package tamil.catholic.deni.jesuslovesyou;

import android.content.Intent;
import android.os.Bundle;
import android.text.Html;
import android.widget.Button;

import java.util.Calendar;

import tamil.catholic.deni.jesuslovesyou.EngBibQuz.BibleQuizEngliahWinnerOverview;

/**
 * The rankings of the two previous years of the Tamil quiz.
 */
public class BibleQuizTamilWinnerOverview extends BibleQuizEngliahWinnerOverview {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        int year = Calendar.getInstance().get(Calendar.YEAR);
        ((Button) findViewById(R.id.year_1)).setText(Html.fromHtml(String.format("<font color=\"blue\">ஆண்டு - </font><font color=\"red\">%s </font>", year - 1)));
        ((Button) findViewById(R.id.year_2)).setText(Html.fromHtml(String.format("<font color=\"blue\">ஆண்டு - </font><font color=\"red\">%s </font>", year - 2)));
    }

    // The English buttons have set BibleQuizEnglishTotalMarksIndividual.yearorReq, which the Tamil
    // screen shares.
    @Override
    protected void startWinnersofYear() {
        startActivity(new Intent(this, BibleQuizTamilTotalMarksIndividual.class));
    }
}
