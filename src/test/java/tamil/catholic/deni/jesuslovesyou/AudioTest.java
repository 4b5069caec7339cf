/*
 * Robolectric tests for the audio screens. Each test fills feed entries or media files through
 * StandIn, opens a screen, and checks the path its VideoView was given and the text shown beside
 * it. StandIn is started once for the whole class and stopped after it. The path helper reads the
 * recorded video path, and press clicks the next or previous button of the screen's media
 * controller. Expected values are derived from TODAY, so they follow the day the tests run.
 */
package tamil.catholic.deni.jesuslovesyou;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.res.Resources;
import android.net.ConnectivityManager;
import android.widget.MediaController;
import android.widget.VideoView;

import java.time.DayOfWeek;
import java.time.LocalDate;
import java.time.format.DateTimeFormatter;
import java.time.temporal.WeekFields;
import java.util.Locale;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.util.ReflectionHelpers;

/** The audio screens: the media path set on their VideoView and the title or song name shown. */
@RunWith(RobolectricTestRunner.class)
public class AudioTest {
    /**
     * Read once when the class loads, so every test and each expectation it computes use the same
     * day.
     */
    static final LocalDate TODAY = LocalDate.now();

    @BeforeClass
    public static void startStandIn() throws Exception {
        StandIn.start();
    }

    @AfterClass
    public static void stopStandIn() {
        StandIn.stop();
    }

    static String path(Activity screen, int videoView) {
        // The VideoView shadow records the last path set, and gives null when none was ever set.
        // The offline and no-feed tests rely on that null.
        return shadowOf((VideoView) screen.findViewById(videoView)).getVideoPath();
    }

    /** Taps the media controller's next or previous button. */
    static void press(Activity screen, int videoView, String button) {
        // The controller is read from VideoView's private mMediaController field. The button is
        // found by its platform id name, "next" or "prev".
        MediaController controller = ReflectionHelpers.getField(screen.findViewById(videoView), "mMediaController");
        controller.findViewById(Resources.getSystem().getIdentifier(button, "id", "android")).performClick();
    }

    @Test
    public void dailySongsPlayTheDaysOrderAndMoveOnAndWrap() throws Exception {
        String[] songs = {"a.mp3", "b.mp3", "c.mp3"};
        for (String song : songs) {
            StandIn.write("files/www.media-feed.example/media/DailySongsformeditation/" + song, "sound", "none");
        }
        String folder = "http://www.media-feed.example/media/DailySongsformeditation/";
        // Expected first song by day. For epoch day 19000, 19000 % 3 = 1, so b.mp3 plays first,
        // c.mp3 after next, and a.mp3 after the completion.
        int first = (int) (TODAY.toEpochDay() % 3);

        DailySongs screen = ReadingsTest.open(DailySongs.class, R.id.songNameTextview);

        assertEquals(folder + songs[first], path(screen, R.id.videoViewDailySongs));
        assertEquals(songs[first], ReadingsTest.shown(screen, R.id.songNameTextview).trim());
        press(screen, R.id.videoViewDailySongs, "next");
        assertEquals(folder + songs[(first + 1) % 3], path(screen, R.id.videoViewDailySongs));
        assertEquals(songs[(first + 1) % 3], ReadingsTest.shown(screen, R.id.songNameTextview).trim());
        // Calling the completion listener, as when a song ends, must move on just as next does.
        shadowOf((VideoView) screen.findViewById(R.id.videoViewDailySongs)).getOnCompletionListener().onCompletion(null);
        assertEquals(folder + songs[(first + 2) % 3], path(screen, R.id.videoViewDailySongs));
        // Three steps back from first + 2 reach first - 1. Since 99 % 3 is 0, the expected file is
        // songs[first] again.
        press(screen, R.id.videoViewDailySongs, "prev");
        press(screen, R.id.videoViewDailySongs, "prev");
        press(screen, R.id.videoViewDailySongs, "prev");
        // From the first of the hundred songs, previous wraps round to song_99.
        assertEquals(folder + songs[(first + 99) % 3], path(screen, R.id.videoViewDailySongs));
    }

    @Test
    public void dailySongsOfflineNextAndPreviousPlayNothing() {
        // With no active network the screen loads nothing, so next and previous must leave the
        // path unset and the name empty.
        shadowOf((ConnectivityManager) RuntimeEnvironment.getApplication().getSystemService(Context.CONNECTIVITY_SERVICE)).setActiveNetworkInfo(null);
        DailySongs screen = Robolectric.buildActivity(DailySongs.class).setup().get();

        press(screen, R.id.videoViewDailySongs, "next");
        press(screen, R.id.videoViewDailySongs, "prev");

        assertNull(path(screen, R.id.videoViewDailySongs));
        assertEquals("", ReadingsTest.shown(screen, R.id.songNameTextview));
    }

    @Test
    public void leavingAnAudioScreenWhileItLoadsTakesItsDialogAlong() {
        // Covers the three audio screens that load in the background. DailyMeditation's part rests
        // on its onDestroy dismissing the dialog.
        ReadingsTest.leaveWhileLoading(DailySongs.class, SundayMeditationRadio.class, DailyMeditation.class);
    }

    @Test
    public void sundayRadioMeditationKeepsItsLayoutWhenTheAnswerIsNoFeed() throws Exception {
        // A non-JSON answer must leave the date text empty and no path set.
        StandIn.elsewhere("<html>Service unavailable</html>");
        try {
            SundayMeditationRadio screen = ReadingsTest.openUntilLoaded(SundayMeditationRadio.class);

            assertEquals("", ReadingsTest.shown(screen, R.id.dateTextViewSunMed));
            assertNull(path(screen, R.id.videoViewsunday_med));
        } finally {
            StandIn.back();
        }
    }

    @Test
    public void sundayRadioMeditationPlaysTheNewest() throws Exception {
        // Two entries a week apart; only the more recent one, seven days back, must be played.
        StandIn.write("SundayMeditationRadio/" + TODAY.minusDays(14) + ".properties", "title", "Older", "flename", "older.mp3");
        StandIn.write("SundayMeditationRadio/" + TODAY.minusDays(7) + ".properties", "title", "Newest Sunday", "flename", "newest.mp3");

        SundayMeditationRadio screen = ReadingsTest.open(SundayMeditationRadio.class, R.id.dateTextViewSunMed);

        assertEquals("Newest Sunday", ReadingsTest.shown(screen, R.id.dateTextViewSunMed).trim());
        assertEquals("http://www.faithportal.example/dailymeditation/newest.mp3", path(screen, R.id.videoViewsunday_med));
    }

    @Test
    public void dailyRadioMeditationPlaysTodays() throws Exception {
        // Yesterday's entry is written too, so the test shows that today's entry is picked. Its
        // path is the feed folder plus its flename value.
        StandIn.write("dailyMeditation/" + TODAY.minusDays(1) + ".properties", "title", "Yesterday", "flename", "yesterday.mp3");
        StandIn.write("dailyMeditation/" + TODAY + ".properties", "title", "Today's meditation", "flename", "today.mp3");

        DailyMeditation screen = ReadingsTest.open(DailyMeditation.class, R.id.dateTextViewDailyMed);

        assertEquals("Today's meditation", ReadingsTest.shown(screen, R.id.dateTextViewDailyMed).trim());
        assertEquals("http://www.parish-feed.example/dailymeditation/today.mp3", path(screen, R.id.videoView1));
    }

    @Test
    public void hourOfConsolationPlaysTheLastSaturdays() {
        WeekFields week = WeekFields.of(Locale.getDefault());
        // Position of Saturday in the locale's week, counted from 1. With Sunday first, floorMod(6
        // - 7, 7) + 1 = 7; with Monday first, floorMod(6 - 1, 7) + 1 = 6.
        int saturday = Math.floorMod(DayOfWeek.SATURDAY.getValue() - week.getFirstDayOfWeek().getValue(), 7) + 1;
        // This week's Saturday, moved back one week.
        LocalDate last = TODAY.with(week.dayOfWeek(), saturday).minusWeeks(1);
        String folder = "http://www.faith-media.example/AaruthalinNeram/";

        AaruthalinNeramActivity screen = Robolectric.buildActivity(AaruthalinNeramActivity.class).setup().get();

        // The file name carries the date as yyyyMMdd, while the label shows it as dd-MM-yyyy.
        assertEquals(folder + last.format(DateTimeFormatter.BASIC_ISO_DATE) + "_AaruthalinNeram.mp3",
                path(screen, R.id.videoViewsunday_Aaruthal));
        assertEquals(last.format(DateTimeFormatter.ofPattern("dd-MM-yyyy")), ReadingsTest.shown(screen, R.id.dateTextViewAaruthal).trim());
        press(screen, R.id.videoViewsunday_Aaruthal, "prev");
        // After a single previous press, the expected episode is two weeks older than the first
        // one shown.
        LocalDate third = last.minusWeeks(2);
        assertEquals(folder + third.format(DateTimeFormatter.BASIC_ISO_DATE) + "_AaruthalinNeram.mp3",
                path(screen, R.id.videoViewsunday_Aaruthal));
        // Uses contains rather than equals: only the date must appear in the label after moving
        // back.
        assertTrue(ReadingsTest.shown(screen, R.id.dateTextViewAaruthal).contains(third.format(DateTimeFormatter.ofPattern("dd-MM-yyyy"))));
    }
}
