/*
 * Drives the prayer request form and the contact page under Robolectric, with every request going
 * through the StandIn server that is started once for the class and stopped after it. A new form
 * is built before each test. `fill` sets its five text fields, and `stored` reads back, as UTF-8
 * properties, the request records the server keeps under `prayerrequests` in its data folder. One
 * test checks that a valid request is stored field by field and opens a confirmation screen
 * showing the name and email. Other tests check that a bad field, a refusal or a non-feed answer
 * shows a toast, opens nothing and stores nothing.
 */
package tamil.catholic.deni.jesuslovesyou;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.widget.EditText;

import java.io.Reader;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.List;
import java.util.Properties;
import java.util.stream.Collectors;
import java.util.stream.Stream;

import org.junit.AfterClass;
import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

/** The prayer request form, its confirmation, and the contact page. */
@RunWith(RobolectricTestRunner.class)
public class PrayerRequestTest {
    /**
     * Rebuilt by `openForm` before each test, so typed text and started screens never carry over
     * from one test to the next.
     */
    PrayerRequest form;

    @BeforeClass
    public static void startStandIn() throws Exception {
        StandIn.start();
    }

    @AfterClass
    public static void stopStandIn() {
        StandIn.stop();
    }

    @Before
    public void openForm() {
        // `setup()` takes the activity through create, start and resume, so its views exist before
        // `fill` looks them up.
        form = Robolectric.buildActivity(PrayerRequest.class).setup().get();
    }

    void fill(String name, String city, String country, String email, String prayer) {
        ((EditText) form.findViewById(R.id.nameTx)).setText(name);
        ((EditText) form.findViewById(R.id.cityTx)).setText(city);
        ((EditText) form.findViewById(R.id.countryTx)).setText(country);
        ((EditText) form.findViewById(R.id.emailTx)).setText(email);
        ((EditText) form.findViewById(R.id.prayers)).setText(prayer);
    }

    /**
     * Gives an empty list while the server has not yet made the folder, so a count taken before
     * the first request is zero.
     */
    static List<Properties> stored() throws Exception {
        Path folder = StandIn.data.resolve("prayerrequests");
        if (!Files.isDirectory(folder)) {
            return List.of();
        }
        try (Stream<Path> files = Files.list(folder)) {
            return files.map(f -> {
                Properties p = new Properties();
                try (Reader r = Files.newBufferedReader(f, StandardCharsets.UTF_8)) {
                    p.load(r);
                } catch (Exception e) {
                    // The stream lambda cannot throw a checked exception, so a file that fails to
                    // read fails the test here instead of being skipped.
                    throw new AssertionError(e);
                }
                return p;
            }).collect(Collectors.toList());
        }
    }

    @Test
    public void aValidRequestIsStoredAndConfirmedWithTheNameAsTyped() throws Exception {
        // The name, the country and the prayer mix Tamil script with '&', '=' and '%', and the
        // asserts below need each one back exactly as typed.
        fill("மரியா Anthony", "Jaffna", "Deutschland", "maria@example.org", "சமாதானம் & peace = 100%");

        form.findViewById(R.id.buttonSub).performClick();
        // The confirmation screen opens only after the server has answered. `peek` leaves it
        // queued so that `getNextStartedActivity` can still take it below.
        StandIn.await(() -> shadowOf(form).peekNextStartedActivity() != null);

        // Picks the record by city because records from other tests may share the folder. `get()`
        // throws if no stored record has this city. The country comes back under the key "coun".
        Properties request = stored().stream().filter(p -> p.getProperty("city").equals("Jaffna")).findFirst().get();
        assertEquals("மரியா Anthony", request.getProperty("name"));
        assertEquals("Deutschland", request.getProperty("coun"));
        assertEquals("maria@example.org", request.getProperty("email"));
        assertEquals("சமாதானம் & peace = 100%", request.getProperty("prayers"));
        Intent opened = shadowOf(form).getNextStartedActivity();
        assertEquals(prayer_req_confirmation.class.getName(), opened.getComponent().getClassName());
        // Building the confirmation from the captured Intent hands it whatever extras the form put
        // there.
        prayer_req_confirmation confirmation = Robolectric.buildActivity(prayer_req_confirmation.class, opened).setup().get();
        String text = ReadingsTest.shown(confirmation, R.id.textView);
        assertTrue(text, text.contains("மரியா Anthony அவர்களே"));
        assertTrue(text, text.contains("maria@example.org"));
    }

    @Test
    public void eachMissingOrWrongFieldShowsItsToastInTheFormsOrderAndSendsNothing() throws Exception {
        // Each row holds name, city, country, email, prayer and then the expected toast. Every row
        // is correct up to the field under test, and it may leave later fields wrong too. For
        // example, the third row also leaves email and prayer empty, yet it expects the country
        // toast, so only the first failing field is reported. The two bad-email rows expect the
        // typed address at the end of the toast.
        String[][] cases = {
                {"", "", "", "", "", "உங்களுடைய பெயரை பதிவு செய்யவும்"},
                {"Maria", "", "x", "m@x.org", "p", "உங்களுடைய இடத்தை பதிவு செய்யவும்"},
                {"Maria", "Essen", "", "", "", "உங்களுடைய நாட்டை  பதிவு செய்யவும்"},
                {"Maria", "Essen", "DE", "", "p", "உங்களுடைய மின்னஞ்சல் முகவரியை பதிவு செய்யவும்"},
                {"Maria", "Essen", "DE", "maria.example.org", "p", "உங்களுடைய மின்னஞ்சல் முகவரியை சரி  செய்யவும் @maria.example.org"},
                {"Maria", "Essen", "DE", "maria@example", "p", "உங்களுடைய மின்னஞ்சல் முகவரியை சரி  செய்யவும்.maria@example"},
                {"Maria", "Essen", "DE", "maria@example.org", "", "உங்களுடைய செப விண்ணப்பத்தை  பதிவு செய்யவும்"},
        };
        // Taken before any click, so the final check shows that none of the seven submissions
        // added a record.
        int before = stored().size();
        for (String[] c : cases) {
            fill(c[0], c[1], c[2], c[3], c[4]);
            form.findViewById(R.id.buttonSub).performClick();
            // Only the newest toast is read, so each pass checks the toast from its own click.
            assertEquals(c[5], ShadowToast.getTextOfLatestToast());
        }
        StandIn.await(() -> true);
        assertNull(shadowOf(form).getNextStartedActivity());
        assertEquals(before, stored().size());
    }

    @Test
    public void aRequestTheStandInRefusesShowsNotSent() throws Exception {
        // Spaces pass the form's checks, but the stand-in finds no name in them.
        int before = stored().size();
        // All the other fields are valid, so the refusal can only come from the name made of
        // spaces.
        fill("   ", "Essen", "DE", "maria@example.org", "Peace");

        form.findViewById(R.id.buttonSub).performClick();
        StandIn.await(() -> "Prayer request not sent".equals(ShadowToast.getTextOfLatestToast()));

        assertNull(shadowOf(form).getNextStartedActivity());
        assertEquals(before, stored().size());
    }

    @Test
    public void anAnswerThatIsNoFeedShowsNotSent() throws Exception {
        fill("Maria", "Essen", "DE", "maria@example.org", "Peace");
        // From here on, every address is answered with 200 and this HTML body. `back()` sits in
        // `finally`, so later tests reach StandIn again even if the wait times out.
        StandIn.elsewhere("<html>Service unavailable</html>");
        try {
            form.findViewById(R.id.buttonSub).performClick();
            StandIn.await(() -> "Prayer request not sent".equals(ShadowToast.getTextOfLatestToast()));
        } finally {
            StandIn.back();
        }

        assertNull(shadowOf(form).getNextStartedActivity());
    }

    @Test
    public void contactPageShowsAboutUsAndTheAddress() {
        // The contact page is checked from its built-in text alone, without waiting on any
        // download.
        contactActivity contact = Robolectric.buildActivity(contactActivity.class).setup().get();

        assertTrue(ReadingsTest.shown(contact, R.id.textViewHeading).contains("எம்மைப் பற்றி"));
        assertTrue(ReadingsTest.shown(contact, R.id.textView).contains("EMAIL :info@faithportal.example"));
    }
}
