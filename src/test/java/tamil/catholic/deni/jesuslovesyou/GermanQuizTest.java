/*
 * Checks that the German quiz screens read and write the Deutsch quiz data and never the English
 * data, using the same QuizForms helpers and follow as the English tests. Before each test the
 * quiz folder is cleared. An English quiz and the previous and current Deutsch quizzes are then
 * written under the same numbers, so a screen reading the wrong language would show the wrong
 * text. Results come back with German labels. The yearly ranking adds up one person's marks over
 * several quiz numbers of the same year.
 */
package tamil.catholic.deni.jesuslovesyou;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static tamil.catholic.deni.jesuslovesyou.EnglishQuizTest.follow;
import static tamil.catholic.deni.jesuslovesyou.QuizForms.currentNumber;
import static tamil.catholic.deni.jesuslovesyou.QuizForms.fill;
import static tamil.catholic.deni.jesuslovesyou.QuizForms.openForm;
import static tamil.catholic.deni.jesuslovesyou.QuizForms.submission;
import static tamil.catholic.deni.jesuslovesyou.QuizForms.submit;
import static tamil.catholic.deni.jesuslovesyou.QuizForms.tap;
import static tamil.catholic.deni.jesuslovesyou.QuizForms.writeQuiz;

import android.app.Activity;
import android.content.Intent;

import java.time.LocalDate;

import org.junit.AfterClass;
import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import tamil.catholic.deni.jesuslovesyou.DeuBibQuz.BibleQuizDeutschPreviousOverview;
import tamil.catholic.deni.jesuslovesyou.DeuBibQuz.BibleQuizDeutschThismonth;
import tamil.catholic.deni.jesuslovesyou.DeuBibQuz.BibleQuizDeutschWinnerOverview;
import tamil.catholic.deni.jesuslovesyou.DeuBibQuz.BibleQuizParticipantsDeutschOverview;
import tamil.catholic.deni.jesuslovesyou.DeuBibQuz.BibleQuizThisMonthDeutschConfirmation;
import tamil.catholic.deni.jesuslovesyou.EngBibQuz.BibleQuizEnglishThismonth;

/** The German monthly quiz, served apart from the English one. */
@RunWith(RobolectricTestRunner.class)
public class GermanQuizTest {
    static final int NOW = currentNumber();

    @BeforeClass
    public static void startStandIn() throws Exception {
        StandIn.start();
    }

    @AfterClass
    public static void stopStandIn() {
        StandIn.stop();
    }

    @Before
    public void writeQuizzes() throws Exception {
        StandIn.delete("quiz");
        writeQuiz("English", NOW, "2099-01-01", "English");
        writeQuiz("Deutsch", NOW - 1, "2000-01-01", "Frühere", 4);
        writeQuiz("Deutsch", NOW, "2099-01-01", "Deutsch", 2);
    }

    @Test
    public void theGermanFormLoadsItsOwnQuizAndIsConfirmedInGerman() throws Exception {
        // The English form is opened first, so the German form must load its own quiz and not the
        // one from the earlier load.
        openForm(BibleQuizEnglishThismonth.class);
        BibleQuizDeutschThismonth form = openForm(BibleQuizDeutschThismonth.class);
        assertEquals("1. Deutsch question 1", ReadingsTest.shown(form, R.id.tViewq_1));
        fill(form, "Jürgen", "Müller", "juergen@example.de");
        tap(form, "rB_01_2");

        Intent opened = submit(form);

        // Tapping rB_01_2 earns one mark, matching the single 2 written for the current Deutsch
        // quiz.
        assertEquals("1", submission("Deutsch", NOW, "juergen@example.de").getProperty("marks"));
        assertEquals(BibleQuizThisMonthDeutschConfirmation.class.getName(), opened.getComponent().getClassName());
        Activity confirmation = Robolectric.buildActivity(BibleQuizThisMonthDeutschConfirmation.class, opened).setup().get();
        String text = ReadingsTest.shown(confirmation, R.id.textView);
        assertTrue(text, text.contains("Jürgen Müller"));
        assertTrue(text, text.contains("(juergen@example.de)"));
    }

    @Test
    public void participantsOfAGermanQuiz() throws Exception {
        BibleQuizDeutschThismonth form = openForm(BibleQuizDeutschThismonth.class);
        fill(form, "Anna", "Schmidt", "anna@example.de");
        tap(form, "rB_01_2");
        submit(form);

        Activity participants = follow(Robolectric.buildActivity(BibleQuizParticipantsDeutschOverview.class).setup().get(),
                R.id.examlisttamil_1);

        // The heading names the current quiz number, and the participant line uses the German
        // label for marks.
        assertTrue(ReadingsTest.shown(participants, R.id.textViewHeading).contains("Teilnehmer - Bibel-Quiz Nummer - " + NOW));
        assertTrue(ReadingsTest.shown(participants, R.id.textView).contains("1. Anna Schmidt - Punkte: 1"));
    }

    @Test
    public void aPreviousGermanQuizWithItsAnswers() {
        Activity previous = follow(Robolectric.buildActivity(BibleQuizDeutschPreviousOverview.class).setup().get(),
                R.id.examlisttamil_1);

        // The previous overview's first button is expected to lead to quiz NOW - 1, written with
        // the Frühere texts.
        assertTrue(ReadingsTest.shown(previous, R.id.textViewHeading).contains("Bibel-Quiz Nummer : " + (NOW - 1)));
        assertTrue(ReadingsTest.shown(previous, R.id.textView).contains("✔ Frühere choice 1.3"));
    }

    @Test
    public void aYearsGermanRanking() throws Exception {
        int lastYear = LocalDate.now().getYear() - 1;
        // Submission folders are numbered with this formula. When lastYear - 2014 is 10, march is
        // 12 * 10 + 3 = 123, and the second file goes under 124.
        int march = 12 * (lastYear - 2014) + 3;
        // The at sign of the email is written as %40 in the file name.
        StandIn.write("quiz/Deutsch/submissions/" + march + "/anna%40example.de.properties",
                "fstname", "Anna", "lstname", "Schmidt", "email", "anna@example.de", "marks", "9");
        StandIn.write("quiz/Deutsch/submissions/" + (march + 1) + "/anna%40example.de.properties",
                "fstname", "Anna", "lstname", "Schmidt", "email", "anna@example.de", "marks", "5");
        // A higher English score in the same year must not show up in the German ranking.
        StandIn.write("quiz/English/submissions/" + march + "/ben%40example.de.properties",
                "fstname", "Ben", "lstname", "Braun", "email", "ben@example.de", "marks", "15");

        // The year_1 button is expected to lead to the totals of last year.
        Activity ranking = follow(Robolectric.buildActivity(BibleQuizDeutschWinnerOverview.class).setup().get(), R.id.year_1);

        assertTrue(ReadingsTest.shown(ranking, R.id.textViewHeading).contains("Gesamtpunkte des Jahres " + lastYear));
        String text = ReadingsTest.shown(ranking, R.id.textView);
        // Anna's two marks add up, 9 + 5 = 14. The exact text also shows that Ben's English entry
        // is left out.
        assertEquals("1. Anna Schmidt - Punkte: 14 - Preisträger\n", text);
    }
}
