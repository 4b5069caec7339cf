/*
 * Downloads one day's Tamil reading commentary as JSON and shows it in two HTML-formatted
 * TextViews: a heading (date, liturgical cycle, season, reading list) and a body (introduction,
 * each reading, psalm, gospel, author). onCreate checks connectivity and then calls getJSON, which
 * runs a local AsyncTask. That task shows a progress dialog, fetches the text on a worker thread,
 * then parses it on the UI thread. The parsing step fills the activity's string fields and
 * combines them into the two views. onDestroy dismisses the dialog if the screen closes while a
 * download is still running.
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

public class exegetical_readings extends AppCompatActivity {
    /**
     * Fetched at most once per onCreate, and only when isOnline reports a network.
     */
    private static final String JSON_URL = "http://www.parish-feed.example/Android/exegetical_readings.php";
    /**
     * Key of the array whose first element carries every field named by the constants below.
     */
    private static final String JSON_ARRAY = "exegetical";
    /**
     * The *_exegetical keys hold commentary text; a section is rendered only when its commentary
     * is longer than one character.
     */
    private static final String Gospel_Text = "gospel_exegetical";

    private static final String FirstReading_Text = "1_reading_exegetical";

    private static final String SecondReading_Text = "2_reading_exegetical";

    private static final String ThirdReading_Text = "3_reading_exegetical";

    private static final String FourthReading_Text = "4_reading_exegetical";

    private static final String Psalms_Text = "Psalm_exegetical";

    private static final String FifthReading_Text = "5_reading_exegetical";

    /**
     * The *_text keys hold the verses shown in blue under each section heading.
     */
    private static final String Gospel_BibleVerses = "gospel_text";

    private static final String FirstReading_BibleVerses = "1_reading_text";

    private static final String SecondReading_BibleVerses = "2_reading_text";

    private static final String ThirdReading_BibleVerses = "3_reading_text";

    private static final String FourthReading_BibleVerses = "4_reading_text";

    private static final String Psalms_BibleText = "Psalm_text";

    private static final String FifthReading_BibleVerses = "5_reading_text";

    /**
     * The *_heading keys are shown in red as each section's first line; the psalm section reads
     * Psalm_heading through Psalms_BibleVerses.
     */
    private static final String Gospel_StartWords = "gospel_heading";

    private static final String FirstReading_StartWords = "1_reading_heading";

    private static final String SecondReading_StartWords = "2_reading_heading";

    private static final String ThirdReading_StartWords = "3_reading_heading";

    private static final String FourthReading_StartWords = "4_reading_heading";

    private static final String Psalms_BibleVerses = "Psalm_heading";

    private static final String FifthReading_StartWords = "5_reading_heading";

    /**
     * Keys for the heading view; Cycle is mapped to a Tamil label rather than shown raw.
     */
    private static final String Date = "Date";

    private static final String Cycle = "Cycle";

    private static final String SeasonAndWeekAndfestival = "SeasonAndWeekAndfestival";

    private static final String Readings = "Readings";

    private static final String introduction = "introduction";

    private static final String writtenBy = "writtenby";

    TextView reading_Text_view, reading_heading_view;



    /**
     * Stays null when the response can't be parsed, which onPostExecute checks before rendering.
     */
    private JSONArray reading_Complete = null;
    /**
     * Reused: it first holds the whole response, then the array's first element.
     */
    private JSONObject jsonObject = null;
    /**
     * Empty defaults let an absent or one-character field leave an empty slot in the format
     * strings instead of printing "null".
     */
    String datedetails = "", Cycledetails = "", SeasonAndWeekdetails = "", ReadingsDetails = "", introductionDetails = "";
    String firstReadingComp = "", secondReadingComp = "", thirdReadingComp = "", fourthReadingComp = "", fifthReadingComp = "", sixReadingComp = "", gospelReadingComp = "", pslam_Comp = "",writtenByDetail="";
    ProgressDialog loading;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_exegetical_readings);
        reading_Text_view = (TextView) findViewById(R.id.textView);
        reading_heading_view = (TextView) findViewById(R.id.textView_heading);
        // When offline nothing is fetched and no message is shown, so the views keep their layout
        // text.
        if (isOnline()) {
            getJSON(JSON_URL);
        }


    }

    private void getJSON(String url) {
        // Callbacks run in order: onPreExecute and onPostExecute on the UI thread, doInBackground
        // on a worker thread.
        class GetJSON extends AsyncTask<String, Void, String> {

            @Override
            protected void onPreExecute() {
                super.onPreExecute();
                // Indeterminate and cancelable; kept in a field so onDestroy can dismiss it.
                loading = ProgressDialog.show(exegetical_readings.this, "Please Wait...", null, true, true);
            }


            @Override
            protected String doInBackground(String... params) {
                String uri = params[0];
                String result = null;
                HttpURLConnection con = null;
                try {
                    URL url = new URL(uri);
                    con = (HttpURLConnection) url.openConnection();
                    StringBuilder sb = new StringBuilder();
                    BufferedReader bufferedReader = new BufferedReader(new InputStreamReader(con.getInputStream()));

                    String json;
                    while ((json = bufferedReader.readLine()) != null) {
                        // Lines are rejoined with "\n" and the trailing one is removed by the trim
                        // below.
                        sb.append(json + "\n");
                    }


                    result = sb.toString().trim();

                } catch (Exception e) {
                    // Any failure (bad URL, I/O or HTTP error when reading the stream) yields
                    // null, which onPostExecute treats as a failed download.
                    System.out.println("SSSSSSS   return null" + e);
                    return null;
                } finally {
                    if (con != null) {
                        con.disconnect();
                    }
                }

                return result;

            }


            @Override
            protected void onPostExecute(String s) {
                super.onPostExecute(s);
                // Dismissed before the null check so the dialog also closes when the download
                // failed.
                loading.dismiss();

                // download failed
                if (s == null) {
                    return;
                }

                try {
                    // A body that isn't a JSON object or lacks the "exegetical" array throws here;
                    // reading_Complete then stays null and the method returns below.
                    jsonObject = new JSONObject(s);
                    reading_Complete = jsonObject.getJSONArray(JSON_ARRAY);

                } catch (JSONException e) {
                    e.printStackTrace();
                }

                if (reading_Complete == null) {
                    return;
                }

                try {
                    // Only element 0 is used; an empty array throws and the outer catch skips all
                    // rendering.
                    jsonObject = reading_Complete.getJSONObject(0);
                    // Separate try so a missing Cycle key only leaves Cycledetails empty instead
                    // of stopping the rest.
                    try {
                        // "1" to "3" give numbered year labels; "A", "B" and "C" give lettered
                        // labels in either case, so "b" shows the same label as "B"; any other
                        // value gives "".
                        if (jsonObject.getString(Cycle).equals("1")) {
                            Cycledetails = "முதலாவது திருவழிபாடு ஆண்டு";
                        } else if (jsonObject.getString(Cycle).equals("2")) {
                            Cycledetails = "இரண்டாவது திருவழிபாடு ஆண்டு";
                        } else if (jsonObject.getString(Cycle).equals("3")) {
                            Cycledetails = "மூன்றாவது திருவழிபாடு ஆண்டு";
                        } else if (jsonObject.getString(Cycle).equals("A")) {
                            Cycledetails = "திருவழிபாடு ஆண்டு - A";
                        } else if (jsonObject.getString(Cycle).equals("B")) {
                            Cycledetails = "திருவழிபாடு ஆண்டு - B";
                        } else if (jsonObject.getString(Cycle).equals("C")) {
                            Cycledetails = "திருவழிபாடு ஆண்டு - C";
                        }else if (jsonObject.getString(Cycle).equals("a")) {
                            Cycledetails = "திருவழிபாடு ஆண்டு - A";
                        } else if (jsonObject.getString(Cycle).equals("b")) {
                            Cycledetails = "திருவழிபாடு ஆண்டு - B";
                        } else if (jsonObject.getString(Cycle).equals("c")) {
                            Cycledetails = " திருவழிபாடு ஆண்டு - C";
                        } else {
                            Cycledetails = "";
                        }
                    } catch (Exception e) {

                    }
                    // getString throws when a key is absent, and the outer catch then skips both
                    // views. Length > 1 treats one-character values as empty, so a Date of "-" is
                    // left out.
                    if (jsonObject.getString(Date).length() > 1) {
                        if (jsonObject.getString(Date).length() > 1) {
                            datedetails = jsonObject.getString(Date) + "<br>";
                        }

                    }
                    // "<br>" is appended here so each heading piece starts a new line only when
                    // present.
                    if (jsonObject.getString(SeasonAndWeekAndfestival).length() > 1) {
                        SeasonAndWeekdetails = jsonObject.getString(SeasonAndWeekAndfestival) + "<br>";
                    }
                    if (jsonObject.getString(Readings).length() > 1) {
                        ReadingsDetails = jsonObject.getString(Readings);
                    }
                    if (jsonObject.getString(introduction).length() > 1) {
                        introductionDetails = jsonObject.getString(introduction) + "<br>";
                    }
                    if (jsonObject.getString(writtenBy).length() > 1) {
                        // Author line, placed last in the body.
                        writtenByDetail = String.format("<br><font  color=\"red\"> ஆக்கம் :  %s  </font>", jsonObject.getString(writtenBy));
                    }



                    // Each reading block is a blue Tamil label, a red heading, blue verses and
                    // black commentary. Only the commentary gates the block, but the heading and
                    // verse keys must also exist or the whole render aborts.
                    if (jsonObject.getString(FirstReading_Text).length() > 1) {
                        firstReadingComp = String.format("<br><font color=\"blue\">  முதல் வாசகம்  </font><br><font  color=\"red\">  %s  </font><br><font  color=\"blue\">  %s  </font><br><font  color=\"black\"> <br>  %s <br> </font>", jsonObject.getString(FirstReading_StartWords), jsonObject.getString(FirstReading_BibleVerses), jsonObject.getString(FirstReading_Text));
                    }
                    if (jsonObject.getString(SecondReading_Text).length() > 1) {
                        // Blocks after the first begin with an extra "<br>" to separate them from
                        // the one before.
                        secondReadingComp = String.format("<br><br><font color=\"blue\">  இரண்டாம் வாசகம்   </font><br><font  color=\"red\">  %s  </font><br><font  color=\"blue\">  %s  </font><br><font  color=\"black\"> <br> %s <br> </font>", jsonObject.getString(SecondReading_StartWords), jsonObject.getString(SecondReading_BibleVerses), jsonObject.getString(SecondReading_Text));
                    }
                    if (jsonObject.getString(ThirdReading_Text).length() > 1) {
                        thirdReadingComp = String.format("<br><br><font color=\"blue\">  மூன்றாம் வாசகம்  </font><br><font  color=\"red\">  %s  </font><br><font  color=\"blue\">  %s  </font><br><font  color=\"black\">  <br> %s <br> </font>", jsonObject.getString(ThirdReading_StartWords), jsonObject.getString(ThirdReading_BibleVerses), jsonObject.getString(ThirdReading_Text));
                    }
                    if (jsonObject.getString(FourthReading_Text).length() > 1) {
                        fourthReadingComp = String.format("<br><br><font color=\"blue\">  நான்காம் வாசகம்  </font><br><font  color=\"red\">  %s  </font><br><font  color=\"blue\">  %s  </font><br><font  color=\"black\"><br>  %s <br> </font>", jsonObject.getString(FourthReading_StartWords), jsonObject.getString(FourthReading_BibleVerses), jsonObject.getString(FourthReading_Text));
                    }
                    if (jsonObject.getString(FifthReading_Text).length() > 1) {
                        fifthReadingComp = String.format("<br><br><font color=\"blue\">  ஐந்தாம் வாசகம்  </font><br><font  color=\"red\">  %s  </font><br><font  color=\"blue\">  %s  </font><br><font  color=\"black\"> <br> %s <br> </font>", jsonObject.getString( FifthReading_StartWords), jsonObject.getString( FifthReading_BibleVerses), jsonObject.getString( FifthReading_Text));
                    }
                    if (jsonObject.getString(Psalms_Text).length() > 1) {
                        pslam_Comp = String.format("<br><br><font color=\"blue\">  பதிலுரைப் பாடல்    </font><br><font  color=\"red\">  %s  </font><br> <font  color=\"blue\">  %s </font> </font><br><font  color=\"black\"> <br> %s <br> </font>", jsonObject.getString(Psalms_BibleVerses), jsonObject.getString(Psalms_BibleText), jsonObject.getString(Psalms_Text));
                    }
                    if (jsonObject.getString(Gospel_Text).length() > 1) {
                        gospelReadingComp = String.format("<br><br><font color=\"blue\">  நற்செய்தி  வாசகம்       </font><br> <font  color=\"red\">  %s </font> </font><br><font  color=\"blue\">  %s  </font><br><font  color=\"black\"> <br> %s <br> </font>", jsonObject.getString(Gospel_StartWords), jsonObject.getString(Gospel_BibleVerses), jsonObject.getString(Gospel_Text));
                    }

                    // Html.fromHtml also interprets any markup inside the server values. For
                    // example, a Date of "1 Jan" becomes "1 Jan<br>" inside the first blue font.
                    reading_heading_view.setText(Html.fromHtml(String.format("<font color=\"blue\">%s<br></font><font color=\"blue\">%s<br>%s </font><font color=\"red\"><br>%s  </font>",
                            datedetails, Cycledetails, SeasonAndWeekdetails, ReadingsDetails)));
                    // Body order: introduction, first reading, psalm, second to fifth readings,
                    // gospel, author. The psalm follows the first reading even though it is built
                    // after the fifth.
                    reading_Text_view.setText(Html.fromHtml(String.format("%s%s%s %s %s %s %s %s %s ", introductionDetails, firstReadingComp, pslam_Comp, secondReadingComp, thirdReadingComp, fourthReadingComp, fifthReadingComp, gospelReadingComp,writtenByDetail)));

                } catch (JSONException e) {
                    // Fields assigned before the failing key keep their values, but neither view
                    // is updated.
                    e.printStackTrace();
                }


            }
        }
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
     * "Connecting" counts as online, so the fetch can still fail and take the null path in
     * onPostExecute.
     */
    public boolean isOnline() {
        ConnectivityManager cm = (ConnectivityManager) getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo netInfo = cm.getActiveNetworkInfo();
        return netInfo != null && netInfo.isConnectedOrConnecting();
    }
}
