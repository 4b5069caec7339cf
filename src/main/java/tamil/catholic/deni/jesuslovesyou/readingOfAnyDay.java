/*
 * Downloads the readings for one day from a web endpoint and shows them as formatted Tamil HTML in
 * two text views. onCreate builds the query from the static yr, mon and day fields, checks
 * connectivity with isOnline, then hands the URL to getJSON. getJSON's task reads the response on
 * a background thread. On the UI thread it parses the first element of the "readingsful" array,
 * builds heading and body fragments into instance string fields, and sets both views. The
 * ProgressDialog shown before the download is dismissed when the result arrives and again in
 * onDestroy.
 */
package tamil.catholic.deni.jesuslovesyou;

import android.app.ProgressDialog;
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
 * Screen for one requested day. All network work goes through the local AsyncTask in getJSON, and
 * all view updates happen in that task's onPostExecute.
 */
public class readingOfAnyDay extends AppCompatActivity {

    /**
     * The date parts are static, so they are shared by every instance and are not assigned
     * anywhere in this class. If they were never set, String.format writes the text "null" into
     * the query. The failure heading shows them in day-mon-yr order.
     */
    public static String yr;
    public static String mon;
    public static String day;

    /**
     * The query string is appended as ?yr=..&mon=..&day=.. by plain formatting, with no URL
     * encoding of the values.
     */
    private static final String JSON_URL =
            "http://www.dailyreadings.example/Android/readingsanyday.php";

    /**
     * Key of the array in the top-level response object. Only element 0 of that array is ever
     * read.
     */
    private static final String JSON_ARRAY = "readingsful";
    /**
     * Keys inside the reading object. Each getString on a key that is absent throws JSONException,
     * which ends rendering at the outer catch, except for Year, which has its own catch.
     */
    private static final String Year = "Year";
    private static final String Season = "Season";
    private static final String Week = "Week";
    private static final String Feast = "Feast";
    private static final String Day = "Day";
    private static final String Date = "Date";

    /**
     * Each reading is a triple of start words, verse reference and text. A reading is shown only
     * when its text is longer than one character.
     */
    private static final String FirstReading_StartWords = "FirstReading_StartWords";
    private static final String FirstReading_BibleVerses = "FirstReading_BibleVerses";
    private static final String FirstReading_Text= "FirstReading_Text";

    private static final String SecondReading_StartWords = "SecondReading_StartWords";
    private static final String SecondReading_BibleVerses = "SecondReading_BibleVerses";
    private static final String SecondReading_Text= "SecondReading_Text";

    private static final String ThirdReading_StartWords = "ThirdReading_StartWords";
    private static final String ThirdReading_BibleVerses = "ThirdReading_BibleVerses";
    private static final String ThirdReading_Text= "ThirdReading_Text";

    private static final String FourthReading_StartWords = "FourthReading_StartWords";
    private static final String FourthReading_BibleVerses = "FourthReading_BibleVerses";
    private static final String FourthReading_Text= "FourthReading_Text";

    private static final String FifthReading_StartWords = "FifthReading_StartWords";
    private static final String FifthReading_BibleVerses = "FifthReading_BibleVerses";
    private static final String FifthReading_Text= "FifthReading_Text";

    private static final String SixthReading_StartWords = "SixthReading_StartWords";
    private static final String SixthReading_BibleVerses = "SixthReading_BibleVerses";
    private static final String SixthReading_Text= "SixthReading_Text";

    /**
     * The psalm uses its response line where the readings use start words.
     */
    private static final String Psalms_Respons = "Psalms_Respons";
    private static final String Psalms_BibleVerses = "Psalms_BibleVerses";
    private static final String Psalms_Text= "Psalms_Text";

    /**
     * The gospel's start words go inside the alleluia acclamation line rather than under the
     * heading.
     */
    private static final String Gospel_StartWords = "Gospel_StartWords";
    private static final String Gospel_BibleVerses = "Gospel_BibleVerses";
    private static final String Gospel_Text= "Gospel_Text";

    //defining views

    TextView reading_Text_view;
    TextView reading_heading_view;

    /**
     * Kept as fields and reused: jsonObject first holds the whole response, then is reassigned to
     * element 0 of reading_Complete.
     */
    private JSONArray reading_Complete= null;
    private  JSONObject jsonObject = null;

    /**
     * Each fragment starts empty and is overwritten only when its data passes the length check. A
     * missing section therefore adds an empty string to the final format call.
     */
    String yeardetails = "";
    String seasonandweek = "";
    String feastdetails = "";
    String firstReadingComp="";
    String secondReadingComp="";
    String thirdReadingComp="";
    String fourthReadingComp="";
    String fifthReadingComp="";
    String sixReadingComp="";
    String gospelReadingComp="";
    String pslam_Comp="";
    String daydetails = "";

    /**
     * The intro and prayer fragments follow the same empty-unless-present rule as the reading
     * fragments.
     */
    String intro_1 = "";
    String intro_2 = "";
    String intro_3 = "";
    String prayer_inten_1= "";
    String prayer_inten_2= "";
    String prayer_inten_3= "";
    String prayer_inten_4= "";
    String prayer_inten_5= "";
    String prayer_inten_6= "";
    String prayer_inten_7= "";
    String prayer_inten_8= "";
    String prayer_inten_9= "";
    String prayer_inten_10= "";
    /**
     * Null until onPreExecute creates it. It is dismissed in onPostExecute and again in onDestroy.
     */
    ProgressDialog loading;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);


        // The layout must contain the ids textView and textView_heading, which are looked up next.
        setContentView(R.layout.activity_reading_of_any_day);



        reading_Text_view = (TextView) findViewById(R.id.textView);
        reading_heading_view= (TextView) findViewById(R.id.textView_heading);


        this.getIntent().getExtras();

        // Writes the full request URL to standard output before the connectivity check.
        System.out.println(String.format("dailyreadings   %s?yr=%s&mon=%s&day=%s", JSON_URL,yr,mon,day));
        // When offline, no request is made and no message is shown, so both views keep whatever
        // the layout gave them.
        if (isOnline()) {
            // The request URL is JSON_URL followed by ?yr=, mon= and day= with the three static
            // values in that order.
            getJSON(String.format("%s?yr=%s&mon=%s&day=%s", JSON_URL,yr,mon,day));


    }
    }

    /**
     * Defines a local AsyncTask that captures the activity. Each call runs exactly one request for
     * the given URL.
     */
    private void getJSON( String url) {
        class GetJSON extends AsyncTask<String, Void, String> {
            @Override
            protected void onPreExecute() {
                super.onPreExecute();
                // Indeterminate and cancelable. Cancelling only hides the dialog; the download
                // keeps running and onPostExecute still fires.
                loading = ProgressDialog.show(readingOfAnyDay.this, "Please Wait...", null, true, true);
            }

            @Override
            protected String doInBackground(String... params) {


                // Only the first argument passed to execute is used.
                String uri = params[0];

                BufferedReader bufferedReader = null;
                HttpURLConnection con = null;
                try {
                    URL url = new URL(uri);
                    con = (HttpURLConnection) url.openConnection();
                    StringBuilder sb = new StringBuilder();

                    // InputStreamReader without a charset uses the platform default, which on
                    // Android is UTF-8. The Tamil text depends on that.
                    bufferedReader = new BufferedReader(new InputStreamReader(con.getInputStream()));

                    String json;
                    // readLine strips line terminators, so each line gets "\n" back. The trailing
                    // one is removed by trim.
                    while((json = bufferedReader.readLine())!= null){
                        sb.append(json + "\n");
                    }

                    return sb.toString().trim();
                }catch(Exception e){
                    System.out.println("SSSSSSS   return null"+String.valueOf(e));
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
                // Dismissed before the result is checked, so the dialog never stays up after a
                // failed download.
                loading.dismiss();

                // nothing was downloaded
                if (s == null) {
                    // A null result leaves both views unchanged and shows no message.
                    return;
                }

                try {

                    // If parsing fails, reading_Complete stays null and the method returns below
                    // without touching the views.
                    jsonObject = new JSONObject(s);
                    reading_Complete = jsonObject.getJSONArray(JSON_ARRAY);

                } catch (JSONException e)
                {
                    e.printStackTrace();
                }

                if (reading_Complete == null) {
                    return;
                }


                try {
                    // An empty array makes this throw, which jumps to the catch at the end and
                    // skips all rendering.
                    jsonObject = reading_Complete.getJSONObject(0);

                    // getString coerces the value to text, so both a JSON true and the string
                    // "true" pass. Anything else takes the info branch.
                    if(jsonObject.getString("status").equals("true"))

                    {

                        // for Year display
                        try {
                            // Year codes 1, 2 and 3 map to numbered years. A, B and C, in either
                            // case, map to the lettered cycle. Any other value gives an empty
                            // line. The surrounding try swallows a missing Year key, so the page
                            // still renders without it.
                            if (jsonObject.getString(Year).equals("1"))
                            {
                                yeardetails = "முதலாவது திருவழிபாடு ஆண்டு" ;
                            } else if (jsonObject.getString(Year).equals("2"))
                            {
                                yeardetails = "இரண்டாவது திருவழிபாடு ஆண்டு" ;
                            } else if (jsonObject.getString(Year).equals("3"))
                            {
                                yeardetails = "மூன்றாவது திருவழிபாடு ஆண்டு" ;
                            } else if (jsonObject.getString(Year).equals("A")) {
                                yeardetails = "திருவழிபாடு ஆண்டு - A";
                            } else if (jsonObject.getString(Year).equals("B"))
                            {
                                yeardetails = "திருவழிபாடு ஆண்டு - B" ;
                            } else if (jsonObject.getString(Year).equals("C")) {
                                yeardetails = "திருவழிபாடு ஆண்டு - C" ;
                            } else if (jsonObject.getString(Year).equals("a")) {
                                yeardetails = "திருவழிபாடு ஆண்டு - A" ;
                            } else if (jsonObject.getString(Year).equals("b"))
                            {
                                yeardetails = "திருவழிபாடு ஆண்டு - B" ;
                            } else if (jsonObject.getString(Year).equals("c")) {
                                yeardetails = " திருவழிபாடு ஆண்டு - C" ;
                            } else {
                                yeardetails = "" ;

                            }


                        } catch (Exception e) {
                        }
                        // for Year display



                        // for Season display


                        if (jsonObject.getString(Week).equals("0")) {
                            // Week "0" means the season name alone, and only when it is longer
                            // than one character. Otherwise the week number is added with a Tamil
                            // ordinal suffix: Season "S" with Week "3" gives "S 3வது வாரம் <br>".
                            if (jsonObject.getString(Season).length()>1) {seasonandweek = jsonObject.getString(Season) + "<br>"; }
                        } else {
                            seasonandweek = jsonObject.getString(Season) + " " +  jsonObject.getString(Week) + "வது வாரம் " + "<br>";
                        }

                        // for Season display

                        //for Feast Display
                       if (jsonObject.getString(Feast).length()>1)
                        {feastdetails =  jsonObject.getString(Feast) + "<br>";  }
                        //for Feast Display


                        //for day Display
                        if (jsonObject.getString(Day).length()>1)
                        {
                            // Feast and Day use the same rule: values of length 0 or 1 are treated
                            // as absent.
                            daydetails = jsonObject.getString(Day)+"<br>";
                             }
                        //for day  Display

                        if (jsonObject.getString("intruduction_1").length()>1) {intro_1  = String.format( "<br><br><font color=\"blue\"> திருப்பலி முன்னுரை -1   </font><br><font  color=\"black\">  %s  </font><br>",jsonObject.getString("intruduction_1"));}

                        // The key names here are spelled exactly as the response uses them. Each
                        // introduction gets its own numbered blue label.
                        if (jsonObject.getString("intruduction_2").length()>1) {intro_2  = String.format( "<br><br><font color=\"blue\"> திருப்பலி முன்னுரை -2   </font><br><font  color=\"black\">  %s  </font><br>",jsonObject.getString("intruduction_2"));}

                        if (jsonObject.getString("intruduction_3").length()>1) {intro_3  = String.format( "<br><br><font color=\"blue\"> திருப்பலி முன்னுரை -3   </font><br><font  color=\"black\">  %s  </font><br>",jsonObject.getString("intruduction_3"));}

                        // Only the first prayer carries the section title and the response line,
                        // so that header appears only when pray_head_1 is present. Each pray_text
                        // is read without a length check.
                        if (jsonObject.getString("pray_head_1").length()>1)
                        { prayer_inten_1  = String.format( "<br><br><br><font color=\"red\"> விசுவாசிகள் மன்றாட்டுகள்   </font><br><font  color=\"#B43104\">பதில் :  ஆண்டவரே எங்கள் மன்றாட்டைக் கேட்டருளும்   </font><br> <font  color=\"blue\">  %s  </font><br><font  color=\"black\">  %s  </font> <br>",jsonObject.getString("pray_head_1"),jsonObject.getString("pray_text_1")) ;}

                        // Prayers 2 to 10 each test only their own head. A later one can appear
                        // even when an earlier one is absent, and then without the section header.
                        if (jsonObject.getString("pray_head_2").length()>1)
                        { prayer_inten_2  = String.format( "<br><br><font  color=\"blue\">  %s  </font><br><font  color=\"black\">  %s  </font><br>",jsonObject.getString("pray_head_2"),jsonObject.getString("pray_text_2") ); }

                        if (jsonObject.getString("pray_head_3").length()>1)
                        { prayer_inten_3 = String.format( "<br><br><font  color=\"blue\">  %s  </font><br><font  color=\"black\">  %s  </font><br>",jsonObject.getString("pray_head_3"),jsonObject.getString("pray_text_3")); }

                        if (jsonObject.getString("pray_head_4").length()>1)
                        {prayer_inten_4  = String.format( "<br><br><font  color=\"blue\">  %s  </font><br><font  color=\"black\">  %s  </font><br>",jsonObject.getString("pray_head_4"),jsonObject.getString("pray_text_4"));}

                        if (jsonObject.getString("pray_head_5").length()>1)
                        {prayer_inten_5  = String.format( "<br><br><font  color=\"blue\">  %s  </font><br><font  color=\"black\">  %s  </font><br>",jsonObject.getString("pray_head_5"),jsonObject.getString("pray_text_5"));}

                        if (jsonObject.getString("pray_head_6").length()>1)
                       {prayer_inten_6  = String.format( "<br><br><font  color=\"blue\">  %s  </font><br><font  color=\"black\">  %s  </font><br>",jsonObject.getString("pray_head_6"),jsonObject.getString("pray_text_6"));}

                        if (jsonObject.getString("pray_head_7").length()>1)
                        {prayer_inten_7  = String.format( "<br><br><font  color=\"blue\">  %s  </font><br><font  color=\"black\">  %s  </font><br>",jsonObject.getString("pray_head_7"),jsonObject.getString("pray_text_7"));}

                        if (jsonObject.getString("pray_head_8").length()>1)
                        {prayer_inten_8  = String.format( "<br><br><font  color=\"blue\">  %s  </font><br><font  color=\"black\">  %s  </font><br>",jsonObject.getString("pray_head_8"),jsonObject.getString("pray_text_8"));}

                        if (jsonObject.getString("pray_head_9").length()>1)
                        {prayer_inten_9  = String.format( "<br><br><font  color=\"blue\">  %s  </font><br><font  color=\"black\">  %s  </font><br>",jsonObject.getString("pray_head_9"),jsonObject.getString("pray_text_9"));}

                        if (jsonObject.getString("pray_head_10").length()>1)
                        {prayer_inten_10  = String.format( "<br><br><font  color=\"blue\">  %s  </font><br><font  color=\"black\">  %s  </font><br>",jsonObject.getString("pray_head_10"),jsonObject.getString("pray_text_10"));}





                        //BODY OF READING STARTS HERE



                        if (jsonObject.getString(FirstReading_Text).length()>1)
                        {

                            // Reading template: blue title, start words in red, verse reference in
                            // blue, text in black, then the two closing acclamation lines.
                            firstReadingComp = String.format( "<br><br><font color=\"blue\">  முதல் வாசகம்  </font><br><font  color=\"red\">  %s  </font><br><font  color=\"blue\">  %s  </font><br><font  color=\"black\">  %s <br> </font><font  color=\"blue\"> -  இது ஆண்டவர் வழங்கும் அருள்வாக்கு .</font> <br> <font  color=\"blue\"> - இறைவா உமக்கு நன்றி  </font>",
                                    jsonObject.getString(FirstReading_StartWords),jsonObject.getString(FirstReading_BibleVerses),jsonObject.getString(FirstReading_Text));
                        }


                        if (jsonObject.getString(SecondReading_Text).length()>1)
                        {

                            // The same template as the first reading. Only the Tamil ordinal title
                            // changes.
                            secondReadingComp = String.format( "<br><br><font color=\"blue\">  இரண்டாம் வாசகம்   </font><br><font  color=\"red\">  %s  </font><br><font  color=\"blue\">  %s  </font><br><font  color=\"black\">  %s <br> </font><font  color=\"blue\"> -  இது ஆண்டவர் வழங்கும் அருள்வாக்கு .</font> <br> <font  color=\"blue\"> - இறைவா உமக்கு நன்றி  </font>",
                                    jsonObject.getString(SecondReading_StartWords),jsonObject.getString(SecondReading_BibleVerses),jsonObject.getString(SecondReading_Text));
                        }


                        if (jsonObject.getString(ThirdReading_Text).length()>1)
                        {
                            thirdReadingComp = String.format( "<br><br><font color=\"blue\">  மூன்றாம் வாசகம்  </font><br><font  color=\"red\">  %s  </font><br><font  color=\"blue\">  %s  </font><br><font  color=\"black\">  %s <br> </font><font  color=\"blue\"> -  இது ஆண்டவர் வழங்கும் அருள்வாக்கு .</font> <br> <font  color=\"blue\"> - இறைவா உமக்கு நன்றி  </font>",
                                    jsonObject.getString(ThirdReading_StartWords),jsonObject.getString(ThirdReading_BibleVerses),jsonObject.getString(ThirdReading_Text));
                        }



                        if (jsonObject.getString(FourthReading_Text).length()>1)
                        {
                            fourthReadingComp = String.format( "<br><br><font color=\"blue\">  நான்காம் வாசகம்  </font><br><font  color=\"red\">  %s  </font><br><font  color=\"blue\">  %s  </font><br><font  color=\"black\">  %s <br> </font><font  color=\"blue\"> -  இது ஆண்டவர் வழங்கும் அருள்வாக்கு  .</font> <br> <font  color=\"blue\"> - இறைவா உமக்கு நன்றி  </font>",
                                    jsonObject.getString(FourthReading_StartWords),jsonObject.getString(FourthReading_BibleVerses),jsonObject.getString(FourthReading_Text));
                        }



                        if (jsonObject.getString(FifthReading_Text).length()>1)
                        {
                            fifthReadingComp = String.format( "<br><br><font color=\"blue\">  ஐந்தாம் வாசகம்  ்  </font><br><font  color=\"red\">  %s  </font><br><font  color=\"blue\">  %s  </font><br><font  color=\"black\">  %s <br> </font><font  color=\"blue\"> -  இது ஆண்டவர் வழங்கும் அருள்வாக்கு  .</font> <br> <font  color=\"blue\"> - இறைவா உமக்கு நன்றி  </font>",
                                    jsonObject.getString(FifthReading_StartWords),jsonObject.getString(FifthReading_BibleVerses),jsonObject.getString(FifthReading_Text));
                        }



                        if (jsonObject.getString(SixthReading_Text).length()>1)
                        {
                            sixReadingComp = String.format( "<br><br><font color=\"blue\">  ஆறாம் வாசகம்    </font><br><font  color=\"red\">  %s  </font><br><font  color=\"blue\">  %s  </font><br><font  color=\"black\">  %s <br> </font><font  color=\"blue\"> -  இது ஆண்டவர் வழங்கும் அருள்வாக்கு  .</font> <br> <font  color=\"blue\"> - இறைவா உமக்கு நன்றி  </font>",
                                    jsonObject.getString(SixthReading_StartWords),jsonObject.getString(SixthReading_BibleVerses),jsonObject.getString(SixthReading_Text));
                        }


                        if (jsonObject.getString(Psalms_Text).length()>1)
                        {
                            // The psalm block has no closing acclamation lines, unlike the
                            // readings.
                            pslam_Comp = String.format( "<br><br><font color=\"blue\">  பதிலுரைப் பாடல்    </font><br><font  color=\"red\">  %s  </font><br><font  color=\"blue\">  %s  </font><br><font  color=\"black\">  %s <br> </font>",
                                    jsonObject.getString(Psalms_Respons),jsonObject.getString(Psalms_BibleVerses),jsonObject.getString(Psalms_Text));
                        }



                        if (jsonObject.getString(Gospel_Text).length()>1)
                        {
                            // The start words sit between the alleluias, followed by the gospel
                            // heading, verse reference, text and closing lines.
                            gospelReadingComp = String.format( "<br><br><font color=\"blue\">  நற்செய்திக்கு முன் வாழ்த்தொலி     </font><br> <font  color=\"red\"> அல்லேலூயா, அல்லேலூயா! %s  அல்லேலூயா!</font> </font><br><font  color=\"red\">  நற்செய்தி வாசகம் </font><br><font  color=\"blue\">  %s  </font><br><font  color=\"black\">  %s <br> </font> <font  color=\"blue\">  - இது கிறிஸ்து வழங்கும் நற்செய்தி  .</font> <br> <font  color=\"blue\"> - கிறிஸ்துவே உமக்கு புகழ்  </font>",
                                    jsonObject.getString(Gospel_StartWords),jsonObject.getString(Gospel_BibleVerses),jsonObject.getString(Gospel_Text));
                        }


                        // READING BODY ENDS HERE


                        reading_heading_view.setText(Html.fromHtml(String.format("<font color=\"red\">%s <br></font><font color=\"blue\">%s<br></font><font color=\"blue\">%s </font><font color=\"red\"><br>%s  </font>",yeardetails,seasonandweek,feastdetails,jsonObject.getString("Date"))));
                        // Body order is the intros, first reading, psalm, second to sixth
                        // readings, gospel, then the ten prayers. Html.fromHtml turns the font and
                        // br tags into styled text.
                        reading_Text_view.setText(Html.fromHtml(String.format("%s%s%s%s%s %s %s %s %s %s %s%s%s%s%s%s%s%s%s%s%s",
                                intro_1,intro_2,intro_3,firstReadingComp,pslam_Comp,secondReadingComp,thirdReadingComp,fourthReadingComp,fifthReadingComp,sixReadingComp,gospelReadingComp,
                                prayer_inten_1,prayer_inten_2,prayer_inten_3,prayer_inten_4,prayer_inten_5,prayer_inten_6,prayer_inten_7,prayer_inten_8,prayer_inten_9,prayer_inten_10
                       )));


                    } else

                    {
                        // When status is not "true", the heading shows the requested day-mon-yr
                        // with the server's info text, and the body is cleared.
                        reading_heading_view.setText(Html.fromHtml(String.format("<font color=\"red\">%s -%s-%s </font><font color=\"blue\"><br>%s  </font>",day,mon,yr,jsonObject.getString("info"))));
                        reading_Text_view.setText("");
                    }


                } catch (JSONException e)
                {
                    // A key missing mid-way stops rendering here. Since both setText calls come
                    // last, the views keep their earlier content.
                    e.printStackTrace();
                }


            }
        }

        // A new task object is made for each call, because an AsyncTask instance can be executed
        // only once.
        GetJSON gj = new GetJSON();
        gj.execute(url);
    }



    @Override
    protected void onDestroy() {
        super.onDestroy();
        // a download still running must not leave its dialog behind the closed screen
        if (loading != null) {
            // The task itself is not cancelled here, so its onPostExecute may still run later and
            // call dismiss again.
            loading.dismiss();
        }
    }

    public boolean isOnline() {
        // CONNECTIVITY_SERVICE is a static Context constant, reached here through the instance.
        ConnectivityManager cm = (ConnectivityManager) getSystemService(this.CONNECTIVITY_SERVICE);
        NetworkInfo netInfo = cm.getActiveNetworkInfo();
        // A network that is still connecting counts as online, so the request may still fail and
        // produce a null result.
        if (netInfo != null && netInfo.isConnectedOrConnecting()) {
            return true;
        }
        return false;
    }



}
