/*
 * Shows a screen of up to ten news items, each with a heading, a picture and a message followed by
 * a date, all taken from one JSON feed. When the device has a network connection, onCreate binds
 * the ten groups of views and calls getJSON. getJSON starts a background task that downloads the
 * feed while a progress dialog is shown. When the download ends, the task reads the first object
 * of the "motherchurchnews" array, wraps each field in HTML font markup and puts the results into
 * the views. Images load by file name from a fixed image directory. onDestroy closes the dialog if
 * the screen goes away first.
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

public class motherchurchnew_activity extends AppCompatActivity {

    /**
     * Plain HTTP endpoint for the feed. It is requested at most once per onCreate, and only when
     * isOnline reports a connection.
     */
    private static final String JSON_URL = "http://www.parish-feed.example/Android/motherchurchnews.php";

    /**
     * Key names inside the feed. The first is the array whose element 0 holds everything. The
     * others are four fields per slot, numbered 1 to 10. Every one of the 40 field keys must be
     * present, because each is read with getString.
     */
    private static final String JSON_ARRAY = "motherchurchnews";
    private static final String Heading_1 = "Heading_1";
    private static final String message_1 = "message_1";
    private static final String imagename_1 = "imagename_1";
    private static final String Dateofupdate_1 = "Dateofupdate_1";
    private static final String Heading_2 = "Heading_2";
    private static final String message_2 = "message_2";
    private static final String imagename_2 = "imagename_2";
    private static final String Dateofupdate_2 = "Dateofupdate_2";
    private static final String Heading_3 = "Heading_3";
    private static final String message_3 = "message_3";
    private static final String imagename_3 = "imagename_3";
    private static final String Dateofupdate_3 = "Dateofupdate_3";
    private static final String Heading_4 = "Heading_4";
    private static final String message_4 = "message_4";
    private static final String imagename_4 = "imagename_4";
    private static final String Dateofupdate_4 = "Dateofupdate_4";
    private static final String Heading_5 = "Heading_5";
    private static final String message_5 = "message_5";
    private static final String imagename_5 = "imagename_5";
    private static final String Dateofupdate_5 = "Dateofupdate_5";
    private static final String Heading_6 = "Heading_6";
    private static final String message_6 = "message_6";
    private static final String imagename_6 = "imagename_6";
    private static final String Dateofupdate_6 = "Dateofupdate_6";

    private static final String Heading_7 = "Heading_7";
    private static final String message_7 = "message_7";
    private static final String imagename_7 = "imagename_7";
    private static final String Dateofupdate_7 = "Dateofupdate_7";
    private static final String Heading_8 = "Heading_8";
    private static final String message_8 = "message_8";
    private static final String imagename_8 = "imagename_8";
    private static final String Dateofupdate_8 = "Dateofupdate_8";
    private static final String Heading_9 = "Heading_9";
    private static final String message_9 = "message_9";
    private static final String imagename_9 = "imagename_9";
    private static final String Dateofupdate_9 = "Dateofupdate_9";
    private static final String Heading_10 = "Heading_10";
    private static final String message_10 = "message_10";
    private static final String imagename_10 = "imagename_10";
    private static final String Dateofupdate_10 = "Dateofupdate_10";


    //JSON Array
    private JSONArray news_Complete = null;

    /**
     * Holds the whole parsed response first, then is reused for element 0 of the news array.
     */
    private JSONObject jsonObject = null;
    /**
     * Ten message views, ten heading views and ten image views form ten display slots. Slot n
     * shows the feed fields ending in _n.
     */
    TextView News_Text_view_News1;
    TextView News_Text_view_News2;
    TextView News_Text_view_News3;
    TextView News_Text_view_News4;
    TextView News_Text_view_News5;
    TextView News_Text_view_News6;
    TextView News_Text_view_News7;
    TextView News_Text_view_News8;
    TextView News_Text_view_News9;
    TextView News_Text_view_News10;
    TextView News_Text_view_h1;
    TextView News_Text_view_h2;
    TextView News_Text_view_h3;
    TextView News_Text_view_h4;
    TextView News_Text_view_h5;
    TextView News_Text_view_h6;
    TextView News_Text_view_h7;
    TextView News_Text_view_h8;
    TextView News_Text_view_h9;
    TextView News_Text_view_h10;
    TextView headingText;
    /**
     * Shared between the background task, which creates and dismisses it, and onDestroy. It stays
     * null when no fetch was started.
     */
    ProgressDialog loading;
    ImageView image_view_1;
    ImageView image_view_2;
    ImageView image_view_3;
    ImageView image_view_4;
    ImageView image_view_5;
    ImageView image_view_6;
    ImageView image_view_7;
    ImageView image_view_8;
    ImageView image_view_9;
    ImageView image_view_10;
    /**
     * Formatted HTML pieces for each slot. The empty default is kept whenever the matching feed
     * value is shorter than two characters, so that part of the slot renders as nothing.
     */
    String Heading1 = "";
    String message1 = "";
    String imagename1 = "";
    String Dateofupdate1 = "";
    String Heading2 = "";
    String message2 = "";
    String imagename2 = "";
    String Dateofupdate2 = "";
    String Heading3 = "";
    String message3 = "";
    String imagename3 = "";
    String Dateofupdate3 = "";
    String Heading4 = "";
    String message4 = "";
    String imagename4 = "";
    String Dateofupdate4 = "";
    String Heading5 = "";
    String message5 = "";
    String imagename5 = "";
    String Dateofupdate5 = "";
    String Heading6 = "";
    String message6 = "";
    String imagename6 = "";
    String Dateofupdate6 = "";
    String Heading7 = "";
    String message7 = "";
    String imagename7 = "";
    String Dateofupdate7 = "";
    String Heading8 = "";
    String message8 = "";
    String imagename8 = "";
    String Dateofupdate8 = "";
    String Heading9 = "";
    String message9 = "";
    String imagename9 = "";
    String Dateofupdate9 = "";
    String Heading10 = "";
    String message10 = "";
    String imagename10 = "";
    String Dateofupdate10 = "";

    /**
     * Binds every view first, so the task's onPostExecute finds all thirty views non-null when it
     * fills them.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);
        // The layout must be set before any findViewById call, or every lookup returns null.
        setContentView(R.layout.activity_motherchurchnew_activity);

        headingText = (TextView) findViewById(R.id.textView_heading);
        // Fixed screen title in blue bold, with a line break after it. It is set independently of
        // the feed, so it shows even offline.
        headingText.setText(Html.fromHtml("<font color=\"blue\"><b> தாய்த் திருச்சபைச் செய்திகள் </b></font><br>"));
        News_Text_view_h1 = (TextView) findViewById(R.id.textView_h1);
        News_Text_view_News1 = (TextView) findViewById(R.id.textView_News1);
        image_view_1 = (ImageView) findViewById(R.id.imageView1);
        News_Text_view_h2 = (TextView) findViewById(R.id.textView_h2);
        News_Text_view_News2 = (TextView) findViewById(R.id.textView_News2);
        image_view_2 = (ImageView) findViewById(R.id.imageView2);
        News_Text_view_h3 = (TextView) findViewById(R.id.textView_h3);
        News_Text_view_News3 = (TextView) findViewById(R.id.textView_News3);
        image_view_3 = (ImageView) findViewById(R.id.imageView3);
        News_Text_view_h4 = (TextView) findViewById(R.id.textView_h4);
        News_Text_view_News4 = (TextView) findViewById(R.id.textView_News4);
        image_view_4 = (ImageView) findViewById(R.id.imageView4);
        News_Text_view_h5 = (TextView) findViewById(R.id.textView_h5);
        News_Text_view_News5 = (TextView) findViewById(R.id.textView_News5);
        image_view_5 = (ImageView) findViewById(R.id.imageView5);
        News_Text_view_h6 = (TextView) findViewById(R.id.textView_h6);
        News_Text_view_News6 = (TextView) findViewById(R.id.textView_News6);
        image_view_6 = (ImageView) findViewById(R.id.imageView6);
        News_Text_view_h7 = (TextView) findViewById(R.id.textView_h7);
        News_Text_view_News7 = (TextView) findViewById(R.id.textView_News7);
        image_view_7 = (ImageView) findViewById(R.id.imageView7);
        News_Text_view_h8 = (TextView) findViewById(R.id.textView_h8);
        News_Text_view_News8 = (TextView) findViewById(R.id.textView_News8);
        image_view_8 = (ImageView) findViewById(R.id.imageView8);
        News_Text_view_h9 = (TextView) findViewById(R.id.textView_h9);
        News_Text_view_News9 = (TextView) findViewById(R.id.textView_News9);
        image_view_9 = (ImageView) findViewById(R.id.imageView9);
        News_Text_view_h10 = (TextView) findViewById(R.id.textView_h10);
        News_Text_view_News10 = (TextView) findViewById(R.id.textView_News10);
        image_view_10 = (ImageView) findViewById(R.id.imageView10);
        //only fetch the news when a network connection is available
        if (isOnline()) {


            // With no connection nothing is fetched and no dialog appears. The views keep whatever
            // the layout defines, and nothing retries later.
            getJSON(JSON_URL);
        }
    }
    @Override
    protected void onDestroy() {
        // Also runs when no fetch ever started. The null check covers that case, because loading
        // is only assigned in onPreExecute.
        super.onDestroy();
        // a download still running must not leave its dialog behind the closed screen
        if (loading != null) {
            loading.dismiss();
        }
    }

    /**
     * Returns true while a network is connected or still connecting, and false when there is no
     * active network. Connecting counts as online, so the request may still fail and take the null
     * path in onPostExecute.
     */
    public boolean isOnline()
    {
        ConnectivityManager cm = (ConnectivityManager) getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo netInfo = cm.getActiveNetworkInfo();
        return netInfo != null && netInfo.isConnectedOrConnecting();
    }

    //Method to get JSON
    private void getJSON(String json_url)
    {

        //Fetches the news JSON in the background and fills the views afterwards
        class GetJSON extends AsyncTask<String, Void, String>
        {

            /**
             * Runs on the UI thread before the download. It assigns loading, which onPostExecute
             * and onDestroy later dismiss.
             */
            @Override
            protected void onPreExecute()
            {
                super.onPreExecute();
                // No message, indeterminate and cancelable. Backing out of the dialog only hides
                // it; the download and the later view updates still go ahead.
                loading = ProgressDialog.show(motherchurchnew_activity.this, "Please Wait...", null, true, true);
            }

            @Override
            protected String doInBackground(String... params) {
                // Only the first argument is used. execute is always called with exactly one URL.
                String uri = params[0];

                BufferedReader bufferedReader = null;
                HttpURLConnection con = null;
                try {
                    URL url = new URL(uri);
                    // Plain GET with the connection's default settings. No timeouts are set here.
                    con = (HttpURLConnection) url.openConnection();
                    StringBuilder sb = new StringBuilder();

                    // For HTTP error statuses, getInputStream throws an IOException, so such
                    // responses end in the catch below and yield null.
                    bufferedReader = new BufferedReader(new InputStreamReader(con.getInputStream()));

                    String json;
                    while ((json = bufferedReader.readLine()) != null) {
                        // Each line gets a newline back, since readLine strips it. The trim below
                        // then removes the final trailing newline and any surrounding whitespace
                        // before parsing.
                        sb.append(json + "\n");
                    }

                    return sb.toString().trim();
                } catch (Exception e) {
                    // Any failure, including a bad URL, a refused connection or a read error, is
                    // logged to standard output. The null result is what tells onPostExecute to
                    // stop.
                    System.out.println("SSSSSSS   return null" + e);
                    return null;
                } finally {
                    // Runs on success and on failure alike, releasing the connection once the body
                    // has been read or the attempt has failed.
                    if (con != null) {
                        con.disconnect();
                    }
                }
            }
            @Override
            protected void onPostExecute(String s) {
                // Runs on the UI thread. The dialog is closed before any early return, so it never
                // stays up after a failed download or bad JSON.
                super.onPostExecute(s);

                //Dismissing the loading dialog
                loading.dismiss();

                // A failed download leaves every slot as the layout defines it.
                if (s == null) {
                    return;
                }

                // Two things can throw here: text that is not a JSON object, or an object without
                // the "motherchurchnews" array. Either one is only logged.
                try {
                    jsonObject = new JSONObject(s);

                    news_Complete = jsonObject.getJSONArray(JSON_ARRAY);
                }
                catch (JSONException e)
                {
                    e.printStackTrace();
                }

                // news_Complete starts as null and is set only when the array was found. A fresh
                // activity runs one fetch, so null here means parsing failed.
                if (news_Complete == null) {
                    return;
                }

                try
                {
                    // Only element 0 is read; later elements are ignored. An empty array throws
                    // here, and nothing is shown.
                    jsonObject = news_Complete.getJSONObject(0);
                    // Pattern used for every slot. A value must be at least two characters long to
                    // replace the empty default. For example, "Feast" becomes <font
                    // color="red">Feast</font><br>, while "A" or "" leaves Heading1 as "". A
                    // missing key throws JSONException and skips everything below.
                    if(jsonObject.getString(Heading_1).length() > 1) {Heading1  = "<font color=\"red\">" + jsonObject.getString(Heading_1) + "</font><br>";}
                    if(jsonObject.getString(message_1).length() > 1) {message1 = "<font color=\"black\">" + jsonObject.getString(message_1) + "</font>";}
                    // Kept raw, without markup, because it becomes the last path segment of the
                    // image URL.
                    if(jsonObject.getString(imagename_1).length() > 1) {imagename1 = jsonObject.getString(imagename_1);}
                    // For example, the value "X1" becomes a black "[X1]" followed by two line
                    // breaks. These separate this slot's text from whatever the layout places
                    // next.
                    if(jsonObject.getString(Dateofupdate_1).length() > 1) {Dateofupdate1 = "<font color=\"black\">[" + jsonObject.getString(Dateofupdate_1) + "]</font><br><br>";}
                    // Slots 2 to 6 repeat the slot 1 rules with their own numbered keys and
                    // fields.
                    if(jsonObject.getString(Heading_2).length() > 1) {Heading2  = "<font color=\"red\">" + jsonObject.getString(Heading_2) + "</font><br>";}
                    if(jsonObject.getString(message_2).length() > 1) {message2 = "<font color=\"black\">" + jsonObject.getString(message_2) + "</font>";}
                    if(jsonObject.getString(imagename_2).length() > 1) {imagename2 = jsonObject.getString(imagename_2);}
                    if(jsonObject.getString(Dateofupdate_2).length() > 1) {Dateofupdate2 = "<font color=\"black\">[" + jsonObject.getString(Dateofupdate_2) + "]</font><br><br>";}
                    if(jsonObject.getString(Heading_3).length() > 1) {Heading3  = "<font color=\"red\">" + jsonObject.getString(Heading_3) + "</font><br>";}
                    if(jsonObject.getString(message_3).length() > 1) {message3 = "<font color=\"black\">" + jsonObject.getString(message_3) + "</font>";}
                    if(jsonObject.getString(imagename_3).length() > 1) {imagename3 = jsonObject.getString(imagename_3);}
                    if(jsonObject.getString(Dateofupdate_3).length() > 1) {Dateofupdate3 = "<font color=\"black\">[" + jsonObject.getString(Dateofupdate_3) + "]</font><br><br>";}
                    if(jsonObject.getString(Heading_4).length() > 1) {Heading4  = "<font color=\"red\">" + jsonObject.getString(Heading_4) + "</font><br>";}
                    if(jsonObject.getString(message_4).length() > 1) {message4 = "<font color=\"black\">" + jsonObject.getString(message_4) + "</font>";}
                    if(jsonObject.getString(imagename_4).length() > 1) {imagename4 = jsonObject.getString(imagename_4);}
                    if(jsonObject.getString(Dateofupdate_4).length() > 1) {Dateofupdate4 = "<font color=\"black\">[" + jsonObject.getString(Dateofupdate_4) + "]</font><br><br>";}
                    if(jsonObject.getString(Heading_5).length() > 1) {Heading5  = "<font color=\"red\">" + jsonObject.getString(Heading_5) + "</font><br>";}
                    if(jsonObject.getString(message_5).length() > 1) {message5 = "<font color=\"black\">" + jsonObject.getString(message_5) + "</font>";}
                    if(jsonObject.getString(imagename_5).length() > 1) {imagename5 = jsonObject.getString(imagename_5);}
                    if(jsonObject.getString(Dateofupdate_5).length() > 1) {Dateofupdate5 = "<font color=\"black\">[" + jsonObject.getString(Dateofupdate_5) + "]</font><br><br>";}
                    if(jsonObject.getString(Heading_6).length() > 1) {Heading6  = "<font color=\"red\">" + jsonObject.getString(Heading_6) + "</font><br>";}
                    if(jsonObject.getString(message_6).length() > 1) {message6 = "<font color=\"black\">" + jsonObject.getString(message_6) + "</font>";}
                    if(jsonObject.getString(imagename_6).length() > 1) {imagename6 = jsonObject.getString(imagename_6);}
                    if(jsonObject.getString(Dateofupdate_6).length() > 1) {Dateofupdate6 = "<font color=\"black\">[" + jsonObject.getString(Dateofupdate_6) + "]</font><br><br>";}

                    // Slots 7 and 8 follow the same rules. Any key missing from this object also
                    // aborts every view update.
                    if(jsonObject.getString(Heading_7).length() > 1) {Heading7  = "<font color=\"red\">" + jsonObject.getString(Heading_7) + "</font><br>";}
                    if(jsonObject.getString(message_7).length() > 1) {message7 = "<font color=\"black\">" + jsonObject.getString(message_7) + "</font>";}
                    if(jsonObject.getString(imagename_7).length() > 1) {imagename7 = jsonObject.getString(imagename_7);}
                    if(jsonObject.getString(Dateofupdate_7).length() > 1) {Dateofupdate7 = "<font color=\"black\">[" + jsonObject.getString(Dateofupdate_7) + "]</font><br><br>";}
                    if(jsonObject.getString(Heading_8).length() > 1) {Heading8  = "<font color=\"red\">" + jsonObject.getString(Heading_8) + "</font><br>";}
                    if(jsonObject.getString(message_8).length() > 1) {message8 = "<font color=\"black\">" + jsonObject.getString(message_8) + "</font>";}
                    if(jsonObject.getString(imagename_8).length() > 1) {imagename8 = jsonObject.getString(imagename_8);}
                    if(jsonObject.getString(Dateofupdate_8).length() > 1) {Dateofupdate8 = "<font color=\"black\">[" + jsonObject.getString(Dateofupdate_8) + "]</font><br><br>";}

                    // Slots 9 and 10 complete the forty reads. All of them must succeed before the
                    // first view is touched.
                    if(jsonObject.getString(Heading_9).length() > 1) {Heading9  = "<font color=\"red\">" + jsonObject.getString(Heading_9) + "</font><br>";}
                    if(jsonObject.getString(message_9).length() > 1) {message9 = "<font color=\"black\">" + jsonObject.getString(message_9) + "</font>";}
                    if(jsonObject.getString(imagename_9).length() > 1) {imagename9 = jsonObject.getString(imagename_9);}
                    if(jsonObject.getString(Dateofupdate_9).length() > 1) {Dateofupdate9 = "<font color=\"black\">[" + jsonObject.getString(Dateofupdate_9) + "]</font><br><br>";}
                    if(jsonObject.getString(Heading_10).length() > 1) {Heading10  = "<font color=\"red\">" + jsonObject.getString(Heading_10) + "</font><br>";}
                    if(jsonObject.getString(message_10).length() > 1) {message10 = "<font color=\"black\">" + jsonObject.getString(message_10) + "</font>";}
                    if(jsonObject.getString(imagename_10).length() > 1) {imagename10 = jsonObject.getString(imagename_10);}
                    if(jsonObject.getString(Dateofupdate_10).length() > 1) {Dateofupdate10 = "<font color=\"black\">[" + jsonObject.getString(Dateofupdate_10) + "]</font><br><br>";}

                    // Views are filled only after all forty reads have succeeded. A single missing
                    // key in any slot leaves every slot unchanged, not just that one.
                    News_Text_view_h1.setText(Html.fromHtml(Heading1));

                    // Picasso loads the image asynchronously into the view. An image name of
                    // "pic.jpg" gives the URL ending in /mother_church_news_images/pic.jpg. When
                    // imagename1 kept its empty default, the URL ends at the directory itself.
                    Picasso.with(motherchurchnew_activity.this).load(String.format("http://parish-feed.example/chaplaincy_news/Mother_Church_News/mother_church_news_images/%s",imagename1)).into(image_view_1);
                    // Message and date share one view, with the date drawn after the message.
                    // Either part may be empty on its own.
                    News_Text_view_News1.setText(Html.fromHtml(message1+Dateofupdate1));
                    // Slots 2 to 10 repeat the heading, image and message-plus-date steps of slot
                    // 1 with their own views and fields.
                    News_Text_view_h2.setText(Html.fromHtml(Heading2));
                    Picasso.with(motherchurchnew_activity.this).load(String.format("http://parish-feed.example/chaplaincy_news/Mother_Church_News/mother_church_news_images/%s",imagename2)).into(image_view_2);
                    News_Text_view_News2.setText(Html.fromHtml(message2+Dateofupdate2));
                    News_Text_view_h3.setText(Html.fromHtml(Heading3));
                    Picasso.with(motherchurchnew_activity.this).load(String.format("http://parish-feed.example/chaplaincy_news/Mother_Church_News/mother_church_news_images/%s",imagename3)).into(image_view_3);
                    News_Text_view_News3.setText(Html.fromHtml(message3+Dateofupdate3));
                    News_Text_view_h4.setText(Html.fromHtml(Heading4));
                    Picasso.with(motherchurchnew_activity.this).load(String.format("http://parish-feed.example/chaplaincy_news/Mother_Church_News/mother_church_news_images/%s",imagename4)).into(image_view_4);
                    News_Text_view_News4.setText(Html.fromHtml(message4+Dateofupdate4));
                    News_Text_view_h5.setText(Html.fromHtml(Heading5));
                    Picasso.with(motherchurchnew_activity.this).load(String.format("http://parish-feed.example/chaplaincy_news/Mother_Church_News/mother_church_news_images/%s",imagename5)).into(image_view_5);
                    News_Text_view_News5.setText(Html.fromHtml(message5+Dateofupdate5));
                    News_Text_view_h6.setText(Html.fromHtml(Heading6));
                    Picasso.with(motherchurchnew_activity.this).load(String.format("http://parish-feed.example/chaplaincy_news/Mother_Church_News/mother_church_news_images/%s",imagename6)).into(image_view_6);
                    News_Text_view_News6.setText(Html.fromHtml(message6+Dateofupdate6));

                    // Slot 7 onward is filled the same way, still in slot order, using the strings
                    // built above.
                    News_Text_view_h7.setText(Html.fromHtml(Heading7));
                    Picasso.with(motherchurchnew_activity.this).load(String.format("http://parish-feed.example/chaplaincy_news/Mother_Church_News/mother_church_news_images/%s",imagename7)).into(image_view_7);
                    News_Text_view_News7.setText(Html.fromHtml(message7+Dateofupdate7));
                    News_Text_view_h8.setText(Html.fromHtml(Heading8));
                    Picasso.with(motherchurchnew_activity.this).load(String.format("http://parish-feed.example/chaplaincy_news/Mother_Church_News/mother_church_news_images/%s",imagename8)).into(image_view_8);
                    News_Text_view_News8.setText(Html.fromHtml(message8+Dateofupdate8));

                    // Slot 9 uses the same image directory as every other slot; only the file name
                    // differs.
                    News_Text_view_h9.setText(Html.fromHtml(Heading9));
                    Picasso.with(motherchurchnew_activity.this).load(String.format("http://parish-feed.example/chaplaincy_news/Mother_Church_News/mother_church_news_images/%s",imagename9)).into(image_view_9);
                    News_Text_view_News9.setText(Html.fromHtml(message9+Dateofupdate9));
                    News_Text_view_h10.setText(Html.fromHtml(Heading10));
                    Picasso.with(motherchurchnew_activity.this).load(String.format("http://parish-feed.example/chaplaincy_news/Mother_Church_News/mother_church_news_images/%s",imagename10)).into(image_view_10);
                    // Last update of the screen. After this the task is finished, and nothing
                    // refreshes the views unless the activity is created again.
                    News_Text_view_News10.setText(Html.fromHtml(message10+Dateofupdate10));

                } catch (JSONException e)
                {
                    // Reached when a key is missing or the array is empty. The stack trace is
                    // printed, and the views keep the layout contents because no setText call has
                    // run yet.
                    e.printStackTrace();
                }
            }
        }
        // A new task instance is needed for each call, since an AsyncTask instance can only be
        // executed once. The task runs against whichever activity instance called getJSON.
        GetJSON gj = new GetJSON();
        gj.execute(json_url);

    }
}
