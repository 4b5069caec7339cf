/*
 * Shows a previous Tamil quiz and its right answers through the English previous-quiz screen. The
 * constructor only swaps in the Tamil server address and the three heading labels.
 */
package tamil.catholic.deni.jesuslovesyou;

import tamil.catholic.deni.jesuslovesyou.EngBibQuz.BibleQuizPreviousEnglishIndividual;

/**
 * A previous Tamil quiz with its right answers.
 */
public class BibleQuizPreviousTamilIndividual extends BibleQuizPreviousEnglishIndividual {

    public BibleQuizPreviousTamilIndividual() {
        JSON_URL = "http://www.quizserver.example/Android/bible_quiz_Tamilprevious.php";
        headingLabel = "விவிலியப் புதிர் இலக்கம்";
        closingLabel = "முடிவுத் திகதி";
        sectionLabel = "விவிலியப் பகுதி";
    }
}
