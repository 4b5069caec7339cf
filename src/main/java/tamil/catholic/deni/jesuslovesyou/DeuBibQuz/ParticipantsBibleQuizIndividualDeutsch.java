/*
 * Lists one German quiz's participants through the English participants screen. The constructor
 * gives only the German address, heading and marks label.
 */
package tamil.catholic.deni.jesuslovesyou.DeuBibQuz;

import tamil.catholic.deni.jesuslovesyou.EngBibQuz.ParticipantsBibleQuizIndividualEnglish;

/**
 * The participants of one German quiz.
 */
public class ParticipantsBibleQuizIndividualDeutsch extends ParticipantsBibleQuizIndividualEnglish {

    public ParticipantsBibleQuizIndividualDeutsch() {
        JSON_URL = "http://www.quizserver.example/Android/bible_quiz_Deutschparticipants.php";
        headingLabel = "Teilnehmer - Bibel-Quiz Nummer";
        marksLabel = "Punkte";
    }
}
