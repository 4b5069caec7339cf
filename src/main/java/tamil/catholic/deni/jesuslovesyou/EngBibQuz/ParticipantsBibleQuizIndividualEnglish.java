package tamil.catholic.deni.jesuslovesyou.EngBibQuz;

import android.text.Html;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * The participants of one quiz with their place and marks, best first.
 */
public class ParticipantsBibleQuizIndividualEnglish extends BibleQuizResultScreen {
    /**
     * Set by the participants overview before this screen starts.
     */
    public static int examNumber;

    // The German and Tamil screens give their own address and labels.
    protected String JSON_URL = "http://www.quizserver.example/Android/bible_quiz_Englishparticipants.php";
    protected String headingLabel = "Participants - Bible Quiz Number";
    protected String marksLabel = "Marks";

    @Override
    protected String jsonUrl() {
        return String.format("%s?ExNum=%d", JSON_URL, examNumber);
    }

    @Override
    protected String jsonArray() {
        return "participants";
    }

    @Override
    protected void show(JSONObject jsonObject) throws JSONException {
        reading_Text_title.setText(Html.fromHtml(String.format("<font color=\"red\">%s - %s</font><br>", headingLabel, jsonObject.getString("ExamNumber"))));
        StringBuilder participants = new StringBuilder();
        for (int i = 1; i <= jsonObject.getInt("count"); i++) {
            participants.append(String.format("<font color=\"red\">%s. </font><font color=\"blue\">%s</font><font color=\"black\"> - %s: %s</font><br>",
                    jsonObject.getString("place_" + i), jsonObject.getString("name_" + i), marksLabel, jsonObject.getString("marks_" + i)));
        }
        reading_Text_view.setText(Html.fromHtml(participants.toString()));
    }
}
