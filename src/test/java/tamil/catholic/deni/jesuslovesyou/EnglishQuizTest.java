/*
 * Exercises the English monthly quiz end to end: the form loads the current quiz from StandIn,
 * then grades and stores a submission, and the overview screens read back what was stored. Before
 * each test the quiz folder is cleared and two quizzes are written: the previous number and the
 * current number NOW. This clearing removes submissions left by an earlier test. Form handling
 * goes through QuizForms helpers. The overview screens load after they open, so follow opens the
 * screen an overview button starts and waits until its heading is filled.
 */
package tamil.catholic.deni.jesuslovesyou;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;
import static tamil.catholic.deni.jesuslovesyou.QuizForms.currentNumber;
import static tamil.catholic.deni.jesuslovesyou.QuizForms.fill;
import static tamil.catholic.deni.jesuslovesyou.QuizForms.openForm;
import static tamil.catholic.deni.jesuslovesyou.QuizForms.submission;
import static tamil.catholic.deni.jesuslovesyou.QuizForms.submit;
import static tamil.catholic.deni.jesuslovesyou.QuizForms.tap;
import static tamil.catholic.deni.jesuslovesyou.QuizForms.writeQuiz;

import android.app.Activity;
import android.content.Intent;
import android.view.View;

import java.nio.file.Files;
import java.time.LocalDate;
import java.util.Properties;

import org.junit.AfterClass;
import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import tamil.catholic.deni.jesuslovesyou.EngBibQuz.BibleQuizEnglishPreviousOverview;
import tamil.catholic.deni.jesuslovesyou.EngBibQuz.BibleQuizEnglishThismonth;
import tamil.catholic.deni.jesuslovesyou.EngBibQuz.BibleQuizEnglishTotalMarksIndividual;
import tamil.catholic.deni.jesuslovesyou.EngBibQuz.BibleQuizParticipantsEnglishOverview;
import tamil.catholic.deni.jesuslovesyou.EngBibQuz.BibleQuizThisMonthEnglishConfirmation;

/** The English monthly quiz: its form, grading, and the screens that show the results. */
@RunWith(RobolectricTestRunner.class)
public class EnglishQuizTest {
    /**
     * The quiz number QuizForms treats as current; the previous quiz is written as NOW - 1.
     */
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
    public void openQuiz() throws Exception {
        StandIn.delete("quiz");
        writeQuiz("English", NOW - 1, "2000-01-01", "Older");
        writeQuiz("English", NOW, LocalDate.now().plusDays(10).toString(), "Open", 2, 1 | 4, 8);
    }

    static void assertShown(Activity screen, int id, boolean shown) {
        // A hidden input is expected to be GONE, not INVISIBLE, so the kind of input a question
        // does not use takes no space.
        assertEquals(shown ? View.VISIBLE : View.GONE, screen.findViewById(id).getVisibility());
    }

    /** Opens the screen an overview button leads to and waits for its answer. */
    static Activity follow(Activity overview, int button) {
        overview.findViewById(button).performClick();
        Intent next = shadowOf(overview).getNextStartedActivity();
        // The target is built with the very intent the overview started, so whatever the overview
        // put in it reaches the new screen.
        Activity screen = Robolectric.buildActivity(classOf(next), next).setup().get();
        // Overview targets fill their heading only after their download finishes, so callers get a
        // screen that has already loaded.
        StandIn.await(() -> ReadingsTest.shown(screen, R.id.textViewHeading).length() > 0);
        return screen;
    }

    static Class<? extends Activity> classOf(Intent intent) {
        try {
            // A class name that does not resolve fails the test through AssertionError, so callers
            // need not declare the checked exception.
            return Class.forName(intent.getComponent().getClassName()).asSubclass(Activity.class);
        } catch (ClassNotFoundException e) {
            throw new AssertionError(e);
        }
    }

    @Test
    public void theOpenQuizLoadsWithRadioAndCheckBoxQuestions() {
        BibleQuizEnglishThismonth form = openForm(BibleQuizEnglishThismonth.class);

        String heading = ReadingsTest.shown(form, R.id.textViewHeading);
        assertTrue(heading, heading.contains("Quiz Number : " + NOW));
        assertTrue(heading, heading.contains("Open section"));
        assertEquals("1. Open question 1", ReadingsTest.shown(form, R.id.tViewq_1));
        assertEquals("Open choice 1.2", ReadingsTest.shown(form, R.id.rB_01_2));
        // Question 1 is shown with radio buttons and question 2 with check boxes; for each, the
        // other kind of input is expected to be hidden.
        assertShown(form, R.id.rB_01_2, true);
        assertShown(form, R.id.cBox_01_2, false);
        assertEquals("Open choice 2.3", ReadingsTest.shown(form, R.id.cBox_02_3));
        assertShown(form, R.id.cBox_02_3, true);
        assertShown(form, R.id.rB_02_3, false);
    }

    @Test
    public void aSubmissionIsGradedStoredAndConfirmedAndALaterOneReplacesIt() throws Exception {
        BibleQuizEnglishThismonth form = openForm(BibleQuizEnglishThismonth.class);
        fill(form, "John", "Peter", "john@example.org");
        tap(form, "rB_01_2", "cBox_02_1", "cBox_02_3", "rB_03_1");

        Intent opened = submit(form);

        Properties stored = submission("English", NOW, "john@example.org");
        // Stored codes follow the taps. A radio choice stores its number: rB_01_2 gives 2 and
        // rB_03_1 gives 1. Check boxes add powers of two: choices 1 and 3 give 1 + 4 = 5. An
        // unanswered question stores 0.
        assertEquals("2", stored.getProperty("q01ans"));
        assertEquals("5", stored.getProperty("q02ans"));
        assertEquals("1", stored.getProperty("q03ans"));
        assertEquals("0", stored.getProperty("q04ans"));
        // Two marks: the codes 2 and 5 equal the 2 and 1 | 4 written for the current quiz, while
        // the 1 for question 3 differs from 8.
        assertEquals("2", stored.getProperty("marks"));
        assertEquals(BibleQuizThisMonthEnglishConfirmation.class.getName(), opened.getComponent().getClassName());
        Activity confirmation = Robolectric.buildActivity(BibleQuizThisMonthEnglishConfirmation.class, opened).setup().get();
        assertTrue(ReadingsTest.shown(confirmation, R.id.textView).contains("John Peter"));
        assertTrue(ReadingsTest.shown(confirmation, R.id.textView).contains("john@example.org"));

        // A second attempt sends only what it answers, and replaces the first.
        BibleQuizEnglishThismonth again = openForm(BibleQuizEnglishThismonth.class);
        fill(again, "John", "Peter", "john@example.org");
        tap(again, "cBox_02_2");
        submit(again);
        // Reading the same email's file again shows that the second attempt overwrote it. Question
        // 1 now stores 0 and cBox_02_2 alone gives 2, so no answer matches and the marks drop to
        // 0.
        stored = submission("English", NOW, "john@example.org");
        assertEquals("0", stored.getProperty("q01ans"));
        assertEquals("2", stored.getProperty("q02ans"));
        assertEquals("0", stored.getProperty("marks"));
    }

    @Test
    public void aFormErrorShowsItsToastAndSendsNothing() throws Exception {
        BibleQuizEnglishThismonth form = openForm(BibleQuizEnglishThismonth.class);
        // Each row holds first name, last name, email and the toast expected. The last two rows
        // are addresses that lack the at sign or a dotted part after it.
        String[][] cases = {
                {"", "x", "a@b.c", "Enter your First Name"},
                {"Ann", "", "a@b.c", "Enter your Last Name"},
                {"Ann", "Lee", "", "Enter your Email address."},
                {"Ann", "Lee", "ann.example.org", "Check  your Email address.ann.example.org"},
                {"Ann", "Lee", "ann@example", "Check  your Email address.ann@example"},
        };
        for (String[] c : cases) {
            fill(form, c[0], c[1], c[2]);
            // A null intent means no screen was started, so the form stayed where it was.
            assertNull(submit(form));
            assertEquals(c[3], ShadowToast.getTextOfLatestToast());
        }
        // No submissions folder exists afterwards, so none of the five cases reached StandIn.
        assertFalse(Files.exists(StandIn.data.resolve("quiz/English/submissions")));
    }

    @Test
    public void aSubmissionTheStandInRefusesShowsNotSent() throws Exception {
        BibleQuizEnglishThismonth form = openForm(BibleQuizEnglishThismonth.class);
        // The quiz file is removed after the form has loaded it, so the submission reaches StandIn
        // for a quiz it no longer holds and is expected to be refused.
        Files.delete(StandIn.data.resolve("quiz/English/" + NOW + ".properties"));
        fill(form, "Ann", "Lee", "ann@example.org");

        assertNull(submit(form));
        assertEquals("Bible Quiz not sent", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void anAnswerToTheSubmissionThatIsNoFeedShowsNotSent() throws Exception {
        BibleQuizEnglishThismonth form = openForm(BibleQuizEnglishThismonth.class);
        fill(form, "Ann", "Lee", "ann@example.org");
        // StandIn is switched to answer with an HTML page. Calling back in finally restores it
        // even when the assertion fails, so later tests get the normal answers.
        StandIn.elsewhere("<html>Service unavailable</html>");
        try {
            assertNull(submit(form));
        } finally {
            StandIn.back();
        }
        assertEquals("Bible Quiz not sent", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void theFormKeepsItsLayoutWhenTheQuizFailsToLoadOrIsNoFeed() throws Exception {
        // null makes the download fail, and the HTML page is an answer that is not a feed; in both
        // cases the heading and the first question must stay empty.
        for (String answer : new String[] {null, "<html>Service unavailable</html>"}) {
            StandIn.elsewhere(answer);
            try {
                BibleQuizEnglishThismonth form = ReadingsTest.openUntilLoaded(BibleQuizEnglishThismonth.class);

                assertEquals("", ReadingsTest.shown(form, R.id.textViewHeading));
                assertEquals("", ReadingsTest.shown(form, R.id.tViewq_1));
            } finally {
                StandIn.back();
            }
        }
    }

    @Test
    public void leavingTheFormWhileItLoadsTakesItsDialogAlong() {
        ReadingsTest.leaveWhileLoading(BibleQuizEnglishThismonth.class);
    }

    @Test
    public void aSecondLoadShowsTheQuizThenServed() throws Exception {
        openForm(BibleQuizEnglishThismonth.class);
        // The current quiz is rewritten after a first load. The second form must show the new
        // question, which shows that nothing from the first load is reused.
        writeQuiz("English", NOW, "2099-01-01", "Replaced", 1);

        BibleQuizEnglishThismonth form = openForm(BibleQuizEnglishThismonth.class);

        assertEquals("1. Replaced question 1", ReadingsTest.shown(form, R.id.tViewq_1));
    }

    @Test
    public void participantsPreviousQuizAndRankingShowWhatTheFormSent() throws Exception {
        // Ann and Cid answer both questions right and get 2 marks. Bob picks the wrong radio
        // choice and gets 1, and Dan gives only a wrong radio answer and gets 0.
        String[][] people = {{"Ann", "rB_01_2", "cBox_02_1", "cBox_02_3"}, {"Bob", "rB_01_1", "cBox_02_1", "cBox_02_3"},
                {"Cid", "rB_01_2", "cBox_02_1", "cBox_02_3"}, {"Dan", "rB_01_3"}};
        for (String[] person : people) {
            BibleQuizEnglishThismonth form = openForm(BibleQuizEnglishThismonth.class);
            fill(form, person[0], "Lee", person[0].toLowerCase() + "@example.org");
            tap(form, java.util.Arrays.copyOfRange(person, 1, person.length));
            submit(form);
        }

        Activity participants = follow(Robolectric.buildActivity(BibleQuizParticipantsEnglishOverview.class).setup().get(),
                R.id.examlisttamil_1);
        String list = ReadingsTest.shown(participants, R.id.textView);
        // Equal marks share a rank and the next rank skips past them: Ann and Cid are both 1, so
        // Bob is 3 and Dan is 4.
        assertTrue(list, list.contains("1. Ann Lee - Marks: 2"));
        assertTrue(list, list.contains("1. Cid Lee - Marks: 2"));
        assertTrue(list, list.contains("3. Bob Lee - Marks: 1"));
        assertTrue(list, list.contains("4. Dan Lee - Marks: 0"));
        assertTrue(ReadingsTest.shown(participants, R.id.textViewHeading).contains(String.valueOf(NOW)));

        Activity previous = follow(Robolectric.buildActivity(BibleQuizEnglishPreviousOverview.class).setup().get(),
                R.id.examlisttamil_1);
        String quiz = ReadingsTest.shown(previous, R.id.textView);
        // The previous quiz lists each question with its choices on their own lines, and a tick
        // marks the right choice.
        assertTrue(quiz, quiz.contains("1. Older question 1\n✔ Older choice 1.1\nOlder choice 1.2"));
        assertTrue(ReadingsTest.shown(previous, R.id.textViewHeading).contains("Older section"));

        // The ranking screen reads its year from this static field, so it is set before the screen
        // is built. The current year covers the submissions just made.
        BibleQuizEnglishTotalMarksIndividual.yearorReq = LocalDate.now().getYear();
        Activity ranking = Robolectric.buildActivity(BibleQuizEnglishTotalMarksIndividual.class).setup().get();
        StandIn.await(() -> ReadingsTest.shown(ranking, R.id.textView).length() > 0);
        String total = ReadingsTest.shown(ranking, R.id.textView);
        // Ranks 1 and 3 carry the prize label. Dan at rank 4 has none, and his line ends right
        // after his marks.
        assertTrue(total, total.contains("1. Ann Lee - Marks: 2 - Prize winner"));
        assertTrue(total, total.contains("3. Bob Lee - Marks: 1 - Prize winner"));
        assertTrue(total, total.contains("4. Dan Lee - Marks: 0\n"));
    }
}
