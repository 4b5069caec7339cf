/*
 * Drives the calendar and daily-meditation screens under Robolectric against StandIn, which is
 * started once for the class and stopped after it. Each test first writes properties files into
 * StandIn's data, then opens a screen and reads what it shows through ReadingsTest helpers. The
 * date-picker test follows the intent the calendar starts into readingOfAnyDay. It then waits for
 * the readings text, because that text arrives only after the screen is set up.
 */
package tamil.catholic.deni.jesuslovesyou;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.widget.DatePicker;

import java.time.LocalDate;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** The Bible calendar with the readings of any day, and today's thought. */
@RunWith(RobolectricTestRunner.class)
public class CalendarTest {

    @BeforeClass
    public static void startStandIn() throws Exception {
        StandIn.start();
    }

    @AfterClass
    public static void stopStandIn() {
        StandIn.stop();
    }

    @Test
    public void choosingADateOpensTheReadingsOfThatDate() throws Exception {
        StandIn.write("dailyreadings/2025-12-24.properties", "Date", "24-12-2025", "Year", "C", "Week", "4",
                "Season", "Advent", "Gospel_Text", "The gospel of Christmas Eve");
        // A file for the neighbouring day is also written, so the test fails if the screen loads a
        // date one off from the one chosen.
        StandIn.write("dailyreadings/2025-12-23.properties", "Date", "23-12-2025", "Gospel_Text", "The day before");
        ViviliyaNadkaaddi calendar = Robolectric.buildActivity(ViviliyaNadkaaddi.class).setup().get();

        ((DatePicker) calendar.findViewById(R.id.datePicker)).updateDate(2025, 11, 24);

        // Changing the picker date is expected to start the readings screen at once. DatePicker
        // months count from zero, so the 11 above is December.
        Intent opened = shadowOf(calendar).getNextStartedActivity();
        assertEquals(readingOfAnyDay.class.getName(), opened.getComponent().getClassName());
        readingOfAnyDay readings = Robolectric.buildActivity(readingOfAnyDay.class, opened).setup().get();
        // The readings load after setup, so the assertions wait until the body text is non-empty.
        StandIn.await(() -> ReadingsTest.shown(readings, R.id.textView).length() > 0);
        assertTrue(ReadingsTest.shown(readings, R.id.textView_heading).contains("24-12-2025"));
        assertTrue(ReadingsTest.shown(readings, R.id.textView).contains("The gospel of Christmas Eve"));
    }

    @Test
    public void aDateWithoutReadingsShowsTheStandInsInfo() {
        // The day is handed over through static fields, not an intent, so they are set before the
        // screen is built. No readings file exists for this day.
        readingOfAnyDay.yr = "2025";
        readingOfAnyDay.mon = "12";
        readingOfAnyDay.day = "25";

        readingOfAnyDay readings = ReadingsTest.open(readingOfAnyDay.class, R.id.textView_heading);

        String heading = ReadingsTest.shown(readings, R.id.textView_heading);
        assertTrue(heading, heading.startsWith("25 -12-2025"));
        assertTrue(heading, heading.contains("இத்திகதிக்கான வாசகங்கள் இன்னும் பதிவேற்றப்படவில்லை"));
        assertEquals("", ReadingsTest.shown(readings, R.id.textView));
    }

    @Test
    public void todaysThoughtShowsItsHeadingAndText() throws Exception {
        LocalDate today = LocalDate.now();
        // Yesterday's file is there so the test shows that the screen picks the file named by
        // today's date and not another one.
        StandIn.write("dailyMeditationText/" + today.minusDays(1) + ".properties", "heading", "Yesterday's thought", "message", "old");
        StandIn.write("dailyMeditationText/" + today + ".properties", "Date", "today", "heading", "Today's thought",
                "message", "Love one another");

        DailyMeditationText screen = ReadingsTest.open(DailyMeditationText.class, R.id.textView);

        assertTrue(ReadingsTest.shown(screen, R.id.textView_heading).contains("Today's thought"));
        // The heading is expected to carry the file's Date value as well as its heading text.
        assertTrue(ReadingsTest.shown(screen, R.id.textView_heading).contains("today"));
        assertEquals("Love one another", ReadingsTest.shown(screen, R.id.textView));
    }
}
