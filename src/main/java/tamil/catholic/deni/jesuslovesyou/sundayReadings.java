/*
 * Shows one Sunday's liturgy (readings, introductions and prayer intentions) by downloading a JSON
 * document over HTTP and rendering it as coloured HTML in two TextViews. onCreate binds the views
 * and, only when a network is available, calls getJSON. getJSON starts a background task: it shows
 * a progress dialog, reads the whole response body on a worker thread, then on the UI thread
 * parses it and formats the first element of the array. The string fields hold the formatted
 * sections between parsing and the two final setText calls. Each section stays empty unless its
 * JSON value is longer than one character, so absent sections simply drop out of the output.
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
 * Screen for one day's readings; everything it shows comes from the first object of the downloaded
 * array, and nothing is cached between launches.
 */
public class sundayReadings extends AppCompatActivity {

    //Tags from the JSON Object variable
    private static final String JSON_ARRAY = "sun_readingsful";
    /**
     * JSON keys in the feed object; they must match the server's field names exactly, because
     * getString throws JSONException for a missing key and that aborts the whole render.
     */
    private static final String Year = "Year";
    private static final String Season = "Season";
    private static final String Week = "Week";
    private static final String Day = "Day";
    private static final String Date = "Date";
    private static final String Feast = "Feast";
    private static final String FirstReading_Text = "FirstReading_Text";
    private static final String FirstReading_BibleVerses = "FirstReading_BibleVerses";
    private static final String FirstReading_StartWords = "FirstReading_StartWords";
    private static final String SecondReading_Text = "SecondReading_Text";
    private static final String SecondReading_BibleVerses = "SecondReading_BibleVerses";
    private static final String SecondReading_StartWords = "SecondReading_StartWords";
    private static final String ThirdReading_Text = "ThirdReading_Text";
    private static final String ThirdReading_BibleVerses = "ThirdReading_BibleVerses";
    private static final String ThirdReading_StartWords = "ThirdReading_StartWords";
    private static final String FourthReading_Text = "FourthReading_Text";
    private static final String FourthReading_BibleVerses = "FourthReading_BibleVerses";
    private static final String FourthReading_StartWords = "FourthReading_StartWords";
    private static final String FifthReading_Text = "FifthReading_Text";
    private static final String FifthReading_BibleVerses = "FifthReading_BibleVerses";
    private static final String FifthReading_StartWords = "FifthReading_StartWords";
    private static final String SixthReading_Text = "SixthReading_Text";
    private static final String SixthReading_BibleVerses = "SixthReading_BibleVerses";
    private static final String SixthReading_StartWords = "SixthReading_StartWords";
    private static final String Gospel_Text = "Gospel_Text";
    private static final String Gospel_BibleVerses = "Gospel_BibleVerses";
    private static final String Gospel_StartWords = "Gospel_StartWords";
    private static final String Psalms_Text = "Psalms_Text";
    private static final String Psalms_BibleVerses = "Psalms_BibleVerses";
    private static final String Psalms_Respons = "Psalms_Respons";
    //URL of the readings service
    private static final String JSON_URL ="http://www.parish-feed.example/Android/sundayreadings.php";
    // JSON Array
    private JSONArray reading_Complete = null;
    // Json Object
    private JSONObject jsonObject = null;
    //text views for the readings and the heading
    TextView reading_Text_view;
    /**
     * Receives the short header block (year, season and week, feast, date); the readings and
     * prayers go into reading_Text_view.
     */
    TextView reading_heading_view;
    //String items are maked
    String yeardetails ="";
    String seasonandweek = "";
    String daydetails ="";
    String feastdetails ="";
    String firstReadingComp = "";
    String secondReadingComp = "";
    String thirdReadingComp = "";
    String fourthReadingComp = "";
    String fifthReadingComp = "";
    String sixReadingComp = "";
    String gospelReadingComp = "";
    String pslam_Comp = "";

    //intruduction

    String intro_1 = "";
    String intro_2 = "";
    String intro_3 = "";

    // prayer details

    String prayer_inten_1 = "";
    String prayer_inten_2 = "";
    String prayer_inten_3 = "";
    String prayer_inten_4 = "";
    String prayer_inten_5 = "";
    String prayer_inten_6 = "";
    String prayer_inten_7 = "";
    String prayer_inten_8 = "";
    String prayer_inten_9 = "";
    String prayer_inten_10 = "";
    /**
     * Shared between the task's onPreExecute and onPostExecute and onDestroy; it stays null until
     * the first download starts.
     */
    ProgressDialog loading;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_sunday_readings);
        reading_Text_view = (TextView) this.findViewById(R.id.textView);
        reading_heading_view = (TextView)this.findViewById(R.id.textView_heading);
        // check the network connection
        if (isOnline()) {
            getJSON(JSON_URL);
        }
    }
    @Override
    protected void onDestroy() {
        // The task is not cancelled here, so its onPostExecute may still run later and dismiss the
        // dialog again.
        super.onDestroy();
        // a download still running must not leave its dialog behind the closed screen
        if (loading != null) {
            loading.dismiss();
        }
    }

    //Internet connection  checking  method
    public boolean isOnline() {
        // getActiveNetworkInfo returns null when there is no default network, which the null check
        // turns into false.
        ConnectivityManager cm = (ConnectivityManager) getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo netInfo = cm.getActiveNetworkInfo();
        // A connection that is still being set up counts as online, so the download can still fail
        // later; doInBackground then returns null.
        return netInfo != null && netInfo.isConnectedOrConnecting();
    }

    /**
     * Defines the task as a local class and starts it. AsyncTask runs onPreExecute and
     * onPostExecute on the UI thread and doInBackground on a worker thread, so views are only
     * touched in those two UI-thread callbacks.
     */
    private void getJSON(String url) {
        class GetJSON extends AsyncTask<String, Void, String> {

            @Override
            protected void onPreExecute() {
                super.onPreExecute();
                // Indeterminate and cancelable: back can close the dialog, but the download keeps
                // running and its result is still rendered.
                loading = ProgressDialog.show(sundayReadings.this, "Please Wait...",null, true, true);
            }

            @Override
            protected String doInBackground(String... params) {
                // Only the first argument is used; execute passes exactly one URL.
                String uri = params[0];

                BufferedReader bufferedReader = null;
                HttpURLConnection con = null;
                try {
                    URL url = new URL(uri);
                    con = (HttpURLConnection) url.openConnection();
                    StringBuilder sb = new StringBuilder();

                    // HttpURLConnection's getInputStream throws an IOException for HTTP error
                    // statuses, so a server error ends up in the outer catch and yields null.
                    bufferedReader = new BufferedReader(new InputStreamReader(con.getInputStream()));

                    String json;
                    //Reading the Total content
                    try{
                        // readLine drops line terminators, so each line is rejoined with "\n". The
                        // trim then removes the trailing one and any surrounding whitespace. For
                        // example, lines "{" and "}" become "{\n}".
                        while ((json = bufferedReader.readLine()) != null) {
                            sb.append(json + "\n");
                        }
                        return sb.toString().trim();
                    }catch(Exception e){
                        // Any failure while reading gives null instead of partial text, so a
                        // half-read body is never parsed.
                        return null;
                    }
                } catch (Exception e) {
                    // Covers a malformed URL, a connection failure or an HTTP error status. In
                    // each case onPostExecute gets null and shows nothing.
                    return null;
                } finally {
                    // Runs on every return path, including the successful one, so the connection
                    // is released after the body has been copied into the builder.
                    if (con != null) {
                        con.disconnect();
                    }
                }

            }

            @Override
            protected void onPostExecute(String s) {
                super.onPostExecute(s);
                // Dismissed before any result check, so the dialog closes whether the download
                // succeeded, failed or returned bad JSON.
                loading.dismiss();
                // nothing to show when the download failed
                if (s == null) {
                    return;
                }

                //Saving complete JSON Object to the Variable
                try {
                    // A body that is not a JSON object, or that has no array under JSON_ARRAY,
                    // throws here. The trace is printed and reading_Complete stays null.
                    jsonObject = new JSONObject(s);
                    reading_Complete = jsonObject.getJSONArray(JSON_ARRAY);
                } catch (JSONException e1) {
                    e1.printStackTrace();
                }
                // Stops quietly when no array was obtained; the views keep their layout text.
                if (reading_Complete == null) {
                    return;
                }

                //Saving each and every JSON Object to the individual variables
                try {
                    // Only index 0 is read. An empty array throws JSONException, which skips
                    // everything below, so neither view changes.
                    jsonObject = reading_Complete.getJSONObject(0);
                    //Here the Year code is converted to Tamil text
                    try {
                        // Codes "1", "2" and "3" and the letters A, B and C in either case each
                        // map to a fixed Tamil label; any other value gives an empty label.
                        if (jsonObject.getString(Year).equals("1")) {
                            yeardetails = "முதலாவது திருவழிபாடு ஆண்டு";
                        }else if (jsonObject.getString(Year).equals("2")){
                            yeardetails = "இரண்டாவது திருவழிபாடு ஆண்டு";
                        }else if (jsonObject.getString(Year).equals("3")){
                            yeardetails = "மூன்றாவது திருவழிபாடு ஆண்டு";
                        }else if (jsonObject.getString(Year).equals("A")){
                            yeardetails = "திருவழிபாடு ஆண்டு - A";
                        }else if (jsonObject.getString(Year).equals("B")){
                            yeardetails = "திருவழிபாடு ஆண்டு - B";
                        }else if (jsonObject.getString(Year).equals("C")){
                            yeardetails = "திருவழிபாடு ஆண்டு - C";
                        }else if (jsonObject.getString(Year).equals("a")){
                            yeardetails = "திருவழிபாடு ஆண்டு - A";
                        }else if (jsonObject.getString(Year).equals("b")){
                            yeardetails = "திருவழிபாடு ஆண்டு - B";
                        }else if (jsonObject.getString(Year).equals("c")){
                            yeardetails = " திருவழிபாடு ஆண்டு - C";
                        }else{
                            yeardetails = "";

                        }
                    } catch (Exception e){

                    }

                    // Week "0" means no week number, so only the season is shown, and only if it
                    // has more than one character. Otherwise, for Week "3", the result is the
                    // season, a space, "3" followed by a fixed Tamil suffix, then a line break.
                    if (jsonObject.getString(Week).equals("0")){
                        if (jsonObject.getString(Season).length()>1){
                            seasonandweek = jsonObject.getString(Season)+"<br>";
                        }
                    }else {
                        seasonandweek = jsonObject.getString(Season)+" "+jsonObject.getString(Week)+"வது வாரம் "+"<br>";
                    }

                    // The length>1 test treats "" and one-character placeholders such as "-" as
                    // absent, so a one-letter feast or day name would also be hidden.
                    if (jsonObject.getString(Feast).length()>1){
                        feastdetails = jsonObject.getString(Feast)+"<br>";
                    }
                    if (jsonObject.getString(Day).length()>1 ){
                        daydetails = jsonObject.getString(Day)+"<br>";
                    }
                    //Intruduction

                    if (jsonObject.getString("intruduction_1").length()>1){
                        intro_1= String.format("<br><br><font color=\"blue\"> திருப்பலி முன்னுரை -1   </font><br><font  color=\"black\">  %s  </font><br>",
                                jsonObject.getString("intruduction_1"));
                    }
                    if (jsonObject.getString("intruduction_2").length()>1 ){
                        intro_2=String.format("<br><br><font color=\"blue\"> திருப்பலி முன்னுரை -2   </font><br><font  color=\"black\">  %s  </font><br>",
                                jsonObject.getString("intruduction_2"));
                    }
                    if (jsonObject.getString("intruduction_3").length()>1 ){
                        intro_3= String.format("<br><br><font color=\"blue\"> திருப்பலி முன்னுரை -3   </font><br><font  color=\"black\">  %s  </font><br>",
                                jsonObject.getString("intruduction_3"));
                    }

                    //Prayer Intention

                    if (jsonObject.getString("pray_head_1").length()>1 ){
                        // Only pray_head_1 decides whether this block appears, yet pray_text_1
                        // must also exist or getString throws. Because the section heading and
                        // response line live only in this block, intentions 2 to 10 appear without
                        // a heading when head 1 is empty.
                        prayer_inten_1= String.format("<br><br><br><font color=\"red\"> விசுவாசிகள் மன்றாட்டுகள்   </font><br><font  color=\"#B43104\">பதில் :  ஆண்டவரே எங்கள் மன்றாட்டைக் கேட்டருளும்   </font><br> <font  color=\"blue\">  %s  </font><br><font  color=\"black\">  %s  </font> <br>",
                                jsonObject.getString("pray_head_1"),
                                jsonObject.getString("pray_text_1"));
                    }
                    // Intentions 2 to 10 share one template: head in blue, text in black. Each
                    // depends only on its own pray_head_N, so gaps in the numbering are allowed.
                    if (jsonObject.getString("pray_head_2").length()>1 ){
                        prayer_inten_2= String.format("<br><br><font  color=\"blue\">  %s  </font><br><font  color=\"black\">  %s  </font><br>",
                                jsonObject.getString("pray_head_2"),
                                jsonObject.getString("pray_text_2"));
                    }
                    if (jsonObject.getString("pray_head_3").length()>1 ){
                        prayer_inten_3= String.format("<br><br><font  color=\"blue\">  %s  </font><br><font  color=\"black\">  %s  </font><br>",
                                jsonObject.getString("pray_head_3"),
                                jsonObject.getString("pray_text_3"));
                    }
                    if (jsonObject.getString("pray_head_4").length()>1 ){
                        prayer_inten_4= String.format("<br><br><font  color=\"blue\">  %s  </font><br><font  color=\"black\">  %s  </font><br>",
                                jsonObject.getString("pray_head_4"),
                                jsonObject.getString("pray_text_4"));
                    }
                    if (jsonObject.getString("pray_head_5").length()>1 ){
                        prayer_inten_5= String.format("<br><br><font  color=\"blue\">  %s  </font><br><font  color=\"black\">  %s  </font><br>",
                                jsonObject.getString("pray_head_5"),
                                jsonObject.getString("pray_text_5"));
                    }
                    if (jsonObject.getString("pray_head_6").length()>1 ){
                        prayer_inten_6= String.format("<br><br><font  color=\"blue\">  %s  </font><br><font  color=\"black\">  %s  </font><br>",
                                jsonObject.getString("pray_head_6"),
                                jsonObject.getString("pray_text_6"));
                    }
                    if (jsonObject.getString("pray_head_7").length()>1 ){
                        prayer_inten_7= String.format("<br><br><font  color=\"blue\">  %s  </font><br><font  color=\"black\">  %s  </font><br>",
                                jsonObject.getString("pray_head_7"),
                                jsonObject.getString("pray_text_7"));
                    }
                    if (jsonObject.getString("pray_head_8").length()>1 ){
                        prayer_inten_8= String.format("<br><br><font  color=\"blue\">  %s  </font><br><font  color=\"black\">  %s  </font><br>",
                                jsonObject.getString("pray_head_8"),
                                jsonObject.getString("pray_text_8"));
                    }
                    if (jsonObject.getString("pray_head_9").length()>1 ){
                        prayer_inten_9= String.format("<br><br><font  color=\"blue\">  %s  </font><br><font  color=\"black\">  %s  </font><br>",
                                jsonObject.getString("pray_head_9"),
                                jsonObject.getString("pray_text_9"));
                    }
                    if (jsonObject.getString("pray_head_10").length()>1 ){
                        prayer_inten_10= String.format("<br><br><font  color=\"blue\">  %s  </font><br><font  color=\"black\">  %s  </font><br>",
                                jsonObject.getString("pray_head_10"),
                                jsonObject.getString("pray_text_10"));
                    }




                    // Appears only when the reading text is longer than one character, but
                    // StartWords and BibleVerses must still be present. The arguments fill the
                    // template in order: start words in red, verse reference in blue, text in
                    // black, then two fixed blue closing lines.
                    if (jsonObject.getString(FirstReading_Text).length()>1) {
                        firstReadingComp = String.format("<br><br><font color=\"blue\">  முதல் வாசகம்  </font><br><font  color=\"red\">  %s  </font><br><font  color=\"blue\">  %s  </font><br><font  color=\"black\">  %s <br> </font><font  color=\"blue\"> -  இது ஆண்டவர் வழங்கும் அருள்வாக்கு .</font> <br> <font  color=\"blue\"> - இறைவா உமக்கு நன்றி  </font>",
                                jsonObject.getString(FirstReading_StartWords),
                                jsonObject.getString(FirstReading_BibleVerses),
                                jsonObject.getString(FirstReading_Text));
                    }
                    // The second to sixth readings reuse the first reading's template with a
                    // different Tamil ordinal heading and their own keys.
                    if (jsonObject.getString(SecondReading_Text).length()>1) {
                        secondReadingComp = String.format("<br><br><font color=\"blue\">  இரண்டாம் வாசகம்   </font><br><font  color=\"red\">  %s  </font><br><font  color=\"blue\">  %s  </font><br><font  color=\"black\">  %s <br> </font><font  color=\"blue\"> -  இது ஆண்டவர் வழங்கும் அருள்வாக்கு .</font> <br> <font  color=\"blue\"> - இறைவா உமக்கு நன்றி  </font>",
                                jsonObject.getString(SecondReading_StartWords),
                                jsonObject.getString(SecondReading_BibleVerses),
                                jsonObject.getString(SecondReading_Text));
                    }
                    if (jsonObject.getString(ThirdReading_Text).length()>1) {
                        thirdReadingComp = String.format("<br><br><font color=\"blue\">  மூன்றாம் வாசகம்  </font><br><font  color=\"red\">  %s  </font><br><font  color=\"blue\">  %s  </font><br><font  color=\"black\">  %s <br> </font><font  color=\"blue\"> -  இது ஆண்டவர் வழங்கும் அருள்வாக்கு .</font> <br> <font  color=\"blue\"> - இறைவா உமக்கு நன்றி  </font>",
                                jsonObject.getString(ThirdReading_StartWords),
                                jsonObject.getString(ThirdReading_BibleVerses),
                                jsonObject.getString(ThirdReading_Text));
                    }
                    if (jsonObject.getString(FourthReading_Text).length()>1) {
                        fourthReadingComp = String.format("<br><br><font color=\"blue\">  நான்காம் வாசகம்  </font><br><font  color=\"red\">  %s  </font><br><font  color=\"blue\">  %s  </font><br><font  color=\"black\">  %s <br> </font><font  color=\"blue\"> -  இது ஆண்டவர் வழங்கும் அருள்வாக்கு  .</font> <br> <font  color=\"blue\"> - இறைவா உமக்கு நன்றி  </font>",
                                jsonObject.getString(FourthReading_StartWords),
                                jsonObject.getString(FourthReading_BibleVerses),
                                jsonObject.getString(FourthReading_Text));
                    }
                    if (jsonObject.getString(FifthReading_Text).length()>1) {
                        fifthReadingComp = String.format("<br><br><font color=\"blue\">  ஐந்தாம் வாசகம்  \u0bcd  </font><br><font  color=\"red\">  %s  </font><br><font  color=\"blue\">  %s  </font><br><font  color=\"black\">  %s <br> </font><font  color=\"blue\"> -  இது ஆண்டவர் வழங்கும் அருள்வாக்கு  .</font> <br> <font  color=\"blue\"> - இறைவா உமக்கு நன்றி  </font>",
                                jsonObject.getString(FifthReading_StartWords),
                                jsonObject.getString(FifthReading_BibleVerses),
                                jsonObject.getString(FifthReading_Text));
                    }
                    if (jsonObject.getString(SixthReading_Text).length()>1) {
                        sixReadingComp = String.format("<br><br><font color=\"blue\">  ஆறாம் வாசகம்    </font><br><font  color=\"red\">  %s  </font><br><font  color=\"blue\">  %s  </font><br><font  color=\"black\">  %s <br> </font><font  color=\"blue\"> -  இது ஆண்டவர் வழங்கும் அருள்வாக்கு  .</font> <br> <font  color=\"blue\"> - இறைவா உமக்கு நன்றி  </font>",
                                jsonObject.getString(SixthReading_StartWords),
                                jsonObject.getString(SixthReading_BibleVerses),
                                jsonObject.getString(SixthReading_Text));
                    }
                    // The psalm puts the response line (Psalms_Respons) in the red slot and the
                    // verse reference in blue. Unlike the readings, it has no closing acclamation
                    // lines.
                    if (jsonObject.getString(Psalms_Text).length()>1) {
                        pslam_Comp = String.format("<br><br><font color=\"blue\">  பதிலுரைப் பாடல்    </font><br><font  color=\"red\">  %s  </font><br><font  color=\"blue\">  %s  </font><br><font  color=\"black\">  %s <br> </font>",
                                jsonObject.getString(Psalms_Respons),
                                jsonObject.getString(Psalms_BibleVerses),
                                jsonObject.getString(Psalms_Text));
                    }
                    // Gospel_StartWords is placed between the fixed alleluia lines in red, not
                    // above the text as in the readings. The verse reference and text follow under
                    // a red heading, then two fixed closing lines.
                    if (jsonObject.getString(Gospel_Text).length()>1) {
                        gospelReadingComp = String.format("<br><br><font color=\"blue\">  நற்செய்திக்கு முன் வாழ்த்தொலி     </font><br> <font  color=\"red\">" +
                                        " அல்லேலூயா, அல்லேலூயா!" +
                                        " %s " +
                                        " அல்லேலூயா!" +
                                        "</font> </font><br><font  color=\"red\">  நற்செய்தி வாசகம் </font><br><font  color=\"blue\">  %s  </font><br><font  color=\"black\">  %s <br> </font> <font  color=\"blue\">  - இது கிறிஸ்து வழங்கும் நற்செய்தி  .</font> <br> <font  color=\"blue\"> - கிறிஸ்துவே உமக்கு புகழ்  </font>",
                                jsonObject.getString(Gospel_StartWords),
                                jsonObject.getString(Gospel_BibleVerses),
                                jsonObject.getString(Gospel_Text));
                    }
                    // Date is read without a length check, so a missing Date key throws here. That
                    // happens after every section was built but before either view is set, so
                    // nothing is shown.
                    reading_heading_view.setText(Html.fromHtml(String.format("<font color=\"red\">%s <br></font>"+
                                    "<font color=\"blue\">%s<br></font>"+
                                    "<font color=\"blue\">%s </font>"+
                                    "<font color=\"red\"><br>%s  </font>"
                            ,yeardetails,seasonandweek,feastdetails,jsonObject.getString(Date))));

                    // Fixes the display order: three introductions, first reading, psalm, readings
                    // two to six, gospel, then the ten intentions. The format has exactly 21 %s
                    // slots for these 21 fields, so adding a section means adding both a slot and
                    // an argument.
                    reading_Text_view.setText(Html.fromHtml(String.format("%s%s%s%s%s %s %s %s %s %s %s%s%s%s%s%s%s%s%s%s%s",intro_1,intro_2, intro_3,
                            firstReadingComp, pslam_Comp, secondReadingComp, thirdReadingComp, fourthReadingComp,fifthReadingComp,sixReadingComp,gospelReadingComp,
                            prayer_inten_1,  prayer_inten_2, prayer_inten_3,prayer_inten_4,prayer_inten_5,
                            prayer_inten_6,prayer_inten_7,prayer_inten_8,prayer_inten_9,prayer_inten_10)));




                } catch (JSONException e) {
                    // Any missing key from the first object down to this point lands here; the
                    // trace is printed and both views keep their earlier text.
                    e.printStackTrace();
                }

            }
        }
        // An AsyncTask instance can run only once, so each call builds a new task instead of
        // reusing one.
        GetJSON gj = new GetJSON();
        gj.execute(url);
    }
}
