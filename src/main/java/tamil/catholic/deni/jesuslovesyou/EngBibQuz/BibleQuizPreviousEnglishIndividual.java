package tamil.catholic.deni.jesuslovesyou.EngBibQuz;

import android.text.Html;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * A previous quiz: its Bible section, questions and choices, with the right choices marked once
 * the quiz has closed.
 */
public class BibleQuizPreviousEnglishIndividual extends BibleQuizResultScreen {
    /**
     * Set by the previous quiz overview before this screen starts.
     */
    public static int examNumberreq;

    // The German and Tamil screens give their own address and labels.
    protected String JSON_URL = "http://www.quizserver.example/Android/bible_quiz_Englishprevious.php";
    protected String headingLabel = "Quiz Number";
    protected String closingLabel = "Closing Date";
    protected String sectionLabel = "Bible Section";

    @Override
    protected String jsonUrl() {
        return String.format("%s?ExNum=%d", JSON_URL, examNumberreq);
    }

    @Override
    protected String jsonArray() {
        return "previousquiz";
    }

    @Override
    protected void show(JSONObject jsonObject) throws JSONException {
        reading_Text_title.setText(Html.fromHtml(String.format("<font color=\"red\">%s :  %s <br></font>" +
                        "<font color=\"blue\">%s : %s<br></font>" +
                        "<font color=\"green\">%s :  %s</font><br>",
                headingLabel, jsonObject.getString("ExamNumber"), closingLabel, jsonObject.getString("ClosingDate"),
                sectionLabel, jsonObject.getString("BibleText"))));
        StringBuilder questions = new StringBuilder();
        for (int q = 1; q <= 15; q++) {
            if (jsonObject.getString("question_" + q).length() > 1) {
                questions.append(String.format("<br><font color=\"blue\">%d. %s</font><br>", q, jsonObject.getString("question_" + q)));
                // The answer is a bit mask of the right choices (choice 1 = 1, choice 2 = 2, choice
                // 3 = 4, ...); the server sends it only after the closing date.
                String answer = jsonObject.getString("answer_" + q);
                int mask = answer.length() > 0 ? Integer.parseInt(answer) : 0;
                for (int c = 1; c <= 5; c++) {
                    String choice = jsonObject.getString("choice_" + q + "_" + c);
                    if ((mask & (1 << (c - 1))) != 0) {
                        questions.append(String.format("<font color=\"green\"><b>&#10004; %s</b></font><br>", choice));
                    } else if (choice.length() > 0) {
                        questions.append(String.format("<font color=\"black\">%s</font><br>", choice));
                    }
                }
            }
        }
        reading_Text_view.setText(Html.fromHtml(questions.toString()));
    }
}
