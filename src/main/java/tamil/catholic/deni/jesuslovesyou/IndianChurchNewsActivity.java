/*
 * When the device has a network connection, this activity downloads a JSON document over HTTP and
 * fills ten fixed news slots, each with a heading, an image and a body text. onCreate binds every
 * view first and then starts a background task, so the views exist before any result is posted
 * back. The task reads the response body on a worker thread. Back on the UI thread it parses the
 * response, turns each field into a small HTML fragment and pushes everything into the views in
 * one pass. The progress dialog field is shared by the task, which shows and dismisses it, and
 * onDestroy, which dismisses it if the screen closes first.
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

/**
 * All network work runs inside the local task class defined in getJSON, so the activity itself
 * holds only views and the parsed strings.
 */
public class IndianChurchNewsActivity extends AppCompatActivity {

    //json data
    private static final String JSON_URL = "http://www.newsportal.example/Android/indianchurchnews.php";
    /**
     * Key of the array inside the top-level response object; only its element at index 0 is ever
     * read.
     */
    private static final String JSON_ARRAY = "indiachurchnews";


    /**
     * Ten heading/body pairs plus the screen title, bound in onCreate before the download starts
     * so onPostExecute can write to them.
     */
    TextView headingText, News_Text_view_h1,News_Text_view_News1  ,News_Text_view_h2 ,News_Text_view_News2  ,News_Text_view_h3
            ,News_Text_view_News3  ,News_Text_view_h4,News_Text_view_News4  ,News_Text_view_h5,News_Text_view_News5  ,News_Text_view_h6
            ,News_Text_view_News6, News_Text_view_h7,News_Text_view_News7, News_Text_view_h8,News_Text_view_News8, News_Text_view_h9
            ,News_Text_view_News9, News_Text_view_h10,News_Text_view_News10;
    /**
     * Created in onPreExecute and read by both onPostExecute and onDestroy, so it stays null until
     * a download has started.
     */
    ProgressDialog loading;


    /**
     * One image slot per news item, filled by Picasso from the image name in the matching JSON
     * field.
     */
    ImageView  image_view_1,image_view_2,image_view_3,image_view_4,image_view_5,image_view_6,image_view_7,image_view_8,image_view_9
            ,image_view_10;

    /**
     * Stays null unless parsing succeeds and the key exists; onPostExecute stops early on null.
     */
    private JSONArray news_Complete = null;

    /**
     * Reused twice: first for the whole response, then for the element at index 0 that carries the
     * ten items.
     */
    private JSONObject jsonObject = null;

    //tags
    private static final String Heading_1 = "Heading_1";
    /**
     * Each constant's value is the JSON key it reads, identical to its own name.
     */
    private static final String message_1 = "message_1";
    private static final String imagename_1 = "imagename_1";
    private static final String Dateofupdate_1 = "Dateofupdate_1";
    private static final String Heading_2 = "Heading_2";
    private static final String message_2 = "message_2";
    private static final String imagename_2 = "imagename_2";
    private static final String Dateofupdate_2 = "Dateofupdate_2";
    private static final String Heading_3 = "Heading_3";
    private static final String message_3 = "message_3";
    private static final String imagename_3 = "imagename_3";
    private static final String Dateofupdate_3 = "Dateofupdate_3";
    private static final String Heading_4 = "Heading_4";
    private static final String message_4 = "message_4";
    private static final String imagename_4 = "imagename_4";
    private static final String Dateofupdate_4 = "Dateofupdate_4";
    private static final String Heading_5 = "Heading_5";
    private static final String message_5 = "message_5";
    private static final String imagename_5 = "imagename_5";
    private static final String Dateofupdate_5 = "Dateofupdate_5";
    private static final String Heading_6 = "Heading_6";
    private static final String message_6 = "message_6";
    private static final String imagename_6 = "imagename_6";
    private static final String Dateofupdate_6 = "Dateofupdate_6";
    private static final String Heading_7 = "Heading_7";
    private static final String message_7 = "message_7";
    private static final String imagename_7 = "imagename_7";
    private static final String Dateofupdate_7 = "Dateofupdate_7";
    private static final String Heading_8 = "Heading_8";
    private static final String message_8 = "message_8";
    private static final String imagename_8 = "imagename_8";
    private static final String Dateofupdate_8 = "Dateofupdate_8";
    private static final String Heading_9 = "Heading_9";
    private static final String message_9 = "message_9";
    private static final String imagename_9 = "imagename_9";
    private static final String Dateofupdate_9 = "Dateofupdate_9";
    private static final String Heading_10 = "Heading_10";
    private static final String message_10 = "message_10";
    private static final String imagename_10 = "imagename_10";
    private static final String Dateofupdate_10 = "Dateofupdate_10";

    /**
     * Start empty, so any field the server leaves short renders as nothing instead of stale or
     * null text; they hold HTML fragments, not raw values.
     */
    String Heading1= "";
    String message1= "";
    String imagename1= "";
    String Dateofupdate1= "";
    String Heading2= "";
    String message2= "";
    String imagename2= "";
    String Dateofupdate2= "";
    String Heading3= ""   ;
    String message3= "";
    String imagename3= "";
    String Dateofupdate3= "";
    String Heading4= "";
    String message4= "";
    String imagename4= "";
    String Dateofupdate4= "";
    String Heading5= "";
    String message5= "";
    String imagename5= "";
    String Dateofupdate5= "";
    String Heading6= "";
    String message6= "";
    String imagename6= "";
    String Dateofupdate6= "";
    String Heading7= "";
    String message7= "";
    String imagename7= "";
    String Dateofupdate7= "";
    String Heading8= "";
    String message8= "";
    String imagename8= "";
    String Dateofupdate8= "";
    String Heading9= "";
    String message9= "";
    String imagename9= "";
    String Dateofupdate9= "";
    String Heading10= "";
    String message10= "";
    String imagename10= "";
    String Dateofupdate10= "";




    /**
     * Every findViewById runs before getJSON, because the task's onPostExecute writes straight
     * into these fields and would fail on unbound views.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_indian_church_news);





        headingText = (TextView)findViewById(R.id.textView_heading);
        // The title is HTML rendered through Html.fromHtml, bold and blue, with a trailing line
        // break.
        headingText.setText(Html.fromHtml("<font color=\"blue\"><b> "+ "இந்திய திருச்சபைச் செய்திகள்"+" </b></font><br>"));

        // Slot n uses textView_hn for the heading, textView_Newsn for the body and imageViewn for
        // the picture; the same pattern repeats for n from 1 to 10.
        News_Text_view_h1 = (TextView)findViewById(R.id.textView_h1);
        News_Text_view_News1 = (TextView)findViewById(R.id.textView_News1);
        image_view_1=(ImageView) findViewById(R.id.imageView1);

        News_Text_view_h2 = (TextView)findViewById(R.id.textView_h2);
        News_Text_view_News2 = (TextView)findViewById(R.id.textView_News2);
        image_view_2=(ImageView) findViewById(R.id.imageView2);

        News_Text_view_h3 = (TextView)findViewById(R.id.textView_h3);
        News_Text_view_News3 = (TextView)findViewById(R.id.textView_News3);
        image_view_3=(ImageView) findViewById(R.id.imageView3);

        News_Text_view_h4 = (TextView)findViewById(R.id.textView_h4);
        News_Text_view_News4 = (TextView)findViewById(R.id.textView_News4);
        image_view_4=(ImageView) findViewById(R.id.imageView4);

        News_Text_view_h5 = (TextView)findViewById(R.id.textView_h5);
        News_Text_view_News5 = (TextView)findViewById(R.id.textView_News5);
        image_view_5=(ImageView) findViewById(R.id.imageView5);

        News_Text_view_h6 = (TextView)findViewById(R.id.textView_h6);
        News_Text_view_News6 = (TextView)findViewById(R.id.textView_News6);
        image_view_6=(ImageView) findViewById(R.id.imageView6);

        News_Text_view_h7 = (TextView)findViewById(R.id.textView_h7);
        News_Text_view_News7 = (TextView)findViewById(R.id.textView_News7);
        image_view_7=(ImageView) findViewById(R.id.imageView7);

        News_Text_view_h8 = (TextView)findViewById(R.id.textView_h8);
        News_Text_view_News8 = (TextView)findViewById(R.id.textView_News8);
        image_view_8=(ImageView) findViewById(R.id.imageView8);

        News_Text_view_h9 = (TextView)findViewById(R.id.textView_h9);
        News_Text_view_News9 = (TextView)findViewById(R.id.textView_News9);
        image_view_9=(ImageView) findViewById(R.id.imageView9);

        News_Text_view_h10 = (TextView)findViewById(R.id.textView_h10);
        News_Text_view_News10 = (TextView)findViewById(R.id.textView_News10);
        image_view_10=(ImageView) findViewById(R.id.imageView10);


        // When offline, no request is made, no dialog is shown and the slots keep whatever the
        // layout defines.
        if (isOnline()) {


            //Calling the getJSON method passing the constant JSON_URL
            getJSON(JSON_URL);


        }






    }

    /**
     * The dialog belongs to this activity's window, so it is dismissed here if the screen closes
     * while the task is still running.
     */
    @Override
    protected void onDestroy() {
        super.onDestroy();
        // a download still running must not leave its dialog behind the closed screen
        if (loading != null) {
            loading.dismiss();
        }
    }

    /**
     * Returns true only when an active network exists and is connected or still connecting; a null
     * NetworkInfo means no active network and gives false.
     */
    public boolean isOnline() {
        ConnectivityManager cm = (ConnectivityManager) getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo netInfo = cm.getActiveNetworkInfo();
        // Counting connecting as online means the request may start before the link is ready; a
        // failure then shows up as a null result in onPostExecute.
        return netInfo != null && netInfo.isConnectedOrConnecting();


    }


    /**
     * Defines and starts a one-shot AsyncTask; each call makes a new task instance, because an
     * AsyncTask can be executed only once.
     */
    private void getJSON(String url) {

        // A local class, so it can reach the activity's views, the string fields and the loading
        // dialog directly.
        class GetJSON extends AsyncTask<String, Void, String> {

            @Override
            protected void onPreExecute() {
                super.onPreExecute();
                // The last two arguments make the dialog indeterminate and cancelable; cancelling
                // it only hides it and does not stop the download.
                loading = ProgressDialog.show(IndianChurchNewsActivity.this,"Please Wait...",null,true,true);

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

                    // getInputStream throws for connection failures and for HTTP error statuses,
                    // and the catch below turns both into a null result.
                    bufferedReader = new BufferedReader(new InputStreamReader(con.getInputStream()));

                    String json;
                    // Lines are joined with newline separators; line breaks carry no meaning in
                    // JSON, so this does not change what is parsed.
                    while((json = bufferedReader.readLine())!= null){
                        sb.append(json+"\n");
                    }

                    // Trimming drops the final newline and any surrounding whitespace, so the
                    // parser sees the object starting at its first character.
                    return sb.toString().trim();

                }catch(Exception e){
                    System.out.println("SSSSSSS   return null" +e);

                    // Null is the only failure signal onPostExecute checks for; the exception
                    // itself is only printed.
                    return null;
                } finally {
                    // Runs on both the success and failure paths to release the connection; con
                    // stays null if the URL could not even be built.
                    if (con != null) {
                        con.disconnect();
                    }
                }
            }
            /**
             * Runs on the UI thread, so touching views here is allowed. Any failure leaves the
             * slots unchanged and only ends the dialog.
             */
            @Override
            protected void onPostExecute(String s) {
                super.onPostExecute(s);
                // loading is always set by onPreExecute before this runs, so it is non-null here.
                loading.dismiss();

                // nothing was downloaded
                if (s == null) {
                    return;
                }

                try {
                    // A malformed body or a missing array key throws JSONException, leaving
                    // news_Complete null, which the check below catches.
                    jsonObject = new JSONObject(s);
                    news_Complete = jsonObject.getJSONArray(JSON_ARRAY);




                } catch (JSONException e) {
                    e.printStackTrace();
                }

                // the response had no news array
                if (news_Complete == null) {
                    return;
                }


                // Every field of all ten items is read before any view is set. If one key is
                // missing, getString throws and control jumps to the catch, so nothing at all is
                // displayed, not even the items that parsed fine.
                try {

                    // all ten news items are stored in the first element
                    jsonObject = news_Complete.getJSONObject(0);




                    // Values of length 0 or 1 are ignored and the field keeps its empty default.
                    // For example, a heading of "A" is skipped, while "AB" becomes a red fragment
                    // followed by a line break.
                    if(jsonObject.getString(Heading_1).length()>1){
                        Heading1= "<font color=\"red\">"+ jsonObject.getString(Heading_1)+ "</font><br>";}
                    if(jsonObject.getString(message_1).length()>1){

                        // The body is wrapped in black with no trailing break, because the date
                        // fragment is appended right after it when the view is set.
                        message1= "<font color=\"black\">"+ jsonObject.getString(message_1)+ "</font>";
                    }
                    // The image name is kept raw, with no HTML, because it is substituted into the
                    // image URL rather than shown as text.
                    if(jsonObject.getString(imagename_1).length()>1){
                        imagename1= jsonObject.getString(imagename_1);
                    }
                    // A date such as "10-05" becomes "[10-05]" in black followed by two line
                    // breaks, which separates this item from the next one.
                    if(jsonObject.getString(Dateofupdate_1).length()>1){
                        Dateofupdate1="<font color=\"black\">[" + jsonObject.getString(Dateofupdate_1)+ "]</font><br><br>";}


                    // Items 2 to 10 repeat item 1's rules exactly with their own keys and fields.
                    if(jsonObject.getString(Heading_2).length()>1){
                        Heading2= "<font color=\"red\">"+ jsonObject.getString(Heading_2)+ "</font><br>";}
                    if(jsonObject.getString(message_2).length()>1){

                        message2= "<font color=\"black\">"+ jsonObject.getString(message_2)+ "</font>";
                    }
                    if(jsonObject.getString(imagename_2).length()>1){
                        imagename2= jsonObject.getString(imagename_2);
                    }
                    if(jsonObject.getString(Dateofupdate_2).length()>1){
                        Dateofupdate2="<font color=\"black\">[" + jsonObject.getString(Dateofupdate_2)+ "]</font><br><br>";}



                    if(jsonObject.getString(Heading_3).length()>1){
                        Heading3= "<font color=\"red\">"+ jsonObject.getString(Heading_3)+ "</font><br>";}
                    if(jsonObject.getString(message_3).length()>1){

                        message3= "<font color=\"black\">"+ jsonObject.getString(message_3)+ "</font>";
                    }
                    if(jsonObject.getString(imagename_3).length()>1){
                        imagename3= jsonObject.getString(imagename_3);
                    }
                    if(jsonObject.getString(Dateofupdate_3).length()>1){
                        Dateofupdate3="<font color=\"black\">[" + jsonObject.getString(Dateofupdate_3)+ "]</font><br><br>";}

                    if(jsonObject.getString(Heading_4).length()>1){
                        Heading4= "<font color=\"red\">"+ jsonObject.getString(Heading_4)+ "</font><br>";}
                    if(jsonObject.getString(message_4).length()>1){

                        message4= "<font color=\"black\">"+ jsonObject.getString(message_4)+ "</font>";
                    }
                    if(jsonObject.getString(imagename_4).length()>1){
                        imagename4= jsonObject.getString(imagename_4);
                    }
                    if(jsonObject.getString(Dateofupdate_4).length()>1){
                        Dateofupdate4="<font color=\"black\">[" + jsonObject.getString(Dateofupdate_4)+ "]</font><br><br>";}

                    if(jsonObject.getString(Heading_5).length()>1){
                        Heading5= "<font color=\"red\">"+ jsonObject.getString(Heading_5)+ "</font><br>";}
                    if(jsonObject.getString(message_5).length()>1){

                        message5= "<font color=\"black\">"+ jsonObject.getString(message_5)+ "</font>";
                    }
                    if(jsonObject.getString(imagename_5).length()>1){
                        imagename5= jsonObject.getString(imagename_5);
                    }
                    if(jsonObject.getString(Dateofupdate_5).length()>1){
                        Dateofupdate5="<font color=\"black\">[" + jsonObject.getString(Dateofupdate_5)+ "]</font><br><br>";}

                    if(jsonObject.getString(Heading_6).length()>1){
                        Heading6= "<font color=\"red\">"+ jsonObject.getString(Heading_6)+ "</font><br>";}
                    if(jsonObject.getString(message_6).length()>1){

                        message6= "<font color=\"black\">"+ jsonObject.getString(message_6)+ "</font>";
                    }
                    if(jsonObject.getString(imagename_6).length()>1){
                        imagename6= jsonObject.getString(imagename_6);
                    }
                    if(jsonObject.getString(Dateofupdate_6).length()>1){
                        Dateofupdate6="<font color=\"black\">[" + jsonObject.getString(Dateofupdate_6)+ "]</font><br><br>";}


                    if(jsonObject.getString(Heading_7).length()>1){
                        Heading7= "<font color=\"red\">"+ jsonObject.getString(Heading_7)+ "</font><br>";}
                    if(jsonObject.getString(message_7).length()>1){

                        message7= "<font color=\"black\">"+ jsonObject.getString(message_7)+ "</font>";
                    }
                    if(jsonObject.getString(imagename_7).length()>1){
                        imagename7= jsonObject.getString(imagename_7);
                    }
                    if(jsonObject.getString(Dateofupdate_7).length()>1){
                        Dateofupdate7="<font color=\"black\">[" + jsonObject.getString(Dateofupdate_7)+ "]</font><br><br>";}

                    if(jsonObject.getString(Heading_8).length()>1){
                        Heading8= "<font color=\"red\">"+ jsonObject.getString(Heading_8)+ "</font><br>";}
                    if(jsonObject.getString(message_8).length()>1){

                        message8= "<font color=\"black\">"+ jsonObject.getString(message_8)+ "</font>";
                    }
                    if(jsonObject.getString(imagename_8).length()>1){
                        imagename8= jsonObject.getString(imagename_8);
                    }
                    if(jsonObject.getString(Dateofupdate_8).length()>1){
                        Dateofupdate8="<font color=\"black\">[" + jsonObject.getString(Dateofupdate_8)+ "]</font><br><br>";}

                    if(jsonObject.getString(Heading_9).length()>1){
                        Heading9= "<font color=\"red\">"+ jsonObject.getString(Heading_9)+ "</font><br>";}
                    if(jsonObject.getString(message_9).length()>1){

                        message9= "<font color=\"black\">"+ jsonObject.getString(message_9)+ "</font>";
                    }
                    if(jsonObject.getString(imagename_9).length()>1){
                        imagename9= jsonObject.getString(imagename_9);
                    }
                    if(jsonObject.getString(Dateofupdate_9).length()>1){
                        Dateofupdate9="<font color=\"black\">[" + jsonObject.getString(Dateofupdate_9)+ "]</font><br><br>";}

                    if(jsonObject.getString(Heading_10).length()>1){
                        Heading10= "<font color=\"red\">"+ jsonObject.getString(Heading_10)+ "</font><br>";}
                    if(jsonObject.getString(message_10).length()>1){

                        message10= "<font color=\"black\">"+ jsonObject.getString(message_10)+ "</font>";
                    }
                    if(jsonObject.getString(imagename_10).length()>1){
                        imagename10= jsonObject.getString(imagename_10);
                    }
                    if(jsonObject.getString(Dateofupdate_10).length()>1){
                        Dateofupdate10="<font color=\"black\">[" + jsonObject.getString(Dateofupdate_10)+ "]</font><br><br>";}




                    // Html.fromHtml("") yields empty text, so a skipped heading leaves its view
                    // blank instead of failing.
                    News_Text_view_h1.setText(Html.fromHtml(Heading1));
                    // The image name fills the %s at the end of the path. If it was skipped, the
                    // URL ends in the bare directory, and Picasso's load fails without throwing
                    // here.
                    Picasso.with(IndianChurchNewsActivity.this).load(String.format("http://newsportal.example/chaplaincy_news/indian_Church_news/india_church_news_images/%s",imagename1)).into(image_view_1);
                    // Body and date share one view, so the date appears directly under the message
                    // text.
                    News_Text_view_News1.setText(Html.fromHtml(message1+Dateofupdate1));



                    // Slots 2 to 10 are filled the same way from their own fields and views.
                    News_Text_view_h2.setText(Html.fromHtml(Heading2));
                    Picasso.with(IndianChurchNewsActivity.this).load(String.format("http://newsportal.example/chaplaincy_news/indian_Church_news/india_church_news_images/%s",imagename2)).into(image_view_2);
                    News_Text_view_News2.setText(Html.fromHtml(message2+Dateofupdate2));

                    News_Text_view_h3.setText(Html.fromHtml(Heading3));
                    Picasso.with(IndianChurchNewsActivity.this).load(String.format("http://newsportal.example/chaplaincy_news/indian_Church_news/india_church_news_images/%s",imagename3)).into(image_view_3);
                    News_Text_view_News3.setText(Html.fromHtml(message3+Dateofupdate3));

                    News_Text_view_h4.setText(Html.fromHtml(Heading4));
                    Picasso.with(IndianChurchNewsActivity.this).load(String.format("http://newsportal.example/chaplaincy_news/indian_Church_news/india_church_news_images/%s",imagename4)).into(image_view_4);
                    News_Text_view_News4.setText(Html.fromHtml(message4+Dateofupdate4));

                    News_Text_view_h5.setText(Html.fromHtml(Heading5));
                    Picasso.with(IndianChurchNewsActivity.this).load(String.format("http://newsportal.example/chaplaincy_news/indian_Church_news/india_church_news_images/%s",imagename5)).into(image_view_5);
                    News_Text_view_News5.setText(Html.fromHtml(message5+Dateofupdate5));

                    News_Text_view_h6.setText(Html.fromHtml(Heading6));
                    Picasso.with(IndianChurchNewsActivity.this).load(String.format("http://newsportal.example/chaplaincy_news/indian_Church_news/india_church_news_images/%s",imagename6)).into(image_view_6);
                    News_Text_view_News6.setText(Html.fromHtml(message6+Dateofupdate6));


                    News_Text_view_h7.setText(Html.fromHtml(Heading7));
                    Picasso.with(IndianChurchNewsActivity.this).load(String.format("http://newsportal.example/chaplaincy_news/indian_Church_news/india_church_news_images/%s",imagename7)).into(image_view_7);
                    News_Text_view_News7.setText(Html.fromHtml(message7+Dateofupdate7));


                    News_Text_view_h8.setText(Html.fromHtml(Heading8));
                    Picasso.with(IndianChurchNewsActivity.this).load(String.format("http://newsportal.example/chaplaincy_news/indian_Church_news/india_church_news_images/%s",imagename8)).into(image_view_8);
                    News_Text_view_News8.setText(Html.fromHtml(message8+Dateofupdate8));

                    News_Text_view_h9.setText(Html.fromHtml(Heading9));
                    Picasso.with(IndianChurchNewsActivity.this).load(String.format("http://newsportal.example/chaplaincy_news/indian_Church_news/india_church_news_images/%s",imagename9)).into(image_view_9);
                    News_Text_view_News9.setText(Html.fromHtml(message9+Dateofupdate9));

                    News_Text_view_h10.setText(Html.fromHtml(Heading10));
                    // Picasso loads asynchronously, so images can appear after this method returns
                    // and after the text is already visible.
                    Picasso.with(IndianChurchNewsActivity.this).load(String.format("http://newsportal.example/chaplaincy_news/indian_Church_news/india_church_news_images/%s",imagename10)).into(image_view_10);
                    News_Text_view_News10.setText(Html.fromHtml(message10+Dateofupdate10));

                } catch (JSONException e) {
                    // Any JSONException raised while reading the first element, or any of its
                    // keys, ends here, after the dialog has been dismissed and before any slot was
                    // set.
                    e.printStackTrace();
                }


            }
        }
        // A fresh task object is needed for each call.
        GetJSON gj = new GetJSON();
        // execute runs onPreExecute right away on this thread, then doInBackground on a worker
        // thread, with the URL as its only parameter.
        gj.execute(url);
    }

}
