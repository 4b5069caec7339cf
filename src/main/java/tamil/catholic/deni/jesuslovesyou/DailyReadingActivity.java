/*
 * Downloads a JSON feed of the day's readings, takes the first object of its array, turns each
 * field that is present into a coloured HTML fragment and shows the result in two TextViews.
 * onCreate inflates the layout and starts getJSON only when isOnline reports a network. The local
 * task shows a progress dialog, reads the whole response off the main thread, then builds and sets
 * the text back on the main thread. The fragment strings, the parsed JSON and the dialog are
 * activity fields shared by the task and onDestroy, which dismisses the dialog if one was ever
 * shown.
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

public class DailyReadingActivity extends AppCompatActivity {

    private static final String JSON_URL = "http://www.readings-feed.example/Android/dailyreadings.php";


    //the JSON Array tag name in json response
    private static final String JSON_ARRAY = "readingsful";


    /**
     * Keys read from the first object of the array. getString throws JSONException for a missing
     * key. Outside the Year block that exception ends all formatting in onPostExecute, so neither
     * view is updated.
     */
    private static final String Date = "Date";
    private static final String Year = "Year";

    private static final String Season = "Season";
    private static final String Week = "Week";
    private static final String Day = "Day";
    private static final String Feast = "Feast";

    /**
     * Each reading is built only when its _Text value is longer than one character. Its StartWords
     * and BibleVerses keys are read only in that case, but then they must exist.
     */
    private static final String FirstReading_StartWords = "FirstReading_StartWords";
    private static final String FirstReading_BibleVerses = "FirstReading_BibleVerses";
    private static final String FirstReading_Text = "FirstReading_Text";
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
    private static final String Psalms_Text = "Psalms_Text";
    private static final String Psalms_BibleVerses = "Psalms_BibleVerses";
    private static final String Psalms_Respons = "Psalms_Respons";
    private static final String Gospel_Text = "Gospel_Text";
    private static final String Gospel_BibleVerses = "Gospel_BibleVerses";
    private static final String Gospel_StartWords = "Gospel_StartWords";
    /**
     * Filled once in onPostExecute: the heading view gets year, season and week, feast and date;
     * the text view gets every other section.
     */
    TextView reading_Text_view;
    TextView reading_heading_view;

    /**
     * Stays null when the response cannot be parsed, which onPostExecute tests to stop early.
     * jsonObject first holds the whole response and is then reused for element 0 of the array.
     */
    private JSONArray reading_Complete = null;
    private JSONObject jsonObject = null;



    /**
     * Every fragment starts empty, so a section whose source field is absent or too short adds
     * nothing to the final format call. A fragment is assigned only when its check passes;
     * otherwise it keeps its earlier value.
     */
    String yeardetails ="", seasonandweek ="", feastdetails ="";

    String firstReadingComp ="", secondReadingComp ="",  thirdReadingComp ="", fourthReadingComp ="" , fifthReadingComp ="" , sixReadingComp ="" ;
    String gospelReadingComp ="", pslam_Comp = "";

    String daydetails ="";
    String intro_1 ="",  intro_2 ="", intro_3 ="";
    String prayer_inten_1 ="" ,  prayer_inten_2 ="" ,  prayer_inten_3 ="" ,  prayer_inten_4 ="" ,  prayer_inten_5 ="" ;
    String prayer_inten_6 ="" ,  prayer_inten_7 ="" ,  prayer_inten_8 ="" ,  prayer_inten_9 ="" ,  prayer_inten_10 ="" ;
    /**
     * Assigned in onPreExecute and null until the first task starts, which is why onDestroy checks
     * it.
     */
    ProgressDialog loading;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_daily_reading);
        // findViewById only works after setContentView has inflated the layout on the previous
        // line.
        reading_Text_view = (TextView)findViewById(R.id.textView);
        reading_heading_view = (TextView)findViewById(R.id.textView_heading);


        // With no network no task runs: the views keep their layout text and no message is shown.
        if (isOnline()) {
            //New Thread to Connect Server
            getJSON(JSON_URL);
        }

    }



    /**
     * Defines a local AsyncTask and starts it. execute passes url through as params[0] of
     * doInBackground. The task's callbacks write straight into this activity's fields.
     */
    private void getJSON(String url) {
        class GetJSON extends AsyncTask<String, Void, String> {

            @Override
            protected void onPreExecute() {
                super.onPreExecute();
                // Indeterminate and cancelable, so the user can close the dialog with Back. That
                // does not stop the download, and onPostExecute still calls dismiss.
                loading = ProgressDialog.show(DailyReadingActivity.this, "Please Wait...", null, true, true);
            }

            @Override
            protected String doInBackground(String... params) {

                String uri = params[0];

                BufferedReader bufferedReader = null;
                HttpURLConnection con = null;
                try {
                    URL url = new URL(uri);
                    // openConnection with no method set sends a GET.
                    // HttpURLConnection.getInputStream throws for error statuses, so a failed
                    // request ends in the catch below.
                    con = (HttpURLConnection) url.openConnection();
                    StringBuilder sb = new StringBuilder();

                    bufferedReader = new BufferedReader(new InputStreamReader(con.getInputStream()));

                    String json;
                    // readLine strips line endings, so each line gets a newline added back. The
                    // final trim removes the last newline and any surrounding whitespace before
                    // parsing.
                    while ((json = bufferedReader.readLine()) != null) {
                        sb.append(json + "\n");
                    }

                    return sb.toString().trim();

                } catch (Exception e) {
                    System.out.println("SSSSSSS   return null" +e);
                    return null;
                } finally {
                    // Runs whether or not the read succeeded. con is still null only if the URL or
                    // openConnection failed.
                    if (con != null) {
                        con.disconnect();
                    }
                }
            }

            @Override
            protected void onPostExecute(String s) {
                super.onPostExecute(s);
                // Dismissed before any check, so the dialog closes on every outcome, including a
                // null or unparsable response.
                loading.dismiss();
                // nothing was downloaded
                if (s == null) {
                    return;
                }
                // If the body is not a JSON object or lacks the array key, the exception is
                // printed and reading_Complete stays null, so the early return below applies.
                try {
                    jsonObject = new JSONObject(s);
                    reading_Complete = jsonObject.getJSONArray(JSON_ARRAY);
                } catch (JSONException e) {
                    e.printStackTrace();
                }
                // response could not be parsed
                if (reading_Complete == null) {
                    return;
                }

                try {
                    // Only element 0 is used. An empty array makes getJSONObject throw, which the
                    // outer catch absorbs with nothing shown.
                    jsonObject = reading_Complete.getJSONObject(0);

                    // Maps the Year code to fixed Tamil heading text. "1", "2" and "3" get
                    // numbered forms. A, B and C in either case get the lettered form, so "b"
                    // gives the same text as "B". Any other value gives an empty string. The empty
                    // catch means a missing Year key leaves yeardetails unchanged and formatting
                    // carries on.
                    try{
                        if(jsonObject.getString(Year).equals("1") ){
                            yeardetails = "முதலாவது திருவழிபாடு ஆண்டு";
                        }else if(jsonObject.getString(Year).equals("2") ) {
                            yeardetails = "இரண்டாவது திருவழிபாடு ஆண்டு";
                        }else if(jsonObject.getString(Year).equals("3") ) {
                            yeardetails = "மூன்றாவது திருவழிபாடு ஆண்டு";
                        }else if(jsonObject.getString(Year).equals("A") ) {
                            yeardetails = "திருவழிபாடு ஆண்டு - A";
                        }else if(jsonObject.getString(Year).equals("B") ) {
                            yeardetails = "திருவழிபாடு ஆண்டு - B";
                        }else if(jsonObject.getString(Year).equals("C") ) {
                            yeardetails = "திருவழிபாடு ஆண்டு - C";
                        }
                        else  if(jsonObject.getString(Year).equals("a") ) {
                            yeardetails = "திருவழிபாடு ஆண்டு - A";
                        }else if(jsonObject.getString(Year).equals("b") ) {
                            yeardetails = "திருவழிபாடு ஆண்டு - B";
                        }else if(jsonObject.getString(Year).equals("c") ) {
                            yeardetails = " திருவழிபாடு ஆண்டு - C";
                        }else{
                            yeardetails = "";
                        }


                    }catch (Exception e){ }

                    // Week "0" shows the season name alone, and only if Season is longer than one
                    // character. Otherwise, for example Week "5", the line is the Season value, a
                    // space, "5", a fixed Tamil suffix and a line break.
                    if(jsonObject.getString(Week).equals("0")){
                        if(jsonObject.getString(Season).length()>1){ seasonandweek = jsonObject.getString(Season)+"<br>"; }
                    }else{
                        seasonandweek = jsonObject.getString(Season)+" "+jsonObject.getString(Week)+"வது வாரம் <br>";
                    }
                    // As elsewhere, a value of length 0 or 1 counts as absent, so a placeholder
                    // such as "-" is dropped.
                    if(jsonObject.getString(Feast).length()>1){ feastdetails =jsonObject.getString(Feast)+"<br>"; }
                   if(jsonObject.getString(Day).length()>1){ daydetails =jsonObject.getString(Day)+"<br>"; }

                    // Each introduction is a numbered blue Tamil heading followed by the text in
                    // black, added only when its "intruduction_n" key holds more than one
                    // character.
                    if(jsonObject.getString("intruduction_1").length() > 1 ){ intro_1 = String.format("<br><br><font color=\"blue\"> திருப்பலி முன்னுரை -1   </font><br><font  color=\"black\">  %s  </font><br>",jsonObject.getString("intruduction_1"));}
                    if(jsonObject.getString("intruduction_2").length() > 1 ){ intro_2 = String.format("<br><br><font color=\"blue\"> திருப்பலி முன்னுரை -2   </font><br><font  color=\"black\">  %s  </font><br>",jsonObject.getString("intruduction_2")); }
                    if(jsonObject.getString("intruduction_3").length() > 1 ){ intro_3 = String.format("<br><br><font color=\"blue\"> திருப்பலி முன்னுரை -3   </font><br><font  color=\"black\">  %s  </font><br>",jsonObject.getString("intruduction_3")); }

                    // Only the first intention carries the section heading and the response line.
                    // The others are just a blue head and black text. pray_text_n is read only
                    // when pray_head_n passes the length check, and it is shown even if it is
                    // empty.
                    if(jsonObject.getString("pray_head_1").length() > 1 ){ prayer_inten_1 = String.format("<br><br><br><font color=\"red\"> விசுவாசிகள் மன்றாட்டுகள்   </font><br><font  color=\"#B43104\">பதில் :  ஆண்டவரே எங்கள் மன்றாட்டைக் கேட்டருளும்   </font><br> <font  color=\"blue\">  %s  </font><br><font  color=\"black\">  %s  </font> <br>",jsonObject.getString("pray_head_1"),jsonObject.getString("pray_text_1"));}
                    if(jsonObject.getString("pray_head_2").length() > 1 ){prayer_inten_2 = String.format("<br><br><font  color=\"blue\">  %s  </font><br><font  color=\"black\">  %s  </font><br>",jsonObject.getString("pray_head_2"),jsonObject.getString("pray_text_2"));}
                    if(jsonObject.getString("pray_head_3").length() > 1 ){prayer_inten_3 = String.format("<br><br><font  color=\"blue\">  %s  </font><br><font  color=\"black\">  %s  </font><br>",jsonObject.getString("pray_head_3"),jsonObject.getString("pray_text_3"));}
                    if(jsonObject.getString("pray_head_4").length() > 1 ){prayer_inten_4 = String.format("<br><br><font  color=\"blue\">  %s  </font><br><font  color=\"black\">  %s  </font><br>",jsonObject.getString("pray_head_4"),jsonObject.getString("pray_text_4"));}
                    if(jsonObject.getString("pray_head_5").length() > 1 ){prayer_inten_5 = String.format("<br><br><font  color=\"blue\">  %s  </font><br><font  color=\"black\">  %s  </font><br>",jsonObject.getString("pray_head_5"),jsonObject.getString("pray_text_5"));}
                    if(jsonObject.getString("pray_head_6").length() > 1 ){prayer_inten_6 = String.format("<br><br><font  color=\"blue\">  %s  </font><br><font  color=\"black\">  %s  </font><br>",jsonObject.getString("pray_head_6"),jsonObject.getString("pray_text_6"));}
                    if(jsonObject.getString("pray_head_7").length() > 1 ){prayer_inten_7 = String.format("<br><br><font  color=\"blue\">  %s  </font><br><font  color=\"black\">  %s  </font><br>",jsonObject.getString("pray_head_7"),jsonObject.getString("pray_text_7"));}
                    if(jsonObject.getString("pray_head_8").length() > 1 ){prayer_inten_8 = String.format("<br><br><font  color=\"blue\">  %s  </font><br><font  color=\"black\">  %s  </font><br>",jsonObject.getString("pray_head_8"),jsonObject.getString("pray_text_8"));}
                    if(jsonObject.getString("pray_head_9").length() > 1 ){prayer_inten_9 = String.format("<br><br><font  color=\"blue\">  %s  </font><br><font  color=\"black\">  %s  </font><br>",jsonObject.getString("pray_head_9"),jsonObject.getString("pray_text_9"));}
                    if(jsonObject.getString("pray_head_10").length() > 1 ){prayer_inten_10 = String.format("<br><br><font  color=\"blue\">  %s  </font><br><font  color=\"black\">  %s  </font><br>",jsonObject.getString("pray_head_10"),jsonObject.getString("pray_text_10"));}

                    // Every reading has the same layout: a Tamil ordinal heading, StartWords in
                    // red, verses in blue, the text in black, then two fixed closing lines. Only
                    // the _Text value decides whether the reading appears.
                    if(jsonObject.getString(FirstReading_Text).length()>1){  firstReadingComp = String.format("<br><br><font color=\"blue\">  முதல் வாசகம்  </font><br><font  color=\"red\">  %s  </font><br><font  color=\"blue\">  %s  </font><br><font  color=\"black\">  %s <br> </font><font  color=\"blue\"> -  இது ஆண்டவர் வழங்கும் அருள்வாக்கு .</font> <br> <font  color=\"blue\"> - இறைவா உமக்கு நன்றி  </font>",jsonObject.getString(FirstReading_StartWords),jsonObject.getString(FirstReading_BibleVerses),jsonObject.getString(FirstReading_Text));}
                    if(jsonObject.getString(SecondReading_Text).length()>1){secondReadingComp = String.format("<br><br><font color=\"blue\">  இரண்டாம் வாசகம்   </font><br><font  color=\"red\">  %s  </font><br><font  color=\"blue\">  %s  </font><br><font  color=\"black\">  %s <br> </font><font  color=\"blue\"> -  இது ஆண்டவர் வழங்கும் அருள்வாக்கு .</font> <br> <font  color=\"blue\"> - இறைவா உமக்கு நன்றி  </font>",jsonObject.getString(SecondReading_StartWords),jsonObject.getString(SecondReading_BibleVerses),jsonObject.getString(SecondReading_Text));}
                    if(jsonObject.getString(ThirdReading_Text).length()>1){ thirdReadingComp  = String.format("<br><br><font color=\"blue\">  மூன்றாம் வாசகம்  </font><br><font  color=\"red\">  %s  </font><br><font  color=\"blue\">  %s  </font><br><font  color=\"black\">  %s <br> </font><font  color=\"blue\"> -  இது ஆண்டவர் வழங்கும் அருள்வாக்கு .</font> <br> <font  color=\"blue\"> - இறைவா உமக்கு நன்றி  </font>",jsonObject.getString(ThirdReading_StartWords),jsonObject.getString(ThirdReading_BibleVerses),jsonObject.getString(ThirdReading_Text));}
                    if(jsonObject.getString(FourthReading_Text).length()>1){fourthReadingComp  = String.format("<br><br><font color=\"blue\">  நான்காம் வாசகம்  </font><br><font  color=\"red\">  %s  </font><br><font  color=\"blue\">  %s  </font><br><font  color=\"black\">  %s <br> </font><font  color=\"blue\"> -  இது ஆண்டவர் வழங்கும் அருள்வாக்கு  .</font> <br> <font  color=\"blue\"> - இறைவா உமக்கு நன்றி  </font>",jsonObject.getString(FourthReading_StartWords),jsonObject.getString(FourthReading_BibleVerses),jsonObject.getString(FourthReading_Text));}
                    if(jsonObject.getString(FifthReading_Text).length()>1){ fifthReadingComp  = String.format("<br><br><font color=\"blue\">  ஐந்தாம் வாசகம்  ்  </font><br><font  color=\"red\">  %s  </font><br><font  color=\"blue\">  %s  </font><br><font  color=\"black\">  %s <br> </font><font  color=\"blue\"> -  இது ஆண்டவர் வழங்கும் அருள்வாக்கு  .</font> <br> <font  color=\"blue\"> - இறைவா உமக்கு நன்றி  </font>",jsonObject.getString(FifthReading_StartWords),jsonObject.getString(FifthReading_BibleVerses),jsonObject.getString(FifthReading_Text));}
                    if(jsonObject.getString(SixthReading_Text).length()>1){sixReadingComp  = String.format("<br><br><font color=\"blue\">  ஆறாம் வாசகம்    </font><br><font  color=\"red\">  %s  </font><br><font  color=\"blue\">  %s  </font><br><font  color=\"black\">  %s <br> </font><font  color=\"blue\"> -  இது ஆண்டவர் வழங்கும் அருள்வாக்கு  .</font> <br> <font  color=\"blue\"> - இறைவா உமக்கு நன்றி  </font>",jsonObject.getString(SixthReading_StartWords),jsonObject.getString(SixthReading_BibleVerses),jsonObject.getString(SixthReading_Text));}
                    // The psalm puts Psalms_Respons in the red slot in place of start words and
                    // has no closing lines.
                    if(jsonObject.getString(Psalms_Text).length()>1){pslam_Comp  = String.format("<br><br><font color=\"blue\">  பதிலுரைப் பாடல்    </font><br><font  color=\"red\">  %s  </font><br><font  color=\"blue\">  %s  </font><br><font  color=\"black\">  %s <br> </font>",jsonObject.getString(Psalms_Respons),jsonObject.getString(Psalms_BibleVerses),jsonObject.getString(Psalms_Text));}
                    // The gospel first builds the acclamation, with Gospel_StartWords set between
                    // the fixed alleluia words. It then adds the gospel heading, verses, text and
                    // its own two closing lines.
                    if(jsonObject.getString(Gospel_Text).length()>1){ gospelReadingComp  = String.format("<br><br><font color=\"blue\">  நற்செய்திக்கு முன் வாழ்த்தொலி     </font><br> <font  color=\"red\"> அல்லேலூயா, அல்லேலூயா! %s  அல்லேலூயா!</font> </font><br><font  color=\"red\">  நற்செய்தி வாசகம் </font><br><font  color=\"blue\">  %s  </font><br><font  color=\"black\">  %s <br> </font> <font  color=\"blue\">  - இது கிறிஸ்து வழங்கும் நற்செய்தி  .</font> <br> <font  color=\"blue\"> - கிறிஸ்துவே உமக்கு புகழ்  </font>",jsonObject.getString(Gospel_StartWords),jsonObject.getString(Gospel_BibleVerses),jsonObject.getString(Gospel_Text));}

                    // Date is read with no length check, so it must be present. If it is missing,
                    // neither view is set.
                    reading_heading_view.setText(Html.fromHtml(String.format("<font color=\"red\">%s <br></font><font color=\"blue\">%s<br></font><font color=\"blue\">%s </font><font color=\"red\"><br>%s  </font>",yeardetails,seasonandweek ,feastdetails,jsonObject.getString(Date))));

                    // Order shown: three introductions, first reading, psalm, second to sixth
                    // readings, gospel, then the ten intentions. The 21 placeholders match the 21
                    // arguments one to one, so adding a section needs both a placeholder and an
                    // argument.
                    reading_Text_view.setText(Html.fromHtml(String.format("%s%s%s%s%s %s %s %s %s %s %s%s%s%s%s%s%s%s%s%s%s",
                            intro_1,intro_2,intro_3,firstReadingComp,pslam_Comp,secondReadingComp,thirdReadingComp,fourthReadingComp,fifthReadingComp,sixReadingComp,gospelReadingComp,
                            prayer_inten_1,prayer_inten_2,prayer_inten_3,prayer_inten_4,prayer_inten_5,prayer_inten_6,prayer_inten_7,prayer_inten_8,prayer_inten_9,prayer_inten_10)));

                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }
        }
        // A fresh task object is needed for each call because an AsyncTask instance can be
        // executed only once.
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
     * getActiveNetworkInfo returns null when there is no default network. isConnectedOrConnecting
     * is also true while a link is still coming up, so the request may start and then fail into
     * the null path.
     */
    public boolean isOnline() {
        ConnectivityManager cm =
                (ConnectivityManager) getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo netInfo = cm.getActiveNetworkInfo();
        return netInfo != null && netInfo.isConnectedOrConnecting();
    }


}
