/*
 * Shows a daily saints screen by downloading one JSON document and rendering its first record as
 * HTML in a heading, an image and three text views. onCreate binds the views and, only when a
 * network is reported, starts a background task. The task shows the progress dialog held in
 * loading, reads the response off the UI thread, then parses it back on the UI thread. Each value
 * longer than one character becomes a coloured HTML fragment stored in an instance field, and the
 * fragments are concatenated per saint before being set on the views. onDestroy dismisses the same
 * dialog if the screen closes first.
 */
package tamil.catholic.deni.jesuslovesyou;

import android.app.ProgressDialog;
import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.AsyncTask;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.text.Html;
import android.widget.ImageView;
import android.widget.TextView;

import com.squareup.picasso.Picasso;

import java.io.BufferedReader;
import java.io.InputStreamReader;
import java.net.HttpURLConnection;
import java.net.URL;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class DailySaintsActivity extends AppCompatActivity {

	/**
	 * Endpoint passed to getJSON; the response must be a JSON object whose array sits under
	 * JSON_ARRAY.
	 */
	private static final String JSON_URL = "http://www.saints-portal.example/Android/dailysaints.php";
	/**
	 * Key of the array in the response; only element 0 of that array is ever read.
	 */
	private static final String JSON_ARRAY = "dailysaints";

	/**
	 * Keys for the main saint. Each key must exist in the object, because org.json getString
	 * throws JSONException for a missing key, and that stops all rendering.
	 */
	private static final String NameOfSaint_1 = "NameOfSaint_1";
	private static final String imageName_1 = "imageName_1";
	private static final String knownfor_saint1 = "knownfor_saint1";
	private static final String DateofBirth_saint1 = "DateofBirth_saint1";
	private static final String PlaceofBirth_saint1 = "PlaceofBirth_saint1";
	private static final String DateofDeath_saint1 = "DateofDeath_saint1";
	private static final String PlaceofDeath_saint1 = "PlaceofDeath_saint1";
	private static final String beatification_saint1 = "beatification_saint1";
	private static final String canonization_saint1 = "canonization_saint1";
	private static final String AdditionalShortInfo_saint1 = "AdditionalShortInfo_saint1";
	private static final String DetailsOfSaint_1 = "DetailsOfSaint_1";
	private static final String prayer_saint1 = "prayer_saint1";

	/**
	 * Name and known-for keys for the second saint; saints 3 to 6 below use the same layout under
	 * their own number.
	 */
	private static final String Saint_2_Name = "Saint_2_Name";
	private static final String Saint_2_KnownFor = "Saint_2_KnownFor";

	/**
	 * Five A/B pairs per saint: the A fragment starts a new line with a break and the B fragment
	 * is appended right after it, so each pair renders as one line.
	 */
	private static final String Saint_2_info_1A = "Saint_2_info_1A";
	private static final String Saint_2_info_1B = "Saint_2_info_1B";
	private static final String Saint_2_info_2A = "Saint_2_info_2A";
	private static final String Saint_2_info_2B = "Saint_2_info_2B";
	private static final String Saint_2_info_3A = "Saint_2_info_3A";
	private static final String Saint_2_info_3B = "Saint_2_info_3B";
	private static final String Saint_2_info_4A = "Saint_2_info_4A";
	private static final String Saint_2_info_4B = "Saint_2_info_4B";
	private static final String Saint_2_info_5A = "Saint_2_info_5A";
	private static final String Saint_2_info_5B = "Saint_2_info_5B";

	private static final String Saint_3_Name = "Saint_3_Name";
	private static final String Saint_3_KnownFor = "Saint_3_KnownFor";

	private static final String Saint_3_info_1A = "Saint_3_info_1A";
	private static final String Saint_3_info_1B = "Saint_3_info_1B";
	private static final String Saint_3_info_2A = "Saint_3_info_2A";
	private static final String Saint_3_info_2B = "Saint_3_info_2B";
	private static final String Saint_3_info_3A = "Saint_3_info_3A";
	private static final String Saint_3_info_3B = "Saint_3_info_3B";
	private static final String Saint_3_info_4A = "Saint_3_info_4A";
	private static final String Saint_3_info_4B = "Saint_3_info_4B";
	private static final String Saint_3_info_5A = "Saint_3_info_5A";
	private static final String Saint_3_info_5B = "Saint_3_info_5B";


	private static final String Saint_4_Name = "Saint_4_Name";
	private static final String Saint_4_KnownFor = "Saint_4_KnownFor";

	private static final String Saint_4_info_1A = "Saint_4_info_1A";
	private static final String Saint_4_info_1B = "Saint_4_info_1B";
	private static final String Saint_4_info_2A = "Saint_4_info_2A";
	private static final String Saint_4_info_2B = "Saint_4_info_2B";
	private static final String Saint_4_info_3A = "Saint_4_info_3A";
	private static final String Saint_4_info_3B = "Saint_4_info_3B";
	private static final String Saint_4_info_4A = "Saint_4_info_4A";
	private static final String Saint_4_info_4B = "Saint_4_info_4B";
	private static final String Saint_4_info_5A = "Saint_4_info_5A";
	private static final String Saint_4_info_5B = "Saint_4_info_5B";

	private static final String Saint_5_Name = "Saint_5_Name";
	private static final String Saint_5_KnownFor = "Saint_5_KnownFor";

	private static final String Saint_5_info_1A = "Saint_5_info_1A";
	private static final String Saint_5_info_1B = "Saint_5_info_1B";
	private static final String Saint_5_info_2A = "Saint_5_info_2A";
	private static final String Saint_5_info_2B = "Saint_5_info_2B";
	private static final String Saint_5_info_3A = "Saint_5_info_3A";
	private static final String Saint_5_info_3B = "Saint_5_info_3B";
	private static final String Saint_5_info_4A = "Saint_5_info_4A";
	private static final String Saint_5_info_4B = "Saint_5_info_4B";
	private static final String Saint_5_info_5A = "Saint_5_info_5A";
	private static final String Saint_5_info_5B = "Saint_5_info_5B";

	private static final String Saint_6_Name = "Saint_6_Name";
	private static final String Saint_6_KnownFor = "Saint_6_KnownFor";

	private static final String Saint_6_info_1A = "Saint_6_info_1A";
	private static final String Saint_6_info_1B = "Saint_6_info_1B";
	private static final String Saint_6_info_2A = "Saint_6_info_2A";
	private static final String Saint_6_info_2B = "Saint_6_info_2B";
	private static final String Saint_6_info_3A = "Saint_6_info_3A";
	private static final String Saint_6_info_3B = "Saint_6_info_3B";
	private static final String Saint_6_info_4A = "Saint_6_info_4A";
	private static final String Saint_6_info_4B = "Saint_6_info_4B";
	private static final String Saint_6_info_5A = "Saint_6_info_5A";
	private static final String Saint_6_info_5B = "Saint_6_info_5B";

	/**
	 * Bound in onCreate and written only in onPostExecute, so they keep their layout text until a
	 * download succeeds.
	 */
	TextView headingTextView, detailTextView, saint_1_infoTextView, secHeadingTextView, othersaints_infoTextView;
	ImageView image_view_1;
	/**
	 * Stays null when the response can't be parsed or lacks the array, which onPostExecute uses as
	 * its signal to stop.
	 */
	private JSONArray news_Complete = null;
	/**
	 * Reused: first holds the whole response object, then the first element of the array.
	 */
	private JSONObject jsonObject = null;

	/**
	 * Every fragment starts as an empty string, so a value skipped by the length check adds
	 * nothing to the later concatenations.
	 */
	String NameOfSaint1 = "";
	String imageName1 = "";
	String knownforsaint1 = "";
	String DateofBirthsaint1 = "";
	String PlaceofBirthsaint1 = "";
	String DateofDeathsaint1 = "";
	String PlaceofDeathsaint1 = "";
	String beatificationsaint1 = "";
	String canonizationsaint1 = "";
	String AdditionalShortInfosaint1 = "";
	String DetailsOfSaint1 = "";
	String prayersaint1 = "";
	String Saint2_Name = "";
	String Saint2_KnownFor = "";
	String Saint2_info_1A = "";
	String Saint2_info_1B = "";
	String Saint2_info_2A = "";
	String Saint2_info_2B = "";
	String Saint2_info_3A = "";
	String Saint2_info_3B = "";
	String Saint2_info_4A = "";
	String Saint2_info_4B = "";
	String Saint2_info_5A = "";
	String Saint2_info_5B = "";
	/**
	 * Concatenation of the second saint's twelve fragments in fixed order; the later SaintCom
	 * fields do the same for their saint.
	 */
	String SaintCom_2 = "";

	String Saint3_Name = "";
	String Saint3_KnownFor = "";
	String Saint3_info_1A = "";
	String Saint3_info_1B = "";
	String Saint3_info_2A = "";
	String Saint3_info_2B = "";
	String Saint3_info_3A = "";
	String Saint3_info_3B = "";
	String Saint3_info_4A = "";
	String Saint3_info_4B = "";
	String Saint3_info_5A = "";
	String Saint3_info_5B = "";
	String SaintCom_3 = "";

	String Saint4_Name = "";
	String Saint4_KnownFor = "";
	String Saint4_info_1A = "";
	String Saint4_info_1B = "";
	String Saint4_info_2A = "";
	String Saint4_info_2B = "";
	String Saint4_info_3A = "";
	String Saint4_info_3B = "";
	String Saint4_info_4A = "";
	String Saint4_info_4B = "";
	String Saint4_info_5A = "";
	String Saint4_info_5B = "";
	String SaintCom_4 = "";

	String Saint5_Name = "";
	String Saint5_KnownFor = "";
	String Saint5_info_1A = "";
	String Saint5_info_1B = "";
	String Saint5_info_2A = "";
	String Saint5_info_2B = "";
	String Saint5_info_3A = "";
	String Saint5_info_3B = "";
	String Saint5_info_4A = "";
	String Saint5_info_4B = "";
	String Saint5_info_5A = "";
	String Saint5_info_5B = "";
	String SaintCom_5 = "";

	String Saint6_Name = "";
	String Saint6_KnownFor = "";
	String Saint6_info_1A = "";
	String Saint6_info_1B = "";
	String Saint6_info_2A = "";
	String Saint6_info_2B = "";
	String Saint6_info_3A = "";
	String Saint6_info_3B = "";
	String Saint6_info_4A = "";
	String Saint6_info_4B = "";
	String Saint6_info_5A = "";
	String Saint6_info_5B = "";
	String SaintCom_6 = "";
	/**
	 * Shared by the task, which creates and dismisses it, and by onDestroy; null until a task has
	 * started.
	 */
	ProgressDialog loading;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_daily_saints);
		headingTextView = (TextView) findViewById(R.id.textView_heading);
		detailTextView = (TextView) findViewById(R.id.textView_details);
		image_view_1 = (ImageView) findViewById(R.id.imageView1);
		saint_1_infoTextView = (TextView) findViewById(R.id.textView_1saintsinfo);
		secHeadingTextView = (TextView) findViewById(R.id.textView_sec_heading);
		othersaints_infoTextView = (TextView) findViewById(R.id.textViewOthersaintsinfo);

		// When offline nothing is fetched and there is no retry, so the views keep their layout
		// text.
		if (isOnline()) {
			getJSON(JSON_URL);
		}
	}
	/**
	 * Only reaches the dialog when a task has been started, since loading is assigned in
	 * onPreExecute alone.
	 */
	@Override
	protected void onDestroy() {
		super.onDestroy();
		// a download still running must not leave its dialog behind the closed screen
		if (loading != null) {
			loading.dismiss();
		}
	}

	/**
	 * Counts a connecting network as online, so the download itself can still fail; that case ends
	 * in the null result handled in onPostExecute.
	 */
	public boolean isOnline() {
		ConnectivityManager cm = (ConnectivityManager) getSystemService(Context.CONNECTIVITY_SERVICE);
		// getActiveNetworkInfo returns null when there is no default network, which the null check
		// turns into false.
		NetworkInfo netInfo = cm.getActiveNetworkInfo();
		return netInfo != null && netInfo.isConnectedOrConnecting();}

	/**
	 * Each call builds a new task instance, because an AsyncTask instance can be executed only
	 * once.
	 */
	private void getJSON(String json_url) {
		class GetJSON extends AsyncTask<String, Void, String> {

			@Override
			protected void onPreExecute() {
				super.onPreExecute();
				// The last two arguments make the dialog indeterminate and cancelable; cancelling
				// it with back only hides the dialog, and the task keeps running.
				loading = ProgressDialog.show(DailySaintsActivity.this, "Please Wait...", null, true, true);
			}

			@Override
			protected String doInBackground(String... params) {
				// Only the first parameter is used; getJSON always passes exactly one URL.
				String uri = params[0];
				BufferedReader bufferedReader = null;
				HttpURLConnection con = null;
				try {
					URL url = new URL(uri);
					con = (HttpURLConnection) url.openConnection();
					StringBuilder sb = new StringBuilder();
					// An InputStreamReader without a charset uses the platform default, which the
					// Tamil text in the response depends on.
					bufferedReader = new BufferedReader(new InputStreamReader(con.getInputStream()));
					String json;


					// readLine strips line terminators, so a newline is appended to keep lines
					// apart; the trim then drops the final one. For example, a single line {"a":1}
					// becomes "{"a":1}\n" and is trimmed back to {"a":1}.
					while ((json = bufferedReader.readLine()) != null) {
						sb.append(json + "\n");
					}

					return sb.toString().trim();
				} catch (Exception e) {
					System.out.println("SSSSSSS   return null"+e);
					return null;
				} finally {
					// Runs on both the success and failure paths, so the connection is released
					// whatever the result.
					if (con != null) {
						con.disconnect();
					}
				}
			}

			@Override
			protected void onPostExecute(String s) {
				super.onPostExecute(s);
				// Dismissed before either early return, so the dialog closes whether or not there
				// is anything to show.
				loading.dismiss();
				// Nothing to show when the download failed
				if (s == null) {
					return;
				}
				// A malformed body fails at the constructor and a missing array key fails at
				// getJSONArray; either way news_Complete remains null.
				try {
					jsonObject = new JSONObject(s);
					news_Complete = jsonObject.getJSONArray(JSON_ARRAY);
				} catch (JSONException e) {
					e.printStackTrace();
				}
				if (news_Complete == null) {
					return;
				}

				try {
					// An empty array makes this throw, and the catch at the end then leaves every
					// view unchanged.
					jsonObject = news_Complete.getJSONObject(0);

					// A value of zero or one character counts as absent and its fragment stays
					// empty: "-" is skipped, "ab" is kept. Each kept value is looked up twice,
					// once for the test and once to build the fragment.
					if (jsonObject.getString(NameOfSaint_1).length() > 1) {
						// Red with no trailing break, since it is shown on its own in the heading
						// view.
						NameOfSaint1 = "<font color=\"red\">"+jsonObject.getString(NameOfSaint_1)+"</font>";
					}

					// Stored raw, without markup, because it is inserted into the image URL, not
					// into HTML.
					if (jsonObject.getString(imageName_1).length() > 1) {
						imageName1 = jsonObject.getString(imageName_1);
					}

					if (jsonObject.getString(knownfor_saint1).length() > 1) {
						knownforsaint1 = "<font color=\"blue\">"+jsonObject.getString(knownfor_saint1)+"</font><br>";
					}

					if (jsonObject.getString(DateofBirth_saint1).length() > 1) {
						// The birth, death and place values get a fixed Tamil label before them,
						// and each ends with a break, so every fact sits on its own line.
						DateofBirthsaint1 = "<font color=\"blue\">பிறப்பு:"+jsonObject.getString(DateofBirth_saint1)+"</font><br>";
					}

					if (jsonObject.getString(PlaceofBirth_saint1).length() > 1) {
						PlaceofBirthsaint1 = "<font color=\"blue\">பிறந்த இடம்: "+jsonObject.getString(PlaceofBirth_saint1)+"</font><br>";
					}

					if (jsonObject.getString(DateofDeath_saint1).length() > 1) {
						DateofDeathsaint1 = "<font color=\"blue\">இறப்பு:"+jsonObject.getString(DateofDeath_saint1)+"</font><br>";
					}

					if (jsonObject.getString(PlaceofDeath_saint1).length() > 1) {
						PlaceofDeathsaint1 = "<font color=\"blue\">இறந்த இடம்: "+jsonObject.getString(PlaceofDeath_saint1)+"</font><br>";
					}

					if (jsonObject.getString(beatification_saint1).length() > 1) {
						beatificationsaint1 = "<font color=\"red\">"+jsonObject.getString(beatification_saint1)+"</font><br>";
					}

					if (jsonObject.getString(canonization_saint1).length() > 1) {
						canonizationsaint1 = "<font color=\"blue\">"+jsonObject.getString(canonization_saint1)+"</font><br>";
					}

					if (jsonObject.getString(AdditionalShortInfo_saint1).length() > 1) {
						AdditionalShortInfosaint1 = "<font color=\"blue\">"+jsonObject.getString(AdditionalShortInfo_saint1)+"</font><br>";
					}

					if (jsonObject.getString(DetailsOfSaint_1).length() > 1) {
						// A break before and two after set the long text apart from the prayer
						// that follows.
						DetailsOfSaint1 = "<font color=\"black\"><br>"+jsonObject.getString(DetailsOfSaint_1)+"</font><br><br>";
					}
					if (jsonObject.getString(prayer_saint1).length() > 1) {
						// The label is blue and the prayer body black, with a break between them.
						prayersaint1 = "<font color=\"blue\">செபம்: </font><font color=\"black\"><br>"+jsonObject.getString(prayer_saint1)+"</font><br>";
					}
					//**********Saint 2******************

					if (jsonObject.getString(Saint_2_Name).length() > 1) {
						// Underlined with no leading break because it opens the other-saints view;
						// the names of saints 3 to 6 start with two breaks instead.
						Saint2_Name = "<font color=\"blue\"><U>"+jsonObject.getString(Saint_2_Name)+"</U></font>";
					}
					if (jsonObject.getString(Saint_2_KnownFor).length() > 1) {
						Saint2_KnownFor = "<br><font color=\"blue\">"+jsonObject.getString(Saint_2_KnownFor)+"</font>";
					}
					// Pairs 1, 3 and 4 are blue and pairs 2 and 5 black; the same colours repeat
					// for every later saint.
					if (jsonObject.getString(Saint_2_info_1A).length() > 1) {
						Saint2_info_1A = "<br><font color=\"blue\">"+jsonObject.getString(Saint_2_info_1A)+"</font>";
					}
					if (jsonObject.getString(Saint_2_info_1B).length() > 1) {
						Saint2_info_1B = "<font color=\"blue\">"+jsonObject.getString(Saint_2_info_1B)+"</font>";
					}
					if (jsonObject.getString(Saint_2_info_2A).length() > 1) {
						Saint2_info_2A = "<br><font color=\"black\">"+jsonObject.getString(Saint_2_info_2A)+"</font>";
					}
					if (jsonObject.getString(Saint_2_info_2B).length() > 1) {
						Saint2_info_2B = "<font color=\"black\">"+jsonObject.getString(Saint_2_info_2B)+"</font>";
					}
					if (jsonObject.getString(Saint_2_info_3A).length() > 1) {
						Saint2_info_3A = "<br><font color=\"blue\">"+jsonObject.getString(Saint_2_info_3A)+"</font>";
					}
					if (jsonObject.getString(Saint_2_info_3B).length() > 1) {
						Saint2_info_3B = "<font color=\"blue\">"+jsonObject.getString(Saint_2_info_3B)+"</font>";
					}
					if (jsonObject.getString(Saint_2_info_4A).length() > 1) {
						Saint2_info_4A = "<br><font color=\"blue\">"+jsonObject.getString(Saint_2_info_4A)+"</font>";
					}
					if (jsonObject.getString(Saint_2_info_4B).length() > 1) {
						Saint2_info_4B = "<font color=\"blue\">"+jsonObject.getString(Saint_2_info_4B)+"</font>";
					}
					if (jsonObject.getString(Saint_2_info_5A).length() > 1) {
						Saint2_info_5A = "<br><font color=\"black\">"+jsonObject.getString(Saint_2_info_5A)+"</font>";
					}
					if (jsonObject.getString(Saint_2_info_5B).length() > 1) {
						Saint2_info_5B = "<font color=\"black\">"+jsonObject.getString(Saint_2_info_5B)+"</font>";
					}
					// If every value for this saint was skipped the result is empty, and the saint
					// takes no space in the output.
					SaintCom_2 = Saint2_Name+Saint2_KnownFor+Saint2_info_1A+Saint2_info_1B+Saint2_info_2A+Saint2_info_2B+Saint2_info_3A+Saint2_info_3B+Saint2_info_4A+Saint2_info_4B+Saint2_info_5A+Saint2_info_5B;
					//**********Saint 3******************

					if (jsonObject.getString(Saint_3_Name).length() > 1) {
						// The two leading breaks keep this saint apart from the one before; if
						// saint 2 is empty, the other-saints text starts with these blank lines.
						Saint3_Name = "<br><br><font color=\"blue\"><U>"+jsonObject.getString(Saint_3_Name)+"</U></font>";
					}
					if (jsonObject.getString(Saint_3_KnownFor).length() > 1) {
						Saint3_KnownFor = "<br><font color=\"blue\">"+jsonObject.getString(Saint_3_KnownFor)+"</font>";
					}
					if (jsonObject.getString(Saint_3_info_1A).length() > 1) {
						Saint3_info_1A = "<br><font color=\"blue\">"+jsonObject.getString(Saint_3_info_1A)+"</font>";
					}
					if (jsonObject.getString(Saint_3_info_1B).length() > 1) {
						Saint3_info_1B = "<font color=\"blue\">"+jsonObject.getString(Saint_3_info_1B)+"</font>";
					}
					if (jsonObject.getString(Saint_3_info_2A).length() > 1) {
						Saint3_info_2A = "<br><font color=\"black\">"+jsonObject.getString(Saint_3_info_2A)+"</font>";
					}
					if (jsonObject.getString(Saint_3_info_2B).length() > 1) {
						Saint3_info_2B = "<font color=\"black\">"+jsonObject.getString(Saint_3_info_2B)+"</font>";
					}
					if (jsonObject.getString(Saint_3_info_3A).length() > 1) {
						Saint3_info_3A = "<br><font color=\"blue\">"+jsonObject.getString(Saint_3_info_3A)+"</font>";
					}
					if (jsonObject.getString(Saint_3_info_3B).length() > 1) {
						Saint3_info_3B = "<font color=\"blue\">"+jsonObject.getString(Saint_3_info_3B)+"</font>";
					}
					if (jsonObject.getString(Saint_3_info_4A).length() > 1) {
						Saint3_info_4A = "<br><font color=\"blue\">"+jsonObject.getString(Saint_3_info_4A)+"</font>";
					}
					if (jsonObject.getString(Saint_3_info_4B).length() > 1) {
						Saint3_info_4B = "<font color=\"blue\">"+jsonObject.getString(Saint_3_info_4B)+"</font>";
					}
					if (jsonObject.getString(Saint_3_info_5A).length() > 1) {
						Saint3_info_5A = "<br><font color=\"black\">"+jsonObject.getString(Saint_3_info_5A)+"</font>";
					}
					if (jsonObject.getString(Saint_3_info_5B).length() > 1) {
						Saint3_info_5B = "<font color=\"black\">"+jsonObject.getString(Saint_3_info_5B)+"</font>";
					}
					// Built the same way as SaintCom_2 from the third saint's fragments.
					SaintCom_3 = Saint3_Name+Saint3_KnownFor+Saint3_info_1A+Saint3_info_1B+Saint3_info_2A+Saint3_info_2B+Saint3_info_3A+Saint3_info_3B+Saint3_info_4A+Saint3_info_4B+Saint3_info_5A+Saint3_info_5B;

					//**********Saint 4******************

					if (jsonObject.getString(Saint_4_Name).length() > 1) {
						Saint4_Name = "<br><br><font color=\"blue\"><U>"+jsonObject.getString(Saint_4_Name)+"</U></font>";
					}
					if (jsonObject.getString(Saint_4_KnownFor).length() > 1) {
						Saint4_KnownFor = "<br><font color=\"blue\">"+jsonObject.getString(Saint_4_KnownFor)+"</font>";
					}
					if (jsonObject.getString(Saint_4_info_1A).length() > 1) {
						Saint4_info_1A = "<br><font color=\"blue\">"+jsonObject.getString(Saint_4_info_1A)+"</font>";
					}
					if (jsonObject.getString(Saint_4_info_1B).length() > 1) {
						Saint4_info_1B = "<font color=\"blue\">"+jsonObject.getString(Saint_4_info_1B)+"</font>";
					}
					if (jsonObject.getString(Saint_4_info_2A).length() > 1) {
						Saint4_info_2A = "<br><font color=\"black\">"+jsonObject.getString(Saint_4_info_2A)+"</font>";
					}
					if (jsonObject.getString(Saint_4_info_2B).length() > 1) {
						Saint4_info_2B = "<font color=\"black\">"+jsonObject.getString(Saint_4_info_2B)+"</font>";
					}
					if (jsonObject.getString(Saint_4_info_3A).length() > 1) {
						Saint4_info_3A = "<br><font color=\"blue\">"+jsonObject.getString(Saint_4_info_3A)+"</font>";
					}
					if (jsonObject.getString(Saint_4_info_3B).length() > 1) {
						Saint4_info_3B = "<font color=\"blue\">"+jsonObject.getString(Saint_4_info_3B)+"</font>";
					}
					if (jsonObject.getString(Saint_4_info_4A).length() > 1) {
						Saint4_info_4A = "<br><font color=\"blue\">"+jsonObject.getString(Saint_4_info_4A)+"</font>";
					}
					if (jsonObject.getString(Saint_4_info_4B).length() > 1) {
						Saint4_info_4B = "<font color=\"blue\">"+jsonObject.getString(Saint_4_info_4B)+"</font>";
					}
					if (jsonObject.getString(Saint_4_info_5A).length() > 1) {
						Saint4_info_5A = "<br><font color=\"black\">"+jsonObject.getString(Saint_4_info_5A)+"</font>";
					}
					if (jsonObject.getString(Saint_4_info_5B).length() > 1) {
						Saint4_info_5B = "<font color=\"black\">"+jsonObject.getString(Saint_4_info_5B)+"</font>";
					}
					// Built the same way as SaintCom_2 from the fourth saint's fragments.
					SaintCom_4 = Saint4_Name+Saint4_KnownFor+Saint4_info_1A+Saint4_info_1B+Saint4_info_2A+Saint4_info_2B+Saint4_info_3A+Saint4_info_3B+Saint4_info_4A+Saint4_info_4B+Saint4_info_5A+Saint4_info_5B;
					//**********Saint 5******************

					if (jsonObject.getString(Saint_5_Name).length() > 1) {
						Saint5_Name = "<br><br><font color=\"blue\"><U>"+jsonObject.getString(Saint_5_Name)+"</U></font>";
					}
					if (jsonObject.getString(Saint_5_KnownFor).length() > 1) {
						Saint5_KnownFor = "<br><font color=\"blue\">"+jsonObject.getString(Saint_5_KnownFor)+"</font>";
					}
					if (jsonObject.getString(Saint_5_info_1A).length() > 1) {
						Saint5_info_1A = "<br><font color=\"blue\">"+jsonObject.getString(Saint_5_info_1A)+"</font>";
					}
					if (jsonObject.getString(Saint_5_info_1B).length() > 1) {
						Saint5_info_1B = "<font color=\"blue\">"+jsonObject.getString(Saint_5_info_1B)+"</font>";
					}
					if (jsonObject.getString(Saint_5_info_2A).length() > 1) {
						Saint5_info_2A = "<br><font color=\"black\">"+jsonObject.getString(Saint_5_info_2A)+"</font>";
					}
					if (jsonObject.getString(Saint_5_info_2B).length() > 1) {
						Saint5_info_2B = "<font color=\"black\">"+jsonObject.getString(Saint_5_info_2B)+"</font>";
					}
					if (jsonObject.getString(Saint_5_info_3A).length() > 1) {
						Saint5_info_3A = "<br><font color=\"blue\">"+jsonObject.getString(Saint_5_info_3A)+"</font>";
					}
					if (jsonObject.getString(Saint_5_info_3B).length() > 1) {
						Saint5_info_3B = "<font color=\"blue\">"+jsonObject.getString(Saint_5_info_3B)+"</font>";
					}
					if (jsonObject.getString(Saint_5_info_4A).length() > 1) {
						Saint5_info_4A = "<br><font color=\"blue\">"+jsonObject.getString(Saint_5_info_4A)+"</font>";
					}
					if (jsonObject.getString(Saint_5_info_4B).length() > 1) {
						Saint5_info_4B = "<font color=\"blue\">"+jsonObject.getString(Saint_5_info_4B)+"</font>";
					}
					if (jsonObject.getString(Saint_5_info_5A).length() > 1) {
						Saint5_info_5A = "<br><font color=\"black\">"+jsonObject.getString(Saint_5_info_5A)+"</font>";
					}
					if (jsonObject.getString(Saint_5_info_5B).length() > 1) {
						Saint5_info_5B = "<font color=\"black\">"+jsonObject.getString(Saint_5_info_5B)+"</font>";
					}
					// Built the same way as SaintCom_2 from the fifth saint's fragments.
					SaintCom_5 = Saint5_Name+Saint5_KnownFor+Saint5_info_1A+Saint5_info_1B+Saint5_info_2A+Saint5_info_2B+Saint5_info_3A+Saint5_info_3B+Saint5_info_4A+Saint5_info_4B+Saint5_info_5A+Saint5_info_5B;
					//**********Saint 6******************

					if (jsonObject.getString(Saint_6_Name).length() > 1) {
						Saint6_Name = "<br><br><font color=\"blue\"><U>"+jsonObject.getString(Saint_6_Name)+"</U></font>";
					}
					if (jsonObject.getString(Saint_6_KnownFor).length() > 1) {
						Saint6_KnownFor = "<br><font color=\"blue\">"+jsonObject.getString(Saint_6_KnownFor)+"</font>";
					}
					if (jsonObject.getString(Saint_6_info_1A).length() > 1) {
						Saint6_info_1A = "<br><font color=\"blue\">"+jsonObject.getString(Saint_6_info_1A)+"</font>";
					}
					if (jsonObject.getString(Saint_6_info_1B).length() > 1) {
						Saint6_info_1B = "<font color=\"blue\">"+jsonObject.getString(Saint_6_info_1B)+"</font>";
					}
					if (jsonObject.getString(Saint_6_info_2A).length() > 1) {
						Saint6_info_2A = "<br><font color=\"black\">"+jsonObject.getString(Saint_6_info_2A)+"</font>";
					}
					if (jsonObject.getString(Saint_6_info_2B).length() > 1) {
						Saint6_info_2B = "<font color=\"black\">"+jsonObject.getString(Saint_6_info_2B)+"</font>";
					}
					if (jsonObject.getString(Saint_6_info_3A).length() > 1) {
						Saint6_info_3A = "<br><font color=\"blue\">"+jsonObject.getString(Saint_6_info_3A)+"</font>";
					}
					if (jsonObject.getString(Saint_6_info_3B).length() > 1) {
						Saint6_info_3B = "<font color=\"blue\">"+jsonObject.getString(Saint_6_info_3B)+"</font>";
					}
					if (jsonObject.getString(Saint_6_info_4A).length() > 1) {
						Saint6_info_4A = "<br><font color=\"blue\">"+jsonObject.getString(Saint_6_info_4A)+"</font>";
					}
					if (jsonObject.getString(Saint_6_info_4B).length() > 1) {
						Saint6_info_4B = "<font color=\"blue\">"+jsonObject.getString(Saint_6_info_4B)+"</font>";
					}
					if (jsonObject.getString(Saint_6_info_5A).length() > 1) {
						Saint6_info_5A = "<br><font color=\"black\">"+jsonObject.getString(Saint_6_info_5A)+"</font>";
					}
					if (jsonObject.getString(Saint_6_info_5B).length() > 1) {
						Saint6_info_5B = "<font color=\"black\">"+jsonObject.getString(Saint_6_info_5B)+"</font>";
					}
					// Built the same way as SaintCom_2 from the sixth saint's fragments. Every
					// lookup above runs before the first setText, so a single missing key leaves
					// all views untouched.
					SaintCom_6 = Saint6_Name+Saint6_KnownFor+Saint6_info_1A+Saint6_info_1B+Saint6_info_2A+Saint6_info_2B+Saint6_info_3A+Saint6_info_3B+Saint6_info_4A+Saint6_info_4B+Saint6_info_5A+Saint6_info_5B;

					// If the name was skipped, Html.fromHtml gets an empty string and the heading
					// is cleared.
					headingTextView.setText(Html.fromHtml(NameOfSaint1));
					// Loads image from url's into ImageView

					String x1 = "http://saints-portal.example/DailySaints/saintimages2014/%s";

					// The %s is replaced by the image name from the response to form the image
					// address.
					String img1 = String.format(x1, imageName1);
					// Picasso fetches the image asynchronously and scales it to 300 by 225 pixels
					// before placing it in the ImageView.
					Picasso.with(DailySaintsActivity.this)
							.load(img1)
							.resize(300,225)
							.into(image_view_1);

					detailTextView.setText(Html.fromHtml(knownforsaint1+DateofBirthsaint1+PlaceofBirthsaint1+DateofDeathsaint1+PlaceofDeathsaint1+beatificationsaint1+canonizationsaint1+AdditionalShortInfosaint1+DetailsOfSaint1+prayersaint1+SaintCom_2+SaintCom_3+SaintCom_4+SaintCom_5+SaintCom_6));
					// Short facts about the main saint only, without the long details or the
					// prayer.
					saint_1_infoTextView.setText(Html.fromHtml(knownforsaint1+DateofBirthsaint1+PlaceofBirthsaint1+DateofDeathsaint1+PlaceofDeathsaint1+beatificationsaint1+canonizationsaint1+AdditionalShortInfosaint1));
					// The detail view shows the long text followed by the prayer.
					detailTextView.setText(Html.fromHtml(DetailsOfSaint1+prayersaint1));
					// Fixed red Tamil heading for the other saints, set even when all five further
					// saints are empty.
					secHeadingTextView.setText(Html.fromHtml("<br><br><font color=\"red\"> இந்நாளில் நினைவுகூறப்படும் பிற புனிதர்கள</font><br>"));
					// The five per-saint blocks in order 2 to 6.
					othersaints_infoTextView.setText(Html.fromHtml(SaintCom_2+SaintCom_3+SaintCom_4+SaintCom_5+SaintCom_6));
				} catch (JSONException e) {
					e.printStackTrace();
				}
			}

		}

		GetJSON gj = new GetJSON();
		// The URL given here arrives as params[0] in doInBackground.
		gj.execute(json_url);
	}


}
