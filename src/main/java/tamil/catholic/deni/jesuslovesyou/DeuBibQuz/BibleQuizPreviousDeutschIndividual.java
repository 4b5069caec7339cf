/*
 * Shows a previous German quiz with its right answers through the English screen. Only the server
 * address and the three heading labels are replaced.
 */
package tamil.catholic.deni.jesuslovesyou.DeuBibQuz;

import tamil.catholic.deni.jesuslovesyou.EngBibQuz.BibleQuizPreviousEnglishIndividual;

/**
 * A previous German quiz with its right answers.
 */
public class BibleQuizPreviousDeutschIndividual extends BibleQuizPreviousEnglishIndividual {

    public BibleQuizPreviousDeutschIndividual() {
        JSON_URL = "http://www.quizserver.example/Android/bible_quiz_Deutschprevious.php";
        headingLabel = "Bibel-Quiz Nummer";
        closingLabel = "Einsendeschluss";
        sectionLabel = "Bibelstelle";
    }
}
