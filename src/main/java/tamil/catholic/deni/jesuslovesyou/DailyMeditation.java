/*
 * Plays today's radio meditation. onCreate wires a media controller to the VideoView and, when a
 * network is up, starts a background download of the meditation feed. The answer is parsed on the
 * UI thread. Element [0] of its dailyMeditation array gives the title for the date text view and
 * the file name that is joined to the media folder to form the VideoView's path. The progress
 * dialog field is shared by the download task and onDestroy, which closes the dialog if the screen
 * goes away first.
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
import android.widget.MediaController;
import android.widget.TextView;
import android.widget.VideoView;

import java.io.BufferedReader;
import java.io.InputStreamReader;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Streams today's radio meditation, named by the daily meditation feed, in a VideoView with
 * playback controls.
 */
public class DailyMeditation extends AppCompatActivity {
    private static final String JSON_URL = "http://www.parish-feed.example/Android/dailyMeditation.php";
    private static final String JSON_ARRAY = "dailyMeditation";
    /**
     * Key under which the feed gives the media file name. Only the key text must match the feed.
     */
    private static final String filename = "flename";
    /**
     * Holds the key of the title shown in the date text view, despite the constant's name.
     */
    private static final String Date = "title";
    /**
     * Index into videoList of the path to play. It stays 0, and each successful download adds one
     * entry, so it picks the first path added.
     */
    private int url = 0;
    MediaController mediacontroller;
    private ArrayList<String> videoList = new ArrayList<String>();
    private JSONArray daily_meditation_array = null;
    private JSONObject jsonObject_daily_meditation = null;
    VideoView videoview;
    TextView meditationTitleView;
    /**
     * Null until a download starts. onPreExecute sets it, and both onPostExecute and onDestroy
     * dismiss it.
     */
    ProgressDialog loading;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_music_player);

        videoview = (VideoView) findViewById(R.id.videoView1);
        meditationTitleView = (TextView) findViewById(R.id.dateTextViewDailyMed);


//creating mediacontrollers
        mediacontroller = new MediaController(this);

        // The controller is anchored to the video view so its controls show over it.
        mediacontroller.setAnchorView(videoview);
        videoview.setMediaController(mediacontroller);
        // Playback begins only once VideoView has prepared the stream, not at this call.
        videoview.start();

//setting video and url from today's feed
        if (isOnline()) {
            // Offline, nothing is fetched: the title stays empty, no path is set and loading stays
            // null.
            getJSON_meditation(JSON_URL);
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // a download still running must not leave its dialog behind the closed screen
        if (loading != null) {
            loading.dismiss();
        }
    }

    /**
     * Returns true for an active network that is connected or connecting. With no active network,
     * getActiveNetworkInfo gives null and the answer is false.
     */
    public boolean isOnline() {
        ConnectivityManager cm =
                (ConnectivityManager) getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo netInfo = cm.getActiveNetworkInfo();
        return netInfo != null && netInfo.isConnectedOrConnecting();
    }

    private void getJSON_meditation(String urlWebService) {
        class GetJSON extends AsyncTask<String, Void, String> {

            @Override
            protected void onPreExecute() {
                super.onPreExecute();

                // The dialog is indeterminate and cancelable: back closes it, but the download
                // goes on and onPostExecute still runs.
                loading = ProgressDialog.show(DailyMeditation.this, "Please Wait...", null, true, true);
            }

            @Override
            protected String doInBackground(String... params) {
                HttpURLConnection con = null;
                try {
                    URL url = new URL(params[0]);
                    con = (HttpURLConnection) url.openConnection();
                    StringBuilder sb = new StringBuilder();
                    BufferedReader bufferedReader = new BufferedReader(new InputStreamReader(con.getInputStream()));
                    String json;
                    // Lines are rejoined with newlines and the result is trimmed, so blank lines
                    // at either end never reach the JSON parser.
                    while ((json = bufferedReader.readLine()) != null) {
                        sb.append(json + "\n");
                    }
                    return sb.toString().trim();
                } catch (Exception e) {
                    System.out.println("SSSSSSS   return null" + e);
                    return null;
                } finally {
                    if (con != null) {
                        con.disconnect();
                    }
                }
            }

            @Override
            protected void onPostExecute(String s) {
                super.onPostExecute(s);

                // Dismissed before any parsing, so a malformed answer still closes the dialog.
                loading.dismiss();
                // the download failed, nothing to parse
                if (s == null) {
                    return;
                }
                try {
                    // Only element [0] is used. A missing array or an empty one throws
                    // JSONException and leaves the screen unchanged.
                    jsonObject_daily_meditation = new JSONObject(s);
                    daily_meditation_array = jsonObject_daily_meditation.getJSONArray(JSON_ARRAY);
                    jsonObject_daily_meditation = daily_meditation_array.getJSONObject(0);

                    // The title is set before the path, so an entry without a file name still
                    // shows its title but plays nothing.
                    meditationTitleView.setText(Html.fromHtml(String.format("<font color=\"red\"> <b><br> %s<br><br> </b> </font>",
                            jsonObject_daily_meditation.getString(Date))));

                    // A file name of today.mp3 becomes the folder path ending in
                    // /dailymeditation/today.mp3.
                    videoList.add(String.format("http://www.parish-feed.example/dailymeditation/%s", jsonObject_daily_meditation.getString(filename)));
                    // url is 0 and this screen adds a single entry, so the path just added is the
                    // one handed to the player.
                    videoview.setVideoPath(videoList.get(url));
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }
        }

        // A new task is made on each call, because an AsyncTask instance can be executed only
        // once.
        GetJSON gj = new GetJSON();
        gj.execute(urlWebService);
    }

}
