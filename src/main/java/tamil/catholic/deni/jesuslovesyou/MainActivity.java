/*
 * Builds the app's start screen: onCreate fills a SparseArray of Group headings and their child
 * labels, then gives it to MyExpandableListAdapter so an ExpandableListView can show the menu. The
 * two startNewActivity overloads turn a selection into navigation: the three-argument one handles
 * a child row by group and child number, and the one-argument one handles the headings that have
 * no children. Every branch checks isOnline first and either opens a screen or web page, or shows
 * a short Tamil toast asking the user to check the connection. The group numbers used in both
 * dispatchers are the same keys that createData appends.
 */
package tamil.catholic.deni.jesuslovesyou;

import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.Uri;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.util.SparseArray;
import android.widget.ExpandableListView;
import android.widget.Toast;

import tamil.catholic.deni.jesuslovesyou.DeuBibQuz.BibleQuizDeutsch;
import tamil.catholic.deni.jesuslovesyou.EngBibQuz.BibleQuizEnglish;

public class MainActivity extends AppCompatActivity {
    /**
     * Static handle to the most recently created instance, set in onCreate, so other code can
     * reach this activity's methods; it is null until the first onCreate runs.
     */
    public static MainActivity mainact;

    /**
     * Menu model keyed by group number 0 to 8; createData fills it and the adapter reads it.
     */
    SparseArray<Group> groups = new SparseArray<Group>();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);

        // Assigned before the list is built, so the handle is already set when any list row is
        // tapped.
        mainact=this;
        // Must run before the adapter is constructed, because the adapter receives this groups
        // array and the list would otherwise start with no headings.
        createData();
        ExpandableListView listView = (ExpandableListView) findViewById(R.id.listView);
        MyExpandableListAdapter adapter = new MyExpandableListAdapter(this, groups);
        listView.setAdapter(adapter);

    }


    /**
     * Reports the device as online when an active network exists and is either connected or still
     * connecting, so a network that is still coming up already counts as online.
     */
    public boolean isOnline() {
        ConnectivityManager cm =
                (ConnectivityManager) getSystemService(Context.CONNECTIVITY_SERVICE);
        // getActiveNetworkInfo returns null when there is no default network, which is why the
        // null check comes before the state check.
        NetworkInfo netInfo = cm.getActiveNetworkInfo();
        if (netInfo != null && netInfo.isConnectedOrConnecting()) {
            return true;
        }
        return false;
    }

    /**
     * Keys are appended in rising order 0 to 8, which suits SparseArray.append. Each key matches a
     * branch number in the startNewActivity overloads, so reordering or inserting a group here
     * changes what every later heading opens unless the dispatchers change with it.
     */
    public void createData() {

        // The same local variable is reused for each new Group; each is stored by append before
        // the variable is reassigned, so earlier groups are kept.
        Group group = new Group("நாளாந்த பதிவுகள்");
        group.children.add("இன்றைய வாசகம்");
        group.children.add("இன்றைய புனிதர்");
        group.children.add("வானொலி நற்சிந்தனை");
        group.children.add("நாளாந்த நற்செய்தி பாடல்கள் ");
        group.children.add("நாளுமொரு வார்த்தை");
        group.children.add("இன்றைய எண்ணக்கரு ");

        groups.append(0, group);

        group = new Group("வாராந்த  பதிவுகள்");
        group.children.add("திருப்பலி வாசகம்");
        group.children.add("திருத்தந்தையின் மறையுரை");
        group.children.add("திருப்பலி மறையுரை");
        group.children.add("வாசக விளக்கவுரை");
        group.children.add("ஞாயிறு வானொலி நற்சிந்தனை");
        group.children.add("ஆறுதலின் நேரம் ");

        groups.append(1, group);

        group = new Group("திருச்சபைச் செய்திகள்");
        group.children.add("தாய்த்திருச்சபை ");
        group.children.add("இந்தியத் திருச்சபை ");
        group.children.add(" இலங்கைத் திருச்சபை ");

        groups.append(2, group);

        group = new Group("ஆன்மீகப் பதிவுகள்");
        group.children.add("மெட்யுகோரியோ மரியன்னை");
        group.children.add("ஆன்மீகவலம் ");
        groups.append(3, group);

        // Group 4 gets no children, so selecting it is handled by the one-argument
        // startNewActivity rather than by a child row.
        group = new Group("விவிலிய நாட்காட்டி ");
        groups.append(4, group);

        // The three child rows at indices 0, 1 and 2 map to the Tamil, English and German quiz
        // screens in the same order in startNewActivity.
        group = new Group("மாதாந்த விவிலியப் புதிர் ");
        group.children.add("விவிலியப் புதிர்- தமிழ்");
        group.children.add("Bible Quiz - English");
        group.children.add("Bibel Quiz - German");
        groups.append(5, group);

        // Groups 6 and 7 also have no children and are likewise dispatched by group number alone.
        group = new Group("செப விண்ணப்பங்கள் ");
        groups.append(6, group);

        group = new Group("தொடர்புகள் ");
        groups.append(7, group);

        // Child indices 0 to 4 here line up with the five external web links opened in the group 8
        // branch of startNewActivity.
        group = new Group("Follow us on");
        group.children.add("இணையத்தளம்");
        group.children.add("YouTube");
        group.children.add("Facebook - தமிழ்");
        group.children.add("Facebook - English");
        group.children.add("Facebook - German");
        groups.append(8, group);

    }

    /**
     * Opens the screen for one child row. The separate if blocks act as a lookup table on the pair
     * of numbers. Groups 4, 6 and 7, any other group number, and any child index without a branch
     * do nothing at all. The name argument is only printed and never used for the choice.
     */
    public void startNewActivity(String nameofAct, int groupPosition, int childPosition) {
        // Debug trace; string concatenation runs left to right, so a name "X" with group 1 and
        // child 3 prints "X13", and pairs such as (1,13) and (11,3) give the same text.
        System.out.println(nameofAct + groupPosition + childPosition);
        Intent i;
        // Group 0 children 0 to 5 each open their own activity; all six repeat the same online
        // check followed by either startActivity or the toast.
        if (groupPosition == 0) {
            if (childPosition == 0) {
                // The check runs again at tap time, so losing the network after the list is built
                // still shows the toast instead of opening the screen.
                if (isOnline()) {
                    i = new Intent(this, DailyReadingActivity.class);
                    startActivity(i);
                } else {
                    Toast.makeText(this, "உங்களுடைய இணைய இணைப்பை சரிபார்க்கவும்", Toast.LENGTH_SHORT).show();
                }
            }
            if (childPosition == 1) {
                if (isOnline()) {
                    i = new Intent(this, DailySaintsActivity.class);
                    startActivity(i);
                } else {
                    Toast.makeText(this, "உங்களுடைய இணைய இணைப்பை சரிபார்க்கவும்", Toast.LENGTH_SHORT).show();
                }
            }
            if (childPosition == 2) {
                if (isOnline()) {
                    i = new Intent(this, DailyMeditation.class);
                    startActivity(i);
                } else {
                    Toast.makeText(this, "உங்களுடைய இணைய இணைப்பை சரிபார்க்கவும்", Toast.LENGTH_SHORT).show();
                }
            }
            if (childPosition == 3) {
                if (isOnline()) {
                    i = new Intent(this, DailySongs.class);
                    startActivity(i);
                } else {
                    Toast.makeText(this, "உங்களுடைய இணைய இணைப்பை சரிபார்க்கவும்", Toast.LENGTH_SHORT).show();
                }
            }
            if (childPosition == 4) {
                if (isOnline()) {
                    i = new Intent(this, dailyVerses.class);
                    startActivity(i);
                } else {
                    Toast.makeText(this, "உங்களுடைய இணைய இணைப்பை சரிபார்க்கவும்", Toast.LENGTH_SHORT).show();
                }
            }
            if (childPosition == 5) {
                if (isOnline()) {
                    i = new Intent(this, DailyMeditationText.class);
                    startActivity(i);
                } else {
                    Toast.makeText(this, "உங்களுடைய இணைய இணைப்பை சரிபார்க்கவும்", Toast.LENGTH_SHORT).show();
                }
            }
        }
        // Group 1 mirrors group 0: six children, indices 0 to 5, each mapped to one activity
        // class.
        if (groupPosition == 1) {
            if (childPosition == 0) {
                if (isOnline()) {
                    i = new Intent(this, sundayReadings.class);
                    startActivity(i);
                } else {
                    Toast.makeText(this, "உங்களுடைய இணைய இணைப்பை சரிபார்க்கவும்", Toast.LENGTH_SHORT).show();
                }
            }
            if (childPosition == 1) {
                if (isOnline()) {
                    i = new Intent(this, popeSermonActivity.class);
                    startActivity(i);
                } else {
                    Toast.makeText(this, "உங்களுடைய இணைய இணைப்பை சரிபார்க்கவும்", Toast.LENGTH_SHORT).show();
                }
            }
            if (childPosition == 2) {
                if (isOnline()) {
                    i = new Intent(this, sundaySermon.class);
                    startActivity(i);
                } else {
                    Toast.makeText(this, "உங்களுடைய இணைய இணைப்பை சரிபார்க்கவும்", Toast.LENGTH_SHORT).show();
                }
            }
            if (childPosition == 3) {
                if (isOnline()) {
                    i = new Intent(this, exegetical_readings.class);
                    startActivity(i);
                } else {
                    Toast.makeText(this, "உங்களுடைய இணைய இணைப்பை சரிபார்க்கவும்", Toast.LENGTH_SHORT).show();
                }
            }
            if (childPosition == 4) {
                if (isOnline()) {
                    i = new Intent(this, SundayMeditationRadio.class);
                    startActivity(i);
                } else {
                    Toast.makeText(this, "உங்களுடைய இணைய இணைப்பை சரிபார்க்கவும்", Toast.LENGTH_SHORT).show();
                }
            }
            if (childPosition == 5) {
                if (isOnline()) {
                    i = new Intent(this, AaruthalinNeramActivity.class);
                    startActivity(i);
                } else {
                    Toast.makeText(this, "உங்களுடைய இணைய இணைப்பை சரிபார்க்கவும்", Toast.LENGTH_SHORT).show();
                }
            }
        }
        // Group 2 has three children; index 2 maps to its third row, whose label in createData
        // begins with a space.
        if (groupPosition == 2) {
            if (childPosition == 0) {
                if (isOnline()) {
                    i = new Intent(this, motherchurchnew_activity.class);
                    startActivity(i);
                } else {
                    Toast.makeText(this, "உங்களுடைய இணைய இணைப்பை சரிபார்க்கவும்", Toast.LENGTH_SHORT).show();
                }
            }
            if (childPosition == 1) {
                if (isOnline()) {
                    i = new Intent(this, IndianChurchNewsActivity.class);
                    startActivity(i);
                } else {
                    Toast.makeText(this, "உங்களுடைய இணைய இணைப்பை சரிபார்க்கவும்", Toast.LENGTH_SHORT).show();
                }
            }

            if (childPosition == 2) {
                if (isOnline()) {
                    i = new Intent(this, SriLankaChurchnews.class);
                    startActivity(i);
                } else {
                    Toast.makeText(this, "உங்களுடைய இணைய இணைப்பை சரிபார்க்கவும்", Toast.LENGTH_SHORT).show();
                }
            }
        }

        // Group 3 covers the two children added in createData; there is no branch for a third
        // index.
        if (groupPosition == 3) {
            if (childPosition == 0) {
                if (isOnline()) {
                    i = new Intent(this, MedjugorjeActivity.class);
                    startActivity(i);
                } else {
                    Toast.makeText(this, "உங்களுடைய இணைய இணைப்பை சரிபார்க்கவும்", Toast.LENGTH_SHORT).show();
                }
            }
            if (childPosition == 1) {
                if (isOnline()) {
                    i = new Intent(this, AanmiikavalamActivity.class);
                    startActivity(i);
                } else {
                    Toast.makeText(this, "உங்களுடைய இணைய இணைப்பை சரிபார்க்கவும்", Toast.LENGTH_SHORT).show();
                }
            }
        }
        // Quiz screens: the English and German classes come from the EngBibQuz and DeuBibQuz
        // subpackages imported at the top, and the Tamil one from this package.
        if (groupPosition == 5) {
            if (childPosition == 0) {
                if (isOnline()) {
                    i = new Intent(this, BibleQuizTamil.class);
                    startActivity(i);
                } else {
                    Toast.makeText(this, "உங்களுடைய இணைய இணைப்பை சரிபார்க்கவும்", Toast.LENGTH_SHORT).show();
                }
            }
            if (childPosition == 1) {
                if (isOnline()) {
                    i = new Intent(this, BibleQuizEnglish.class);
                    startActivity(i);
                } else {
                    Toast.makeText(this, "உங்களுடைய இணைய இணைப்பை சரிபார்க்கவும்", Toast.LENGTH_SHORT).show();
                }
            }
            if (childPosition == 2) {
                if (isOnline()) {
                    i = new Intent(this, BibleQuizDeutsch.class);
                    startActivity(i);
                } else {
                    Toast.makeText(this, "உங்களுடைய இணைய இணைப்பை சரிபார்க்கவும்", Toast.LENGTH_SHORT).show();
                }
            }
        }
        // Group 8 opens outside content instead of an app screen, so it builds implicit intents
        // rather than naming a class.
        if (groupPosition == 8) {
            if (childPosition == 0) {
                if (isOnline()) {
                    // An ACTION_VIEW intent with a web URI is resolved by whatever installed app
                    // handles that link, usually a browser or the site's own app. startActivity
                    // throws ActivityNotFoundException if nothing on the device can handle it.
                    i = new Intent(Intent.ACTION_VIEW);
                    i.setData(Uri.parse("http://www.site-one.example"));
                    startActivity(i);
                } else {
                    Toast.makeText(this, "உங்களுடைய இணைய இணைப்பை சரிபார்க்கவும்", Toast.LENGTH_SHORT).show();
                }
            }
            if (childPosition == 1) {
                if (isOnline()) {
                    i = new Intent(Intent.ACTION_VIEW);
                    i.setData(Uri.parse("https://www.youtube.com/user/example-channel"));
                    startActivity(i);
                } else {
                    Toast.makeText(this, "உங்களுடைய இணைய இணைப்பை சரிபார்க்கவும்", Toast.LENGTH_SHORT).show();
                }
            }
            if (childPosition == 2) {
                if (isOnline()) {
                    i = new Intent(Intent.ACTION_VIEW);
                    i.setData(Uri.parse("https://www.facebook.com/example.page.one"));
                    startActivity(i);
                } else {
                    Toast.makeText(this, "உங்களுடைய இணைய இணைப்பை சரிபார்க்கவும்", Toast.LENGTH_SHORT).show();
                }
            }
            if (childPosition == 3) {
                if (isOnline()) {
                    i = new Intent(Intent.ACTION_VIEW);
                    i.setData(Uri.parse("https://www.facebook.com/example.page.two"));
                    startActivity(i);
                } else {
                    Toast.makeText(this, "உங்களுடைய இணைய இணைப்பை சரிபார்க்கவும்", Toast.LENGTH_SHORT).show();
                }
            }
            if (childPosition == 4) {
                if (isOnline()) {
                    i = new Intent(Intent.ACTION_VIEW);
                    i.setData(Uri.parse("https://www.facebook.com/example.page.three"));
                    startActivity(i);
                } else {
                    Toast.makeText(this, "உங்களுடைய இணைய இணைப்பை சரிபார்க்கவும்", Toast.LENGTH_SHORT).show();
                }
            }
        }


    }

    /**
     * Handles headings with no child rows. Only group numbers 4, 6 and 7 have a branch; any other
     * number, including groups that do have children, does nothing here.
     */
    public void startNewActivity(int groupPosition) {

        Intent i;
        // Group 4 opens the screen for the childless heading appended with key 4 in createData.
        if (groupPosition == 4) {
            if (isOnline()) {
                i = new Intent(this, ViviliyaNadkaaddi.class);
                startActivity(i);
            } else {
                Toast.makeText(this, "உங்களுடைய இணைய இணைப்பை சரிபார்க்கவும்", Toast.LENGTH_SHORT).show();
            }
        }
        // Group 6 opens the prayer request screen and uses the same online check as the child
        // rows.
        if (groupPosition == 6) {
            if (isOnline()) {
                i = new Intent(this, PrayerRequest.class);
                startActivity(i);
            } else {
                Toast.makeText(this, "உங்களுடைய இணைய இணைப்பை சரிபார்க்கவும்", Toast.LENGTH_SHORT).show();
            }
        }
        // Group 7 opens the contact screen; it is also gated on connectivity, so it cannot open
        // while offline.
        if (groupPosition == 7) {
            if (isOnline()) {
                i = new Intent(this, contactActivity.class);
                startActivity(i);
            } else {
                Toast.makeText(this, "உங்களுடைய இணைய இணைப்பை சரிபார்க்கவும்", Toast.LENGTH_SHORT).show();
            }
        }
    }
}
