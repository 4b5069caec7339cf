/*
 * Shows today's thought. onCreate checks for a network and, if there is one, downloads the feed on
 * a background task while a progress dialog is up. On the UI thread, element [0] of the answer's
 * dailyMeditationText array fills two views: one with the heading above the date, the other with
 * the message. Offline, or when the download or parsing fails, both views keep what the layout
 * gives them. onDestroy closes a dialog left open by an unfinished download.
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
 * Shows today's thought, fetched as JSON, with its date and heading above the message.
 */
public class DailyMeditationText extends AppCompatActivity {

    private static final String JSON_URL = "http://www.parish-feed.example/Android/dailyMeditationText.php";

    private static final String JSON_ARRAY = "dailyMeditationText";
    /**
     * The date is read as a plain string and shown as it comes; it is never parsed.
     */
    private static final String Date = "Date";
    private static final String heading = "heading";
    private static final String message = "message";
    TextView reading_Text_view;
    TextView reading_heading_view;
    private JSONArray reading_Complete = null;
    /**
     * Holds the whole answer first, then is replaced by the array's element [0].
     */
    private JSONObject jsonObject = null;
    ProgressDialog loading;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_daily_meditation_text);

        reading_Text_view = (TextView) findViewById(R.id.textView);
        reading_heading_view = (TextView) findViewById(R.id.textView_heading);
        // Without a network no task starts and loading stays null, which onDestroy allows for.
        if (isOnline()) {
            getJSON(JSON_URL);
        }
    }

    private void getJSON(String url) {
        class GetJSON extends AsyncTask<String, Void, String> {

            @Override
            protected void onPreExecute() {
                super.onPreExecute();
                // The dialog is cancelable: back closes it, but the download continues and
                // onPostExecute still runs.
                loading = ProgressDialog.show(DailyMeditationText.this, "Please Wait...", null, true, true);
            }

            @Override
            protected String doInBackground(String... params) {
                String uri = params[0];
                HttpURLConnection con = null;
                try {
                    URL url = new URL(uri);
                    con = (HttpURLConnection) url.openConnection();
                    StringBuilder sb = new StringBuilder();
                    BufferedReader bufferedReader = new BufferedReader(new InputStreamReader(con.getInputStream()));
                    String json;
                    // Lines are joined with newlines and trimmed at the end, so blank lines at the
                    // edges do not reach JSONObject.
                    while ((json = bufferedReader.readLine()) != null) {
                        sb.append(json + "\n");
                    }
                    return sb.toString().trim();
                } catch (Exception e) {
                    System.out.println("SSSSSSS   return null" + e);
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
                // Closed before the null check and the parse, so the dialog goes away on every
                // outcome.
                loading.dismiss();
                if (s == null) {
                    return;
                }
                try {
                    jsonObject = new JSONObject(s);
                    reading_Complete = jsonObject.getJSONArray(JSON_ARRAY);
                    // An empty array throws here, and both views stay as they were.
                    jsonObject = reading_Complete.getJSONObject(0);

                    // The heading comes first, then the date, in one view. The feed's strings pass
                    // through Html.fromHtml, so markup in them is rendered rather than shown as
                    // text.
                    reading_heading_view.setText(Html.fromHtml(String.format("<font color=\"red\">%s <br></font>" +
                                    "<font color=\"blue\">%s<br></font>",
                            jsonObject.getString(heading), jsonObject.getString(Date))));
                    // If the message key is missing, the heading has already been set, so it shows
                    // above an unchanged text view.
                    reading_Text_view.setText(Html.fromHtml(String.format("<font color=\"black\">%s</font>", jsonObject.getString(message))));
                } catch (JSONException e) {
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

    public boolean isOnline() {
        ConnectivityManager cm = (ConnectivityManager) getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo netInfo = cm.getActiveNetworkInfo();
        return netInfo != null && netInfo.isConnectedOrConnecting();
    }
}
