/*
 * Plays the three most recent weekly audio programmes in a VideoView, one at a time. onCreate
 * builds two lists for three Saturdays a week apart, one formatted for file names and one for
 * display. When online, it turns the first list into three MP3 URLs. The index field i selects the
 * current entry in both lists. A finished track or the controller's next button moves it forward
 * and the previous button moves it back, each wrapping within 0 to 2 and updating the date shown
 * above the player.
 */
package tamil.catholic.deni.jesuslovesyou;

import android.content.Context;
import android.media.MediaPlayer;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.text.Html;
import android.view.View;
import android.widget.MediaController;
import android.widget.TextView;
import android.widget.VideoView;

import java.text.DateFormat;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;

public class AaruthalinNeramActivity extends AppCompatActivity{

    private VideoView videoViewAaruthal;
    private MediaController mediaController;
    TextView meditationTitleView, meditationDefaultTitleView;

    private static final String JSON_URL = "http://www.faith-media.example/Android/SundayMeditationRadio.php";

    /**
     * Current position in videoList and AudioFileDate; the wrap checks always keep it between 0
     * and 2.
     */
    private int i = 0;
    private ArrayList<String> videoList = new ArrayList<String>();
    private ArrayList<String> AudioFileName = new ArrayList<String>();
    private ArrayList<String> AudioFileDate = new ArrayList<String>();
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_aaruthalin_neram);
        videoViewAaruthal = (VideoView) findViewById(R.id.videoViewsunday_Aaruthal);
        meditationTitleView = (TextView) findViewById(R.id.dateTextViewAaruthal);
        meditationDefaultTitleView = (TextView) findViewById(R.id.textViewdefaultTitlAaruthal);
        meditationDefaultTitleView.setText(Html.fromHtml(String.format("<font color=\"red\"> ஆறுதலின் நேரம்  </font><br><br><font color=\"blue\"> ஆண்டவர் இயேசு அரவணைக்கும் நேரம் </font><br><br>")));
        Calendar c = Calendar.getInstance();
        // Moves the calendar to Saturday of the current week, whose first day depends on the
        // default locale. Each -7 step then goes back one week, so entries 0, 1 and 2 are the
        // Saturdays one, two and three weeks before that day.
        c.set(Calendar.DAY_OF_WEEK, Calendar.SATURDAY);
        DateFormat df = new SimpleDateFormat("yyyyMMdd");
        c.add(Calendar.DAY_OF_MONTH, -7);
        AudioFileName.add(df.format(c.getTime()));
        c.add(Calendar.DAY_OF_MONTH, -7);
        AudioFileName.add(df.format(c.getTime()));
        c.add(Calendar.DAY_OF_MONTH, -7);
        AudioFileName.add(df.format(c.getTime()));

        Calendar c1 = Calendar.getInstance();
        c1.set(Calendar.DAY_OF_WEEK, Calendar.SATURDAY);
        // The same three Saturdays again, formatted as day-month-year for display; entry k here
        // labels entry k of AudioFileName.
        DateFormat df1 = new SimpleDateFormat("dd-MM-yyyy");
        c1.add(Calendar.DAY_OF_MONTH, -7);
        AudioFileDate.add(df1.format(c1.getTime()));
        c1.add(Calendar.DAY_OF_MONTH, -7);
        AudioFileDate.add(df1.format(c1.getTime()));
        c1.add(Calendar.DAY_OF_MONTH, -7);
        AudioFileDate.add(df1.format(c1.getTime()));

        // show is overridden to pass a timeout of 0, which keeps the controller visible until it
        // is hidden instead of fading after the default delay.
        mediaController = new MediaController(AaruthalinNeramActivity
                .this) {
            @Override
            public void show(int timeout) {
                super.show(0);
            }
        };
        videoViewAaruthal.setMediaController(mediaController);
        mediaController.setAnchorView(videoViewAaruthal);

        if (isOnline()) {

            // Each URL puts the yyyyMMdd date in front of a fixed suffix, so the three entries
            // keep the newest-first order of AudioFileName.
            videoList.add(String.format("http://www.faith-media.example/AaruthalinNeram/%s_AaruthalinNeram.mp3",AudioFileName.get(0)));
            videoList.add(String.format("http://www.faith-media.example/AaruthalinNeram/%s_AaruthalinNeram.mp3",AudioFileName.get(1)));
            videoList.add(String.format("http://www.faith-media.example/AaruthalinNeram/%s_AaruthalinNeram.mp3",AudioFileName.get(2)));
            videoViewAaruthal.setVideoPath(videoList.get(0));
            meditationTitleView.setText(Html.fromHtml(String.format("<font color=\"blue\"><b> %s </b><br><br></font>",AudioFileDate.get(i))));

            videoViewAaruthal.setOnCompletionListener(new MediaPlayer.
                    OnCompletionListener() {
                @Override
                public void onCompletion(MediaPlayer mp) {

                    // Advances to the next programme when one finishes, wrapping from 2 back to 0,
                    // so playback keeps cycling through the three.
                    i++;
                    if (videoViewAaruthal != null) {
                        videoViewAaruthal.stopPlayback();
                    }
                    if (i > 2) {
                        i = 0;
                    }
                    videoViewAaruthal.setVideoPath(videoList.get(i));

                    videoViewAaruthal.start();
                    meditationTitleView.setText(Html.fromHtml(String.format("<font color=\"blue\"><b> %s </b><br><br></font>",AudioFileDate.get(i))));

                }
            });
            // The first listener is next and the second is previous. Both stop the current stream,
            // set the new path and title, and restart playback.
            mediaController.setPrevNextListeners(
                    new View.OnClickListener() {
                        @Override
                        // Next button listener

                        public void onClick(View v) {

                            i++;
                            if (videoViewAaruthal != null) {
                                videoViewAaruthal.stopPlayback();
                            }

                            if (i > 2) {
                                i = 0;
                            }

                            videoViewAaruthal.setVideoPath(videoList.get(i));
                            meditationTitleView.setText(Html.fromHtml(String.format("<font color=\"blue\"><b> %s </b><br><br></font>",AudioFileDate.get(i))));
                            videoViewAaruthal.start();
                        }
                    },
                    new View.OnClickListener() {
                        @Override

                        public void onClick(View v) {

                            i--;
                            if (videoViewAaruthal != null) {
                                videoViewAaruthal.stopPlayback();
                            }
                            // Example: from entry 0, previous gives -1, which wraps to 2.
                            if (i == -1) {
                                i = 2;
                            }

                            videoViewAaruthal.setVideoPath(videoList.get(i));
                            meditationTitleView.setText(Html.fromHtml(String.format("<font color=\"blue\"><b> %s </b><br><br></font>",AudioFileDate.get(i))));
                            videoViewAaruthal.start();
                        }
                    }
            );
            // Offline, nothing is queued or started and the date label stays unset.
            videoViewAaruthal.start();
        }
    }

    public boolean isOnline() {
        ConnectivityManager cm = (ConnectivityManager) getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo netInfo = cm.getActiveNetworkInfo();
        return netInfo != null && netInfo.isConnectedOrConnecting();
    }
}
