/*
 * Lists one Tamil quiz's participants through the English participants screen. The constructor
 * gives only the Tamil address, heading and marks label.
 */
package tamil.catholic.deni.jesuslovesyou;

import tamil.catholic.deni.jesuslovesyou.EngBibQuz.ParticipantsBibleQuizIndividualEnglish;

/**
 * The participants of one Tamil quiz.
 */
public class ParticipantsBibleQuizIndividualTamil extends ParticipantsBibleQuizIndividualEnglish {

    public ParticipantsBibleQuizIndividualTamil() {
        JSON_URL = "http://www.quizserver.example/Android/bible_quiz_Tamilparticipants.php";
        headingLabel = "பங்குபற்றியோர் - விவிலியப் புதிர் இலக்கம்";
        marksLabel = "புள்ளிகள்";
    }
}
