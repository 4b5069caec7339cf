package tamil.catholic.deni.jesuslovesyou.EngBibQuz;

import android.text.Html;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * A year's participants ranked by their total marks; the first three places win the prizes.
 */
public class BibleQuizEnglishTotalMarksIndividual extends BibleQuizResultScreen {
    /**
     * Set by the winner overview before this screen starts.
     */
    public static int yearorReq;

    // The German and Tamil screens give their own address and labels.
    protected String JSON_URL = "http://www.quizserver.example/Android/bible_quiz_Englishtotalmarks.php";
    protected String headingLabel = "Total marks of the year";
    protected String marksLabel = "Marks";
    protected String winnerLabel = "Prize winner";

    @Override
    protected String jsonUrl() {
        return String.format("%s?year=%d", JSON_URL, yearorReq);
    }

    @Override
    protected String jsonArray() {
        return "totalmarks";
    }

    @Override
    protected void show(JSONObject jsonObject) throws JSONException {
        reading_Text_title.setText(Html.fromHtml(String.format("<font color=\"red\">%s %s</font><br>", headingLabel, jsonObject.getString("Year"))));
        StringBuilder ranking = new StringBuilder();
        for (int i = 1; i <= jsonObject.getInt("count"); i++) {
            ranking.append(String.format("<font color=\"red\">%s. </font><font color=\"blue\">%s</font><font color=\"black\"> - %s: %s</font>",
                    jsonObject.getString("place_" + i), jsonObject.getString("name_" + i), marksLabel, jsonObject.getString("marks_" + i)));
            if (jsonObject.getInt("place_" + i) <= 3) {
                ranking.append(String.format("<font color=\"green\"><b> - %s</b></font>", winnerLabel));
            }
            ranking.append("<br>");
        }
        reading_Text_view.setText(Html.fromHtml(ranking.toString()));
    }
}
