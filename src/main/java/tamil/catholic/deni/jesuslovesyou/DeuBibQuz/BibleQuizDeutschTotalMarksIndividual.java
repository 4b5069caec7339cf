/*
 * Shows one year's German quiz ranking through the English ranking screen. The constructor swaps
 * in the German server address and the heading, marks and prize labels.
 */
package tamil.catholic.deni.jesuslovesyou.DeuBibQuz;

import tamil.catholic.deni.jesuslovesyou.EngBibQuz.BibleQuizEnglishTotalMarksIndividual;

/**
 * A year's ranking of the German quiz.
 */
public class BibleQuizDeutschTotalMarksIndividual extends BibleQuizEnglishTotalMarksIndividual {

    public BibleQuizDeutschTotalMarksIndividual() {
        JSON_URL = "http://www.quizserver.example/Android/bible_quiz_Deutschtotalmarks.php";
        headingLabel = "Gesamtpunkte des Jahres";
        marksLabel = "Punkte";
        winnerLabel = "Preisträger";
    }
}
