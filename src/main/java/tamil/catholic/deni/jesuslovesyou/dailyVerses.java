/*
 * Shows the day's verse picture. It builds an image name from the current month and day, then lets
 * Picasso download it and scale it to the screen width when a network is present; otherwise it
 * shows a toast.
 */
package tamil.catholic.deni.jesuslovesyou;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.util.DisplayMetrics;
import android.widget.ImageView;
import android.widget.Toast;

import com.squareup.picasso.Picasso;

import java.text.SimpleDateFormat;
import java.util.Date;

public class dailyVerses extends AppCompatActivity {

    ImageView imageView;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_daily_verses);


        // "MMdd" uses the device's default time zone and yields a four-digit key, so 5 March gives
        // "0305" and the same picture returns each year.
        SimpleDateFormat df = new SimpleDateFormat("MMdd");
        String now = df.format(new Date());


        DisplayMetrics metrics = new DisplayMetrics();
        getWindowManager().getDefaultDisplay().getMetrics(metrics);


        // The image name is the date key plus ".jpg".
        String imgURL = String.format("http://faithportal.example/Dailyverses/%s.jpg", now);


        imageView = (ImageView) findViewById(R.id.imageViewDailyVerses);
        if(isOnline()) {
            // The height keeps a 684:528 width-to-height ratio; on a 1080-pixel-wide screen it is
            // 1080*528/684 = 833, with integer division dropping the fraction, and multiplying
            // first keeps that precision.
            Picasso.with(this).load(imgURL).resize(metrics.widthPixels,((metrics.widthPixels*528)/684)).into(imageView);
        }else{
            Toast.makeText(dailyVerses.this, "உங்களுடைய இணைய இணைப்பை சரிபார்க்கவும்", Toast.LENGTH_SHORT).show();
        }

    }

    public boolean isOnline() {
        ConnectivityManager cm =
                (ConnectivityManager) getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo netInfo = cm.getActiveNetworkInfo();
        return netInfo != null && netInfo.isConnectedOrConnecting();
    }

}
