/*
 * Tests the readings, sermon and saint screens against dated records that each test writes into
 * StandIn's data folder, started once for the class. A test writes its records, opens the screen
 * with `open`, waits until a chosen view has text, and then checks the headings and bodies.
 * Records for neighbouring dates check that the screen picks the right one. `openUntilLoaded`
 * waits until the loading dialog is gone instead, for the cases where nothing gets filled.
 * `leaveWhileLoading` holds each screen's background work so that the screen can be destroyed
 * while its dialog still shows. `shown` is also called from the prayer and quiz tests.
 */
package tamil.catholic.deni.jesuslovesyou;

import static android.os.Looper.getMainLooper;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.widget.ImageView;
import android.widget.TextView;

import java.time.DayOfWeek;
import java.time.LocalDate;
import java.time.temporal.TemporalAdjusters;
import java.util.ArrayList;
import java.util.List;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowPausedAsyncTask;

/** The readings, sermons and saint screens, filled from the stand-in's dated records. */
@RunWith(RobolectricTestRunner.class)
public class ReadingsTest {
    /**
     * Both dates are fixed once when the class loads, and record files are named from them in ISO
     * form, for example `2025-03-05`.
     */
    static final LocalDate TODAY = LocalDate.now();
    /**
     * On a Sunday this is today. On Wednesday 5 March it would be Sunday 9 March.
     */
    static final LocalDate SUNDAY = TODAY.with(TemporalAdjusters.nextOrSame(DayOfWeek.SUNDAY));

    @BeforeClass
    public static void startStandIn() throws Exception {
        StandIn.start();
    }

    @AfterClass
    public static void stopStandIn() {
        StandIn.stop();
    }

    static String shown(Activity screen, int id) {
        // Turns the CharSequence into a String so that callers can use `contains`, `indexOf` and
        // `equals`.
        return ((TextView) screen.findViewById(id)).getText().toString();
    }

    static <T extends Activity> T open(Class<T> screen, int filledView) {
        T activity = Robolectric.buildActivity(screen).setup().get();
        // The screen fills the view only after its download has ended. `StandIn.await` keeps
        // running the main looper until then, and fails after 15 seconds.
        StandIn.await(() -> shown(activity, filledView).length() > 0);
        return activity;
    }

    /** Opens a screen and waits until its download has ended and its dialog gone. */
    static <T extends Activity> T openUntilLoaded(Class<T> screen) {
        T activity = Robolectric.buildActivity(screen).setup().get();
        // Used where the download gives nothing to show, so waiting for text would never end. The
        // loading dialog closing marks the end instead.
        StandIn.await(() -> !ShadowDialog.getLatestDialog().isShowing());
        return activity;
    }

    /** Leaves each screen while its download is held; its dialog must go with it. */
    @SafeVarargs
    static void leaveWhileLoading(Class<? extends Activity>... screens) {
        for (Class<? extends Activity> screen : screens) {
            List<Runnable> held = new ArrayList<>();
            // Queuing the AsyncTask work in `held` instead of running it keeps the download
            // unfinished while the screen is torn down.
            ShadowPausedAsyncTask.overrideExecutor(held::add);
            try {
                ActivityController<? extends Activity> controller = Robolectric.buildActivity(screen).setup();
                Dialog loading = ShadowDialog.getLatestDialog();
                // The screen's simple name is the failure message, so a failing assert shows which
                // of the eight screens it was.
                assertTrue(screen.getSimpleName(), loading.isShowing());
                controller.pause().stop().destroy();
                assertFalse(screen.getSimpleName(), loading.isShowing());
                // the download ends after the screen has gone
                held.forEach(Runnable::run);
                shadowOf(getMainLooper()).idle();
            } finally {
                // Sits in `finally`, so the override is replaced even when an assert above fails.
                ShadowPausedAsyncTask.overrideExecutor(null);
            }
        }
    }

    @Test
    public void leavingAScreenWhileItLoadsTakesItsDialogAlong() {
        leaveWhileLoading(DailyReadingActivity.class, DailySaintsActivity.class, sundayReadings.class, popeSermonActivity.class,
                sundaySermon.class, exegetical_readings.class, readingOfAnyDay.class, DailyMeditationText.class);
    }

    @Test
    public void dailyReadingShowsTodaysRecordWithYearAndWeek() throws Exception {
        // Yesterday's record is written too, so the check that "Yesterday" is absent shows the
        // screen read only today's file.
        StandIn.write("dailyreadings/" + TODAY.minusDays(1) + ".properties", "FirstReading_Text", "Yesterday's reading");
        StandIn.write("dailyreadings/" + TODAY + ".properties", "Date", "today's date", "Year", "b", "Season", "Advent",
                "Week", "3", "FirstReading_StartWords", "From Isaiah", "FirstReading_Text", "Today's first reading");

        DailyReadingActivity screen = open(DailyReadingActivity.class, R.id.textView);

        String heading = shown(screen, R.id.textView_heading);
        // The record gives year "b", and the heading is expected to show "B".
        assertTrue(heading, heading.contains("திருவழிபாடு ஆண்டு - B"));
        assertTrue(heading, heading.contains("Advent 3வது வாரம்"));
        assertTrue(heading, heading.contains("today's date"));
        assertTrue(shown(screen, R.id.textView).contains("Today's first reading"));
        assertFalse(shown(screen, R.id.textView).contains("Yesterday"));
    }

    @Test
    public void sundayReadingsAreTheComingSundaysAndWeekZeroShowsTheSeasonAlone() throws Exception {
        StandIn.write("sundayreadings/" + SUNDAY.minusWeeks(1) + ".properties", "Gospel_Text", "Last Sunday's gospel");
        // Week "0" and an empty Feast; the asserts expect the season alone, with no week suffix,
        // in the heading. The record has no first-reading keys, and the body is expected to lack
        // that title.
        StandIn.write("sundayreadings/" + SUNDAY + ".properties", "Year", "C", "Season", "Christmas", "Week", "0",
                "Feast", "", "Gospel_Text", "The coming Sunday's gospel");

        sundayReadings screen = open(sundayReadings.class, R.id.textView);

        String heading = shown(screen, R.id.textView_heading);
        assertTrue(heading, heading.contains("Christmas"));
        assertFalse(heading, heading.contains("வது வாரம்"));
        assertTrue(shown(screen, R.id.textView).contains("The coming Sunday's gospel"));
        assertFalse(shown(screen, R.id.textView).contains("முதல் வாசகம்"));
    }

    @Test
    public void popeSermonIsTheNewest() throws Exception {
        StandIn.write("popesermon/" + TODAY.minusDays(20) + ".properties", "heading", "Older sermon", "message", "old");
        // Two sermons, 20 days and 2 days old. Only the newer one, with its Cycle 2, may appear.
        StandIn.write("popesermon/" + TODAY.minusDays(2) + ".properties", "heading", "Newest sermon", "Cycle", "2",
                "message", "The newest message");

        popeSermonActivity screen = open(popeSermonActivity.class, R.id.textView_heading);

        assertTrue(shown(screen, R.id.textView_heading).contains("Newest sermon"));
        assertTrue(shown(screen, R.id.textView_heading).contains("இரண்டாவது திருவழிபாடு ஆண்டு"));
        assertTrue(shown(screen, R.id.textView).contains("The newest message"));
    }

    @Test
    public void popeSermonKeepsItsLayoutWhenTheDownloadFailsOrIsNoFeed() throws Exception {
        // Null leaves a port where nothing answers, and the HTML gives a 200 that is no feed. In
        // both cases the heading must stay empty, and `back()` in `finally` restores StandIn for
        // the next round.
        for (String answer : new String[] {null, "<html>Service unavailable</html>"}) {
            StandIn.elsewhere(answer);
            try {
                popeSermonActivity screen = openUntilLoaded(popeSermonActivity.class);
                assertEquals("", shown(screen, R.id.textView_heading));
            } finally {
                StandIn.back();
            }
        }
    }

    @Test
    public void sundaySermonsShowTheEightNewestInOrderWithTheirFeasts() throws Exception {
        // Nine weekly records, with k = 1 one week old and k = 9 nine weeks old. Eight of them are
        // shown, so "Sermon 9" must be absent.
        for (int k = 1; k <= 9; k++) {
            StandIn.write("sundaysermon/" + TODAY.minusWeeks(k) + ".properties", "Date", "date " + k,
                    "heading", "Sermon " + k, "Feast", "Feast " + k, "Message", "Message " + k);
        }

        sundaySermon screen = open(sundaySermon.class, R.id.textView);

        String text = shown(screen, R.id.textView);
        for (int k = 1; k < 8; k++) {
            // Each sermon must come before the next older one, which puts the eight in
            // newest-first order.
            assertTrue(text, text.indexOf("Sermon " + k) < text.indexOf("Sermon " + (k + 1)));
        }
        assertFalse(text.contains("Sermon 9"));
        for (int k = 1; k <= 8; k++) {
            assertTrue("feast of slot " + k, text.contains("Feast " + k));
        }
    }

    @Test
    public void exegeticalReadingsAreTheComingSundays() throws Exception {
        StandIn.write("exegetical_readings/" + SUNDAY + ".properties", "Cycle", "A",
                "gospel_heading", "Gospel heading", "gospel_exegetical", "Commentary for the coming Sunday",
                "writtenby", "A writer");

        exegetical_readings screen = open(exegetical_readings.class, R.id.textView);

        assertTrue(shown(screen, R.id.textView).contains("Commentary for the coming Sunday"));
        assertTrue(shown(screen, R.id.textView).contains("A writer"));
        assertTrue(shown(screen, R.id.textView_heading).contains("திருவழிபாடு ஆண்டு - A"));
    }

    @Test
    public void saintOfTheDayShowsTheSaintAndRequestsItsImage() throws Exception {
        // Saint records are keyed by month and day only. For example, 5 March gives "03-05".
        String monthDay = String.format("%02d-%02d", TODAY.getMonthValue(), TODAY.getDayOfMonth());
        StandIn.write("dailysaints/" + monthDay + ".properties", "NameOfSaint_1", "Saint of today",
                "imageName_1", "todays_saint.jpg", "DetailsOfSaint_1", "Life of the saint", "Saint_2_Name", "Another saint");
        // The sample image is copied to the name that the record's `imageName_1` gives, under a
        // folder named after the host the image is requested from.
        StandIn.copySample("files/saints-portal.example/DailySaints/saintimages2014/saint1217.jpg",
                "files/saints-portal.example/DailySaints/saintimages2014/todays_saint.jpg");

        DailySaintsActivity screen = open(DailySaintsActivity.class, R.id.textView_heading);

        assertTrue(shown(screen, R.id.textView_heading).contains("Saint of today"));
        assertTrue(shown(screen, R.id.textView_details).contains("Life of the saint"));
        assertTrue(shown(screen, R.id.textViewOthersaintsinfo).contains("Another saint"));
        ImageView image = screen.findViewById(R.id.imageView1);
        // The image loads separately from the text, so it needs a wait of its own after `open`
        // returns.
        StandIn.await(() -> image.getDrawable() != null);
        assertNotNull(image.getDrawable());
        // `served` polls StandIn's log for "200 " followed by this host and path.
        assertTrue(StandIn.served("saints-portal.example/DailySaints/saintimages2014/todays_saint.jpg"));
    }
}
