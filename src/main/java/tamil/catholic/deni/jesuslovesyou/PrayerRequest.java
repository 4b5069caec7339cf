/*
 * Collects a prayer request from five form fields, checks them in a fixed order and sends them as
 * query parameters of a GET request to a web service. A successful reply opens the confirmation
 * screen. buttonClickedSendPrayerrequest fills the five string fields and validates them. It hands
 * the raw email and name to prayer_req_confirmation through static fields, then calls getJSON.
 * getJSON's AsyncTask downloads the reply off the UI thread and then, on the UI thread, accepts it
 * only if the first element of its "prayer" array has status "true". The loading dialog is shared
 * by the task and onDestroy.
 */
package tamil.catholic.deni.jesuslovesyou;

import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.AsyncTask;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.Toast;

import java.io.BufferedReader;
import java.io.InputStreamReader;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.URLEncoder;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class PrayerRequest extends AppCompatActivity {


    /**
     * Key of the array the server reply must contain; onPostExecute treats a reply without it as a
     * failure.
     */
    private static final String JSON_ARRAY = "prayer";
    /**
     * Stays null until a reply parses with the prayer array, so a null after parsing marks a
     * failed reply.
     */
    private JSONArray reading_Complete = null;
    private JSONObject jsonObject = null;

    private static final String JSON_URL = "http://www.faithportal.example/Android/prayerrequest.php";
    /**
     * Key read from the first array element; only the exact string "true" counts as success.
     */
    private static final String status = "status";

    EditText nameTx, cityTx, countryTx, emailTx, prayers;
    Button buttonSub;

    /**
     * Hold the form values between validation and building the URL; all are URL-encoded except
     * emailTxStr, which stays raw during validation and is encoded just before sending.
     */
    String nameTxStr, cityTxStr, countryTxStr, emailTxStr, prayersStr;
    ProgressDialog loading;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_prayer_request);


        nameTx = (EditText) findViewById(R.id.nameTx);
        cityTx = (EditText) findViewById(R.id.cityTx);
        countryTx = (EditText) findViewById(R.id.countryTx);
        emailTx = (EditText) findViewById(R.id.emailTx);
        prayers = (EditText) findViewById(R.id.prayers);

        buttonSub = (Button) findViewById(R.id.buttonSub);

        // Each focus listener clears its field's hint on any focus change, gained or lost, and
        // nothing puts the hint back.
        nameTx.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View v, boolean hasFocus) {
                nameTx.setHint("");
            }
        });

        cityTx.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View v, boolean hasFocus) {
                cityTx.setHint("");
            }
        });

        countryTx.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View v, boolean hasFocus) {
                countryTx.setHint("");
            }
        });

        emailTx.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View v, boolean hasFocus) {
                emailTx.setHint("");
            }
        });

        prayers.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View v, boolean hasFocus) {
                prayers.setHint("");
            }
        });


        buttonSub.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                buttonClickedSendPrayerrequest();
            }
        });


    }

    //  send prayer request
    public void buttonClickedSendPrayerrequest() {

        // UTF-8 URL encoding turns spaces into "+" and non-ASCII letters such as Tamil into %XX
        // bytes so they survive as query values; "St Mary" becomes "St+Mary", and an empty field
        // stays "", which the checks below catch.
        try {
            nameTxStr = URLEncoder.encode(nameTx.getText().toString(), "UTF-8");

            cityTxStr = URLEncoder.encode(cityTx.getText().toString(), "UTF-8");

            countryTxStr = URLEncoder.encode(countryTx.getText().toString(), "UTF-8");

            // Kept raw so the "@" and "." checks see the literal characters; encoded, "@" would
            // read as "%40".
            emailTxStr = emailTx.getText().toString();

            prayersStr = URLEncoder.encode(prayers.getText().toString(), "UTF-8");

        } catch (Exception e) {
        }


        // Checks run in order and only the first failing one shows its toast; the request is sent
        // only when every check passes.
        if (nameTxStr.equals("")) {
            Toast.makeText(PrayerRequest.this, "உங்களுடைய பெயரை பதிவு செய்யவும்", Toast.LENGTH_SHORT).show();
        } else if (cityTxStr.equals("")) {
            Toast.makeText(PrayerRequest.this, "உங்களுடைய இடத்தை பதிவு செய்யவும்", Toast.LENGTH_SHORT).show();
        } else if (countryTxStr.equals("")) {
            Toast.makeText(PrayerRequest.this, "உங்களுடைய நாட்டை  பதிவு செய்யவும்", Toast.LENGTH_SHORT).show();
        } else if (emailTxStr.equals("")) {
            Toast.makeText(PrayerRequest.this, "உங்களுடைய மின்னஞ்சல் முகவரியை பதிவு செய்யவும்", Toast.LENGTH_SHORT).show();
        } else if (!emailTxStr.contains("@")) {
            Toast.makeText(PrayerRequest.this, "உங்களுடைய மின்னஞ்சல் முகவரியை சரி  செய்யவும் @" + emailTxStr, Toast.LENGTH_SHORT).show();
        } else if (!emailTxStr.contains(".")) {
            Toast.makeText(PrayerRequest.this, "உங்களுடைய மின்னஞ்சல் முகவரியை சரி  செய்யவும்." + emailTxStr, Toast.LENGTH_SHORT).show();
        } else if (prayersStr.equals("")) {
            Toast.makeText(PrayerRequest.this, "உங்களுடைய செப விண்ணப்பத்தை  பதிவு செய்யவும்", Toast.LENGTH_SHORT).show();
        } else {

            if (isOnline()) {
                // The confirmation screen receives the raw name and email through these static
                // fields, because startNewActivity passes no extras.
                prayer_req_confirmation.email = emailTxStr;
                prayer_req_confirmation.name = nameTx.getText().toString();

                try {
                    // Encoded only after validation, so the check above saw the literal "@".
                    emailTxStr = URLEncoder.encode(emailTx.getText().toString(), "UTF-8");

                } catch (Exception e) {

                }
                System.out.println(String.format("%s?name=%s&city=%s&coun=%s&email=%s&prayers=%s",
                        JSON_URL, nameTxStr, cityTxStr, countryTxStr, emailTxStr, prayersStr));

                // Produces, for example,
                // JSON_URL?name=Anna&city=Rome&coun=Italy&email=a%40b.it&prayers=Help+me; the
                // parameter names, including coun, are the ones the service receives.
                getJSON(String.format("%s?name=%s&city=%s&coun=%s&email=%s&prayers=%s",
                        JSON_URL, nameTxStr, cityTxStr, countryTxStr, emailTxStr, prayersStr));


            } else {
                Toast.makeText(PrayerRequest.this, "உங்களுடைய இணைய இணைப்பை சரிபார்க்கவும்", Toast.LENGTH_SHORT).show();
            }

        }
    }


    /**
     * Called only from onPostExecute, after a reply with status "true".
     */
    public void startNewActivity() {
        Intent i = new Intent(this,prayer_req_confirmation.class);
        startActivity(i);
    }

    // parsing Url
    private void getJSON(String urlWebService) {
        // A local class can use the activity's fields and methods; execute runs onPreExecute and
        // onPostExecute on the UI thread and doInBackground on a worker thread.
        class GetJSON extends AsyncTask<String, Void, String> {

            @Override
            protected void onPreExecute() {
                super.onPreExecute();
                // Indeterminate and cancelable dialog; it is dismissed in onPostExecute or in
                // onDestroy.
                loading = ProgressDialog.show(PrayerRequest.this, "Please Wait...", null, true, true);
            }

            @Override
            protected String doInBackground(String... params) {
                HttpURLConnection con = null;
                try {
                    URL url = new URL(params[0]);
                    con = (HttpURLConnection) url.openConnection();
                    StringBuilder sb = new StringBuilder();
                    // Reads the whole body line by line; an HTTP error status makes getInputStream
                    // throw, which ends in the catch returning null.
                    BufferedReader bufferedReader = new BufferedReader(new InputStreamReader(con.getInputStream()));
                    String json;
                    while ((json = bufferedReader.readLine()) != null) {
                        sb.append(json + "\n");
                    }
                    // trim removes the newline appended after the last line.
                    return sb.toString().trim();
                } catch (Exception e) {
                    System.out.println("SSSSSSS   return null" + e);
                    return null;

                } finally {
                    // Runs on both the success and failure paths, so the connection is released
                    // either way.
                    if (con != null) {
                        con.disconnect();
                    }
                }


            }

            @Override
            protected void onPostExecute(String s) {
                super.onPostExecute(s);
                loading.dismiss();
                // the download failed: the request was not sent
                if (s == null) {
                    Toast.makeText(PrayerRequest.this, "Prayer request not sent", Toast.LENGTH_LONG).show();
                    return;
                }
                try {
                    // A reply that is not a JSON object, or lacks the prayer array, throws here
                    // and leaves reading_Complete as it was.
                    jsonObject = new JSONObject(s);
                    reading_Complete = jsonObject.getJSONArray(JSON_ARRAY);
                } catch (JSONException e) {
                    e.printStackTrace();
                }
                // an answer without the prayer array does not confirm the request
                if (reading_Complete == null) {
                    Toast.makeText(PrayerRequest.this, "Prayer request not sent", Toast.LENGTH_LONG).show();
                    return;
                }
                try {
                    // Only the first element is read; an empty array or a missing status key
                    // throws and is only logged.
                    jsonObject = reading_Complete.getJSONObject(0);

                    if (jsonObject.getString(status).equals("true")) {
                        startNewActivity();
                    } else {
                        Toast.makeText(PrayerRequest.this, "Prayer request not sent", Toast.LENGTH_LONG).show();
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }

            }


        }

        GetJSON gj = new GetJSON();
        // onPreExecute shows the dialog before the download starts.
        gj.execute(urlWebService);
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
     * True when an active network is connected or connecting; the server may still be unreachable,
     * and that case ends in onPostExecute's null branch.
     */
    public boolean isOnline() {
        ConnectivityManager cm =
                (ConnectivityManager) getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo netInfo = cm.getActiveNetworkInfo();
        return netInfo != null && netInfo.isConnectedOrConnecting();
    }

}
