/*
 * Shows three spiritual articles downloaded as JSON. onCreate finds the heading, body and image
 * views and, only when a network is available, starts a background download of JSON_URL. The inner
 * AsyncTask shows a progress dialog and reads the whole response on a worker thread. Back on the
 * UI thread it parses the array named by JSON_ARRAY, copies three groups of fields from its first
 * object into HTML-formatted strings, and puts them into the views, with Picasso loading each
 * image. The dialog is held in a field so that both the task and onDestroy can dismiss it.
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

public class AanmiikavalamActivity extends AppCompatActivity {

    /**
     * Key of the array in the top-level response object; only element 0 of that array is read.
     */
    private static final String JSON_ARRAY = "aanmiikavalam";

    /**
     * JSON keys inside that element, six per article: heading, three message parts, image file
     * name and author. The _2 and _3 groups repeat the pattern for the second and third article.
     */
    private static final String Heading_1 = "Heading_1";
    private static final String message_1 = "message_1";
    private static final String message_1_2 = "message_1_2";
    private static final String message_1_3 = "message_1_3";
    private static final String imagename_1 = "imagename_1";
    private static final String Author_1 = "Author_1";

    private static final String Heading_2 = "Heading_2";
    private static final String message_2 = "message_2";
    private static final String message_2_2 = "message_2_2";
    private static final String message_2_3 = "message_2_3";
    private static final String imagename_2 = "imagename_2";
    private static final String Author_2 = "Author_2";

    private static final String Heading_3 = "Heading_3";
    private static final String message_3 = "message_3";
    private static final String message_3_2 = "message_3_2";
    private static final String message_3_3 = "message_3_3";
    private static final String imagename_3 = "imagename_3";
    private static final String Author_3 = "Author_3";

    //JSON URL.
    private static final String JSON_URL = "http://www.faith-media.example/Android/Aanmiikavalam.php";
    /**
     * Set by the download task on the UI thread; if it is still null after parsing, there is
     * nothing to show.
     */
    private JSONArray aanmika_Com = null;
    private JSONObject jsonObject = null;

    /**
     * Display strings for article 1, already wrapped in font tags. Each starts empty and is
     * replaced only when the server value is longer than one character, so a short or empty value
     * adds nothing to the joined text.
     */
    String Heading1="";
    String message1="";
    String message1_2="";
    String message1_3="";
    String imagename1 = "";
    String Author1="";

    String Heading2="";
    String message2="";
    String message2_2="";
    String message2_3="";
    String imagename2 = "";
    String Author2="";

    String Heading3="";
    String message3="";
    String message3_2="";
    String message3_3="";
    String imagename3 = "";
    String Author3="";

    /**
     * The screen has three slots, each made of a heading view, a body view and an image view;
     * suffixes 1 to 3 match the key group with the same number.
     */
    ImageView image_view_1, image_view_2, image_view_3;
    TextView News_Text_view_News1, News_Text_view_h1, News_Text_view_News2, News_Text_view_h2, News_Text_view_News3, News_Text_view_h3, headingText;
    /**
     * Progress dialog created by the task before downloading; it is a field so that onDestroy can
     * reach it.
     */
    ProgressDialog loading;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_aanmiikavalam);
        headingText = (TextView) findViewById(R.id.textView_heading);
        // The screen title is fixed and set before any download, so it shows even offline.
        headingText.setText(Html.fromHtml("<font color=\"blue\"><b> ஆன்மீக வலம்</b></font><br>"));

        News_Text_view_h1 = (TextView) findViewById(R.id.textView_h1);
        News_Text_view_News1 = (TextView) findViewById(R.id.textView_News1);
        image_view_1 = (ImageView) findViewById(R.id.imageView1);

        News_Text_view_h2 = (TextView) findViewById(R.id.textView_h2);
        News_Text_view_News2 = (TextView) findViewById(R.id.textView_News2);
        image_view_2 = (ImageView) findViewById(R.id.imageView2);

        News_Text_view_h3 = (TextView) findViewById(R.id.textView_h3);
        News_Text_view_News3 = (TextView) findViewById(R.id.textView_News3);
        image_view_3 = (ImageView) findViewById(R.id.imageView3);


        // Without a connection nothing is fetched, and the slots keep whatever the layout defines.
        if (isOnline()) {
            getJSON(JSON_URL);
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
     * Reports whether an active network is connected or connecting. getActiveNetworkInfo returns
     * null when there is no active network, and that counts as offline.
     */
    public boolean isOnline() {
        ConnectivityManager cm = (ConnectivityManager) getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo netInfo = cm.getActiveNetworkInfo();
        return netInfo != null && netInfo.isConnectedOrConnecting();
    }

    /**
     * Runs the download-and-display task for url. AsyncTask calls onPreExecute and onPostExecute
     * on the UI thread and doInBackground on a worker thread, so views are only touched in
     * onPostExecute.
     */
    private void getJSON(String url) {
        class GetJSON extends AsyncTask<String, Void, String> {

            @Override
            protected void onPreExecute() {
                super.onPreExecute();
                // The dialog is indeterminate, can be cancelled by the user, and has no message.
                loading = ProgressDialog.show(AanmiikavalamActivity
                        .this, "Please Wait...", null, true, true);
            }

            @Override
            protected String doInBackground(String... params) {
                String uri = params[0];
                BufferedReader bufferedReader = null;
                HttpURLConnection con = null;
                try {
                    URL url = new URL(uri);
                    con = (HttpURLConnection) url.openConnection();
                    StringBuilder sb = new StringBuilder();

                    // Reads the body line by line with the platform default charset and rejoins
                    // the lines with newlines; trim then drops the final newline and any
                    // surrounding whitespace.
                    bufferedReader = new BufferedReader(new InputStreamReader(con.getInputStream()));

                    String json;
                    while ((json = bufferedReader.readLine()) != null) {
                        sb.append(json + "\n");
                    }

                    return sb.toString().trim();

                } catch (Exception e) {
                    System.out.println("SSSSSSS   return null" + e);
                    return null;
                } finally {
                    // Runs on both the success and the failure path.
                    if (con != null) {
                        con.disconnect();
                    }
                }
            }

            @Override
            protected void onPostExecute(String s) {
                super.onPostExecute(s);
                // Dismissed before the result is checked, so the dialog also closes when the
                // download failed.
                loading.dismiss();
                if (s == null) {
                    return;
                }

                try {
                    // If the response is not an object or lacks the array, aanmika_Com stays null
                    // and the next check returns.
                    jsonObject = new JSONObject(s);
                    aanmika_Com = jsonObject.getJSONArray(JSON_ARRAY);
                } catch (JSONException e) {
                    e.printStackTrace();
                }

                // Nothing to show when the download or parsing failed
                if (aanmika_Com == null) {
                    return;
                }

                try {
                    // Only the first element is used; an empty array throws here, and the catch
                    // below skips all display.
                    jsonObject = aanmika_Com.getJSONObject(0);

                        // Each getString throws when its key is missing. That jumps to the catch
                        // and also skips every setText call below, because they share this try
                        // block. Example: a heading of "A" has length 1 and is ignored, while "Ab"
                        // becomes red text followed by a line break.
                        if (jsonObject.getString(Heading_1).length() > 1){
                            Heading1 = "<font color=\"red\">"+ jsonObject.getString(Heading_1) + "</font><br>";
                        }
                        if (jsonObject.getString(message_1).length() > 1){
                            message1 = "<font color=\"black\">"+ jsonObject.getString(message_1) + "</font>";
                        }
                        if (jsonObject.getString(message_1_2).length() > 1){
                            message1_2 = "<font color=\"black\">"+ jsonObject.getString(message_1_2) + "</font>";
                        }
                        if (jsonObject.getString(message_1_3).length() > 1){
                            message1_3 = "<font color=\"black\">"+ jsonObject.getString(message_1_3) + "</font>";
                        }
                        if (jsonObject.getString(imagename_1).length() > 1){
                            imagename1 = jsonObject.getString(imagename_1);
                        }
                        if (jsonObject.getString(Author_1).length() > 1){
                            // The author line is blue, set between line breaks and placed in
                            // brackets after a fixed Tamil label.
                            Author1 = "<font color=\"blue\"><br>[ஆக்கம்: " + jsonObject.getString(Author_1) + "]</font><br><br>";
                        }





                    if (jsonObject.getString(Heading_2).length() > 1){
                        Heading2 = "<font color=\"red\">"+ jsonObject.getString(Heading_2) + "</font><br>";
                    }
                    if (jsonObject.getString(message_2).length() > 1){
                        message2 = "<font color=\"black\">"+ jsonObject.getString(message_2) + "</font>";
                    }
                    if (jsonObject.getString(message_2_2).length() > 1){
                        message2_2 = "<font color=\"black\">"+ jsonObject.getString(message_2_2) + "</font>";
                    }
                    if (jsonObject.getString(message_2_3).length() > 1){
                        message2_3 = "<font color=\"black\">"+ jsonObject.getString(message_2_3) + "</font>";
                    }
                    if (jsonObject.getString(imagename_2).length() > 1){
                        imagename2 = jsonObject.getString(imagename_2);
                    }
                    if (jsonObject.getString(Author_2).length() > 1){
                        Author2 = "<font color=\"blue\"><br>[ஆக்கம்: " + jsonObject.getString(Author_2) + "]</font><br><br>";
                    }





                    if (jsonObject.getString(Heading_3).length() > 1){
                        Heading3 = "<font color=\"red\">"+ jsonObject.getString(Heading_3) + "</font><br>";
                    }
                    if (jsonObject.getString(message_3).length() > 1){
                        message3 = "<font color=\"black\">"+ jsonObject.getString(message_3) + "</font>";
                    }
                    if (jsonObject.getString(imagename_3).length() > 1){
                        imagename3 = jsonObject.getString(imagename_3);
                    }
                    if (jsonObject.getString(message_3_2).length() > 1){
                        message3_2 = "<font color=\"black\">"+ jsonObject.getString(message_3_2) + "</font>";
                    }
                    if (jsonObject.getString(message_3_3).length() > 1){
                        message3_3 = "<font color=\"black\">"+ jsonObject.getString(message_3_3) + "</font>";
                    }
                    if (jsonObject.getString(Author_3).length() > 1){
                        Author3 = "<font color=\"blue\"><br>[ஆக்கம்: " + jsonObject.getString(Author_3) + "]</font><br><br>";
                    }



                    // Slot 1 gets its heading, then its image (the image name fills the %s of the
                    // image folder URL), then its body built from the three message parts and the
                    // author line, in that order.
                    News_Text_view_h1.setText(Html.fromHtml(Heading1));
                    Picasso.with(AanmiikavalamActivity.this)
                            .load(String.format("http://faith-media.example/spritualTour/images/%s", imagename1)).into(image_view_1);

                    News_Text_view_News1.setText(Html.fromHtml(message1 + message1_2 + message1_3 + Author1));


                    News_Text_view_h2.setText(Html.fromHtml(Heading2));
                    Picasso.with(AanmiikavalamActivity.this)
                            .load(String.format("http://faith-media.example/spritualTour/images/%s", imagename2)).into(image_view_2);

                    News_Text_view_News2.setText(Html.fromHtml(message2+message2_2+message2_3+Author2));




                    News_Text_view_h3.setText(Html.fromHtml(Heading3));
                    Picasso.with(AanmiikavalamActivity.this)
                            .load(String.format("http://faith-media.example/spritualTour/images/%s", imagename3)).into(image_view_3);

                    News_Text_view_News3.setText(Html.fromHtml(message3+message3_2+message3_3+Author3));


                } catch (JSONException e) {
                    e.printStackTrace();

                }


            }
        }
        GetJSON gj = new GetJSON();
        gj.execute(url);
    }
}
