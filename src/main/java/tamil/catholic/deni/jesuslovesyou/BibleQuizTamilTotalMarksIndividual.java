/*
 * Shows one year's Tamil quiz ranking through the English ranking screen. The constructor only
 * swaps in the Tamil server address and the heading, marks and prize labels.
 */
package tamil.catholic.deni.jesuslovesyou;

import tamil.catholic.deni.jesuslovesyou.EngBibQuz.BibleQuizEnglishTotalMarksIndividual;

/**
 * A year's ranking of the Tamil quiz.
 */
public class BibleQuizTamilTotalMarksIndividual extends BibleQuizEnglishTotalMarksIndividual {

    public BibleQuizTamilTotalMarksIndividual() {
        JSON_URL = "http://www.quizserver.example/Android/bible_quiz_Tamiltotalmarks.php";
        headingLabel = "ஆண்டின் மொத்தப் புள்ளிகள்";
        marksLabel = "புள்ளிகள்";
        winnerLabel = "பரிசு பெறுபவர்";
    }
}
