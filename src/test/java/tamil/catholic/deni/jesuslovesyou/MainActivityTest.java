/*
 * Checks the home menu built by MainActivity: an expandable list of groups whose rows open a
 * screen or a web address. The menu is opened fresh before each test. Rows are reached the way a
 * user reaches them, by expanding the group and clicking the child view, and then the intent the
 * activity started is read. Groups with no rows start their screen as soon as they are expanded.
 * With no network, the tapped row and the expanded empty group that the test tries are expected to
 * start nothing.
 */
package tamil.catholic.deni.jesuslovesyou;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.view.View;
import android.widget.CheckedTextView;
import android.widget.ExpandableListAdapter;
import android.widget.ExpandableListView;
import android.widget.ImageView;
import android.widget.TextView;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import tamil.catholic.deni.jesuslovesyou.EngBibQuz.BibleQuizEnglish;

/** The home menu: its groups and rows, and where a tap leads. */
@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {
    MainActivity main;
    ExpandableListView list;
    ExpandableListAdapter menu;

    @Before
    public void openMenu() {
        main = Robolectric.buildActivity(MainActivity.class).setup().get();
        list = main.findViewById(R.id.listView);
        menu = list.getExpandableListAdapter();
    }

    /** Taps a row as a user does: the group opens, then the row's own view is clicked. */
    void tap(int group, int child) {
        list.expandGroup(group);
        // The adapter builds the child view and the test clicks it directly, so it relies on the
        // click handler being set on the row view itself.
        menu.getChildView(group, child, false, null, list).performClick();
    }

    Intent opened() {
        return shadowOf(main).getNextStartedActivity();
    }

    @Test
    public void menuShowsTheNineGroupsWithTheirRowsAndIcons() {
        // The expected row count for each group; groups 4, 6 and 7 have none.
        int[] rows = {6, 6, 3, 2, 0, 3, 0, 0, 5};
        assertEquals(9, menu.getGroupCount());
        for (int g = 0; g < 9; g++) {
            assertEquals(rows[g], menu.getChildrenCount(g));
            View groupRow = menu.getGroupView(g, false, null, list);
            // Each group row is a CheckedTextView whose text is expected to equal that Group's
            // title.
            assertEquals(((Group) menu.getGroup(g)).title, ((CheckedTextView) groupRow).getText().toString());
        }
        View row = menu.getChildView(0, 1, false, null, list);
        assertEquals("இன்றைய புனிதர்", ((TextView) row.findViewById(R.id.textView1)).getText().toString());
        ImageView icon = row.findViewById(R.id.item_icon);
        // Icons are checked by the drawable resource they were created from.
        assertEquals(R.drawable.saints, shadowOf(icon.getDrawable()).getCreatedFromResId());
        ImageView linkIcon = menu.getChildView(8, 3, false, null, list).findViewById(R.id.item_icon);
        assertEquals(R.drawable.facebcon_en, shadowOf(linkIcon.getDrawable()).getCreatedFromResId());
    }

    @Test
    public void aRowOpensItsScreen() {
        // Each tap is followed by opened(), which takes the next started intent, so each check
        // sees only the intent from its own tap.
        tap(0, 1);
        assertEquals(DailySaintsActivity.class.getName(), opened().getComponent().getClassName());
        tap(5, 1);
        assertEquals(BibleQuizEnglish.class.getName(), opened().getComponent().getClassName());
        tap(1, 5);
        assertEquals(AaruthalinNeramActivity.class.getName(), opened().getComponent().getClassName());
    }

    @Test
    public void aGroupWithoutRowsOpensItsScreenWhenExpanded() {
        list.expandGroup(4);
        assertEquals(ViviliyaNadkaaddi.class.getName(), opened().getComponent().getClassName());
        list.expandGroup(6);
        assertEquals(PrayerRequest.class.getName(), opened().getComponent().getClassName());
        list.expandGroup(7);
        assertEquals(contactActivity.class.getName(), opened().getComponent().getClassName());
    }

    @Test
    public void aFollowUsRowOpensItsAddress() {
        tap(8, 1);
        Intent link = opened();
        // A follow-us row is expected to hand a web address to a view intent instead of opening a
        // screen of the app.
        assertEquals(Intent.ACTION_VIEW, link.getAction());
        assertEquals("https://www.youtube.com/user/example-channel", link.getDataString());
    }

    @Test
    public void offlineATapShowsTheToastAndOpensNothing() {
        // Clearing the active network makes the app see no connection.
        shadowOf((ConnectivityManager) main.getSystemService(Context.CONNECTIVITY_SERVICE)).setActiveNetworkInfo(null);
        tap(0, 0);
        assertNull(opened());
        // The offline message is expected as a toast, and the tapped row starts nothing.
        assertEquals("உங்களுடைய இணைய இணைப்பை சரிபார்க்கவும்", ShadowToast.getTextOfLatestToast());
        list.expandGroup(6);
        assertNull(opened());
    }
}
