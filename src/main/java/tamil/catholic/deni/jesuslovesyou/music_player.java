package tamil.catholic.deni.jesuslovesyou;

import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.widget.MediaController;
import android.widget.VideoView;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * Streams one fixed media path in a VideoView with playback controls.
 */
public class music_player extends AppCompatActivity {
    private static final String JSON_URL = "http://www.parish-feed.example/Android/dailyMeditation.php";
    private static final String JSON_ARRAY = "dailyMeditation";
    private static final String filename = "flename";
    private static final String Date = "title";
    private int url = 0;
    MediaController mediacontroller;
    private ArrayList<String> videoList = new ArrayList<String>();
    private JSONArray daily_meditation_array = null;
    private JSONObject jsonObject_daily_meditation = null;
    VideoView videoview;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_music_player);

        videoview = (VideoView) findViewById(R.id.videoView1);


//creating mediacontrollers
        mediacontroller = new MediaController(this);

//setting video and url
        videoview.setVideoPath("http://www.parish-feed.example/dailymeditation/20120903.mp3");
        // The controller is anchored to the video view so its controls show over it.
        mediacontroller.setAnchorView(videoview);
        videoview.setMediaController(mediacontroller);
        // Playback begins only once VideoView has prepared the stream, not at this call.
        videoview.start();
    }

}
