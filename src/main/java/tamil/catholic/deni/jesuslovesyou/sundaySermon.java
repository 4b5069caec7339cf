/*
 * Downloads a JSON feed holding up to eight text entries and renders them as one coloured HTML
 * block in a TextView, under a fixed red heading. onCreate binds the two views and, only when a
 * network is active, starts the local AsyncTask built in getJSON. The task shows a progress
 * dialog, reads the whole HTTP body on a worker thread, and then, on the UI thread, parses element
 * 0 of the array. From that element it fills eight groups of per-slot string fields using keys
 * suffixed _1 to _8, and formats them into the views. The activity fields jsonObject,
 * reading_Complete, loading and the slot strings are the state shared between these steps.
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

/**
 * Each instance does one pass: onCreate starts at most one download, and its result is written
 * into the views once. No code here starts a second download or refreshes the text later.
 */
public class sundaySermon extends AppCompatActivity {

   /**
    * Endpoint handed to getJSON from onCreate. Its body must parse as a JSON object holding an
    * array under JSON_ARRAY with at least one element, or onPostExecute leaves both views
    * untouched.
    */
   private static final String JSON_URL = "http://www.parish-feed.example/Android/sundaysermon.php";
    /**
     * Name of the array in the response. Only element 0 is ever read, and that single object
     * carries all eight slots as separate suffixed keys.
     */
    private static final String JSON_ARRAY = "sundaySermon";

    /**
     * Set in onPostExecute from the parsed response. If the download or the top-level parse fails,
     * it stays null, and the code returns before reading it.
     */
    private JSONArray reading_Complete = null;
    /**
     * Holds first the whole parsed response and then, after reassignment, element 0 of the array.
     * Every slot key below is looked up on that second value.
     */
    private JSONObject jsonObject = null;

    /**
     * JSON keys for slot 1. Each slot n from 1 to 8 uses the same eight names with suffix _n, all
     * read from one object. Cycle_n may be absent because its lookup has its own catch. A missing
     * key of any other kind throws out of the whole rendering step.
     */
    private static final String Cycle_1 = "Cycle_1";
    private static final String Date_1 = "Date_1";
    private static final String SeasonAndWeek_1 = "SeasonAndWeek_1";

    /**
     * Remaining keys of slot 1. A value is copied into its fragment only when it is longer than
     * one character, so an empty or one-character value leaves the fragment at its previous
     * content.
     */
    private static final String heading_1 = "heading_1";
    private static final String Feast_1 = "Feast_1";
    private static final String Readings_1 = "Readings_1";
    private static final String Message_1 = "Message_1";
    private static final String writtenby_1 = "writtenby_1";

    /**
     * Slots 2 to 8 repeat slot 1 with a different suffix. Adding or renaming a field means
     * changing all eight key groups, the eight parsing blocks and the eight format calls together.
     */
    private static final String Cycle_2 = "Cycle_2";
    private static final String Date_2 = "Date_2";
    private static final String SeasonAndWeek_2 = "SeasonAndWeek_2";

    private static final String heading_2 = "heading_2";
    private static final String Feast_2 = "Feast_2";
    private static final String Readings_2 = "Readings_2";
    private static final String Message_2 = "Message_2";
    private static final String writtenby_2 = "writtenby_2";


    private static final String Cycle_3 = "Cycle_3";
    private static final String Date_3 = "Date_3";
    private static final String SeasonAndWeek_3 = "SeasonAndWeek_3";

    private static final String heading_3 = "heading_3";
    private static final String Feast_3 = "Feast_3";
    private static final String Readings_3 = "Readings_3";
    private static final String Message_3 = "Message_3";
    private static final String writtenby_3 = "writtenby_3";

    private static final String Cycle_4 = "Cycle_4";
    private static final String Date_4 = "Date_4";
    private static final String SeasonAndWeek_4 = "SeasonAndWeek_4";

    private static final String heading_4 = "heading_4";
    private static final String Feast_4 = "Feast_4";
    private static final String Readings_4 = "Readings_4";
    private static final String Message_4 = "Message_4";
    private static final String writtenby_4 = "writtenby_4";

    private static final String Cycle_5 = "Cycle_5";
    private static final String Date_5 = "Date_5";
    private static final String SeasonAndWeek_5 = "SeasonAndWeek_5";

    private static final String heading_5 = "heading_5";
    private static final String Feast_5= "Feast_5";
    private static final String Readings_5 = "Readings_5";
    private static final String Message_5 = "Message_5";
    private static final String writtenby_5 = "writtenby_5";

    private static final String Cycle_6 = "Cycle_6";
    private static final String Date_6 = "Date_6";
    private static final String SeasonAndWeek_6 = "SeasonAndWeek_6";

    private static final String heading_6 = "heading_6";
    private static final String Feast_6= "Feast_6";
    private static final String Readings_6 = "Readings_6";
    private static final String Message_6 = "Message_6";
    private static final String writtenby_6 = "writtenby_6";

    private static final String Cycle_7 = "Cycle_7";
    private static final String Date_7 = "Date_7";
    private static final String SeasonAndWeek_7 = "SeasonAndWeek_7";

    private static final String heading_7 = "heading_7";
    private static final String Feast_7= "Feast_7";
    private static final String Readings_7 = "Readings_7";
    private static final String Message_7 = "Message_7";
    private static final String writtenby_7 = "writtenby_7";

    private static final String Cycle_8 = "Cycle_8";
    private static final String Date_8 = "Date_8";
    private static final String SeasonAndWeek_8 = "SeasonAndWeek_8";

    private static final String heading_8 = "heading_8";
    private static final String Feast_8= "Feast_8";
    private static final String Readings_8 = "Readings_8";
    private static final String Message_8 = "Message_8";
    private static final String writtenby_8 = "writtenby_8";

    /**
     * Bound in onCreate from the layout and written only at the end of onPostExecute. They
     * therefore keep their layout text whenever the fetch is skipped or fails.
     */
    TextView reading_Text_view;
    TextView reading_heading_view;

    /**
     * Per-slot HTML fragments, each either empty or a server value followed by <br>. They start
     * empty and are overwritten only when the matching value passes its length check, so the
     * format calls can pass all of them unconditionally.
     */
    String datedetails_1 = "";
    String Cycledetails_1 = "";
    String SeasonAndWeekdetails_1 = "";
    String headingDtails_1 = "";
    String writtenbyDtails_1 = "";
    String FeastDtails_1 = "";
    String ReadingsDetails_1 = "";
    String messageDetails_1 = "";
    /**
     * Finished coloured block for slot 1. It stays empty unless the slot's date was accepted, and
     * the final join places it first.
     */
    String sermonComplete_1 = "";

    String datedetails_2 = "";
    String Cycledetails_2 = "";
    String SeasonAndWeekdetails_2 = "";
    String headingDtails_2 = "";
    String writtenbyDtails_2 = "";
    String FeastDtails_2 = "";
    String ReadingsDetails_2 = "";
    String messageDetails_2 = "";
    String sermonComplete_2 = "";

    String datedetails_3 = "";
    String Cycledetails_3 = "";
    String SeasonAndWeekdetails_3 = "";
    String headingDtails_3 = "";
    String writtenbyDtails_3 = "";
    String FeastDtails_3 = "";
    String ReadingsDetails_3 = "";
    String messageDetails_3 = "";
    String sermonComplete_3 = "";

    String datedetails_4 = "";
    String Cycledetails_4 = "";
    String SeasonAndWeekdetails_4 = "";
    String headingDtails_4 = "";
    String writtenbyDtails_4 = "";
    String FeastDtails_4 = "";
    String ReadingsDetails_4 = "";
    String messageDetails_4 = "";
    String sermonComplete_4 = "";

    String datedetails_5 = "";
    String Cycledetails_5 = "";
    String SeasonAndWeekdetails_5 = "";
    String headingDtails_5 = "";
    String writtenbyDtails_5 = "";
    String FeastDtails_5 = "";
    String ReadingsDetails_5 = "";
    String messageDetails_5 = "";
    String sermonComplete_5 = "";

    String datedetails_6 = "";
    String Cycledetails_6 = "";
    String SeasonAndWeekdetails_6 = "";
    String headingDtails_6 = "";
    String writtenbyDtails_6 = "";
    String FeastDtails_6 = "";
    String ReadingsDetails_6 = "";
    String messageDetails_6 = "";
    String sermonComplete_6 = "";

    String datedetails_7 = "";
    String Cycledetails_7 = "";
    String SeasonAndWeekdetails_7 = "";
    String headingDtails_7 = "";
    String writtenbyDtails_7 = "";
    String FeastDtails_7 = "";
    String ReadingsDetails_7 = "";
    String messageDetails_7 = "";
    String sermonComplete_7 = "";

    String datedetails_8 = "";
    String Cycledetails_8 = "";
    String SeasonAndWeekdetails_8 = "";
    String headingDtails_8 = "";
    String writtenbyDtails_8 = "";
    String FeastDtails_8 = "";
    String ReadingsDetails_8 = "";
    String messageDetails_8 = "";
    String sermonComplete_8 = "";
    /**
     * Progress dialog created in onPreExecute and shared by two places: the task dismisses it on
     * completion, and onDestroy dismisses it if the screen closes first. It is null until the task
     * starts, which is why onDestroy checks for null.
     */
    ProgressDialog loading;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The layout must be set before the findViewById calls below, or those lookups find no
        // views.
        setContentView(R.layout.activity_sunday_sermon);

        reading_Text_view = (TextView) findViewById(R.id.textView);
        reading_heading_view = (TextView) findViewById(R.id.textView_heading);


        // When no network is active, nothing is requested: no dialog appears and both views keep
        // what the layout gave them.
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
     * Returns true when the system has an active network that is connected or still connecting. It
     * says nothing about whether the server is reachable, so a request may still fail and end as a
     * null result.
     */
    public boolean isOnline() {
        ConnectivityManager cm = (ConnectivityManager) getSystemService(Context.CONNECTIVITY_SERVICE);
        // getActiveNetworkInfo returns null when there is no default network. That is why the null
        // test comes before isConnectedOrConnecting in the condition.
        NetworkInfo netInfo = cm.getActiveNetworkInfo();
        if (netInfo != null && netInfo.isConnectedOrConnecting()) {
            return true;
        }
        return false;
    }

    /**
     * Builds and queues the download task, then returns at once. The URL reaches the task through
     * execute rather than being fixed inside it.
     */
    private void getJSON(String url) {
        // A local class, so it can reach the activity's fields and views directly. onPreExecute
        // and onPostExecute run on the UI thread and doInBackground on a worker thread, which is
        // why only doInBackground does network I/O and only the other two touch views.
        class GetJSON extends AsyncTask<String, Void, String> {

            @Override
            protected void onPreExecute() {
                super.onPreExecute();
                // Indeterminate, cancelable dialog with a title and no message. Cancelling it with
                // the back key only hides the dialog; the task keeps running and still updates the
                // views when it finishes.
                loading = ProgressDialog.show(sundaySermon.this, "Please Wait...", null, true, true);
            }

            @Override
            protected String doInBackground(String... params) {
                // Only the first argument is used, matching the single URL given to execute.
                String uri = params[0];

                BufferedReader bufferedReader = null;

                HttpURLConnection con = null;
                try {
                    URL url = new URL(uri);

                    // openConnection sends nothing yet. The request goes out when getInputStream
                    // is called below, so connection and HTTP errors surface there.
                    con = (HttpURLConnection) url.openConnection();

                    StringBuilder sb = new StringBuilder();

                    // getInputStream throws for responses with status 400 or above, which lands in
                    // the catch and yields null. The reader decodes with the platform default
                    // charset, UTF-8 on Android, so the server text must use that encoding.
                    bufferedReader = new BufferedReader(new InputStreamReader(con.getInputStream()));

                    String json;

                    // Rebuilds the body line by line. readLine strips line terminators, so a
                    // newline is added back after each line; the last one is removed by trim
                    // below. Newlines between JSON tokens do not affect parsing.
                    while ((json = bufferedReader.readLine()) != null) {
                        sb.append(json + "\n");
                    }

                    // An empty body becomes an empty string rather than null. It therefore passes
                    // the null check in onPostExecute and fails at the JSON parse instead.
                    return sb.toString().trim();
                } catch (Exception e) {
                    // Any failure, whether a malformed URL, an I/O error or an HTTP error status,
                    // becomes a null result. The exception is only printed to standard output.
                    System.out.println("SSSSSSS   return null" + e);
                    return null;
                } finally {
                    // con is null only if the URL could not be built or opened. Otherwise the
                    // connection is released on both the success and the failure path.
                    if (con != null) {
                        con.disconnect();
                    }
                }

            }

            @Override
            protected void onPostExecute(String s) {
                super.onPostExecute(s);

               // Dismissed first so the dialog closes on every outcome, including the early
               // returns below. onPreExecute always runs before this method and sets loading, so
               // it is not null here.
               loading.dismiss();

                // Download failed
                if (s == null) {
                    // No retry and no message: the screen keeps its layout text.
                    return;
                }

                try {
                    // Top-level parse. A body that is not a JSON object, or has no array under the
                    // expected key, stops here with a stack trace and leaves the views unchanged.
                    jsonObject = new JSONObject(s);
                    reading_Complete = jsonObject.getJSONArray(JSON_ARRAY);
                } catch (JSONException e) {
                    e.printStackTrace();
                    return;
                }
                try {
                    // An empty array makes this call throw, which jumps to the outer catch at the
                    // end, so no slot is rendered. From here on, every key is read from this one
                    // object.
                    jsonObject = reading_Complete.getJSONObject(0);
                    // Maps the cycle code to a label. The digits 1, 2 and 3 each pick their own
                    // fixed Tamil label, and the letters A to C in either case pick a label ending
                    // in that capital letter, so "b" and "B" both end in "- B". Any other value
                    // gives an empty label. getString coerces a JSON number to text, so numeric 1
                    // matches "1". A missing key throws into the empty catch, which keeps the
                    // field's earlier value.
                    try{
                        if( jsonObject.getString(Cycle_1).equals("1")){
                            Cycledetails_1 = "முதலாவது திருவழிபாடு ஆண்டு<br>";
                        }
                        else if( jsonObject.getString(Cycle_1).equals("2")){
                            Cycledetails_1 = "இரண்டாவது திருவழிபாடு ஆண்டு<br>";
                        }
                        else if( jsonObject.getString(Cycle_1).equals("3")){
                            Cycledetails_1 = "மூன்றாவது திருவழிபாடு ஆண்டு<br>";
                        }
                        else if( jsonObject.getString(Cycle_1).equals("A")){
                            Cycledetails_1 = "திருவழிபாடு ஆண்டு - A<br>";
                        }
                        else if( jsonObject.getString(Cycle_1).equals("B")){
                            Cycledetails_1 = "திருவழிபாடு ஆண்டு - B<br>";
                        }
                        else if( jsonObject.getString(Cycle_1).equals("C")){
                            Cycledetails_1 = "திருவழிபாடு ஆண்டு - C<br>";
                        }
                        else if( jsonObject.getString(Cycle_1).equals("a")){
                            Cycledetails_1 = "திருவழிபாடு ஆண்டு - A<br>";
                        }
                        else if( jsonObject.getString(Cycle_1).equals("b")){
                            Cycledetails_1 = "திருவழிபாடு ஆண்டு - B<br>";
                        }
                        else if( jsonObject.getString(Cycle_1).equals("c")){
                            Cycledetails_1 = " திருவழிபாடு ஆண்டு - C<br>";
                        }else{
                            Cycledetails_1 = "";
                        }
                    }catch (Exception e){}

                    // The date is kept only when its value has more than one character. For
                    // example "ab" becomes "ab<br>", while "" or "x" leaves datedetails_1 empty,
                    // and that suppresses the whole slot at the format step.
                    if(jsonObject.getString(Date_1).length() > 1 && jsonObject.getString(Date_1).length() > 1) {
                        datedetails_1 = jsonObject.getString(Date_1) + "<br>" ;
                    }
                    // Here and in every field below, getString throws JSONException when the key
                    // is missing. That skips all remaining slots and the final setText calls. An
                    // empty value is allowed and simply skips the assignment.
                    if (jsonObject.getString(SeasonAndWeek_1).length()> 1) {
                        SeasonAndWeekdetails_1 = jsonObject.getString(SeasonAndWeek_1) + "<br>" ;
                    }
                    if (jsonObject.getString(heading_1).length()> 1) {
                        headingDtails_1 = jsonObject.getString(heading_1) + "<br>" ;
                    }
                    if (jsonObject.getString(Readings_1).length()> 1) {
                        ReadingsDetails_1 = jsonObject.getString(Readings_1) + "<br>" ;
                    }
                    if (jsonObject.getString(Message_1).length()> 1) {
                        // The message is the only fragment with a leading <br>. Because the
                        // fragment before it already ends in <br>, this leaves one blank line
                        // between the header lines and the message body.
                        messageDetails_1 = "<br>" + jsonObject.getString(Message_1) + "<br>" ;
                    }
                    if (jsonObject.getString(writtenby_1).length()> 1) {
                        // A fixed Tamil prefix goes before the author value; as with the other
                        // fields, a value of fewer than two characters drops the prefix too.
                        writtenbyDtails_1 = "ஆக்கம்: " + jsonObject.getString(writtenby_1) + "<br>" ;
                    }
                    if (jsonObject.getString(Feast_1).length()> 1) {
                        // Feast is read last, but the format string places it right after the
                        // readings. Its position on screen comes from the format arguments, not
                        // from the order of these reads.
                        FeastDtails_1 = jsonObject.getString(Feast_1) + "<br>" ;
                    }
                    // A slot is rendered only when its date was accepted. Without a date the other
                    // fields are still read, but sermonComplete_1 stays empty. The date and the
                    // readings are red, the other lines blue and the message black.
                    if(datedetails_1.length()>0)sermonComplete_1 = String.format("<font color=\"red\">%s</font><font color=\"blue\">%s</font><font color=\"blue\">%s</font><font color=\"blue\">%s</font><font color=\"red\">%s</font><font color=\"blue\">%s</font><font color=\"blue\">%s</font><font color=\"black\">%s</font>",datedetails_1,Cycledetails_1,SeasonAndWeekdetails_1,headingDtails_1,ReadingsDetails_1,FeastDtails_1,writtenbyDtails_1,messageDetails_1);

                    // Slot 2 starts here, still on element 0, with the same steps in the same
                    // order as slot 1. The views are written only after slot 8, so a missing
                    // non-cycle key here or in any later slot also keeps slot 1 from being shown.
                    try{
                        if( jsonObject.getString(Cycle_2).equals("1")){
                            Cycledetails_2 = "முதலாவது திருவழிபாடு ஆண்டு<br>";
                        }
                        else if( jsonObject.getString(Cycle_2).equals("2")){
                            Cycledetails_2 = "இரண்டாவது திருவழிபாடு ஆண்டு<br>";
                        }
                        else if( jsonObject.getString(Cycle_2).equals("3")){
                            Cycledetails_2 = "மூன்றாவது திருவழிபாடு ஆண்டு<br>";
                        }
                        else if( jsonObject.getString(Cycle_2).equals("A")){
                            Cycledetails_2 = "திருவழிபாடு ஆண்டு - A<br>";
                        }
                        else if( jsonObject.getString(Cycle_2).equals("B")){
                            Cycledetails_2 = "திருவழிபாடு ஆண்டு - B<br>";
                        }
                        else if( jsonObject.getString(Cycle_2).equals("C")){
                            Cycledetails_2 = "திருவழிபாடு ஆண்டு - C<br>";
                        }
                        else if( jsonObject.getString(Cycle_2).equals("a")){
                            Cycledetails_2 = "திருவழிபாடு ஆண்டு - A<br>";
                        }
                        else if( jsonObject.getString(Cycle_2).equals("b")){
                            Cycledetails_2 = "திருவழிபாடு ஆண்டு - B<br>";
                        }
                        else if( jsonObject.getString(Cycle_2).equals("c")){
                            Cycledetails_2 = " திருவழிபாடு ஆண்டு - C<br>";
                        }else{
                            Cycledetails_2 = "";
                        }
                    }catch (Exception e){}

                    // Slot 2 date check. Without a value of two or more characters,
                    // sermonComplete_2 stays empty, yet it still takes its place in the final join
                    // along with its surrounding breaks.
                    if(jsonObject.getString(Date_2).length() > 1 && jsonObject.getString(Date_2).length() > 1) {
                        datedetails_2 = jsonObject.getString(Date_2) + "<br>" ;
                    }
                    if (jsonObject.getString(SeasonAndWeek_2).length()> 1) {
                        SeasonAndWeekdetails_2 = jsonObject.getString(SeasonAndWeek_2) + "<br>" ;
                    }
                    if (jsonObject.getString(heading_2).length()> 1) {
                        headingDtails_2 = jsonObject.getString(heading_2) + "<br>" ;
                    }
                    if (jsonObject.getString(Readings_2).length()> 1) {
                        ReadingsDetails_2 = jsonObject.getString(Readings_2) + "<br>" ;
                    }
                    if (jsonObject.getString(Message_2).length()> 1) {
                        messageDetails_2 = "<br>" + jsonObject.getString(Message_2) + "<br>" ;
                    }
                    if (jsonObject.getString(writtenby_2).length()> 1) {
                        writtenbyDtails_2 = "ஆக்கம்: " + jsonObject.getString(writtenby_2) + "<br>" ;
                    }
                    // Written on one line here and in the later slots, but it follows the same
                    // more-than-one-character rule as the block form in slot 1.
                    if (jsonObject.getString(Feast_2).length()> 1) FeastDtails_2 = jsonObject.getString(Feast_2) + "<br>" ;
                    // Same colour layout as slot 1: date and readings red, message black, the
                    // other lines blue.
                    if(datedetails_2.length()>0)sermonComplete_2 = String.format("<font color=\"red\">%s</font><font color=\"blue\">%s</font><font color=\"blue\">%s</font><font color=\"blue\">%s</font><font color=\"red\">%s</font><font color=\"blue\">%s</font><font color=\"blue\">%s</font><font color=\"black\">%s</font>",datedetails_2,Cycledetails_2,SeasonAndWeekdetails_2,headingDtails_2,ReadingsDetails_2,FeastDtails_2,writtenbyDtails_2,messageDetails_2);

                    // Slot 3 cycle label, with the same mapping and the same silent fallback to
                    // the earlier value, initially empty, when Cycle_3 is absent.
                    try{
                        if( jsonObject.getString(Cycle_3).equals("1")){
                            Cycledetails_3 = "முதலாவது திருவழிபாடு ஆண்டு<br>";
                        }
                        else if( jsonObject.getString(Cycle_3).equals("2")){
                            Cycledetails_3 = "இரண்டாவது திருவழிபாடு ஆண்டு<br>";
                        }
                        else if( jsonObject.getString(Cycle_3).equals("3")){
                            Cycledetails_3 = "மூன்றாவது திருவழிபாடு ஆண்டு<br>";
                        }
                        else if( jsonObject.getString(Cycle_3).equals("A")){
                            Cycledetails_3 = "திருவழிபாடு ஆண்டு - A<br>";
                        }
                        else if( jsonObject.getString(Cycle_3).equals("B")){
                            Cycledetails_3 = "திருவழிபாடு ஆண்டு - B<br>";
                        }
                        else if( jsonObject.getString(Cycle_3).equals("C")){
                            Cycledetails_3 = "திருவழிபாடு ஆண்டு - C<br>";
                        }
                        else if( jsonObject.getString(Cycle_3).equals("a")){
                            Cycledetails_3 = "திருவழிபாடு ஆண்டு - A<br>";
                        }
                        else if( jsonObject.getString(Cycle_3).equals("b")){
                            Cycledetails_3 = "திருவழிபாடு ஆண்டு - B<br>";
                        }
                        else if( jsonObject.getString(Cycle_3).equals("c")){
                            Cycledetails_3 = " திருவழிபாடு ஆண்டு - C<br>";
                        }else{
                            Cycledetails_3 = "";
                        }
                    }catch (Exception e){}

                    // Slot 3 date gate: a value of more than one character decides whether the
                    // slot appears at all.
                    if(jsonObject.getString(Date_3).length() > 1 && jsonObject.getString(Date_3).length() > 1) {
                        datedetails_3 = jsonObject.getString(Date_3) + "<br>" ;
                    }
                    if (jsonObject.getString(SeasonAndWeek_3).length()> 1) {
                        SeasonAndWeekdetails_3 = jsonObject.getString(SeasonAndWeek_3) + "<br>" ;
                    }
                    if (jsonObject.getString(heading_3).length()> 1) {
                        headingDtails_3 = jsonObject.getString(heading_3) + "<br>" ;
                    }
                    if (jsonObject.getString(Readings_3).length()> 1) {
                        ReadingsDetails_3 = jsonObject.getString(Readings_3) + "<br>" ;
                    }
                    if (jsonObject.getString(Message_3).length()> 1) {
                        messageDetails_3 = "<br>" + jsonObject.getString(Message_3) + "<br>" ;
                    }
                    if (jsonObject.getString(writtenby_3).length()> 1) {
                        writtenbyDtails_3 = "ஆக்கம்: " + jsonObject.getString(writtenby_3) + "<br>" ;
                    }
                    if (jsonObject.getString(Feast_3).length()> 1) FeastDtails_3 = jsonObject.getString(Feast_3) + "<br>" ;
                    // Only the date decides inclusion. A slot whose date is "ab" and whose other
                    // fields are all empty renders as the red line "ab" followed by empty font
                    // spans, which display nothing.
                    if(datedetails_3.length()>0)sermonComplete_3 = String.format("<font color=\"red\">%s</font><font color=\"blue\">%s</font><font color=\"blue\">%s</font><font color=\"blue\">%s</font><font color=\"red\">%s</font><font color=\"blue\">%s</font><font color=\"blue\">%s</font><font color=\"black\">%s</font>",datedetails_3,Cycledetails_3,SeasonAndWeekdetails_3,headingDtails_3,ReadingsDetails_3,FeastDtails_3,writtenbyDtails_3,messageDetails_3);

                    // Slot 4 begins. Each branch calls getString again, so an unrecognised code
                    // such as "D" is looked up nine times, once for each tested value, before it
                    // ends in the empty label.
                    try{
                        if( jsonObject.getString(Cycle_4).equals("1")){
                            Cycledetails_4 = "முதலாவது திருவழிபாடு ஆண்டு<br>";
                        }
                        else if( jsonObject.getString(Cycle_4).equals("2")){
                            Cycledetails_4 = "இரண்டாவது திருவழிபாடு ஆண்டு<br>";
                        }
                        else if( jsonObject.getString(Cycle_4).equals("3")){
                            Cycledetails_4 = "மூன்றாவது திருவழிபாடு ஆண்டு<br>";
                        }
                        else if( jsonObject.getString(Cycle_4).equals("A")){
                            Cycledetails_4 = "திருவழிபாடு ஆண்டு - A<br>";
                        }
                        else if( jsonObject.getString(Cycle_4).equals("B")){
                            Cycledetails_4 = "திருவழிபாடு ஆண்டு - B<br>";
                        }
                        else if( jsonObject.getString(Cycle_4).equals("C")){
                            Cycledetails_4 = "திருவழிபாடு ஆண்டு - C<br>";
                        }
                        else if( jsonObject.getString(Cycle_4).equals("a")){
                            Cycledetails_4 = "திருவழிபாடு ஆண்டு - A<br>";
                        }
                        else if( jsonObject.getString(Cycle_4).equals("b")){
                            Cycledetails_4 = "திருவழிபாடு ஆண்டு - B<br>";
                        }
                        else if( jsonObject.getString(Cycle_4).equals("c")){
                            Cycledetails_4 = " திருவழிபாடு ஆண்டு - C<br>";
                        }else{
                            Cycledetails_4 = "";
                        }
                    }catch (Exception e){}

                    // Slot 4 date gate. The other slot 4 fields are still read and stored even
                    // when this check fails; they are just never shown.
                    if(jsonObject.getString(Date_4).length() > 1 && jsonObject.getString(Date_4).length() > 1) {
                        datedetails_4 = jsonObject.getString(Date_4) + "<br>" ;
                    }
                    if (jsonObject.getString(SeasonAndWeek_4).length()> 1) {
                        SeasonAndWeekdetails_4 = jsonObject.getString(SeasonAndWeek_4) + "<br>" ;
                    }
                    if (jsonObject.getString(heading_4).length()> 1) {
                        headingDtails_4 = jsonObject.getString(heading_4) + "<br>" ;
                    }
                    if (jsonObject.getString(Readings_4).length()> 1) {
                        ReadingsDetails_4 = jsonObject.getString(Readings_4) + "<br>" ;
                    }
                    if (jsonObject.getString(Message_4).length()> 1) {
                        messageDetails_4 = "<br>" + jsonObject.getString(Message_4) + "<br>" ;
                    }
                    if (jsonObject.getString(writtenby_4).length()> 1) {
                        writtenbyDtails_4 = "ஆக்கம்: " + jsonObject.getString(writtenby_4) + "<br>" ;
                    }
                    if (jsonObject.getString(Feast_4).length()> 1) FeastDtails_4 = jsonObject.getString(Feast_4) + "<br>" ;
                    // The server text is passed to String.format as arguments, not as the format,
                    // so a % sign in any field prints as it is.
                    if(datedetails_4.length()>0)sermonComplete_4 = String.format("<font color=\"red\">%s</font><font color=\"blue\">%s</font><font color=\"blue\">%s</font><font color=\"blue\">%s</font><font color=\"red\">%s</font><font color=\"blue\">%s</font><font color=\"blue\">%s</font><font color=\"black\">%s</font>",datedetails_4,Cycledetails_4,SeasonAndWeekdetails_4,headingDtails_4,ReadingsDetails_4,FeastDtails_4,writtenbyDtails_4,messageDetails_4);

                    // Slot 5 cycle label; as in every slot, the lowercase and uppercase letters
                    // map to labels with the same capital letter.
                    try{
                        if( jsonObject.getString(Cycle_5).equals("1")){
                            Cycledetails_5 = "முதலாவது திருவழிபாடு ஆண்டு<br>";
                        }
                        else if( jsonObject.getString(Cycle_5).equals("2")){
                            Cycledetails_5 = "இரண்டாவது திருவழிபாடு ஆண்டு<br>";
                        }
                        else if( jsonObject.getString(Cycle_5).equals("3")){
                            Cycledetails_5 = "மூன்றாவது திருவழிபாடு ஆண்டு<br>";
                        }
                        else if( jsonObject.getString(Cycle_5).equals("A")){
                            Cycledetails_5 = "திருவழிபாடு ஆண்டு - A<br>";
                        }
                        else if( jsonObject.getString(Cycle_5).equals("B")){
                            Cycledetails_5 = "திருவழிபாடு ஆண்டு - B<br>";
                        }
                        else if( jsonObject.getString(Cycle_5).equals("C")){
                            Cycledetails_5 = "திருவழிபாடு ஆண்டு - C<br>";
                        }
                        else if( jsonObject.getString(Cycle_5).equals("a")){
                            Cycledetails_5 = "திருவழிபாடு ஆண்டு - A<br>";
                        }
                        else if( jsonObject.getString(Cycle_5).equals("b")){
                            Cycledetails_5 = "திருவழிபாடு ஆண்டு - B<br>";
                        }
                        else if( jsonObject.getString(Cycle_5).equals("c")){
                            Cycledetails_5 = " திருவழிபாடு ஆண்டு - C<br>";
                        }else{
                            Cycledetails_5 = "";
                        }
                    }catch (Exception e){}

                    // Slot 5 date gate, with the same more-than-one-character rule.
                    if(jsonObject.getString(Date_5).length() > 1 && jsonObject.getString(Date_5).length() > 1) {
                        datedetails_5 = jsonObject.getString(Date_5) + "<br>" ;
                    }
                    if (jsonObject.getString(SeasonAndWeek_5).length()> 1) {
                        SeasonAndWeekdetails_5 = jsonObject.getString(SeasonAndWeek_5) + "<br>" ;
                    }
                    if (jsonObject.getString(heading_5).length()> 1) {
                        headingDtails_5 = jsonObject.getString(heading_5) + "<br>" ;
                    }
                    if (jsonObject.getString(Readings_5).length()> 1) {
                        ReadingsDetails_5 = jsonObject.getString(Readings_5) + "<br>" ;
                    }
                    if (jsonObject.getString(Message_5).length()> 1) {
                        messageDetails_5 = "<br>" + jsonObject.getString(Message_5) + "<br>" ;
                    }
                    if (jsonObject.getString(writtenby_5).length()> 1) {
                        writtenbyDtails_5 = "ஆக்கம்: " + jsonObject.getString(writtenby_5) + "<br>" ;
                    }
                    if (jsonObject.getString(Feast_5).length()> 1) FeastDtails_5 = jsonObject.getString(Feast_5) + "<br>" ;
                    // Assembles slot 5. The next slot follows on the very next line, with no
                    // change in behaviour.
                    if(datedetails_5.length()>0)sermonComplete_5 = String.format("<font color=\"red\">%s</font><font color=\"blue\">%s</font><font color=\"blue\">%s</font><font color=\"blue\">%s</font><font color=\"red\">%s</font><font color=\"blue\">%s</font><font color=\"blue\">%s</font><font color=\"black\">%s</font>",datedetails_5,Cycledetails_5,SeasonAndWeekdetails_5,headingDtails_5,ReadingsDetails_5,FeastDtails_5,writtenbyDtails_5,messageDetails_5);
                    // Slot 6 begins; its cycle lookup is again wrapped on its own, so an absent
                    // Cycle_6 never stops slots 6 to 8.
                    try{
                        if( jsonObject.getString(Cycle_6).equals("1")){
                            Cycledetails_6 = "முதலாவது திருவழிபாடு ஆண்டு<br>";
                        }
                        else if( jsonObject.getString(Cycle_6).equals("2")){
                            Cycledetails_6 = "இரண்டாவது திருவழிபாடு ஆண்டு<br>";
                        }
                        else if( jsonObject.getString(Cycle_6).equals("3")){
                            Cycledetails_6 = "மூன்றாவது திருவழிபாடு ஆண்டு<br>";
                        }
                        else if( jsonObject.getString(Cycle_6).equals("A")){
                            Cycledetails_6 = "திருவழிபாடு ஆண்டு - A<br>";
                        }
                        else if( jsonObject.getString(Cycle_6).equals("B")){
                            Cycledetails_6 = "திருவழிபாடு ஆண்டு - B<br>";
                        }
                        else if( jsonObject.getString(Cycle_6).equals("C")){
                            Cycledetails_6 = "திருவழிபாடு ஆண்டு - C<br>";
                        }
                        else if( jsonObject.getString(Cycle_6).equals("a")){
                            Cycledetails_6 = "திருவழிபாடு ஆண்டு - A<br>";
                        }
                        else if( jsonObject.getString(Cycle_6).equals("b")){
                            Cycledetails_6 = "திருவழிபாடு ஆண்டு - B<br>";
                        }
                        else if( jsonObject.getString(Cycle_6).equals("c")){
                            Cycledetails_6 = " திருவழிபாடு ஆண்டு - C<br>";
                        }else{
                            Cycledetails_6 = "";
                        }
                    }catch (Exception e){}

                    // Slot 6 date gate.
                    if(jsonObject.getString(Date_6).length() > 1 && jsonObject.getString(Date_6).length() > 1) {
                        datedetails_6 = jsonObject.getString(Date_6) + "<br>" ;
                    }
                    if (jsonObject.getString(SeasonAndWeek_6).length()> 1) {
                        SeasonAndWeekdetails_6 = jsonObject.getString(SeasonAndWeek_6) + "<br>" ;
                    }
                    if (jsonObject.getString(heading_6).length()> 1) {
                        headingDtails_6 = jsonObject.getString(heading_6) + "<br>" ;
                    }
                    if (jsonObject.getString(Readings_6).length()> 1) {
                        ReadingsDetails_6 = jsonObject.getString(Readings_6) + "<br>" ;
                    }
                    if (jsonObject.getString(Message_6).length()> 1) {
                        messageDetails_6 = "<br>" + jsonObject.getString(Message_6) + "<br>" ;
                    }
                    if (jsonObject.getString(writtenby_6).length()> 1) {
                        writtenbyDtails_6 = "ஆக்கம்: " + jsonObject.getString(writtenby_6) + "<br>" ;
                    }
                    if (jsonObject.getString(Feast_6).length()> 1) FeastDtails_6 = jsonObject.getString(Feast_6) + "<br>" ;
                    // Assembles slot 6 with the shared colour layout.
                    if(datedetails_6.length()>0)sermonComplete_6 = String.format("<font color=\"red\">%s</font><font color=\"blue\">%s</font><font color=\"blue\">%s</font><font color=\"blue\">%s</font><font color=\"red\">%s</font><font color=\"blue\">%s</font><font color=\"blue\">%s</font><font color=\"black\">%s</font>",datedetails_6,Cycledetails_6,SeasonAndWeekdetails_6,headingDtails_6,ReadingsDetails_6,FeastDtails_6,writtenbyDtails_6,messageDetails_6);
                    // Slot 7 cycle label, mapped the same way as the earlier slots.
                    try{
                        if( jsonObject.getString(Cycle_7).equals("1")){
                            Cycledetails_7 = "முதலாவது திருவழிபாடு ஆண்டு<br>";
                        }
                        else if( jsonObject.getString(Cycle_7).equals("2")){
                            Cycledetails_7 = "இரண்டாவது திருவழிபாடு ஆண்டு<br>";
                        }
                        else if( jsonObject.getString(Cycle_7).equals("3")){
                            Cycledetails_7 = "மூன்றாவது திருவழிபாடு ஆண்டு<br>";
                        }
                        else if( jsonObject.getString(Cycle_7).equals("A")){
                            Cycledetails_7 = "திருவழிபாடு ஆண்டு - A<br>";
                        }
                        else if( jsonObject.getString(Cycle_7).equals("B")){
                            Cycledetails_7 = "திருவழிபாடு ஆண்டு - B<br>";
                        }
                        else if( jsonObject.getString(Cycle_7).equals("C")){
                            Cycledetails_7 = "திருவழிபாடு ஆண்டு - C<br>";
                        }
                        else if( jsonObject.getString(Cycle_7).equals("a")){
                            Cycledetails_7 = "திருவழிபாடு ஆண்டு - A<br>";
                        }
                        else if( jsonObject.getString(Cycle_7).equals("b")){
                            Cycledetails_7 = "திருவழிபாடு ஆண்டு - B<br>";
                        }
                        else if( jsonObject.getString(Cycle_7).equals("c")){
                            Cycledetails_7 = " திருவழிபாடு ஆண்டு - C<br>";
                        }else{
                            Cycledetails_7 = "";
                        }
                    }catch (Exception e){}

                    // Slot 7 date gate.
                    if(jsonObject.getString(Date_7).length() > 1 && jsonObject.getString(Date_7).length() > 1) {
                        datedetails_7 = jsonObject.getString(Date_7) + "<br>" ;
                    }
                    if (jsonObject.getString(SeasonAndWeek_7).length()> 1) {
                        SeasonAndWeekdetails_7 = jsonObject.getString(SeasonAndWeek_7) + "<br>" ;
                    }
                    if (jsonObject.getString(heading_7).length()> 1) {
                        headingDtails_7 = jsonObject.getString(heading_7) + "<br>" ;
                    }
                    if (jsonObject.getString(Readings_7).length()> 1) {
                        ReadingsDetails_7 = jsonObject.getString(Readings_7) + "<br>" ;
                    }
                    if (jsonObject.getString(Message_7).length()> 1) {
                        messageDetails_7 = "<br>" + jsonObject.getString(Message_7) + "<br>" ;
                    }
                    if (jsonObject.getString(writtenby_7).length()> 1) {
                        writtenbyDtails_7 = "ஆக்கம்: " + jsonObject.getString(writtenby_7) + "<br>" ;
                    }
                    if (jsonObject.getString(Feast_7).length()> 1) FeastDtails_7 = jsonObject.getString(Feast_7) + "<br>" ;
                    // Assembles slot 7.
                    if(datedetails_7.length()>0)sermonComplete_7 = String.format("<font color=\"red\">%s</font><font color=\"blue\">%s</font><font color=\"blue\">%s</font><font color=\"blue\">%s</font><font color=\"red\">%s</font><font color=\"blue\">%s</font><font color=\"blue\">%s</font><font color=\"black\">%s</font>",datedetails_7,Cycledetails_7,SeasonAndWeekdetails_7,headingDtails_7,ReadingsDetails_7,FeastDtails_7,writtenbyDtails_7,messageDetails_7);

                    // Slot 8, the last one. Its cycle lookup uses the same per-branch getString
                    // calls and the same empty catch.
                    try{
                        if( jsonObject.getString(Cycle_8).equals("1")){
                            Cycledetails_8 = "முதலாவது திருவழிபாடு ஆண்டு<br>";
                        }
                        else if( jsonObject.getString(Cycle_8).equals("2")){
                            Cycledetails_8 = "இரண்டாவது திருவழிபாடு ஆண்டு<br>";
                        }
                        else if( jsonObject.getString(Cycle_8).equals("3")){
                            Cycledetails_8 = "மூன்றாவது திருவழிபாடு ஆண்டு<br>";
                        }
                        else if( jsonObject.getString(Cycle_8).equals("A")){
                            Cycledetails_8 = "திருவழிபாடு ஆண்டு - A<br>";
                        }
                        else if( jsonObject.getString(Cycle_8).equals("B")){
                            Cycledetails_8 = "திருவழிபாடு ஆண்டு - B<br>";
                        }
                        else if( jsonObject.getString(Cycle_8).equals("C")){
                            Cycledetails_8= "திருவழிபாடு ஆண்டு - C<br>";
                        }
                        else if( jsonObject.getString(Cycle_8).equals("a")){
                            Cycledetails_8 = "திருவழிபாடு ஆண்டு - A<br>";
                        }
                        else if( jsonObject.getString(Cycle_8).equals("b")){
                            Cycledetails_8 = "திருவழிபாடு ஆண்டு - B<br>";
                        }
                        else if( jsonObject.getString(Cycle_8).equals("c")){
                            Cycledetails_8 = " திருவழிபாடு ஆண்டு - C<br>";
                        }else{
                            Cycledetails_8 = "";
                        }
                    }catch (Exception e){}

                    // Slot 8 date gate. Reaching it means every non-cycle key of slots 1 to 7 was
                    // present.
                    if(jsonObject.getString(Date_8).length() > 1 && jsonObject.getString(Date_8).length() > 1) {
                        datedetails_8 = jsonObject.getString(Date_8) + "<br>" ;
                    }
                    if (jsonObject.getString(SeasonAndWeek_8).length()> 1) {
                        SeasonAndWeekdetails_8 = jsonObject.getString(SeasonAndWeek_8) + "<br>" ;
                    }
                    if (jsonObject.getString(heading_8).length()> 1) {
                        headingDtails_8 = jsonObject.getString(heading_8) + "<br>" ;
                    }
                    if (jsonObject.getString(Readings_8).length()> 1) {
                        ReadingsDetails_8 = jsonObject.getString(Readings_8) + "<br>" ;
                    }
                    if (jsonObject.getString(Message_8).length()> 1) {
                        messageDetails_8 = "<br>" + jsonObject.getString(Message_8) + "<br>" ;
                    }
                    if (jsonObject.getString(writtenby_8).length()> 1) {
                        writtenbyDtails_8 = "ஆக்கம்: " + jsonObject.getString(writtenby_8) + "<br>" ;
                    }
                    // Last field read. If this key is missing, the exception skips both setText
                    // calls, so nothing from any slot is shown.
                    if (jsonObject.getString(Feast_8).length()> 1) FeastDtails_8 = jsonObject.getString(Feast_8) + "<br>" ;
                    // Assembles slot 8, which the join below places last, after seven groups of
                    // three breaks.
                    if(datedetails_8.length()>0)sermonComplete_8 = String.format("<font color=\"red\">%s</font><font color=\"blue\">%s</font><font color=\"blue\">%s</font><font color=\"blue\">%s</font><font color=\"red\">%s</font><font color=\"blue\">%s</font><font color=\"blue\">%s</font><font color=\"black\">%s</font>",datedetails_8,Cycledetails_8,SeasonAndWeekdetails_8,headingDtails_8,ReadingsDetails_8,FeastDtails_8,writtenbyDtails_8,messageDetails_8);


                    // Reached only after all eight slots were read without error. This
                    // String.format has no arguments and just returns its constant, which
                    // Html.fromHtml shows in red.
                    reading_heading_view.setText(Html.fromHtml(String.format("<font color=\"red\"> திருப்பலி மறையுரை <br></font>")));

                    // The eight blocks are joined in slot order, newest first, with three line
                    // breaks between each. An empty block still leaves its breaks, so
                    // unfilled slots show as runs of blank lines. Server text goes through
                    // Html.fromHtml unescaped, so any tags it contains take effect.
                    reading_Text_view.setText(Html.fromHtml(String.format("%s<br><br><br>%s<br><br><br>%s<br><br><br>%s<br><br><br>%s<br><br><br>%s<br><br><br>%s<br><br><br>%s",sermonComplete_1,sermonComplete_2,sermonComplete_3,sermonComplete_4,sermonComplete_5,sermonComplete_6,sermonComplete_7, sermonComplete_8)));
                } catch (JSONException e) {
                   // A JSON error anywhere after the top-level parse, such as an empty array or a
                   // missing non-cycle key, lands here. Neither view is updated, because both
                   // setText calls come after the last slot.
                   e.printStackTrace();
                }
            }
        }
        // A new task object is created on each call, because an AsyncTask instance can be executed
        // only once.
        GetJSON gj = new GetJSON();
        // execute passes the URL to doInBackground as params[0] and returns immediately, so
        // onCreate finishes before any data arrives.
        gj.execute(url);
    }
}
