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

import tamil.catholic.deni.jesuslovesyou.EngBibQuz.BibleQuizThisMonthEnglishConfirmation;

/** The Tamil monthly quiz, served apart from the others. */
@RunWith(RobolectricTestRunner.class)
public class TamilQuizTest {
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
        writeQuiz("Tamil", NOW - 1, "2000-01-01", "முந்திய", 16);
        writeQuiz("Tamil", NOW, "2099-01-01", "தமிழ்", 8);
    }

    @Test
    public void theTamilFormLoadsItsOwnQuizAndAGradedSubmissionIsConfirmed() throws Exception {
        BibleQuizTamilThismonth form = openForm(BibleQuizTamilThismonth.class);
        assertEquals("1. தமிழ் question 1", ReadingsTest.shown(form, R.id.tViewq_1));
        fill(form, "மரியா", "அந்தோனி", "maria@example.org");
        tap(form, "rB_01_4");

        Intent opened = submit(form);

        assertEquals("1", submission("Tamil", NOW, "maria@example.org").getProperty("marks"));
        Activity confirmation = Robolectric.buildActivity(BibleQuizThisMonthEnglishConfirmation.class, opened).setup().get();
        assertTrue(ReadingsTest.shown(confirmation, R.id.textView).contains("மரியா அந்தோனி"));
    }

    @Test
    public void participantsOfATamilQuiz() throws Exception {
        BibleQuizTamilThismonth form = openForm(BibleQuizTamilThismonth.class);
        fill(form, "Ravi", "Kumar", "ravi@example.org");
        submit(form);

        Activity participants = follow(Robolectric.buildActivity(ParticipantsBibleQuizOverview.class).setup().get(),
                R.id.examlisttamil_1);

        assertTrue(ReadingsTest.shown(participants, R.id.textViewHeading).contains(String.valueOf(NOW)));
        assertTrue(ReadingsTest.shown(participants, R.id.textView).contains("1. Ravi Kumar - புள்ளிகள்: 0"));
    }

    @Test
    public void aPreviousTamilQuizWithItsAnswers() {
        Activity overview = Robolectric.buildActivity(BibleQuizTamilPreviousOverview.class).setup().get();
        Activity participantsOverview = Robolectric.buildActivity(ParticipantsBibleQuizOverview.class).setup().get();
        // Numbered as the other previous lists, captioned as the participants list.
        assertEquals(ReadingsTest.shown(participantsOverview, R.id.examlisttamil_2), ReadingsTest.shown(overview, R.id.examlisttamil_1));

        Activity previous = follow(overview, R.id.examlisttamil_1);

        assertEquals(BibleQuizPreviousTamilIndividual.class, previous.getClass());
        assertTrue(ReadingsTest.shown(previous, R.id.textView).contains("✔ முந்திய choice 1.5"));
    }

    @Test
    public void aYearsTamilRanking() throws Exception {
        int lastYear = LocalDate.now().getYear() - 1;
        StandIn.write("quiz/Tamil/submissions/" + (12 * (lastYear - 2014) + 6) + "/ravi%40example.org.properties",
                "fstname", "Ravi", "lstname", "Kumar", "email", "ravi@example.org", "marks", "11");

        Activity ranking = follow(Robolectric.buildActivity(BibleQuizTamilWinnerOverview.class).setup().get(), R.id.year_1);

        assertEquals(BibleQuizTamilTotalMarksIndividual.class, ranking.getClass());
        assertEquals("1. Ravi Kumar - புள்ளிகள்: 11 - பரிசு பெறுபவர்\n", ReadingsTest.shown(ranking, R.id.textView));
    }

    @Test
    public void theInfoPageGivesTheRulesInTamil() {
        Activity info = Robolectric.buildActivity(BibleQuizTamilInfo.class).setup().get();

        assertTrue(ReadingsTest.shown(info, R.id.textViewHeading).contains("மாதாந்த விவிலியப் புதிர்ப் போட்டி"));
        String rules = ReadingsTest.shown(info, R.id.textView);
        assertTrue(rules, rules.contains("இறுதியாக அனுப்பப்பட்ட விடைகள் மட்டுமே"));
        assertTrue(rules, rules.contains("முதல் மூன்று இடங்களைப் பெறுவோருக்குப் பரிசுகள்"));
    }
}
