/*
 * Base of the quiz result screens. onCreate loads the shared layout and, when online, asks the
 * subclass for its address and downloads it on a background task. The answer is parsed on the UI
 * thread: the subclass's array key picks the array, and its element [0] goes to show, which fills
 * the title and text views. Because jsonUrl is read in onCreate, any request value it uses must be
 * set before the screen starts. The progress dialog field is shared by the task and onDestroy.
 */
package tamil.catholic.deni.jesuslovesyou.EngBibQuz;

import android.app.ProgressDialog;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.AsyncTask;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.widget.TextView;

import java.io.BufferedReader;
import java.io.InputStreamReader;
import java.net.HttpURLConnection;
import java.net.URL;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import tamil.catholic.deni.jesuslovesyou.R;

/**
 * Shared by the quiz screens that show what the quiz server answers: the participants of a quiz, a
 * previous quiz and a year's ranking. Each fetches its address and shows element [0] of its array.
 */
public abstract class BibleQuizResultScreen extends AppCompatActivity {

    /**
     * Package-private, so only subclasses in this package can write to them. Screens in other
     * packages reuse the show of an English screen.
     */
    TextView reading_Text_view, reading_Text_title;
    ProgressDialog loading;

    /**
     * Full address to fetch, built on the UI thread before the download starts.
     */
    protected abstract String jsonUrl();

    /**
     * Key of the array in the answer's top-level object. A missing key ends the load with nothing
     * shown.
     */
    protected abstract String jsonArray();

    /**
     * Receives only element [0]. A JSONException thrown here is caught and printed, and whatever
     * show has already set stays in place.
     */
    protected abstract void show(JSONObject jsonObject) throws JSONException;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_bible_quiz_result);
        reading_Text_view = (TextView) findViewById(R.id.textView);
        reading_Text_title = (TextView) findViewById(R.id.textViewHeading);
        // Offline, no download starts, loading stays null and both views keep the layout's text.
        if (isOnline()) {
            getJSON(jsonUrl());
        }
    }

    private void getJSON(String url) {
        class GetJSON extends AsyncTask<String, Void, String> {

            @Override
            protected void onPreExecute() {
                super.onPreExecute();
                loading = ProgressDialog.show(BibleQuizResultScreen.this, "Please Wait...", null, true, true);
            }

            @Override
            protected String doInBackground(String... params) {
                HttpURLConnection con = null;
                try {
                    URL url = new URL(params[0]);
                    con = (HttpURLConnection) url.openConnection();
                    StringBuilder sb = new StringBuilder();
                    BufferedReader bufferedReader = new BufferedReader(new InputStreamReader(con.getInputStream()));
                    String json;
                    while ((json = bufferedReader.readLine()) != null) {
                        sb.append(json + "\n");
                    }
                    // Lines are joined with newlines and trimmed, so blank edge lines never reach
                    // JSONObject.
                    return sb.toString().trim();
                } catch (Exception e) {
                    System.out.println("SSSSSSS   return null" + e);
                    // Every failure, including an HTTP error whose stream cannot be read, becomes
                    // null.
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
                // Dismissed first, so the dialog closes whether the answer is null, malformed or
                // fine.
                loading.dismiss();
                if (s == null) {
                    return;
                }
                try {
                    // An empty array makes getJSONObject(0) throw, so show is never called.
                    JSONArray answer = new JSONObject(s).getJSONArray(jsonArray());
                    show(answer.getJSONObject(0));
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }
        }
        // A new task each time, because an AsyncTask instance runs only once.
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

    //check internet connection
    public boolean isOnline() {
        // False when there is no active network, since getActiveNetworkInfo then gives null.
        ConnectivityManager cm = (ConnectivityManager) getSystemService(CONNECTIVITY_SERVICE);
        NetworkInfo netInfo = cm.getActiveNetworkInfo();
        return netInfo != null && netInfo.isConnectedOrConnecting();
    }
}
