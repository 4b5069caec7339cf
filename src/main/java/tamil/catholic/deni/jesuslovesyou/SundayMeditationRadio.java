/*
 * Shows the current Sunday radio meditation by downloading a JSON description, showing its title
 * and pointing a VideoView at the media file it names. onCreate sets up the player with persistent
 * controls and starts the download only when a network is present. getJSON_meditation's AsyncTask
 * fetches the text off the UI thread. Its onPostExecute fills the title view and sets the video
 * path from the first element of the "sundayMeditationradio" array. The loading dialog is
 * dismissed when the download finishes or in onDestroy.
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

public class SundayMeditationRadio extends AppCompatActivity {
    TextView meditationTitleView, meditationDefaultTitleView;
    private int url = 0;

    private MediaController mediaController;
    private VideoView videoView;


    private static final String JSON_URL = "http://www.faithportal.example/Android/SundayMeditationRadio.php";

    /**
     * Key of the media file name, which is appended to the media folder path in onPostExecute.
     */
    private static final String filename = "flename";
    /**
     * Despite its name, this reads the "title" key, which becomes the heading text.
     */
    private static final String Date = "title";

    /**
     * Gets one URL per successful download; index 0 is the one played.
     */
    private ArrayList<String> videoList = new ArrayList<String>();

    private JSONArray daily_meditation_array = null;
    private JSONObject jsonObject_daily_meditation = null;
    ProgressDialog loading;

    private static final String JSON_ARRAY = "sundayMeditationradio";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_sunday_meditation_radio);

        videoView = (VideoView) findViewById(R.id.videoViewsunday_med);
        meditationTitleView = (TextView) findViewById(R.id.dateTextViewSunMed);
        meditationDefaultTitleView = (TextView) findViewById(R.id.textViewdefaultTitlesunmed);
        // String.format has no arguments here, so the HTML reaches Html.fromHtml unchanged.
        meditationDefaultTitleView.setText(Html.fromHtml(String.format("<font color=\"red\"> <b> ஞாயிறு வானொலி நற்சிந்தனை </b> </font><br><br><font color=\"blue\"><b> வாழ்வு தரும் இறைவார்த்தை </b> </font>")));

        // Passing 0 to show keeps the controls visible until hidden explicitly, instead of fading
        // after the default timeout.
        this.mediaController = new MediaController(this) {
            public void show(int timeout) {
                super.show(0);
            }
        };

        mediaController.setAnchorView(videoView);
        videoView.setMediaController(mediaController);
        // Called before any path exists, start only records the wish to play, so playback begins
        // once setVideoPath has prepared the media.
        videoView.start();


        // Offline, no download runs and no message appears; the title view keeps its layout text.
        if (isOnline()) {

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

                loading = ProgressDialog.show(SundayMeditationRadio.this, "Please Wait...", null, true, true);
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

                // Dismissed before any parsing, so the dialog closes even when the reply is
                // unusable.
                loading.dismiss();
                // the download failed, nothing to parse
                if (s == null) {
                    return;
                }
                try {
                    jsonObject_daily_meditation = new JSONObject((s));

                    daily_meditation_array = jsonObject_daily_meditation.getJSONArray((JSON_ARRAY));

                } catch (JSONException e) {
                    e.printStackTrace();
                }
                // not JSON, or no sundayMeditationradio array in it
                if (daily_meditation_array == null) {
                    return;
                }
                try {


                    // Only the first element of the array is used.
                    jsonObject_daily_meditation = daily_meditation_array.getJSONObject(0);

                    meditationTitleView.setText(Html.fromHtml(String.format("<font color=\"red\"> <b><br> %s<br><br> </b> </font>",

                            jsonObject_daily_meditation.getString(Date)

                    )));


                    // The file name is appended to the fixed dailymeditation folder on the same
                    // site; a missing key throws and the player never gets a path.
                    videoList.add(String.format("http://www.faithportal.example/dailymeditation/%s", jsonObject_daily_meditation.getString(filename)));
                    videoView.setVideoPath(videoList.get(0));


                } catch (JSONException e) {
                    e.printStackTrace();
                }


            }


        }

        GetJSON gj = new GetJSON();
        gj.execute(urlWebService);
    }

}
