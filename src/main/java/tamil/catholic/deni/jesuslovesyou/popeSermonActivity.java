/*
 * Fetches a JSON feed over HTTP when the device has a network, and shows the first entry of its
 * popeSermon array as two HTML-formatted text blocks. onCreate checks connectivity and then calls
 * getJSON, which starts an AsyncTask. In that task, onPreExecute shows a progress dialog,
 * doInBackground reads the whole response body off the UI thread, and onPostExecute parses it and
 * fills the views on the UI thread. The ProgressDialog field is shared between the task and
 * onDestroy, so either one can dismiss it.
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
import android.widget.TextView;

import java.io.BufferedReader;
import java.io.InputStreamReader;
import java.net.HttpURLConnection;
import java.net.URL;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class popeSermonActivity extends AppCompatActivity {

    private static final String JSON_URL = "http://www.feedhost.example/Android/popesermon.php";

    /**
     * Keys read from the response: JSON_ARRAY names the top-level array, and the others name
     * fields of that array's first object.
     */
    private static final String JSON_ARRAY = "popeSermon";
    private static final String Date = "Date";
    private static final String Cycle = "Cycle";
    private static final String SeasonAndWeek= "SeasonAndWeek";
    private static final String heading= "heading";
    private static final String Readings = "Readings";
    private static final String message = "message";
    TextView reading_Text_view;
    TextView reading_heading_view;
    /**
     * Set only by a successful parse in onPostExecute; if it is still null after parsing, the
     * response had no usable array.
     */
    private JSONArray reading_Complete = null;
    private JSONObject jsonObject = null;

    /**
     * Each starts empty and is filled, with a trailing <br>, only when its field has more than one
     * character, so short fields leave their slot blank.
     */
    String datedetails = "";
    String Cycledetails = "";
    String SeasonAndWeekdetails = "";
    String headingDtails = "";
    String ReadingsDetails = "";
    String messageDetails= "";
    /**
     * Created in onPreExecute; it stays null if no download was started, which is why onDestroy
     * checks it.
     */
    ProgressDialog loading;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_pope_sermon);

        reading_Text_view = (TextView) findViewById(R.id.textView);
        reading_heading_view = (TextView) findViewById(R.id.textView_heading);
        // Without a network no task starts, and the views keep their layout text.
        if (isOnline() == true) {
            getJSON(JSON_URL);
        }

    }

    private void getJSON(String url){
        class GetJSON extends AsyncTask<String, Void, String> {

            @Override
            protected void onPreExecute() {
                super.onPreExecute();
                // Arguments give a title, no message, an indeterminate spinner and a cancelable
                // dialog; cancelling hides the dialog but does not stop the download.
                loading = ProgressDialog.show(popeSermonActivity.this, "Please Wait...",null,true,true);
            }

            @Override
            protected String doInBackground(String... params) {

                // Only the first parameter is used; execute is called with a single URL.
                String uri = params[0];
                BufferedReader bufferedReader = null;
                HttpURLConnection con = null;
                try {
                    URL url = new URL(uri);
                    con = (HttpURLConnection) url.openConnection();
                    StringBuilder sb = new StringBuilder();

                    // The reader decodes with the default charset; for 4xx or 5xx responses
                    // getInputStream throws, which ends in the catch below.
                    bufferedReader = new BufferedReader(new InputStreamReader(con.getInputStream()));

                    String json;
                    // Lines are rejoined with "\n", and the final trim drops the trailing one
                    // along with any leading or trailing whitespace.
                    while((json = bufferedReader.readLine())!= null){
                        sb.append(json+"\n");
                    }

                    return sb.toString().trim();

                }catch(Exception e){
                    System.out.println("SSSSSSS   return null" + e);
                    return null;
                } finally {
                    // Runs on both the normal return and the null return, releasing the connection
                    // either way.
                    if (con != null) {
                        con.disconnect();
                    }
                }
            }

            @Override
            protected void onPostExecute(String s) {
                super.onPostExecute(s);
                // Dismissed before the early returns, so the dialog never stays up after the task
                // finishes.
                loading.dismiss();
                // the download failed: the views keep their layout text
                if (s == null) {
                    return;
                }

                try {
                    jsonObject = new JSONObject(s);
                    reading_Complete = jsonObject.getJSONArray(JSON_ARRAY);
                } catch (JSONException e) {
                    e.printStackTrace();
                }
                // not JSON, or no popeSermon array in it
                if (reading_Complete == null) {
                    return;
                }
                try {
                    // Only the first entry is shown; an empty array makes this throw
                    // JSONException, and the outer catch leaves the views unchanged.
                    jsonObject = reading_Complete.getJSONObject(0);
                    try {
                        // Maps the cycle code to a display label: 1, 2 and 3 each get their own
                        // text, and A, B and C in either case get lettered labels. Any other value
                        // gives an empty label. A missing Cycle key is swallowed by the inner
                        // catch, so the remaining fields still render.
                        if (jsonObject.getString(Cycle).equals("1")){
                            Cycledetails = "முதலாவது திருவழிபாடு ஆண்டு";
                        }
                        else if (jsonObject.getString(Cycle).equals("2")){
                            Cycledetails = "இரண்டாவது திருவழிபாடு ஆண்டு";
                        }
                        else if (jsonObject.getString(Cycle).equals("3")){
                            Cycledetails = "மூன்றாவது திருவழிபாடு ஆண்டு";
                        }
                        else if (jsonObject.getString(Cycle).equals("A")){
                            Cycledetails = "திருவழிபாடு ஆண்டு - A";
                        }
                        else if (jsonObject.getString(Cycle).equals("B")){
                            Cycledetails = "திருவழிபாடு ஆண்டு - B";
                        }
                        else if (jsonObject.getString(Cycle).equals("C")){
                            Cycledetails = "திருவழிபாடு ஆண்டு - C";
                        }
                        else if (jsonObject.getString(Cycle).equals("a")){
                            Cycledetails = "திருவழிபாடு ஆண்டு - A";
                        }
                        else if (jsonObject.getString(Cycle).equals("b")){
                            Cycledetails = "திருவழிபாடு ஆண்டு - B";
                        }
                        else if (jsonObject.getString(Cycle).equals("c")){
                            Cycledetails = " திருவழிபாடு ஆண்டு - C";
                        }
                        else {
                            Cycledetails = "";
                        }
                    }
                    catch (Exception e){}
                    // A value of length 0 or 1, such as "-", is dropped. A missing key here throws
                    // and jumps to the outer catch, which skips both setText calls.
                    if (jsonObject.getString(Date).length()>1){
                        if (jsonObject.getString(Date).length()>1){
                            datedetails = jsonObject.getString(Date) + "<br>";
                        }
                    }
                    if (jsonObject.getString(SeasonAndWeek).length()>1){
                        SeasonAndWeekdetails = jsonObject.getString(SeasonAndWeek) + "<br>";
                    }

                    if (jsonObject.getString(heading).length()>1){
                        headingDtails = jsonObject.getString(heading) + "<br>";
                    }
                    if (jsonObject.getString(Readings).length()>1){
                        ReadingsDetails =  jsonObject.getString(Readings) + "<br>";
                    }

                    if (jsonObject.getString(message).length()>1){
                        messageDetails = jsonObject.getString(message)+ "<br>";
                    }
                    // Header layout: heading in red, then date, cycle and season/week in blue,
                    // then readings in red. Filled slots carry their own <br>, and empty ones add
                    // nothing.
                    reading_heading_view.setText(Html.fromHtml(String.format("<font color=\"red\">%s <br></font>" +
                                    "<font color=\"blue\">%s<br></font>" +
                                    "<font color=\"blue\">%s<br>%s </font>" +
                                    "<font color=\"red\"><br>%s  </font>",
                            headingDtails,datedetails, Cycledetails,SeasonAndWeekdetails,ReadingsDetails)));

                    // The message goes through Html.fromHtml, so any markup sent in the feed is
                    // rendered rather than shown as text.
                    reading_Text_view.setText(Html.fromHtml(String.format("<font color=\"black\">%s</font>", messageDetails)));



                } catch (JSONException e) {
                    e.printStackTrace();
                }

            }
        }

        // An AsyncTask instance can be executed only once, so each call builds a new one.
        GetJSON gj = new GetJSON();
        gj.execute(url);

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
     * Returns true while a network is connected or still connecting; with no active network it
     * returns false.
     */
    public boolean isOnline() {
        ConnectivityManager cm = (ConnectivityManager) getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo netInfo = cm.getActiveNetworkInfo();
        return netInfo != null && netInfo.isConnectedOrConnecting();
    }
}
