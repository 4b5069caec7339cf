/*
 * Shows a text of headings and messages downloaded as JSON beneath a fixed heading. When onCreate
 * finds a network, a background task fetches the document and parses it. It then takes the first
 * element of the "medjugoriemes" array and wraps the introduction and up to ten heading and
 * message pairs in coloured HTML. It joins these into one text view. Values that are empty or only
 * one character long are left out, and any missing key stops the whole display.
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

public class MedjugorjeActivity extends AppCompatActivity {

    //this is the JSON Data URL
    private static final String JSON_URL = "http://www.media-feed.example/Android/Medjugorje.php";


    /**
     * Receives the joined introduction, headings and messages.
     */
    TextView reading_Text_view;
    /**
     * Receives only the fixed heading text set in onPostExecute.
     */
    TextView reading_heading_view;
    //JSON Tags
    private static final String JSON_ARRAY = "medjugoriemes";
    private static final String introduction = "introduction";
    /**
     * Keys for ten numbered heading and message pairs, read in order 1 to 10.
     */
    private static final String Heading_1 = "Heading_1";
    private static final String Heading_2 = "Heading_2";
    private static final String Heading_3 = "Heading_3";
    private static final String Heading_4 = "Heading_4";
    private static final String Heading_5 = "Heading_5";
    private static final String Heading_6 = "Heading_6";
    private static final String Heading_7 = "Heading_7";
    private static final String Heading_8 = "Heading_8";
    private static final String Heading_9 = "Heading_9";
    private static final String Heading_10 = "Heading_10";


    private static final String message_1 = "message_1";
    private static final String message_2 = "message_2";
    private static final String message_3 = "message_3";
    private static final String message_4 = "message_4";
    private static final String message_5 = "message_5";
    private static final String message_6 = "message_6";
    private static final String message_7 = "message_7";
    private static final String message_8 = "message_8";
    private static final String message_9 = "message_9";
    private static final String message_10 = "message_10";


    //an array of type jsonarray.. this array will hold all the elements of json
    private JSONArray medjugoComp = null;
    /**
     * First holds the parsed response, then is reused for the array's first element.
     */
    private JSONObject jsonObject = null;

    /**
     * Each part starts empty, so a skipped value adds nothing to the joined text; the fields are
     * filled in place and shown together once all of them have been read.
     */
    String intro_det="";
    String Heading1="";
    String message1 ="";
    String Heading2="";
    String message2="";
    String Heading3="";
    String message3="";
    String Heading4="";
    String message4="";
    String Heading5="";
    String message5="";
    String Heading6="";
    String message6="";
    String Heading7="";
    String message7="";
    String Heading8="";
    String message8="";
    String Heading9="";
    String message9="";
    String Heading10="";
    String message10="";
    /**
     * Created in onPreExecute and dismissed in onPostExecute or onDestroy, whichever comes first.
     */
    ProgressDialog loading;



    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_medjugorje);

        reading_Text_view=(TextView)findViewById(R.id.textView);
        reading_heading_view=(TextView)findViewById(R.id.textView_heading);

        // When offline, no download happens and both text views keep whatever the layout gave
        // them.
        if(isOnline())
            getJSON(JSON_URL);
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
     * Returns true only when an active network exists and is connected or connecting; when there
     * is no active network, getActiveNetworkInfo gives null and the result is false.
     */
    public boolean isOnline() {
        ConnectivityManager cm = (ConnectivityManager) getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo netInfo = cm.getActiveNetworkInfo();
        if (netInfo != null && netInfo.isConnectedOrConnecting()) {
            return true;
        }
        return false;
    }

    /**
     * Defines a local task class and starts it. Its callbacks run in order: onPreExecute on the UI
     * thread, doInBackground on a worker thread, then onPostExecute on the UI thread.
     */
    private void getJSON(final String url){
        class GetJSON extends AsyncTask<String, Void, String> {

            @Override
            protected void onPreExecute() {
                super.onPreExecute();
                // Indeterminate and cancelable; the reference is kept so that both onPostExecute
                // and onDestroy can dismiss it.
                loading = ProgressDialog.show(MedjugorjeActivity.this, "Please Wait...", null, true, true);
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

                    // The body is decoded with the platform's default charset.
                    bufferedReader = new BufferedReader(new InputStreamReader(con.getInputStream()));

                    String json;
                    // readLine drops line endings, so "\n" is added back, and the trim afterwards
                    // removes the trailing one.
                    while ((json = bufferedReader.readLine())!= null) {
                        sb.append(json + "\n");
                    }

                    return sb.toString().trim();
                } catch (Exception e) {
                    System.out.println("SSSSSSS   return null"+e);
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
                // Dismissed before the null check, so the dialog goes away even when the download
                // failed.
                loading.dismiss();

                // A null result means doInBackground failed, so nothing is shown.
                if (s == null) {
                    return;
                }

                try {
                    jsonObject = new JSONObject(s);
                    // If parsing or the lookup fails, the exception is only printed and the array
                    // stays null, which ends the method below.
                    medjugoComp = jsonObject.getJSONArray(JSON_ARRAY);
                } catch (JSONException e) {
                    e.printStackTrace();

                }

                if (medjugoComp == null) {
                    return;
                }

                try {

                    // Only the first element is read; any later elements are ignored.
                    jsonObject = medjugoComp.getJSONObject(0);


                    // A value is kept only when it is longer than one character, so "" and "x" are
                    // skipped and "ab" is kept; a kept introduction is black and is followed by
                    // two line breaks.
                    if(jsonObject.getString(introduction).length()>1 && jsonObject.getString(introduction).length()>1){
                        intro_det="<font color=\"black\">"+jsonObject.getString(introduction)+"</font><br><br>";
                    }

                    // Headings are red with one break and messages are black with two, so each
                    // pair reads as a block. getString throws when a key is missing, and that
                    // jumps to the catch before either view is set: if Heading_5 is absent, parts
                    // 1 to 4 are built but nothing is displayed.
                    if(jsonObject.getString(Heading_1).length()>1){
                        Heading1="<font color=\"red\">"+jsonObject.getString(Heading_1)+"</font><br>";}
                    if(jsonObject.getString(message_1).length()>1){
                        message1="<font color=\"black\">"+jsonObject.getString(message_1)+"</font><br><br>";}

                    if(jsonObject.getString(Heading_2).length()>1){
                        Heading2="<font color=\"red\">"+jsonObject.getString(Heading_2)+"</font><br>";}
                    if(jsonObject.getString(message_2).length()>1){
                        message2="<font color=\"black\">"+jsonObject.getString(message_2)+"</font><br><br>";}

                    if(jsonObject.getString(Heading_3).length()>1){
                        Heading3="<font color=\"red\">"+jsonObject.getString(Heading_3)+"</font><br>";}
                    if(jsonObject.getString(message_3).length()>1){
                        message3="<font color=\"black\">"+jsonObject.getString(message_3)+"</font><br><br>";}

                    if(jsonObject.getString(Heading_4).length()>1){
                        Heading4="<font color=\"red\">"+jsonObject.getString(Heading_4)+"</font><br>";}
                    if(jsonObject.getString(message_4).length()>1){
                        message4="<font color=\"black\">"+ jsonObject.getString(message_4)+"</font><br><br>";}

                    if(jsonObject.getString(Heading_5).length()>1){
                        Heading5="<font color=\"red\">"+jsonObject.getString(Heading_5)+"</font><br>";}
                    if(jsonObject.getString(message_5).length()>1){
                        message5="<font color=\"black\">"+ jsonObject.getString(message_5)+"</font><br><br>";}

                    if(jsonObject.getString(Heading_6).length()>1){
                        Heading6="<font color=\"red\">"+jsonObject.getString(Heading_6)+"</font><br>";}
                    if(jsonObject.getString(message_6).length()>1){
                        message6="<font color=\"black\">"+ jsonObject.getString(message_6)+"</font><br><br>";}

                    if(jsonObject.getString(Heading_7).length()>1){
                        Heading7="<font color=\"red\">"+jsonObject.getString(Heading_7)+"</font><br>";}
                    if(jsonObject.getString(message_7).length()>1){
                        message7="<font color=\"black\">"+ jsonObject.getString(message_7)+"</font><br><br>";}

                    if(jsonObject.getString(Heading_8).length()>1){
                        Heading8="<font color=\"red\">"+jsonObject.getString(Heading_8)+"</font><br>";}
                    if(jsonObject.getString(message_8).length()>1){
                        message8="<font color=\"black\">"+ jsonObject.getString(message_8)+"</font><br><br>";}

                    if(jsonObject.getString(Heading_9).length()>1){
                        Heading9="<font color=\"red\">"+jsonObject.getString(Heading_9)+"</font><br>";}
                    if(jsonObject.getString(message_9).length()>1){
                        message9="<font color=\"black\">"+ jsonObject.getString(message_9)+"</font><br><br>";}

                    if(jsonObject.getString(Heading_10).length()>1){
                        Heading10="<font color=\"red\">"+jsonObject.getString(Heading_10)+"</font><br>";}
                    if(jsonObject.getString(message_10).length()>1){
                        message10="<font color=\"black\">"+ jsonObject.getString(message_10)+"</font><br><br>";}



                    // Sets a constant red heading; the format string has no placeholders, so
                    // String.format returns it unchanged.
                    reading_heading_view.setText(Html.fromHtml(String.format(
                                    "<font color=\"red\">\u0bae\u0bc6\u0b9f\u0bcd\u0baf\u0bc1\u0b95\u0bcb\u0bb0\u0bbf\u0baf\u0bcb\u0bb5\u0bbf\u0bb2\u0bcd(Medjugorje) \u0bae\u0bb0\u0bbf\u0baf\u0ba9\u0bcd\u0ba9\u0bc8\u0baf\u0bbf\u0ba9\u0bcd \u0ba4\u0bb0\u0bbf\u0b9a\u0ba9\u0b99\u0bcd\u0b95\u0bb3\u0bcd <br></font>" )
                    ));
                    // Twenty-one %s placeholders match the twenty-one arguments in display order:
                    // the introduction, then heading n followed by message n for n from 1 to 10.
                    reading_Text_view.setText(Html.fromHtml(String.format(
                                    "%s%s%s%s%s%s%s%s%s%s%s%s%s%s%s%s%s%s%s%s%s",

                            intro_det,Heading1,message1,Heading2,message2,Heading3,message3,
                            Heading4,message4,Heading5,message5,Heading6,message6,Heading7,message7,
                            Heading8,message8,Heading9,message9,Heading10,message10


                    )

                    ));

                } catch (JSONException e) {
                    // A missing key or a non-object first element ends up here after being
                    // printed, leaving the text views as they were.
                    e.printStackTrace();
                }


            }
        }

        GetJSON gj = new GetJSON();
        gj.execute(url);

    }
}
