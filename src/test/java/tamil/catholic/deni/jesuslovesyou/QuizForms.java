/*
 * Helpers shared by the quiz tests. `writeQuiz` puts a 15-question record into StandIn's data
 * folder, and `openForm` builds a quiz form and waits until its heading has text. `fill` and `tap`
 * work on views found by resource name, `submit` clicks and waits for either a new screen or a new
 * toast, and `submission` reads back the file stored for one email. A quiz has to be written
 * before its form is opened, because `openForm` waits for the heading text from the download that
 * starts when the form opens.
 */
package tamil.catholic.deni.jesuslovesyou;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.widget.EditText;

import java.io.Reader;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.time.LocalDate;
import java.util.ArrayList;
import java.util.List;
import java.util.Properties;

import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowToast;

/** Quizzes in the stand-in's data and the quiz form filled in through its own views. */
final class QuizForms {
    private QuizForms() {
    }

    static int currentNumber() {
        LocalDate today = LocalDate.now();
        // Months are counted from 2014. For example, March 2025 gives 12 × 11 + 3 = 135, and
        // January 2014 gives 1.
        return 12 * (today.getYear() - 2014) + today.getMonthValue();
    }

    /**
     * Writes quiz `number`: question q reads "TAG question q" with choices "TAG choice q.c"; a
     * question whose answer mask has several bits takes check boxes.
     */
    static void writeQuiz(String language, int number, String closingDate, String tag, int... answers) throws Exception {
        // Built as a flat key, value, key, value list, which is the shape `StandIn.write` takes.
        List<String> record = new ArrayList<>(List.of("ClosingDate", closingDate, "BibleText", tag + " section"));
        for (int q = 1; q <= 15; q++) {
            // Questions beyond the answers given get mask 1. A mask with more than one bit set,
            // such as 6 (binary 110), makes type "2". Mask 4 makes type "1".
            int answer = q <= answers.length ? answers[q - 1] : 1;
            record.addAll(List.of("question_" + q, tag + " question " + q, "type_" + q, Integer.bitCount(answer) > 1 ? "2" : "1",
                    "answer_" + q, String.valueOf(answer)));
            for (int c = 1; c <= 5; c++) {
                record.addAll(List.of("choice_" + q + "_" + c, tag + " choice " + q + "." + c));
            }
        }
        // Stored as `quiz/<language>/<number>.properties`, for example `quiz/en/135.properties`.
        StandIn.write("quiz/" + language + "/" + number + ".properties", record.toArray(new String[0]));
    }

    static <T extends Activity> T openForm(Class<T> form) {
        T activity = Robolectric.buildActivity(form).setup().get();
        StandIn.await(() -> ReadingsTest.shown(activity, R.id.textViewHeading).length() > 0);
        return activity;
    }

    static void fill(Activity form, String first, String last, String email) {
        // Only the names and the email vary between callers. The address, city and country are
        // fixed, and `address_2` stays empty.
        String[][] fields = {{"nameFirstTx", first}, {"nameLastTx", last}, {"address_1", "Main Street 1"},
                {"address_2", ""}, {"cityCode", "45127"}, {"cityTx", "Essen"}, {"countryTx", "Germany"}, {"emailTx", email}};
        for (String[] field : fields) {
            // Ids are looked up by their names at run time, so the helper works on any form whose
            // views carry these names.
            int id = form.getResources().getIdentifier(field[0], "id", form.getPackageName());
            ((EditText) form.findViewById(id)).setText(field[1]);
        }
    }

    /** Taps the radio buttons or check boxes named, e.g. "rB_01_2", "cBox_02_1". */
    static void tap(Activity form, String... choices) {
        for (String choice : choices) {
            form.findViewById(form.getResources().getIdentifier(choice, "id", form.getPackageName())).performClick();
        }
    }

    /** Submits the form and waits for the screen it opens (null when it opens none). */
    static Intent submit(Activity form) {
        // The toast shown before the click is remembered so that an old toast is not taken as this
        // submission's answer.
        String toastBefore = ShadowToast.getTextOfLatestToast();
        form.findViewById(R.id.buttonSub).performClick();
        StandIn.await(() -> shadowOf(form).peekNextStartedActivity() != null
                || ShadowToast.getTextOfLatestToast() != null && !ShadowToast.getTextOfLatestToast().equals(toastBefore));
        // Gives null when the wait ended on a toast instead of a new screen.
        return shadowOf(form).getNextStartedActivity();
    }

    static Properties submission(String language, int number, String email) throws Exception {
        Path file = StandIn.data.resolve("quiz/" + language + "/submissions/" + number + "/" + email.replace("@", "%40") + ".properties");
        Properties p = new Properties();
        try (Reader r = Files.newBufferedReader(file, StandardCharsets.UTF_8)) {
            p.load(r);
        }
        return p;
    }
}
