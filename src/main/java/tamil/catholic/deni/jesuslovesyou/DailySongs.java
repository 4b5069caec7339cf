/*
 * Plays a list of online songs in a full-screen video view, one at a time. When the device reports
 * a network, a background task downloads a JSON document and fills two parallel lists from its
 * first array element: song URLs and song names. The media controller's next and previous buttons
 * and the end-of-song listener share one index, step it by one, and wrap it within 0 to 99. Each
 * of these paths stops playback, loads the song at the new index, shows its name and starts it.
 */
package tamil.catholic.deni.jesuslovesyou;

import android.app.ProgressDialog;
import android.content.Context;
import android.media.MediaPlayer;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.AsyncTask;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.text.Html;
import android.view.View;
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

public class DailySongs extends AppCompatActivity {
    //this is the JSON Data URL
    private static final String JSON_URL = "http://www.media-feed.example/Android/dailysongs.php";
    /**
     * Declared before it is bound, so onBackPressed and the listeners depend on onCreate having
     * run findViewById first.
     */
    private VideoView videoView_dailysongs;
    /**
     * Position shared by the completion listener and both controller buttons; each wraps it so it
     * stays between 0 and 99.
     */
    private int songIndex=0;
    TextView songnameTextView;
    /**
     * Key for one extra URL, which onPostExecute appends after the hundred numbered songs, at
     * index 100, with no matching entry in songNameList.
     */
    private static final String filename ="song_7";
    /**
     * Filled only by onPostExecute; entry i holds the base media path joined with the value of key
     * song_i.
     */
    private ArrayList<String> videoList = new ArrayList<String>();
    /**
     * Parallel to videoList, holding the bare value of song_i so that the same index gives the
     * displayed name.
     */
    private ArrayList<String> songNameList = new ArrayList<String>();
private static final String JSON_ARRAY = "dailySongs";


    private static final String Date = "title";
    private MediaController mediaController_dailySongs;

    /**
     * Both JSON fields are written only by onPostExecute; the object first holds the whole
     * response and is then reused for the array's first element.
     */
    private JSONArray daily_song_array = null;
    private JSONObject jsonObject_dailySongs = null;
    /**
     * Created in onPreExecute and dismissed in onPostExecute or onDestroy, whichever comes first.
     */
    ProgressDialog loading;
    @Override
    public void onBackPressed() {
        // Playback is stopped before the default back handling finishes the activity, and
        // moveTaskToBack(true) then sends the whole task to the background.
        videoView_dailysongs.stopPlayback();
        super.onBackPressed();
        moveTaskToBack(true);
    }

    /** Called when the activity is first created. */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_daily_songs);
        videoView_dailysongs=(VideoView) findViewById(R.id.videoViewDailySongs);
        songnameTextView= (TextView) findViewById(R.id.songNameTextview);


        //Creating the mediacontroller
        mediaController_dailySongs = new MediaController(this){
            @Override
            public void show(int timeout) {
                // Any timeout is replaced by 0, so the controller bar stays visible until it is
                // hidden explicitly.
                super.show(0);
            }};
        videoView_dailysongs.setOnCompletionListener(new MediaPlayer.OnCompletionListener() {
            @Override
            public void onCompletion(MediaPlayer mp) {
                // Auto-advance after a song ends, for example 99 goes to 100 and is wrapped to 0
                // below, so the list loops.
                songIndex++;

                if(videoView_dailysongs!=null)
                {
                    videoView_dailysongs.stopPlayback();
                }
                if(songIndex>99)
                    songIndex=0;

                videoView_dailysongs.setVideoPath(videoList.get(songIndex));
                videoView_dailysongs.start();
                // The name is wrapped in blue bold HTML with blank lines around it, and
                // Html.fromHtml turns that into styled text.
                songnameTextView.setText(Html.fromHtml(String.format("<font color=\"blue\"> <br><br><b> %s </b><br><br></font>", songNameList.get(songIndex))));
            }
        });



        // The first listener is the next button and the second is the previous button.
        mediaController_dailySongs.setPrevNextListeners(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // nothing to play before the song list has loaded
                if (videoList.isEmpty())
                    return;
                // Same stepping as the completion listener, but the name is shown before start()
                // is called.
                songIndex++;
                if(videoView_dailysongs!=null)
                {
                    videoView_dailysongs.stopPlayback();
                }
                if(songIndex>99)
                    songIndex=0;
                videoView_dailysongs.setVideoPath(videoList.get(songIndex));
                songnameTextView.setText(Html.fromHtml(String.format("<font color=\"blue\"> <br><br><b> %s </b><br><br></font>", songNameList.get(songIndex))));
                videoView_dailysongs.start();
            }}, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (videoList.isEmpty())
                    return;
                // Stepping back from 0 gives -1, which is turned into 99, the last numbered song.
                songIndex--;
                if(videoView_dailysongs!=null)
                {
                    videoView_dailysongs.stopPlayback();
                }

                if(songIndex==-1)
                {
                    songIndex=99;
                }
                videoView_dailysongs.setVideoPath(videoList.get(songIndex));
                songnameTextView.setText(Html.fromHtml(String.format("<font color=\"blue\"> <br><br><b> %s </b><br><br></font>", songNameList.get(songIndex))));
                videoView_dailysongs.start();

            }
        });

        // The controller bar is positioned relative to the video view.
        mediaController_dailySongs.setAnchorView(videoView_dailysongs);

        //Setting MediaController, then starting the videoView
        videoView_dailysongs.setMediaController(mediaController_dailySongs);

        // No path has been set yet; the first path is supplied by onPostExecute after the
        // download.
        videoView_dailysongs.start();
        // When offline, nothing is fetched, the lists stay empty and both controller buttons
        // return early.
        if(isOnline())
        getJSON_dailySongs(JSON_URL);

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
     * Returns true only when an active network exists and is connected or connecting; when there
     * is no active network, getActiveNetworkInfo gives null and the result is false.
     */
    public boolean isOnline() {
        ConnectivityManager cm = (ConnectivityManager) getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo netInfo = cm.getActiveNetworkInfo();
        if (netInfo != null && netInfo.isConnectedOrConnecting()) {
            return true;
        }
        return false;
    }
    private void getJSON_dailySongs(final String url){
        class GetJSON extends AsyncTask<String, Void, String> {

            @Override
            protected void onPreExecute() {
                super.onPreExecute();
                // Indeterminate and cancelable; the reference is kept so that both onPostExecute
                // and onDestroy can dismiss it.
                loading = ProgressDialog.show(DailySongs.this, "Please Wait...", null, true, true);
            }

            @Override
            protected String doInBackground(String... params) {

                // The single URL passed to execute().
                String uri = params[0];

                BufferedReader bufferedReader = null;
                HttpURLConnection con = null;
                try {
                    URL url = new URL(uri);
                    con = (HttpURLConnection) url.openConnection();
                    StringBuilder sb = new StringBuilder();

                    bufferedReader = new BufferedReader(new InputStreamReader(con.getInputStream()));

                    String json;
                    // readLine drops line endings, so "\n" is added back, and the trim afterwards
                    // removes the trailing one.
                    while ((json = bufferedReader.readLine())!= null) {
                        sb.append(json + "\n");
                    }

                    return sb.toString().trim();
                } catch (Exception e) {
                    System.out.println("SSSSSSS   return null"+e);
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
                // Runs on the UI thread, so views and lists can be touched here directly.
                loading.dismiss();

                if (s == null) {
                    return;
                }

                try {
                    jsonObject_dailySongs = new JSONObject(s);
                    // If parsing or the array lookup fails, the exception is only printed and the
                    // array stays as it was, null on the first run.
                    daily_song_array = jsonObject_dailySongs.getJSONArray(JSON_ARRAY);
                } catch (JSONException e) {
                    e.printStackTrace();

                }

                if (daily_song_array == null) {
                    return;
                }

                try {

                    // Only the first element of the array is read.
                    jsonObject_dailySongs  = daily_song_array.getJSONObject(0);
                    // The keys are song_0 to song_99; a missing key throws before either add for
                    // that key, so if song_42 is absent both lists end with 42 entries and no path
                    // is set.
                    for(int ii=0;ii<100;ii++)
                    {
                        videoList.add(String.format("http://www.media-feed.example/media/DailySongsformeditation/%s", jsonObject_dailySongs .getString(String.format("song_%d", ii))));
                        songNameList.add(String.format("%s", jsonObject_dailySongs .getString(String.format("song_%d", ii))));
                    }

                    videoList.add(String.format("http://www.media-feed.example/media/DailySongsformeditation/%s", jsonObject_dailySongs .getString(filename)));
                    // Loads the first song and shows its name; playing it depends on the earlier
                    // start() request or on the controller.
                    videoView_dailysongs.setVideoPath(videoList.get(0));
                    songnameTextView.setText(Html.fromHtml(String.format("<font color=\"blue\"> <br><br><b> %s </b><br><br></font>", songNameList.get(0))));
                } catch (JSONException e) {
                    e.printStackTrace();
                }


            }
        }

        GetJSON gj = new GetJSON();
        gj.execute(url);

    }



}
