/*
 * Checks the screens that read dated properties files from StandIn and show the newest first, plus
 * the daily verse picture. Each test writes its items under dates counted back from TODAY and
 * copies a sample picture to the path the screen is expected to request. It then opens the screen
 * through ReadingsTest and waits until the text or the picture has arrived. StandIn.served
 * confirms that the picture was fetched from the expected path. The failure cases switch StandIn
 * to another answer or drop the network, and check that the screen stays empty.
 */
package tamil.catholic.deni.jesuslovesyou;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.net.ConnectivityManager;
import android.widget.ImageView;

import java.time.LocalDate;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;

/** Church news, Medjugorje, the spiritual tour and the daily verse from the stand-in. */
@RunWith(RobolectricTestRunner.class)
public class NewsTest {
    static final LocalDate TODAY = LocalDate.now();
    /**
     * One image file, reused for every picture the tests need served.
     */
    static final String SAMPLE_PICTURE = "files/saints-portal.example/DailySaints/saintimages2014/saint1217.jpg";

    @BeforeClass
    public static void startStandIn() throws Exception {
        StandIn.start();
    }

    @AfterClass
    public static void stopStandIn() {
        StandIn.stop();
    }

    /** Two items of a news feed, the newer in slot 1 with its date and picture, slot 3 blank. */
    void newsNewestFirst(Class<? extends Activity> screenClass, String feed, String pictureFolder) throws Exception {
        StandIn.write(feed + "/" + TODAY.minusDays(9) + ".properties", "Heading", feed + " older", "message", "Older news");
        StandIn.write(feed + "/" + TODAY.minusDays(1) + ".properties", "Heading", feed + " newest", "message", "Newest news",
                "imagename", feed + ".jpg");
        // The item's imagename is looked up under the screen's own picture folder, which is why
        // each screen passes its folder.
        StandIn.copySample(SAMPLE_PICTURE, "files/" + pictureFolder + "/" + feed + ".jpg");

        Activity screen = ReadingsTest.open(screenClass, R.id.textView_h1);

        assertEquals(feed + " newest", ReadingsTest.shown(screen, R.id.textView_h1).trim());
        // The item's date is expected in brackets straight after the message text.
        assertTrue(ReadingsTest.shown(screen, R.id.textView_News1).contains("Newest news[" + TODAY.minusDays(1) + "]"));
        assertEquals(feed + " older", ReadingsTest.shown(screen, R.id.textView_h2).trim());
        assertEquals("", ReadingsTest.shown(screen, R.id.textView_h3));
        assertEquals("", ReadingsTest.shown(screen, R.id.textView_News3));
        ImageView picture = screen.findViewById(R.id.imageView1);
        // The picture loads after the text, so it is waited for separately.
        StandIn.await(() -> picture.getDrawable() != null);
        assertTrue(StandIn.served(pictureFolder + "/" + feed + ".jpg"));
    }

    @Test
    public void motherChurchNews() throws Exception {
        newsNewestFirst(motherchurchnew_activity.class, "motherchurchnews",
                "parish-feed.example/chaplaincy_news/Mother_Church_News/mother_church_news_images");
    }

    @Test
    public void indianChurchNews() throws Exception {
        newsNewestFirst(IndianChurchNewsActivity.class, "indianchurchnews",
                "newsportal.example/chaplaincy_news/indian_Church_news/india_church_news_images");
    }

    @Test
    public void sriLankanChurchNews() throws Exception {
        newsNewestFirst(SriLankaChurchnews.class, "srilankachurchnews",
                "parishdesk.example/chaplaincy_news/Srilanka_Church_News/Srilanka_Church_News_images");
    }

    @Test
    public void medjugorjeShowsTheIntroductionAndTheNewestMessagesFirst() throws Exception {
        StandIn.write("Medjugorje/introduction.properties", "introduction", "About the messages");
        // Eleven messages, one per day counting back from yesterday, which is one more than the
        // screen is expected to show.
        for (int k = 1; k <= 11; k++) {
            StandIn.write("Medjugorje/" + TODAY.minusDays(k) + ".properties", "Heading", "Message " + k, "message", "Text " + k);
        }

        MedjugorjeActivity screen = ReadingsTest.open(MedjugorjeActivity.class, R.id.textView);

        String text = ReadingsTest.shown(screen, R.id.textView);
        assertTrue(text, text.startsWith("About the messages"));
        // The trailing newline keeps Message 1 from matching inside Message 10.
        assertTrue(text, text.indexOf("Message 1\n") < text.indexOf("Message 2\n"));
        assertTrue(text, text.contains("Message 10"));
        // Message 11 is the oldest, so it is the one left out when ten are shown.
        assertTrue(text, !text.contains("Message 11"));
    }

    @Test
    public void spiritualTourShowsTheThreeNewestArticlesWithPictures() throws Exception {
        for (int k = 1; k <= 4; k++) {
            StandIn.write("Aanmiikavalam/" + TODAY.minusDays(k) + ".properties", "Heading", "Article " + k,
                    "message", "Part one " + k, "message_2", "Part two " + k, "imagename", "tour" + k + ".jpg", "Author", "Writer " + k);
            // Each article's picture is copied under the name its imagename gives, in the one
            // folder the tour screen reads.
            StandIn.copySample(SAMPLE_PICTURE, "files/faith-media.example/spritualTour/images/tour" + k + ".jpg");
        }

        AanmiikavalamActivity screen = ReadingsTest.open(AanmiikavalamActivity.class, R.id.textView_h1);

        assertEquals("Article 1", ReadingsTest.shown(screen, R.id.textView_h1).trim());
        // The two message parts are expected to be joined with nothing between them, followed by
        // the author.
        assertTrue(ReadingsTest.shown(screen, R.id.textView_News1).contains("Part one 1Part two 1"));
        assertTrue(ReadingsTest.shown(screen, R.id.textView_News1).contains("Writer 1"));
        // The oldest of the four articles is dropped, so slot 3 holds the third newest.
        assertEquals("Article 3", ReadingsTest.shown(screen, R.id.textView_h3).trim());
        ImageView third = screen.findViewById(R.id.imageView3);
        StandIn.await(() -> third.getDrawable() != null);
        assertTrue(StandIn.served("faith-media.example/spritualTour/images/tour3.jpg"));
    }

    @Test
    public void leavingANewsScreenWhileItLoadsTakesItsDialogAlong() {
        ReadingsTest.leaveWhileLoading(motherchurchnew_activity.class, IndianChurchNewsActivity.class, SriLankaChurchnews.class,
                MedjugorjeActivity.class, AanmiikavalamActivity.class);
    }

    @Test
    public void spiritualTourKeepsItsLayoutWhenTheDownloadFails() throws Exception {
        // null makes StandIn's downloads fail. Calling back in finally restores the normal answers
        // for later tests.
        StandIn.elsewhere(null);
        try {
            AanmiikavalamActivity screen = ReadingsTest.openUntilLoaded(AanmiikavalamActivity.class);

            assertEquals("", ReadingsTest.shown(screen, R.id.textView_h1));
        } finally {
            StandIn.back();
        }
    }

    @Test
    public void dailyVerseShowsTodaysPicture() throws Exception {
        // The picture name is the month and the day, two digits each, so month 3, day 7 gives
        // 0307.
        String name = String.format("%02d%02d", TODAY.getMonthValue(), TODAY.getDayOfMonth());
        StandIn.copySample(SAMPLE_PICTURE, "files/faithportal.example/Dailyverses/" + name + ".jpg");

        dailyVerses screen = Robolectric.buildActivity(dailyVerses.class).setup().get();

        ImageView verse = screen.findViewById(R.id.imageViewDailyVerses);
        StandIn.await(() -> verse.getDrawable() != null);
        assertTrue(StandIn.served("faithportal.example/Dailyverses/" + name + ".jpg"));
    }

    @Test
    public void dailyVerseOfflineShowsTheToast() {
        ActivityController<dailyVerses> controller = Robolectric.buildActivity(dailyVerses.class);
        // The network is cleared after the controller is built but before setup, so the check made
        // while the screen starts already sees no connection.
        shadowOf((ConnectivityManager) RuntimeEnvironment.getApplication().getSystemService(Context.CONNECTIVITY_SERVICE)).setActiveNetworkInfo(null);
        controller.setup();

        assertEquals("உங்களுடைய இணைய இணைப்பை சரிபார்க்கவும்", ShadowToast.getTextOfLatestToast());
        // Offline, no picture is set on the verse view.
        assertNull(((ImageView) controller.get().findViewById(R.id.imageViewDailyVerses)).getDrawable());
    }
}
