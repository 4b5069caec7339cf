/*
 * Shows a monthly fifteen-question Bible quiz downloaded as JSON, and sends the reader's answers
 * and contact details back to a second server script as a query string. onCreate binds the form
 * widgets and, when a network is up, starts GetJSON, whose onPostExecute fills the question texts
 * and chooses radio buttons or check boxes for each question. The submit button runs
 * buttonClickedSendBibleQuiz, which validates the contact fields, has calculateAnswers pack each
 * question's choices into one number, and passes the built address to GetJSON_1. A reply whose
 * status is "true" hands the names and email to the confirmation screen through its static fields
 * and then opens it. The key-name String fields link download and submit: they first hold JSON
 * keys, then the downloaded values, and ExamNumber goes back out with the answers.
 */
package tamil.catholic.deni.jesuslovesyou.EngBibQuz;

import android.app.ProgressDialog;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.AsyncTask;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.text.Html;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.RadioButton;
import android.widget.TextView;
import android.widget.Toast;

import java.io.BufferedReader;
import java.io.InputStreamReader;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.URLEncoder;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import tamil.catholic.deni.jesuslovesyou.R;

/**
 * Every field write in this activity happens on the UI thread: both AsyncTask subclasses touch
 * widgets and fields only in onPreExecute and onPostExecute, which AsyncTask runs on the main
 * thread, while their doInBackground methods only read from the network and return a string. The
 * activity state is shared by the two tasks only through ExamNumber, which the download fills and
 * the submit sends, and through the static contact and answer fields.
 */
public class BibleQuizEnglishThismonth extends AppCompatActivity {


    /**
     * Top-level array of the quiz reply. It starts null and is set only when the reply parses and
     * holds the JSON_ARRAY key, and onPostExecute uses the null value to stop before any widget is
     * touched.
     */
    private JSONArray reading_Complete = null;
    /**
     * Holds the whole quiz reply first and is then reused for the first element of the array,
     * whose string values fill the question fields.
     */
    private JSONObject jsonObject = null;

    /**
     * Same role as reading_Complete, but for the submit reply; null means no reply so far has
     * parsed with a JSON_ARRAY2 array.
     */
    private JSONArray reading_Complete2 = null;
    /**
     * Holds the submit reply and then its first element, whose status entry decides between the
     * confirmation screen and the failure toast.
     */
    private JSONObject jsonObject2 = null;


    // The German and Tamil forms set their own quiz and submit addresses.
    protected String JSON_URL = "http://www.quizserver.example/Android/bible_quiz_English.php";
    /**
     * Base of the submit request. buttonClickedSendBibleQuiz appends a question mark and every
     * parameter to it, so this value must not carry a query string of its own. It is protected
     * like JSON_URL, so a subclass can replace either address before onCreate or the submit uses
     * it.
     */
    protected String JSON_URL2 = "http://www.quizserver.example/Android/bible_quiz_Englishsubmit.php";

    /**
     * Key of the array in the quiz reply; only the first element of that array is read, any
     * further elements are ignored.
     */
    private static final String JSON_ARRAY = "biblequiztamil";
    /**
     * Key of the array in the submit reply; its first element must hold a status entry for the
     * submit to count as sent.
     */
    private static final String JSON_ARRAY2 = "biblequiztamilsubmit";

    /**
     * Each of these String fields starts as the JSON key it is read under, and
     * GetJSON.onPostExecute overwrites it with the downloaded value using its own current text as
     * the key. The lookup therefore finds its keys only while the fields still hold their initial
     * text, as on the first download of an instance. ExamNumber is also sent back as the ExNum
     * parameter, so if no quiz was loaded its initial text is what goes out.
     */
    private String ExamNumber = "ExamNumber";
    private String ClosingDate = "ClosingDate";
    private String BibleText = "BibleText";

    /**
     * Each question has the same group of fields: the question text, a type whose value "1"
     * selects single-answer radio buttons and any other value check boxes, and five choice texts.
     * The groups for questions 2 to 15 below repeat this layout with their own key names.
     */
    private String _1stqustion = "_1stqustion";
    private String _1stquestiontype = "_1stquestiontype";

    private String _1stquestion1stchoice = "_1stquestion1stchoice";
    private String _1stquestion2ndchoice = "_1stquestion2ndchoice";
    private String _1stquestion3rdchoice = "_1stquestion3rdchoice";
    private String _1stquestion4thchoice = "_1stquestion4thchoice";
    private String _1stquestion5thchoice = "_1stquestion5thchoice";

    private String _2ndqustion = "_2ndqustion";
    private String _2ndquestiontype = "_2ndquestiontype";

    private String _2ndquestion1stchoice = "_2ndquestion1stchoice";
    private String _2ndquestion2ndchoice = "_2ndquestion2ndchoice";
    private String _2ndquestion3rdchoice = "_2ndquestion3rdchoice";
    private String _2ndquestion4thchoice = "_2ndquestion4thchoice";
    private String _2ndquestion5thchoice = "_2ndquestion5thchoice";

    private String _3rdqustion = "_3rdqustion";
    private String _3rdquestiontype = "_3rdquestiontype";

    private String _3rdquestion1stchoice = "_3rdquestion1stchoice";
    private String _3rdquestion2ndchoice = "_3rdquestion2ndchoice";
    private String _3rdquestion3rdchoice = "_3rdquestion3rdchoice";
    private String _3rdquestion4thchoice = "_3rdquestion4thchoice";
    private String _3rdquestion5thchoice = "_3rdquestion5thchoice";

    private String _4thqustion = "_4thqustion";
    private String _4thquestiontype = "_4thquestiontype";

    private String _4thquestion1stchoice = "_4thquestion1stchoice";
    private String _4thquestion2ndchoice = "_4thquestion2ndchoice";
    private String _4thquestion3rdchoice = "_4thquestion3rdchoice";
    private String _4thquestion4thchoice = "_4thquestion4thchoice";
    private String _4thquestion5thchoice = "_4thquestion5thchoice";

    private String _5thqustion = "_5thqustion";
    private String _5thquestiontype = "_5thquestiontype";

    private String _5thquestion1stchoice = "_5thquestion1stchoice";
    private String _5thquestion2ndchoice = "_5thquestion2ndchoice";
    private String _5thquestion3rdchoice = "_5thquestion3rdchoice";
    private String _5thquestion4thchoice = "_5thquestion4thchoice";
    private String _5thquestion5thchoice = "_5thquestion5thchoice";

    private String _6thqustion = "_6thqustion";
    private String _6thquestiontype = "_6thquestiontype";

    private String _6thquestion1stchoice = "_6thquestion1stchoice";
    private String _6thquestion2ndchoice = "_6thquestion2ndchoice";
    private String _6thquestion3rdchoice = "_6thquestion3rdchoice";
    private String _6thquestion4thchoice = "_6thquestion4thchoice";
    private String _6thquestion5thchoice = "_6thquestion5thchoice";

    private String _7thqustion = "_7thqustion";
    private String _7thquestiontype = "_7thquestiontype";

    private String _7thquestion1stchoice = "_7thquestion1stchoice";
    private String _7thquestion2ndchoice = "_7thquestion2ndchoice";
    private String _7thquestion3rdchoice = "_7thquestion3rdchoice";
    private String _7thquestion4thchoice = "_7thquestion4thchoice";
    private String _7thquestion5thchoice = "_7thquestion5thchoice";

    private String _8thqustion = "_8thqustion";
    private String _8thquestiontype = "_8thquestiontype";

    private String _8thquestion1stchoice = "_8thquestion1stchoice";
    private String _8thquestion2ndchoice = "_8thquestion2ndchoice";
    private String _8thquestion3rdchoice = "_8thquestion3rdchoice";
    private String _8thquestion4thchoice = "_8thquestion4thchoice";
    private String _8thquestion5thchoice = "_8thquestion5thchoice";

    private String _9thqustion = "_9thqustion";
    private String _9thquestiontype = "_9thquestiontype";

    private String _9thquestion1stchoice = "_9thquestion1stchoice";
    private String _9thquestion2ndchoice = "_9thquestion2ndchoice";
    private String _9thquestion3rdchoice = "_9thquestion3rdchoice";
    private String _9thquestion4thchoice = "_9thquestion4thchoice";
    private String _9thquestion5thchoice = "_9thquestion5thchoice";

    private String _10thqustion = "_10thqustion";
    private String _10thquestiontype = "_10thquestiontype";

    private String _10thquestion1stchoice = "_10thquestion1stchoice";
    private String _10thquestion2ndchoice = "_10thquestion2ndchoice";
    private String _10thquestion3rdchoice = "_10thquestion3rdchoice";
    private String _10thquestion4thchoice = "_10thquestion4thchoice";
    private String _10thquestion5thchoice = "_10thquestion5thchoice";

    private String _11thqustion = "_11thqustion";
    private String _11thquestiontype = "_11thquestiontype";

    private String _11thquestion1stchoice = "_11thquestion1stchoice";
    private String _11thquestion2ndchoice = "_11thquestion2ndchoice";
    private String _11thquestion3rdchoice = "_11thquestion3rdchoice";
    private String _11thquestion4thchoice = "_11thquestion4thchoice";
    private String _11thquestion5thchoice = "_11thquestion5thchoice";

    private String _12thqustion = "_12thqustion";
    private String _12thquestiontype = "_12thquestiontype";

    private String _12thquestion1stchoice = "_12thquestion1stchoice";
    private String _12thquestion2ndchoice = "_12thquestion2ndchoice";
    private String _12thquestion3rdchoice = "_12thquestion3rdchoice";
    private String _12thquestion4thchoice = "_12thquestion4thchoice";
    private String _12thquestion5thchoice = "_12thquestion5thchoice";

    private String _13thqustion = "_13thqustion";
    private String _13thquestiontype = "_13thquestiontype";

    private String _13thquestion1stchoice = "_13thquestion1stchoice";
    private String _13thquestion2ndchoice = "_13thquestion2ndchoice";
    private String _13thquestion3rdchoice = "_13thquestion3rdchoice";
    private String _13thquestion4thchoice = "_13thquestion4thchoice";
    private String _13thquestion5thchoice = "_13thquestion5thchoice";

    private String _14thqustion = "_14thqustion";
    private String _14thquestiontype = "_14thquestiontype";

    private String _14thquestion1stchoice = "_14thquestion1stchoice";
    private String _14thquestion2ndchoice = "_14thquestion2ndchoice";
    private String _14thquestion3rdchoice = "_14thquestion3rdchoice";
    private String _14thquestion4thchoice = "_14thquestion4thchoice";
    private String _14thquestion5thchoice = "_14thquestion5thchoice";

    private String _15thqustion = "_15thqustion";
    private String _15thquestiontype = "_15thquestiontype";

    private String _15thquestion1stchoice = "_15thquestion1stchoice";
    private String _15thquestion2ndchoice = "_15thquestion2ndchoice";
    private String _15thquestion3rdchoice = "_15thquestion3rdchoice";
    private String _15thquestion4thchoice = "_15thquestion4thchoice";
    private String _15thquestion5thchoice = "_15thquestion5thchoice";

    /**
     * Question text views, numbered like the questions; each one receives its number and
     * downloaded text rendered as HTML.
     */
    TextView ques_TV_q1, ques_TV_q2, ques_TV_q3, ques_TV_q4, ques_TV_q5, ques_TV_q6, ques_TV_q7, ques_TV_q8, ques_TV_q9, ques_TV_q10,
            ques_TV_q11, ques_TV_q12, ques_TV_q13, ques_TV_q14, ques_TV_q15;
    /**
     * Header that shows exam number, closing date and Bible section, set only after all fifteen
     * questions have been filled.
     */
    TextView reading_Text_title;
    /**
     * Five radio buttons per question, rb_NN_k being choice k of question NN. They carry the
     * choices of type "1" questions, and calculateAnswers maps choice k to the value 2 to the
     * power k-1, so choices 1 to 5 give 1, 2, 4, 8 and 16.
     */
    RadioButton rb_01_1, rb_01_2, rb_01_3, rb_01_4, rb_01_5;
    RadioButton rb_02_1, rb_02_2, rb_02_3, rb_02_4, rb_02_5;
    RadioButton rb_03_1, rb_03_2, rb_03_3, rb_03_4, rb_03_5;
    RadioButton rb_04_1, rb_04_2, rb_04_3, rb_04_4, rb_04_5;
    RadioButton rb_05_1, rb_05_2, rb_05_3, rb_05_4, rb_05_5;
    RadioButton rb_06_1, rb_06_2, rb_06_3, rb_06_4, rb_06_5;
    RadioButton rb_07_1, rb_07_2, rb_07_3, rb_07_4, rb_07_5;
    RadioButton rb_08_1, rb_08_2, rb_08_3, rb_08_4, rb_08_5;
    RadioButton rb_09_1, rb_09_2, rb_09_3, rb_09_4, rb_09_5;
    RadioButton rb_10_1, rb_10_2, rb_10_3, rb_10_4, rb_10_5;
    RadioButton rb_11_1, rb_11_2, rb_11_3, rb_11_4, rb_11_5;
    RadioButton rb_12_1, rb_12_2, rb_12_3, rb_12_4, rb_12_5;
    RadioButton rb_13_1, rb_13_2, rb_13_3, rb_13_4, rb_13_5;
    RadioButton rb_14_1, rb_14_2, rb_14_3, rb_14_4, rb_14_5;
    RadioButton rb_15_1, rb_15_2, rb_15_3, rb_15_4, rb_15_5;
    /**
     * Five check boxes per question with the same numbering. They carry the choices of every
     * question whose type is not "1", and for such a question the radio buttons are hidden
     * instead.
     */
    CheckBox cb_01_1, cb_01_2, cb_01_3, cb_01_4, cb_01_5;
    CheckBox cb_02_1, cb_02_2, cb_02_3, cb_02_4, cb_02_5;
    CheckBox cb_03_1, cb_03_2, cb_03_3, cb_03_4, cb_03_5;
    CheckBox cb_04_1, cb_04_2, cb_04_3, cb_04_4, cb_04_5;
    CheckBox cb_05_1, cb_05_2, cb_05_3, cb_05_4, cb_05_5;
    CheckBox cb_06_1, cb_06_2, cb_06_3, cb_06_4, cb_06_5;
    CheckBox cb_07_1, cb_07_2, cb_07_3, cb_07_4, cb_07_5;
    CheckBox cb_08_1, cb_08_2, cb_08_3, cb_08_4, cb_08_5;
    CheckBox cb_09_1, cb_09_2, cb_09_3, cb_09_4, cb_09_5;
    CheckBox cb_10_1, cb_10_2, cb_10_3, cb_10_4, cb_10_5;
    CheckBox cb_11_1, cb_11_2, cb_11_3, cb_11_4, cb_11_5;
    CheckBox cb_12_1, cb_12_2, cb_12_3, cb_12_4, cb_12_5;
    CheckBox cb_13_1, cb_13_2, cb_13_3, cb_13_4, cb_13_5;
    CheckBox cb_14_1, cb_14_2, cb_14_3, cb_14_4, cb_14_5;
    CheckBox cb_15_1, cb_15_2, cb_15_3, cb_15_4, cb_15_5;

    //Submit variable
    EditText firstnameTx, lasttnameTx, Address_1, Address_2, cityCodeTx, cityTx, countryTx, emailTx;
    /**
     * Each click that passes validation while online starts a new GetJSON_1 request, independent
     * of any request still running.
     */
    Button buttonSub;

    /**
     * Static, so these values outlive the activity and are shared by every instance.
     * buttonClickedSendBibleQuiz refills them on each click with URL-encoded text, except that
     * emailTxStr holds the raw typed text until the validation has passed.
     */
    static String firstnameTxStr, lastnameTxStr, address_1_Str, address_2_TxStr, citycodeTxStr, cityTxStr, plzTxStr, countryTxStr, emailTxStr;
    /**
     * Packed answers, one per question, each from 0 to 31: bit k-1 is set when choice k is picked,
     * and 0 means nothing was picked. They are static and rewritten by every calculateAnswers
     * call.
     */
    static int qa_1, qa_2, qa_3, qa_4, qa_5, qa_6, qa_7, qa_8, qa_9, qa_10, qa_11, qa_12, qa_13, qa_14, qa_15;

    /**
     * loading belongs to the quiz download and loading_1 to the submit. Each is created in its
     * task's onPreExecute and dismissed in that task's onPostExecute or in onDestroy, whichever
     * comes first.
     */
    ProgressDialog loading, loading_1;

    /**
     * Binds every widget before any download starts, because GetJSON.onPostExecute writes to all
     * of them; the task is started last so each reference it uses is already set when its result
     * arrives.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_bible_quiz_english_thismonth);

        //EditText
        firstnameTx = (EditText) findViewById(R.id.nameFirstTx);
        lasttnameTx = (EditText) findViewById(R.id.nameLastTx);

        Address_1 = (EditText) findViewById(R.id.address_1);
        Address_2 = (EditText) findViewById(R.id.address_2);
        cityCodeTx = (EditText) findViewById(R.id.cityCode);
        cityTx = (EditText) findViewById(R.id.cityTx);
        countryTx = (EditText) findViewById(R.id.countryTx);
        emailTx = (EditText) findViewById(R.id.emailTx);
        buttonSub = (Button) findViewById(R.id.buttonSub);

        // Each listener clears its field's hint on any focus change, on gaining as well as on
        // losing focus. The hint is never restored, so a field that was touched and left empty
        // shows no prompt afterwards.
        firstnameTx.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            public void onFocusChange(View v, boolean hasFocus) {
                firstnameTx.setHint("");
            }
        });
        lasttnameTx.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            public void onFocusChange(View v, boolean hasFocus) {
                lasttnameTx.setHint("");
            }
        });
        Address_1.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            public void onFocusChange(View v, boolean hasFocus) {
                Address_1.setHint("");
            }
        });
        Address_2.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            public void onFocusChange(View v, boolean hasFocus) {
                Address_2.setHint("");
            }
        });
        cityTx.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            public void onFocusChange(View v, boolean hasFocus) {
                cityTx.setHint("");
            }
        });
        countryTx.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            public void onFocusChange(View v, boolean hasFocus) {
                countryTx.setHint("");
            }
        });
        emailTx.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            public void onFocusChange(View v, boolean hasFocus) {
                emailTx.setHint("");
            }
        });

        // Same hint clearing for the city code field. Registration order has no effect, since each
        // listener only touches its own field.
        cityCodeTx.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            public void onFocusChange(View v, boolean hasFocus) {
                cityCodeTx.setHint("");
            }
        });

        // The click handler does no work itself; validation and sending both happen in
        // buttonClickedSendBibleQuiz.
        buttonSub.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                buttonClickedSendBibleQuiz();
            }
        });

        reading_Text_title = (TextView) findViewById(R.id.textViewHeading);

        // Question 1 widgets. The id suffix _01_k must match the field suffix, because
        // calculateAnswers reads the fields by question number only, and an id pointing at another
        // question's widget would pack that answer under the wrong qa field.
        ques_TV_q1 = (TextView) findViewById(R.id.tViewq_1);
        rb_01_1 = (RadioButton) findViewById(R.id.rB_01_1);
        rb_01_2 = (RadioButton) findViewById(R.id.rB_01_2);
        rb_01_3 = (RadioButton) findViewById(R.id.rB_01_3);
        rb_01_4 = (RadioButton) findViewById(R.id.rB_01_4);
        rb_01_5 = (RadioButton) findViewById(R.id.rB_01_5);
        cb_01_1 = (CheckBox) findViewById(R.id.cBox_01_1);
        cb_01_2 = (CheckBox) findViewById(R.id.cBox_01_2);
        cb_01_3 = (CheckBox) findViewById(R.id.cBox_01_3);
        cb_01_4 = (CheckBox) findViewById(R.id.cBox_01_4);
        cb_01_5 = (CheckBox) findViewById(R.id.cBox_01_5);

        // Questions 2 to 15 follow the same pattern. Adding a question would need fields here and
        // in the declarations, a key group, a getString group, a display block, a calculateAnswers
        // block and a parameter in the submit format.
        ques_TV_q2 = (TextView) findViewById(R.id.tViewq_2);
        rb_02_1 = (RadioButton) findViewById(R.id.rB_02_1);
        rb_02_2 = (RadioButton) findViewById(R.id.rB_02_2);
        rb_02_3 = (RadioButton) findViewById(R.id.rB_02_3);
        rb_02_4 = (RadioButton) findViewById(R.id.rB_02_4);
        rb_02_5 = (RadioButton) findViewById(R.id.rB_02_5);
        cb_02_1 = (CheckBox) findViewById(R.id.cBox_02_1);
        cb_02_2 = (CheckBox) findViewById(R.id.cBox_02_2);
        cb_02_3 = (CheckBox) findViewById(R.id.cBox_02_3);
        cb_02_4 = (CheckBox) findViewById(R.id.cBox_02_4);
        cb_02_5 = (CheckBox) findViewById(R.id.cBox_02_5);


        ques_TV_q3 = (TextView) findViewById(R.id.tViewq_3);
        rb_03_1 = (RadioButton) findViewById(R.id.rB_03_1);
        rb_03_2 = (RadioButton) findViewById(R.id.rB_03_2);
        rb_03_3 = (RadioButton) findViewById(R.id.rB_03_3);
        rb_03_4 = (RadioButton) findViewById(R.id.rB_03_4);
        rb_03_5 = (RadioButton) findViewById(R.id.rB_03_5);
        cb_03_1 = (CheckBox) findViewById(R.id.cBox_03_1);
        cb_03_2 = (CheckBox) findViewById(R.id.cBox_03_2);
        cb_03_3 = (CheckBox) findViewById(R.id.cBox_03_3);
        cb_03_4 = (CheckBox) findViewById(R.id.cBox_03_4);
        cb_03_5 = (CheckBox) findViewById(R.id.cBox_03_5);

        ques_TV_q4 = (TextView) findViewById(R.id.tViewq_4);
        rb_04_1 = (RadioButton) findViewById(R.id.rB_04_1);
        rb_04_2 = (RadioButton) findViewById(R.id.rB_04_2);
        rb_04_3 = (RadioButton) findViewById(R.id.rB_04_3);
        rb_04_4 = (RadioButton) findViewById(R.id.rB_04_4);
        rb_04_5 = (RadioButton) findViewById(R.id.rB_04_5);
        cb_04_1 = (CheckBox) findViewById(R.id.cBox_04_1);
        cb_04_2 = (CheckBox) findViewById(R.id.cBox_04_2);
        cb_04_3 = (CheckBox) findViewById(R.id.cBox_04_3);
        cb_04_4 = (CheckBox) findViewById(R.id.cBox_04_4);
        cb_04_5 = (CheckBox) findViewById(R.id.cBox_04_5);

        ques_TV_q5 = (TextView) findViewById(R.id.tViewq_5);
        rb_05_1 = (RadioButton) findViewById(R.id.rB_05_1);
        rb_05_2 = (RadioButton) findViewById(R.id.rB_05_2);
        rb_05_3 = (RadioButton) findViewById(R.id.rB_05_3);
        rb_05_4 = (RadioButton) findViewById(R.id.rB_05_4);
        rb_05_5 = (RadioButton) findViewById(R.id.rB_05_5);
        cb_05_1 = (CheckBox) findViewById(R.id.cBox_05_1);
        cb_05_2 = (CheckBox) findViewById(R.id.cBox_05_2);
        cb_05_3 = (CheckBox) findViewById(R.id.cBox_05_3);
        cb_05_4 = (CheckBox) findViewById(R.id.cBox_05_4);
        cb_05_5 = (CheckBox) findViewById(R.id.cBox_05_5);

        ques_TV_q6 = (TextView) findViewById(R.id.tViewq_6);
        rb_06_1 = (RadioButton) findViewById(R.id.rB_06_1);
        rb_06_2 = (RadioButton) findViewById(R.id.rB_06_2);
        rb_06_3 = (RadioButton) findViewById(R.id.rB_06_3);
        rb_06_4 = (RadioButton) findViewById(R.id.rB_06_4);
        rb_06_5 = (RadioButton) findViewById(R.id.rB_06_5);
        cb_06_1 = (CheckBox) findViewById(R.id.cBox_06_1);
        cb_06_2 = (CheckBox) findViewById(R.id.cBox_06_2);
        cb_06_3 = (CheckBox) findViewById(R.id.cBox_06_3);
        cb_06_4 = (CheckBox) findViewById(R.id.cBox_06_4);
        cb_06_5 = (CheckBox) findViewById(R.id.cBox_06_5);

        ques_TV_q7 = (TextView) findViewById(R.id.tViewq_7);
        rb_07_1 = (RadioButton) findViewById(R.id.rB_07_1);
        rb_07_2 = (RadioButton) findViewById(R.id.rB_07_2);
        rb_07_3 = (RadioButton) findViewById(R.id.rB_07_3);
        rb_07_4 = (RadioButton) findViewById(R.id.rB_07_4);
        rb_07_5 = (RadioButton) findViewById(R.id.rB_07_5);
        cb_07_1 = (CheckBox) findViewById(R.id.cBox_07_1);
        cb_07_2 = (CheckBox) findViewById(R.id.cBox_07_2);
        cb_07_3 = (CheckBox) findViewById(R.id.cBox_07_3);
        cb_07_4 = (CheckBox) findViewById(R.id.cBox_07_4);
        cb_07_5 = (CheckBox) findViewById(R.id.cBox_07_5);


        ques_TV_q8 = (TextView) findViewById(R.id.tViewq_8);
        rb_08_1 = (RadioButton) findViewById(R.id.rB_08_1);
        rb_08_2 = (RadioButton) findViewById(R.id.rB_08_2);
        rb_08_3 = (RadioButton) findViewById(R.id.rB_08_3);
        rb_08_4 = (RadioButton) findViewById(R.id.rB_08_4);
        rb_08_5 = (RadioButton) findViewById(R.id.rB_08_5);
        cb_08_1 = (CheckBox) findViewById(R.id.cBox_08_1);
        cb_08_2 = (CheckBox) findViewById(R.id.cBox_08_2);
        cb_08_3 = (CheckBox) findViewById(R.id.cBox_08_3);
        cb_08_4 = (CheckBox) findViewById(R.id.cBox_08_4);
        cb_08_5 = (CheckBox) findViewById(R.id.cBox_08_5);

        ques_TV_q9 = (TextView) findViewById(R.id.tViewq_9);
        rb_09_1 = (RadioButton) findViewById(R.id.rB_09_1);
        rb_09_2 = (RadioButton) findViewById(R.id.rB_09_2);
        rb_09_3 = (RadioButton) findViewById(R.id.rB_09_3);
        rb_09_4 = (RadioButton) findViewById(R.id.rB_09_4);
        rb_09_5 = (RadioButton) findViewById(R.id.rB_09_5);
        cb_09_1 = (CheckBox) findViewById(R.id.cBox_09_1);
        cb_09_2 = (CheckBox) findViewById(R.id.cBox_09_2);
        cb_09_3 = (CheckBox) findViewById(R.id.cBox_09_3);
        cb_09_4 = (CheckBox) findViewById(R.id.cBox_09_4);
        cb_09_5 = (CheckBox) findViewById(R.id.cBox_09_5);

        ques_TV_q10 = (TextView) findViewById(R.id.tViewq_10);
        rb_10_1 = (RadioButton) findViewById(R.id.rB_10_1);
        rb_10_2 = (RadioButton) findViewById(R.id.rB_10_2);
        rb_10_3 = (RadioButton) findViewById(R.id.rB_10_3);
        rb_10_4 = (RadioButton) findViewById(R.id.rB_10_4);
        rb_10_5 = (RadioButton) findViewById(R.id.rB_10_5);
        cb_10_1 = (CheckBox) findViewById(R.id.cBox_10_1);
        cb_10_2 = (CheckBox) findViewById(R.id.cBox_10_2);
        cb_10_3 = (CheckBox) findViewById(R.id.cBox_10_3);
        cb_10_4 = (CheckBox) findViewById(R.id.cBox_10_4);
        cb_10_5 = (CheckBox) findViewById(R.id.cBox_10_5);

        ques_TV_q11 = (TextView) findViewById(R.id.tViewq_11);
        rb_11_1 = (RadioButton) findViewById(R.id.rB_11_1);
        rb_11_2 = (RadioButton) findViewById(R.id.rB_11_2);
        rb_11_3 = (RadioButton) findViewById(R.id.rB_11_3);
        rb_11_4 = (RadioButton) findViewById(R.id.rB_11_4);
        rb_11_5 = (RadioButton) findViewById(R.id.rB_11_5);
        cb_11_1 = (CheckBox) findViewById(R.id.cBox_11_1);
        cb_11_2 = (CheckBox) findViewById(R.id.cBox_11_2);
        cb_11_3 = (CheckBox) findViewById(R.id.cBox_11_3);
        cb_11_4 = (CheckBox) findViewById(R.id.cBox_11_4);
        cb_11_5 = (CheckBox) findViewById(R.id.cBox_11_5);

        ques_TV_q12 = (TextView) findViewById(R.id.tViewq_12);
        rb_12_1 = (RadioButton) findViewById(R.id.rB_12_1);
        rb_12_2 = (RadioButton) findViewById(R.id.rB_12_2);
        rb_12_3 = (RadioButton) findViewById(R.id.rB_12_3);
        rb_12_4 = (RadioButton) findViewById(R.id.rB_12_4);
        rb_12_5 = (RadioButton) findViewById(R.id.rB_12_5);
        cb_12_1 = (CheckBox) findViewById(R.id.cBox_12_1);
        cb_12_2 = (CheckBox) findViewById(R.id.cBox_12_2);
        cb_12_3 = (CheckBox) findViewById(R.id.cBox_12_3);
        cb_12_4 = (CheckBox) findViewById(R.id.cBox_12_4);
        cb_12_5 = (CheckBox) findViewById(R.id.cBox_12_5);

        ques_TV_q13 = (TextView) findViewById(R.id.tViewq_13);
        rb_13_1 = (RadioButton) findViewById(R.id.rB_13_1);
        rb_13_2 = (RadioButton) findViewById(R.id.rB_13_2);
        rb_13_3 = (RadioButton) findViewById(R.id.rB_13_3);
        rb_13_4 = (RadioButton) findViewById(R.id.rB_13_4);
        rb_13_5 = (RadioButton) findViewById(R.id.rB_13_5);
        cb_13_1 = (CheckBox) findViewById(R.id.cBox_13_1);
        cb_13_2 = (CheckBox) findViewById(R.id.cBox_13_2);
        cb_13_3 = (CheckBox) findViewById(R.id.cBox_13_3);
        cb_13_4 = (CheckBox) findViewById(R.id.cBox_13_4);
        cb_13_5 = (CheckBox) findViewById(R.id.cBox_13_5);

        ques_TV_q14 = (TextView) findViewById(R.id.tViewq_14);
        rb_14_1 = (RadioButton) findViewById(R.id.rB_14_1);
        rb_14_2 = (RadioButton) findViewById(R.id.rB_14_2);
        rb_14_3 = (RadioButton) findViewById(R.id.rB_14_3);
        rb_14_4 = (RadioButton) findViewById(R.id.rB_14_4);
        rb_14_5 = (RadioButton) findViewById(R.id.rB_14_5);
        cb_14_1 = (CheckBox) findViewById(R.id.cBox_14_1);
        cb_14_2 = (CheckBox) findViewById(R.id.cBox_14_2);
        cb_14_3 = (CheckBox) findViewById(R.id.cBox_14_3);
        cb_14_4 = (CheckBox) findViewById(R.id.cBox_14_4);
        cb_14_5 = (CheckBox) findViewById(R.id.cBox_14_5);

        // Question 15 is the last widget set bound; GetJSON reads exactly fifteen question groups,
        // so the layout has to provide every one of these ids.
        ques_TV_q15 = (TextView) findViewById(R.id.tViewq_15);
        rb_15_1 = (RadioButton) findViewById(R.id.rB_15_1);
        rb_15_2 = (RadioButton) findViewById(R.id.rB_15_2);
        rb_15_3 = (RadioButton) findViewById(R.id.rB_15_3);
        rb_15_4 = (RadioButton) findViewById(R.id.rB_15_4);
        rb_15_5 = (RadioButton) findViewById(R.id.rB_15_5);
        cb_15_1 = (CheckBox) findViewById(R.id.cBox_15_1);
        cb_15_2 = (CheckBox) findViewById(R.id.cBox_15_2);
        cb_15_3 = (CheckBox) findViewById(R.id.cBox_15_3);
        cb_15_4 = (CheckBox) findViewById(R.id.cBox_15_4);
        cb_15_5 = (CheckBox) findViewById(R.id.cBox_15_5);

        // When offline, the form keeps the text from its layout and no message is shown. The
        // download is not retried later, for example when the network comes back, since nothing
        // else in the class calls getJSON.
        if (isOnline()) {
            getJSON(JSON_URL);
        }

    }


    /**
     * Runs one download of url on a background thread through a local AsyncTask subclass and
     * renders the reply on the UI thread. The field loading is replaced on each call, so the
     * dismiss in onPostExecute reaches the dialog of the latest call.
     */
    protected void getJSON(final String url) {
        // Declared inside the method, so it reads and writes the activity's fields directly and
        // keeps a reference to the activity until the task finishes.
        class GetJSON extends AsyncTask<String, Void, String> {


            @Override
            protected void onPreExecute() {
                super.onPreExecute();
                // Indeterminate and cancelable: the back key closes the dialog but does not stop
                // the task, whose onPostExecute still runs and fills the form.
                loading = ProgressDialog.show(BibleQuizEnglishThismonth.this, "Please Wait...", null, true, true);
            }

            @Override
            protected String doInBackground(String... params) {
                // Only the first parameter is used; execute passes the single url.
                String uri = params[0];
                HttpURLConnection con = null;
                try {
                    URL url = new URL(uri);
                    // openConnection followed by getInputStream issues a GET. An error status of
                    // 400 or above makes getInputStream throw, which ends in the catch below and
                    // returns null.
                    con = (HttpURLConnection) url.openConnection();
                    StringBuilder sb = new StringBuilder();
                    // The reader decodes the bytes with the platform default charset.
                    BufferedReader bufferedReader = new BufferedReader(new InputStreamReader(con.getInputStream()));
                    String json;
                    while ((json = bufferedReader.readLine()) != null) {
                        // Each line gets a newline back, so multi-line JSON keeps its breaks; trim
                        // then removes the last newline and any surrounding whitespace before
                        // parsing.
                        sb.append(json + "\n");
                    }
                    return sb.toString().trim();
                } catch (Exception e) {
                    // Any failure, from a malformed address to a dropped connection, yields null,
                    // which onPostExecute treats as no quiz.
                    System.out.println("SSSSSSS   return null" + e);
                    return null;
                } finally {
                    // The finally block runs on every path, including after the return inside try,
                    // so the connection is released on success and failure alike.
                    if (con != null) {
                        con.disconnect();
                    }
                }


            }

            @Override
            protected void onPostExecute(String s) {
                super.onPostExecute(s);

                // Dismissed before any check, so the dialog closes on success and on each failure
                // path.
                loading.dismiss();
                // the download failed: the form keeps its layout text
                if (s == null) {
                    return;
                }

                try {
                    // A reply that is not JSON, or lacks the JSON_ARRAY key, throws here; only the
                    // stack trace is printed and reading_Complete keeps its earlier value, which
                    // is null on the first download.
                    jsonObject = new JSONObject(s);
                    reading_Complete = jsonObject.getJSONArray(JSON_ARRAY);
                } catch (JSONException e1) {
                    e1.printStackTrace();
                }
                // not JSON, or no quiz array in it
                if (reading_Complete == null) {
                    return;
                }

                try {
                    // Only the first element is read. An empty array makes getJSONObject throw,
                    // which the outer catch prints while the form keeps its layout text.
                    jsonObject = reading_Complete.getJSONObject(0);


                    try {
                        // Each getString looks up the key the field currently holds and stores the
                        // result in the same field. It throws JSONException if the key is absent,
                        // which the catch below turns into an early return.
                        ExamNumber = jsonObject.getString(ExamNumber);
                        ClosingDate = jsonObject.getString(ClosingDate);
                        BibleText = jsonObject.getString(BibleText);

                        _1stqustion = jsonObject.getString(_1stqustion);
                        // The type is kept as text and compared with "1" later; any other value,
                        // even an empty one, leads to check boxes.
                        _1stquestiontype = jsonObject.getString(_1stquestiontype);

                        // The five choice texts are read whatever the type, so the server must
                        // send all five for every question even when fewer are meaningful.
                        _1stquestion1stchoice = jsonObject.getString(_1stquestion1stchoice);
                        _1stquestion2ndchoice = jsonObject.getString(_1stquestion2ndchoice);
                        _1stquestion3rdchoice = jsonObject.getString(_1stquestion3rdchoice);
                        _1stquestion4thchoice = jsonObject.getString(_1stquestion4thchoice);
                        _1stquestion5thchoice = jsonObject.getString(_1stquestion5thchoice);

                        _2ndqustion = jsonObject.getString(_2ndqustion);
                        _2ndquestiontype = jsonObject.getString(_2ndquestiontype);

                        _2ndquestion1stchoice = jsonObject.getString(_2ndquestion1stchoice);
                        _2ndquestion2ndchoice = jsonObject.getString(_2ndquestion2ndchoice);
                        _2ndquestion3rdchoice = jsonObject.getString(_2ndquestion3rdchoice);
                        _2ndquestion4thchoice = jsonObject.getString(_2ndquestion4thchoice);
                        _2ndquestion5thchoice = jsonObject.getString(_2ndquestion5thchoice);

                        _3rdqustion = jsonObject.getString(_3rdqustion);
                        _3rdquestiontype = jsonObject.getString(_3rdquestiontype);

                        _3rdquestion1stchoice = jsonObject.getString(_3rdquestion1stchoice);
                        _3rdquestion2ndchoice = jsonObject.getString(_3rdquestion2ndchoice);
                        _3rdquestion3rdchoice = jsonObject.getString(_3rdquestion3rdchoice);
                        _3rdquestion4thchoice = jsonObject.getString(_3rdquestion4thchoice);
                        _3rdquestion5thchoice = jsonObject.getString(_3rdquestion5thchoice);

                        _4thqustion = jsonObject.getString(_4thqustion);
                        _4thquestiontype = jsonObject.getString(_4thquestiontype);

                        _4thquestion1stchoice = jsonObject.getString(_4thquestion1stchoice);
                        _4thquestion2ndchoice = jsonObject.getString(_4thquestion2ndchoice);
                        _4thquestion3rdchoice = jsonObject.getString(_4thquestion3rdchoice);
                        _4thquestion4thchoice = jsonObject.getString(_4thquestion4thchoice);
                        _4thquestion5thchoice = jsonObject.getString(_4thquestion5thchoice);

                        _5thqustion = jsonObject.getString(_5thqustion);
                        _5thquestiontype = jsonObject.getString(_5thquestiontype);

                        _5thquestion1stchoice = jsonObject.getString(_5thquestion1stchoice);
                        _5thquestion2ndchoice = jsonObject.getString(_5thquestion2ndchoice);
                        _5thquestion3rdchoice = jsonObject.getString(_5thquestion3rdchoice);
                        _5thquestion4thchoice = jsonObject.getString(_5thquestion4thchoice);
                        _5thquestion5thchoice = jsonObject.getString(_5thquestion5thchoice);

                        _6thqustion = jsonObject.getString(_6thqustion);
                        _6thquestiontype = jsonObject.getString(_6thquestiontype);

                        _6thquestion1stchoice = jsonObject.getString(_6thquestion1stchoice);
                        _6thquestion2ndchoice = jsonObject.getString(_6thquestion2ndchoice);
                        _6thquestion3rdchoice = jsonObject.getString(_6thquestion3rdchoice);
                        _6thquestion4thchoice = jsonObject.getString(_6thquestion4thchoice);
                        _6thquestion5thchoice = jsonObject.getString(_6thquestion5thchoice);

                        _7thqustion = jsonObject.getString(_7thqustion);
                        _7thquestiontype = jsonObject.getString(_7thquestiontype);

                        _7thquestion1stchoice = jsonObject.getString(_7thquestion1stchoice);
                        _7thquestion2ndchoice = jsonObject.getString(_7thquestion2ndchoice);
                        _7thquestion3rdchoice = jsonObject.getString(_7thquestion3rdchoice);
                        _7thquestion4thchoice = jsonObject.getString(_7thquestion4thchoice);
                        _7thquestion5thchoice = jsonObject.getString(_7thquestion5thchoice);

                        _8thqustion = jsonObject.getString(_8thqustion);
                        _8thquestiontype = jsonObject.getString(_8thquestiontype);

                        _8thquestion1stchoice = jsonObject.getString(_8thquestion1stchoice);
                        _8thquestion2ndchoice = jsonObject.getString(_8thquestion2ndchoice);
                        _8thquestion3rdchoice = jsonObject.getString(_8thquestion3rdchoice);
                        _8thquestion4thchoice = jsonObject.getString(_8thquestion4thchoice);
                        _8thquestion5thchoice = jsonObject.getString(_8thquestion5thchoice);

                        _9thqustion = jsonObject.getString(_9thqustion);
                        _9thquestiontype = jsonObject.getString(_9thquestiontype);

                        _9thquestion1stchoice = jsonObject.getString(_9thquestion1stchoice);
                        _9thquestion2ndchoice = jsonObject.getString(_9thquestion2ndchoice);
                        _9thquestion3rdchoice = jsonObject.getString(_9thquestion3rdchoice);
                        _9thquestion4thchoice = jsonObject.getString(_9thquestion4thchoice);
                        _9thquestion5thchoice = jsonObject.getString(_9thquestion5thchoice);

                        _10thqustion = jsonObject.getString(_10thqustion);
                        _10thquestiontype = jsonObject.getString(_10thquestiontype);

                        _10thquestion1stchoice = jsonObject.getString(_10thquestion1stchoice);
                        _10thquestion2ndchoice = jsonObject.getString(_10thquestion2ndchoice);
                        _10thquestion3rdchoice = jsonObject.getString(_10thquestion3rdchoice);
                        _10thquestion4thchoice = jsonObject.getString(_10thquestion4thchoice);
                        _10thquestion5thchoice = jsonObject.getString(_10thquestion5thchoice);

                        _11thqustion = jsonObject.getString(_11thqustion);
                        _11thquestiontype = jsonObject.getString(_11thquestiontype);

                        _11thquestion1stchoice = jsonObject.getString(_11thquestion1stchoice);
                        _11thquestion2ndchoice = jsonObject.getString(_11thquestion2ndchoice);
                        _11thquestion3rdchoice = jsonObject.getString(_11thquestion3rdchoice);
                        _11thquestion4thchoice = jsonObject.getString(_11thquestion4thchoice);
                        _11thquestion5thchoice = jsonObject.getString(_11thquestion5thchoice);

                        _12thqustion = jsonObject.getString(_12thqustion);
                        _12thquestiontype = jsonObject.getString(_12thquestiontype);

                        _12thquestion1stchoice = jsonObject.getString(_12thquestion1stchoice);
                        _12thquestion2ndchoice = jsonObject.getString(_12thquestion2ndchoice);
                        _12thquestion3rdchoice = jsonObject.getString(_12thquestion3rdchoice);
                        _12thquestion4thchoice = jsonObject.getString(_12thquestion4thchoice);
                        _12thquestion5thchoice = jsonObject.getString(_12thquestion5thchoice);

                        _13thqustion = jsonObject.getString(_13thqustion);
                        _13thquestiontype = jsonObject.getString(_13thquestiontype);

                        _13thquestion1stchoice = jsonObject.getString(_13thquestion1stchoice);
                        _13thquestion2ndchoice = jsonObject.getString(_13thquestion2ndchoice);
                        _13thquestion3rdchoice = jsonObject.getString(_13thquestion3rdchoice);
                        _13thquestion4thchoice = jsonObject.getString(_13thquestion4thchoice);
                        _13thquestion5thchoice = jsonObject.getString(_13thquestion5thchoice);

                        _14thqustion = jsonObject.getString(_14thqustion);
                        _14thquestiontype = jsonObject.getString(_14thquestiontype);

                        _14thquestion1stchoice = jsonObject.getString(_14thquestion1stchoice);
                        _14thquestion2ndchoice = jsonObject.getString(_14thquestion2ndchoice);
                        _14thquestion3rdchoice = jsonObject.getString(_14thquestion3rdchoice);
                        _14thquestion4thchoice = jsonObject.getString(_14thquestion4thchoice);
                        _14thquestion5thchoice = jsonObject.getString(_14thquestion5thchoice);

                        // Fields read before a missing key keep their downloaded values; only the
                        // display below is skipped.
                        _15thqustion = jsonObject.getString(_15thqustion);
                        _15thquestiontype = jsonObject.getString(_15thquestiontype);

                        _15thquestion1stchoice = jsonObject.getString(_15thquestion1stchoice);
                        _15thquestion2ndchoice = jsonObject.getString(_15thquestion2ndchoice);
                        _15thquestion3rdchoice = jsonObject.getString(_15thquestion3rdchoice);
                        _15thquestion4thchoice = jsonObject.getString(_15thquestion4thchoice);
                        _15thquestion5thchoice = jsonObject.getString(_15thquestion5thchoice);


                    } catch (Exception e) {
                        // a field is missing: show none rather than the key names
                        return;
                    }


                    // Question 1 starts without breaks, while later questions begin with two line
                    // breaks that space them apart inside their own view. The number prefix lives
                    // in the format string, so the server sends only the question text, and
                    // Html.fromHtml renders any markup contained in that text.
                    ques_TV_q1.setText(Html.fromHtml(String.format("<font color=\"blue\">1. %s</font>", _1stqustion)));
                    // Type "1" shows the five radio buttons with the choice texts and takes the
                    // check boxes out of the layout; any other value does the reverse. Widgets are
                    // only ever hidden, never shown again, so the choice stands for the life of
                    // the activity.
                    if (_1stquestiontype.equals("1")) {
                        rb_01_1.setText(Html.fromHtml(String.format("<font color=\"black\"> %s</font>", _1stquestion1stchoice)));
                        rb_01_2.setText(Html.fromHtml(String.format("<font color=\"black\"> %s</font>", _1stquestion2ndchoice)));
                        rb_01_3.setText(Html.fromHtml(String.format("<font color=\"black\"> %s</font>", _1stquestion3rdchoice)));
                        rb_01_4.setText(Html.fromHtml(String.format("<font color=\"black\"> %s</font>", _1stquestion4thchoice)));
                        rb_01_5.setText(Html.fromHtml(String.format("<font color=\"black\"> %s</font>", _1stquestion5thchoice)));
                        // GONE also removes the space the boxes took. Nothing in the code checks
                        // hidden boxes, so they add nothing to the packed answer in
                        // calculateAnswers.
                        cb_01_1.setVisibility(View.GONE);
                        cb_01_2.setVisibility(View.GONE);
                        cb_01_3.setVisibility(View.GONE);
                        cb_01_4.setVisibility(View.GONE);
                        cb_01_5.setVisibility(View.GONE);
                    } else {
                        // Multi-answer form: each box gets one choice text and the radio buttons
                        // of this question disappear.
                        cb_01_1.setText(Html.fromHtml(String.format("<font color=\"black\"> %s</font>", _1stquestion1stchoice)));
                        cb_01_2.setText(Html.fromHtml(String.format("<font color=\"black\"> %s</font>", _1stquestion2ndchoice)));
                        cb_01_3.setText(Html.fromHtml(String.format("<font color=\"black\"> %s</font>", _1stquestion3rdchoice)));
                        cb_01_4.setText(Html.fromHtml(String.format("<font color=\"black\"> %s</font>", _1stquestion4thchoice)));
                        cb_01_5.setText(Html.fromHtml(String.format("<font color=\"black\"> %s</font>", _1stquestion5thchoice)));
                        rb_01_1.setVisibility(View.GONE);
                        rb_01_2.setVisibility(View.GONE);
                        rb_01_3.setVisibility(View.GONE);
                        rb_01_4.setVisibility(View.GONE);
                        rb_01_5.setVisibility(View.GONE);
                    }

                    ques_TV_q2.setText(Html.fromHtml(String.format("<br><br><font color=\"blue\">2. %s</font>", _2ndqustion)));
                    // equals is called on a downloaded value that the try above has already set.
                    // String.format inserts each text through %s as it is, so a percent sign
                    // inside a question or choice is not reinterpreted.
                    if (_2ndquestiontype.equals("1")) {
                        rb_02_1.setText(Html.fromHtml(String.format("<font color=\"black\"> %s</font>", _2ndquestion1stchoice)));
                        rb_02_2.setText(Html.fromHtml(String.format("<font color=\"black\"> %s</font>", _2ndquestion2ndchoice)));
                        rb_02_3.setText(Html.fromHtml(String.format("<font color=\"black\"> %s</font>", _2ndquestion3rdchoice)));
                        rb_02_4.setText(Html.fromHtml(String.format("<font color=\"black\"> %s</font>", _2ndquestion4thchoice)));
                        rb_02_5.setText(Html.fromHtml(String.format("<font color=\"black\"> %s</font>", _2ndquestion5thchoice)));
                        cb_02_1.setVisibility(View.GONE);
                        cb_02_2.setVisibility(View.GONE);
                        cb_02_3.setVisibility(View.GONE);
                        cb_02_4.setVisibility(View.GONE);
                        cb_02_5.setVisibility(View.GONE);
                    } else {
                        cb_02_1.setText(Html.fromHtml(String.format("<font color=\"black\"> %s</font>", _2ndquestion1stchoice)));
                        cb_02_2.setText(Html.fromHtml(String.format("<font color=\"black\"> %s</font>", _2ndquestion2ndchoice)));
                        cb_02_3.setText(Html.fromHtml(String.format("<font color=\"black\"> %s</font>", _2ndquestion3rdchoice)));
                        cb_02_4.setText(Html.fromHtml(String.format("<font color=\"black\"> %s</font>", _2ndquestion4thchoice)));
                        cb_02_5.setText(Html.fromHtml(String.format("<font color=\"black\"> %s</font>", _2ndquestion5thchoice)));
                        rb_02_1.setVisibility(View.GONE);
                        rb_02_2.setVisibility(View.GONE);
                        rb_02_3.setVisibility(View.GONE);
                        rb_02_4.setVisibility(View.GONE);
                        rb_02_5.setVisibility(View.GONE);
                    }

                    // Every question repeats this block; a change to the markup or colours has to
                    // be made in all fifteen blocks, as each one formats its own strings.
                    ques_TV_q3.setText(Html.fromHtml(String.format("<br><br><font color=\"blue\">3. %s</font>", _3rdqustion)));
                    if (_3rdquestiontype.equals("1")) {
                        rb_03_1.setText(Html.fromHtml(String.format("<font color=\"black\"> %s</font>", _3rdquestion1stchoice)));
                        rb_03_2.setText(Html.fromHtml(String.format("<font color=\"black\"> %s</font>", _3rdquestion2ndchoice)));
                        rb_03_3.setText(Html.fromHtml(String.format("<font color=\"black\"> %s</font>", _3rdquestion3rdchoice)));
                        rb_03_4.setText(Html.fromHtml(String.format("<font color=\"black\"> %s</font>", _3rdquestion4thchoice)));
                        rb_03_5.setText(Html.fromHtml(String.format("<font color=\"black\"> %s</font>", _3rdquestion5thchoice)));
                        cb_03_1.setVisibility(View.GONE);
                        cb_03_2.setVisibility(View.GONE);
                        cb_03_3.setVisibility(View.GONE);
                        cb_03_4.setVisibility(View.GONE);
                        cb_03_5.setVisibility(View.GONE);
                    } else {
                        cb_03_1.setText(Html.fromHtml(String.format("<font color=\"black\"> %s</font>", _3rdquestion1stchoice)));
                        cb_03_2.setText(Html.fromHtml(String.format("<font color=\"black\"> %s</font>", _3rdquestion2ndchoice)));
                        cb_03_3.setText(Html.fromHtml(String.format("<font color=\"black\"> %s</font>", _3rdquestion3rdchoice)));
                        cb_03_4.setText(Html.fromHtml(String.format("<font color=\"black\"> %s</font>", _3rdquestion4thchoice)));
                        cb_03_5.setText(Html.fromHtml(String.format("<font color=\"black\"> %s</font>", _3rdquestion5thchoice)));
                        rb_03_1.setVisibility(View.GONE);
                        rb_03_2.setVisibility(View.GONE);
                        rb_03_3.setVisibility(View.GONE);
                        rb_03_4.setVisibility(View.GONE);
                        rb_03_5.setVisibility(View.GONE);
                    }

                    ques_TV_q4.setText(Html.fromHtml(String.format("<br><br><font color=\"blue\">4. %s</font>", _4thqustion)));
                    if (_4thquestiontype.equals("1")) {
                        rb_04_1.setText(Html.fromHtml(String.format("<font color=\"black\"> %s</font>", _4thquestion1stchoice)));
                        rb_04_2.setText(Html.fromHtml(String.format("<font color=\"black\"> %s</font>", _4thquestion2ndchoice)));
                        rb_04_3.setText(Html.fromHtml(String.format("<font color=\"black\"> %s</font>", _4thquestion3rdchoice)));
                        rb_04_4.setText(Html.fromHtml(String.format("<font color=\"black\"> %s</font>", _4thquestion4thchoice)));
                        rb_04_5.setText(Html.fromHtml(String.format("<font color=\"black\"> %s</font>", _4thquestion5thchoice)));
                        cb_04_1.setVisibility(View.GONE);
                        cb_04_2.setVisibility(View.GONE);
                        cb_04_3.setVisibility(View.GONE);
                        cb_04_4.setVisibility(View.GONE);
                        cb_04_5.setVisibility(View.GONE);
                    } else {
                        cb_04_1.setText(Html.fromHtml(String.format("<font color=\"black\"> %s</font>", _4thquestion1stchoice)));
                        cb_04_2.setText(Html.fromHtml(String.format("<font color=\"black\"> %s</font>", _4thquestion2ndchoice)));
                        cb_04_3.setText(Html.fromHtml(String.format("<font color=\"black\"> %s</font>", _4thquestion3rdchoice)));
                        cb_04_4.setText(Html.fromHtml(String.format("<font color=\"black\"> %s</font>", _4thquestion4thchoice)));
                        cb_04_5.setText(Html.fromHtml(String.format("<font color=\"black\"> %s</font>", _4thquestion5thchoice)));
                        rb_04_1.setVisibility(View.GONE);
                        rb_04_2.setVisibility(View.GONE);
                        rb_04_3.setVisibility(View.GONE);
                        rb_04_4.setVisibility(View.GONE);
                        rb_04_5.setVisibility(View.GONE);
                    }

                    // All five widgets of the chosen kind are filled regardless of content, so an
                    // empty choice text still yields a visible button or box with a blank label.
                    ques_TV_q5.setText(Html.fromHtml(String.format("<br><br><font color=\"blue\">5. %s</font>", _5thqustion)));
                    if (_5thquestiontype.equals("1")) {
                        rb_05_1.setText(Html.fromHtml(String.format("<font color=\"black\"> %s</font>", _5thquestion1stchoice)));
                        rb_05_2.setText(Html.fromHtml(String.format("<font color=\"black\"> %s</font>", _5thquestion2ndchoice)));
                        rb_05_3.setText(Html.fromHtml(String.format("<font color=\"black\"> %s</font>", _5thquestion3rdchoice)));
                        rb_05_4.setText(Html.fromHtml(String.format("<font color=\"black\"> %s</font>", _5thquestion4thchoice)));
                        rb_05_5.setText(Html.fromHtml(String.format("<font color=\"black\"> %s</font>", _5thquestion5thchoice)));
                        cb_05_1.setVisibility(View.GONE);
                        cb_05_2.setVisibility(View.GONE);
                        cb_05_3.setVisibility(View.GONE);
                        cb_05_4.setVisibility(View.GONE);
                        cb_05_5.setVisibility(View.GONE);
                    } else {
                        cb_05_1.setText(Html.fromHtml(String.format("<font color=\"black\"> %s</font>", _5thquestion1stchoice)));
                        cb_05_2.setText(Html.fromHtml(String.format("<font color=\"black\"> %s</font>", _5thquestion2ndchoice)));
                        cb_05_3.setText(Html.fromHtml(String.format("<font color=\"black\"> %s</font>", _5thquestion3rdchoice)));
                        cb_05_4.setText(Html.fromHtml(String.format("<font color=\"black\"> %s</font>", _5thquestion4thchoice)));
                        cb_05_5.setText(Html.fromHtml(String.format("<font color=\"black\"> %s</font>", _5thquestion5thchoice)));
                        rb_05_1.setVisibility(View.GONE);
                        rb_05_2.setVisibility(View.GONE);
                        rb_05_3.setVisibility(View.GONE);
                        rb_05_4.setVisibility(View.GONE);
                        rb_05_5.setVisibility(View.GONE);
                    }

                    // The font tags colour the question text blue and the choices black; the
                    // widgets' own text colour applies only outside these spans.
                    ques_TV_q6.setText(Html.fromHtml(String.format("<br><br><font color=\"blue\">6. %s</font>", _6thqustion)));
                    if (_6thquestiontype.equals("1")) {
                        rb_06_1.setText(Html.fromHtml(String.format("<font color=\"black\"> %s</font>", _6thquestion1stchoice)));
                        rb_06_2.setText(Html.fromHtml(String.format("<font color=\"black\"> %s</font>", _6thquestion2ndchoice)));
                        rb_06_3.setText(Html.fromHtml(String.format("<font color=\"black\"> %s</font>", _6thquestion3rdchoice)));
                        rb_06_4.setText(Html.fromHtml(String.format("<font color=\"black\"> %s</font>", _6thquestion4thchoice)));
                        rb_06_5.setText(Html.fromHtml(String.format("<font color=\"black\"> %s</font>", _6thquestion5thchoice)));
                        cb_06_1.setVisibility(View.GONE);
                        cb_06_2.setVisibility(View.GONE);
                        cb_06_3.setVisibility(View.GONE);
                        cb_06_4.setVisibility(View.GONE);
                        cb_06_5.setVisibility(View.GONE);
                    } else {
                        cb_06_1.setText(Html.fromHtml(String.format("<font color=\"black\"> %s</font>", _6thquestion1stchoice)));
                        cb_06_2.setText(Html.fromHtml(String.format("<font color=\"black\"> %s</font>", _6thquestion2ndchoice)));
                        cb_06_3.setText(Html.fromHtml(String.format("<font color=\"black\"> %s</font>", _6thquestion3rdchoice)));
                        cb_06_4.setText(Html.fromHtml(String.format("<font color=\"black\"> %s</font>", _6thquestion4thchoice)));
                        cb_06_5.setText(Html.fromHtml(String.format("<font color=\"black\"> %s</font>", _6thquestion5thchoice)));
                        rb_06_1.setVisibility(View.GONE);
                        rb_06_2.setVisibility(View.GONE);
                        rb_06_3.setVisibility(View.GONE);
                        rb_06_4.setVisibility(View.GONE);
                        rb_06_5.setVisibility(View.GONE);
                    }

                    ques_TV_q7.setText(Html.fromHtml(String.format("<br><br><font color=\"blue\">7. %s</font>", _7thqustion)));
                    if (_7thquestiontype.equals("1")) {
                        rb_07_1.setText(Html.fromHtml(String.format("<font color=\"black\"> %s</font>", _7thquestion1stchoice)));
                        rb_07_2.setText(Html.fromHtml(String.format("<font color=\"black\"> %s</font>", _7thquestion2ndchoice)));
                        rb_07_3.setText(Html.fromHtml(String.format("<font color=\"black\"> %s</font>", _7thquestion3rdchoice)));
                        rb_07_4.setText(Html.fromHtml(String.format("<font color=\"black\"> %s</font>", _7thquestion4thchoice)));
                        rb_07_5.setText(Html.fromHtml(String.format("<font color=\"black\"> %s</font>", _7thquestion5thchoice)));
                        cb_07_1.setVisibility(View.GONE);
                        cb_07_2.setVisibility(View.GONE);
                        cb_07_3.setVisibility(View.GONE);
                        cb_07_4.setVisibility(View.GONE);
                        cb_07_5.setVisibility(View.GONE);
                    } else {
                        cb_07_1.setText(Html.fromHtml(String.format("<font color=\"black\"> %s</font>", _7thquestion1stchoice)));
                        cb_07_2.setText(Html.fromHtml(String.format("<font color=\"black\"> %s</font>", _7thquestion2ndchoice)));
                        cb_07_3.setText(Html.fromHtml(String.format("<font color=\"black\"> %s</font>", _7thquestion3rdchoice)));
                        cb_07_4.setText(Html.fromHtml(String.format("<font color=\"black\"> %s</font>", _7thquestion4thchoice)));
                        cb_07_5.setText(Html.fromHtml(String.format("<font color=\"black\"> %s</font>", _7thquestion5thchoice)));
                        rb_07_1.setVisibility(View.GONE);
                        rb_07_2.setVisibility(View.GONE);
                        rb_07_3.setVisibility(View.GONE);
                        rb_07_4.setVisibility(View.GONE);
                        rb_07_5.setVisibility(View.GONE);
                    }

                    // Each widget's text is replaced in full, so the text from the layout file
                    // disappears once the download succeeds.
                    ques_TV_q8.setText(Html.fromHtml(String.format("<br><br><font color=\"blue\">8. %s</font>", _8thqustion)));
                    if (_8thquestiontype.equals("1")) {
                        rb_08_1.setText(Html.fromHtml(String.format("<font color=\"black\"> %s</font>", _8thquestion1stchoice)));
                        rb_08_2.setText(Html.fromHtml(String.format("<font color=\"black\"> %s</font>", _8thquestion2ndchoice)));
                        rb_08_3.setText(Html.fromHtml(String.format("<font color=\"black\"> %s</font>", _8thquestion3rdchoice)));
                        rb_08_4.setText(Html.fromHtml(String.format("<font color=\"black\"> %s</font>", _8thquestion4thchoice)));
                        rb_08_5.setText(Html.fromHtml(String.format("<font color=\"black\"> %s</font>", _8thquestion5thchoice)));
                        cb_08_1.setVisibility(View.GONE);
                        cb_08_2.setVisibility(View.GONE);
                        cb_08_3.setVisibility(View.GONE);
                        cb_08_4.setVisibility(View.GONE);
                        cb_08_5.setVisibility(View.GONE);
                    } else {
                        cb_08_1.setText(Html.fromHtml(String.format("<font color=\"black\"> %s</font>", _8thquestion1stchoice)));
                        cb_08_2.setText(Html.fromHtml(String.format("<font color=\"black\"> %s</font>", _8thquestion2ndchoice)));
                        cb_08_3.setText(Html.fromHtml(String.format("<font color=\"black\"> %s</font>", _8thquestion3rdchoice)));
                        cb_08_4.setText(Html.fromHtml(String.format("<font color=\"black\"> %s</font>", _8thquestion4thchoice)));
                        cb_08_5.setText(Html.fromHtml(String.format("<font color=\"black\"> %s</font>", _8thquestion5thchoice)));
                        rb_08_1.setVisibility(View.GONE);
                        rb_08_2.setVisibility(View.GONE);
                        rb_08_3.setVisibility(View.GONE);
                        rb_08_4.setVisibility(View.GONE);
                        rb_08_5.setVisibility(View.GONE);
                    }

                    ques_TV_q9.setText(Html.fromHtml(String.format("<br><br><font color=\"blue\">9. %s</font>", _9thqustion)));
                    if (_9thquestiontype.equals("1")) {
                        rb_09_1.setText(Html.fromHtml(String.format("<font color=\"black\"> %s</font>", _9thquestion1stchoice)));
                        rb_09_2.setText(Html.fromHtml(String.format("<font color=\"black\"> %s</font>", _9thquestion2ndchoice)));
                        rb_09_3.setText(Html.fromHtml(String.format("<font color=\"black\"> %s</font>", _9thquestion3rdchoice)));
                        rb_09_4.setText(Html.fromHtml(String.format("<font color=\"black\"> %s</font>", _9thquestion4thchoice)));
                        rb_09_5.setText(Html.fromHtml(String.format("<font color=\"black\"> %s</font>", _9thquestion5thchoice)));
                        cb_09_1.setVisibility(View.GONE);
                        cb_09_2.setVisibility(View.GONE);
                        cb_09_3.setVisibility(View.GONE);
                        cb_09_4.setVisibility(View.GONE);
                        cb_09_5.setVisibility(View.GONE);
                    } else {
                        cb_09_1.setText(Html.fromHtml(String.format("<font color=\"black\"> %s</font>", _9thquestion1stchoice)));
                        cb_09_2.setText(Html.fromHtml(String.format("<font color=\"black\"> %s</font>", _9thquestion2ndchoice)));
                        cb_09_3.setText(Html.fromHtml(String.format("<font color=\"black\"> %s</font>", _9thquestion3rdchoice)));
                        cb_09_4.setText(Html.fromHtml(String.format("<font color=\"black\"> %s</font>", _9thquestion4thchoice)));
                        cb_09_5.setText(Html.fromHtml(String.format("<font color=\"black\"> %s</font>", _9thquestion5thchoice)));
                        rb_09_1.setVisibility(View.GONE);
                        rb_09_2.setVisibility(View.GONE);
                        rb_09_3.setVisibility(View.GONE);
                        rb_09_4.setVisibility(View.GONE);
                        rb_09_5.setVisibility(View.GONE);
                    }

                    ques_TV_q10.setText(Html.fromHtml(String.format("<br><br><font color=\"blue\">10. %s</font>", _10thqustion)));
                    if (_10thquestiontype.equals("1")) {
                        rb_10_1.setText(Html.fromHtml(String.format("<font color=\"black\"> %s</font>", _10thquestion1stchoice)));
                        rb_10_2.setText(Html.fromHtml(String.format("<font color=\"black\"> %s</font>", _10thquestion2ndchoice)));
                        rb_10_3.setText(Html.fromHtml(String.format("<font color=\"black\"> %s</font>", _10thquestion3rdchoice)));
                        rb_10_4.setText(Html.fromHtml(String.format("<font color=\"black\"> %s</font>", _10thquestion4thchoice)));
                        rb_10_5.setText(Html.fromHtml(String.format("<font color=\"black\"> %s</font>", _10thquestion5thchoice)));
                        cb_10_1.setVisibility(View.GONE);
                        cb_10_2.setVisibility(View.GONE);
                        cb_10_3.setVisibility(View.GONE);
                        cb_10_4.setVisibility(View.GONE);
                        cb_10_5.setVisibility(View.GONE);
                    } else {
                        cb_10_1.setText(Html.fromHtml(String.format("<font color=\"black\"> %s</font>", _10thquestion1stchoice)));
                        cb_10_2.setText(Html.fromHtml(String.format("<font color=\"black\"> %s</font>", _10thquestion2ndchoice)));
                        cb_10_3.setText(Html.fromHtml(String.format("<font color=\"black\"> %s</font>", _10thquestion3rdchoice)));
                        cb_10_4.setText(Html.fromHtml(String.format("<font color=\"black\"> %s</font>", _10thquestion4thchoice)));
                        cb_10_5.setText(Html.fromHtml(String.format("<font color=\"black\"> %s</font>", _10thquestion5thchoice)));
                        rb_10_1.setVisibility(View.GONE);
                        rb_10_2.setVisibility(View.GONE);
                        rb_10_3.setVisibility(View.GONE);
                        rb_10_4.setVisibility(View.GONE);
                        rb_10_5.setVisibility(View.GONE);
                    }

                    // Because getJSON runs only from onCreate, each block here runs once per
                    // activity, and the hidden group stays hidden until the screen is created
                    // anew.
                    ques_TV_q11.setText(Html.fromHtml(String.format("<br><br><font color=\"blue\">11. %s</font>", _11thqustion)));
                    if (_11thquestiontype.equals("1")) {
                        rb_11_1.setText(Html.fromHtml(String.format("<font color=\"black\"> %s</font>", _11thquestion1stchoice)));
                        rb_11_2.setText(Html.fromHtml(String.format("<font color=\"black\"> %s</font>", _11thquestion2ndchoice)));
                        rb_11_3.setText(Html.fromHtml(String.format("<font color=\"black\"> %s</font>", _11thquestion3rdchoice)));
                        rb_11_4.setText(Html.fromHtml(String.format("<font color=\"black\"> %s</font>", _11thquestion4thchoice)));
                        rb_11_5.setText(Html.fromHtml(String.format("<font color=\"black\"> %s</font>", _11thquestion5thchoice)));
                        cb_11_1.setVisibility(View.GONE);
                        cb_11_2.setVisibility(View.GONE);
                        cb_11_3.setVisibility(View.GONE);
                        cb_11_4.setVisibility(View.GONE);
                        cb_11_5.setVisibility(View.GONE);
                    } else {
                        cb_11_1.setText(Html.fromHtml(String.format("<font color=\"black\"> %s</font>", _11thquestion1stchoice)));
                        cb_11_2.setText(Html.fromHtml(String.format("<font color=\"black\"> %s</font>", _11thquestion2ndchoice)));
                        cb_11_3.setText(Html.fromHtml(String.format("<font color=\"black\"> %s</font>", _11thquestion3rdchoice)));
                        cb_11_4.setText(Html.fromHtml(String.format("<font color=\"black\"> %s</font>", _11thquestion4thchoice)));
                        cb_11_5.setText(Html.fromHtml(String.format("<font color=\"black\"> %s</font>", _11thquestion5thchoice)));
                        rb_11_1.setVisibility(View.GONE);
                        rb_11_2.setVisibility(View.GONE);
                        rb_11_3.setVisibility(View.GONE);
                        rb_11_4.setVisibility(View.GONE);
                        rb_11_5.setVisibility(View.GONE);
                    }

                    ques_TV_q12.setText(Html.fromHtml(String.format("<br><br><font color=\"blue\">12. %s</font>", _12thqustion)));
                    if (_12thquestiontype.equals("1")) {
                        rb_12_1.setText(Html.fromHtml(String.format("<font color=\"black\"> %s</font>", _12thquestion1stchoice)));
                        rb_12_2.setText(Html.fromHtml(String.format("<font color=\"black\"> %s</font>", _12thquestion2ndchoice)));
                        rb_12_3.setText(Html.fromHtml(String.format("<font color=\"black\"> %s</font>", _12thquestion3rdchoice)));
                        rb_12_4.setText(Html.fromHtml(String.format("<font color=\"black\"> %s</font>", _12thquestion4thchoice)));
                        rb_12_5.setText(Html.fromHtml(String.format("<font color=\"black\"> %s</font>", _12thquestion5thchoice)));
                        cb_12_1.setVisibility(View.GONE);
                        cb_12_2.setVisibility(View.GONE);
                        cb_12_3.setVisibility(View.GONE);
                        cb_12_4.setVisibility(View.GONE);
                        cb_12_5.setVisibility(View.GONE);
                    } else {
                        cb_12_1.setText(Html.fromHtml(String.format("<font color=\"black\"> %s</font>", _12thquestion1stchoice)));
                        cb_12_2.setText(Html.fromHtml(String.format("<font color=\"black\"> %s</font>", _12thquestion2ndchoice)));
                        cb_12_3.setText(Html.fromHtml(String.format("<font color=\"black\"> %s</font>", _12thquestion3rdchoice)));
                        cb_12_4.setText(Html.fromHtml(String.format("<font color=\"black\"> %s</font>", _12thquestion4thchoice)));
                        cb_12_5.setText(Html.fromHtml(String.format("<font color=\"black\"> %s</font>", _12thquestion5thchoice)));
                        rb_12_1.setVisibility(View.GONE);
                        rb_12_2.setVisibility(View.GONE);
                        rb_12_3.setVisibility(View.GONE);
                        rb_12_4.setVisibility(View.GONE);
                        rb_12_5.setVisibility(View.GONE);
                    }

                    // The number shown before a question comes from the format string, not from
                    // the reply, so reordering questions on the server changes only the texts, not
                    // the numbers.
                    ques_TV_q13.setText(Html.fromHtml(String.format("<br><br><font color=\"blue\">13. %s</font>", _13thqustion)));
                    if (_13thquestiontype.equals("1")) {
                        rb_13_1.setText(Html.fromHtml(String.format("<font color=\"black\"> %s</font>", _13thquestion1stchoice)));
                        rb_13_2.setText(Html.fromHtml(String.format("<font color=\"black\"> %s</font>", _13thquestion2ndchoice)));
                        rb_13_3.setText(Html.fromHtml(String.format("<font color=\"black\"> %s</font>", _13thquestion3rdchoice)));
                        rb_13_4.setText(Html.fromHtml(String.format("<font color=\"black\"> %s</font>", _13thquestion4thchoice)));
                        rb_13_5.setText(Html.fromHtml(String.format("<font color=\"black\"> %s</font>", _13thquestion5thchoice)));
                        cb_13_1.setVisibility(View.GONE);
                        cb_13_2.setVisibility(View.GONE);
                        cb_13_3.setVisibility(View.GONE);
                        cb_13_4.setVisibility(View.GONE);
                        cb_13_5.setVisibility(View.GONE);
                    } else {
                        cb_13_1.setText(Html.fromHtml(String.format("<font color=\"black\"> %s</font>", _13thquestion1stchoice)));
                        cb_13_2.setText(Html.fromHtml(String.format("<font color=\"black\"> %s</font>", _13thquestion2ndchoice)));
                        cb_13_3.setText(Html.fromHtml(String.format("<font color=\"black\"> %s</font>", _13thquestion3rdchoice)));
                        cb_13_4.setText(Html.fromHtml(String.format("<font color=\"black\"> %s</font>", _13thquestion4thchoice)));
                        cb_13_5.setText(Html.fromHtml(String.format("<font color=\"black\"> %s</font>", _13thquestion5thchoice)));
                        rb_13_1.setVisibility(View.GONE);
                        rb_13_2.setVisibility(View.GONE);
                        rb_13_3.setVisibility(View.GONE);
                        rb_13_4.setVisibility(View.GONE);
                        rb_13_5.setVisibility(View.GONE);
                    }

                    ques_TV_q14.setText(Html.fromHtml(String.format("<br><br><font color=\"blue\">14. %s</font>", _14thqustion)));
                    if (_14thquestiontype.equals("1")) {
                        rb_14_1.setText(Html.fromHtml(String.format("<font color=\"black\"> %s</font>", _14thquestion1stchoice)));
                        rb_14_2.setText(Html.fromHtml(String.format("<font color=\"black\"> %s</font>", _14thquestion2ndchoice)));
                        rb_14_3.setText(Html.fromHtml(String.format("<font color=\"black\"> %s</font>", _14thquestion3rdchoice)));
                        rb_14_4.setText(Html.fromHtml(String.format("<font color=\"black\"> %s</font>", _14thquestion4thchoice)));
                        rb_14_5.setText(Html.fromHtml(String.format("<font color=\"black\"> %s</font>", _14thquestion5thchoice)));
                        cb_14_1.setVisibility(View.GONE);
                        cb_14_2.setVisibility(View.GONE);
                        cb_14_3.setVisibility(View.GONE);
                        cb_14_4.setVisibility(View.GONE);
                        cb_14_5.setVisibility(View.GONE);
                    } else {
                        cb_14_1.setText(Html.fromHtml(String.format("<font color=\"black\"> %s</font>", _14thquestion1stchoice)));
                        cb_14_2.setText(Html.fromHtml(String.format("<font color=\"black\"> %s</font>", _14thquestion2ndchoice)));
                        cb_14_3.setText(Html.fromHtml(String.format("<font color=\"black\"> %s</font>", _14thquestion3rdchoice)));
                        cb_14_4.setText(Html.fromHtml(String.format("<font color=\"black\"> %s</font>", _14thquestion4thchoice)));
                        cb_14_5.setText(Html.fromHtml(String.format("<font color=\"black\"> %s</font>", _14thquestion5thchoice)));
                        rb_14_1.setVisibility(View.GONE);
                        rb_14_2.setVisibility(View.GONE);
                        rb_14_3.setVisibility(View.GONE);
                        rb_14_4.setVisibility(View.GONE);
                        rb_14_5.setVisibility(View.GONE);
                    }

                    // Question 15 is the last block; the header below is set only after it.
                    ques_TV_q15.setText(Html.fromHtml(String.format("<br><br><font color=\"blue\">15. %s</font>", _15thqustion)));
                    if (_15thquestiontype.equals("1")) {
                        rb_15_1.setText(Html.fromHtml(String.format("<font color=\"black\"> %s</font>", _15thquestion1stchoice)));
                        rb_15_2.setText(Html.fromHtml(String.format("<font color=\"black\"> %s</font>", _15thquestion2ndchoice)));
                        rb_15_3.setText(Html.fromHtml(String.format("<font color=\"black\"> %s</font>", _15thquestion3rdchoice)));
                        rb_15_4.setText(Html.fromHtml(String.format("<font color=\"black\"> %s</font>", _15thquestion4thchoice)));
                        rb_15_5.setText(Html.fromHtml(String.format("<font color=\"black\"> %s</font>", _15thquestion5thchoice)));
                        cb_15_1.setVisibility(View.GONE);
                        cb_15_2.setVisibility(View.GONE);
                        cb_15_3.setVisibility(View.GONE);
                        cb_15_4.setVisibility(View.GONE);
                        cb_15_5.setVisibility(View.GONE);
                    } else {
                        cb_15_1.setText(Html.fromHtml(String.format("<font color=\"black\"> %s</font>", _15thquestion1stchoice)));
                        cb_15_2.setText(Html.fromHtml(String.format("<font color=\"black\"> %s</font>", _15thquestion2ndchoice)));
                        cb_15_3.setText(Html.fromHtml(String.format("<font color=\"black\"> %s</font>", _15thquestion3rdchoice)));
                        cb_15_4.setText(Html.fromHtml(String.format("<font color=\"black\"> %s</font>", _15thquestion4thchoice)));
                        cb_15_5.setText(Html.fromHtml(String.format("<font color=\"black\"> %s</font>", _15thquestion5thchoice)));
                        rb_15_1.setVisibility(View.GONE);
                        rb_15_2.setVisibility(View.GONE);
                        rb_15_3.setVisibility(View.GONE);
                        rb_15_4.setVisibility(View.GONE);
                        rb_15_5.setVisibility(View.GONE);
                    }

                    // Filled last from the three values read first, so it reflects the same reply
                    // as the questions; if any earlier step had thrown, it would keep its layout
                    // text.
                    reading_Text_title.setText(Html.fromHtml(String.format("<font color=\"red\">Quiz Number :  %s <br></font>" +
                            "<font color=\"blue\">Closing Date : %s<br></font>" +
                            "<font color=\"green\"> Bible Section :  %s</font> <br><br> " +
                            "", ExamNumber, ClosingDate, BibleText)));

                } catch (JSONException e1) {
                    // Only getJSONObject(0) can raise this here, since the inner catch takes every
                    // getString failure; the form then keeps its layout text.
                    e1.printStackTrace();
                }


            }

        }
        // A new task is built for each call, since an AsyncTask instance can execute only once.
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
        // Each dialog exists only after its task has started, so both are checked for null;
        // loading_1 is set only once a submit has begun.
        if (loading_1 != null) {
            loading_1.dismiss();
        }
    }

    //check internet connection
    public boolean isOnline() {
        // Returns true while a network is connected or still connecting, so a request can start
        // before the link is usable and then fail in doInBackground with a null result.
        ConnectivityManager cm = (ConnectivityManager) getSystemService(CONNECTIVITY_SERVICE);
        // getActiveNetworkInfo returns null when no network is active, which the check below turns
        // into false.
        NetworkInfo netInfo = cm.getActiveNetworkInfo();
        return netInfo != null && netInfo.isConnectedOrConnecting();
    }

    // send bible quiz
    private void buttonClickedSendBibleQuiz() {

        // Every field except the email is URL-encoded with UTF-8 before the emptiness checks.
        // Encoding keeps an empty string empty, so those checks still work, and "New York" becomes
        // "New+York", ready to be placed in the query string.
        try {
            firstnameTxStr = URLEncoder.encode(firstnameTx.getText().toString(), "UTF-8");
            lastnameTxStr = URLEncoder.encode(lasttnameTx.getText().toString(), "UTF-8");
            cityTxStr = URLEncoder.encode(cityTx.getText().toString(), "UTF-8");
            citycodeTxStr = URLEncoder.encode(cityCodeTx.getText().toString(), "UTF-8");
            countryTxStr = URLEncoder.encode(countryTx.getText().toString(), "UTF-8");
            // The email stays raw here so the "@" and "." checks below see the typed characters;
            // URLEncoder would turn "@" into %40.
            emailTxStr = emailTx.getText().toString();
            address_1_Str = URLEncoder.encode(Address_1.getText().toString(), "UTF-8");
            address_2_TxStr = URLEncoder.encode(Address_2.getText().toString(), "UTF-8");
        } catch (Exception e) {

        }
        if (firstnameTxStr.equals("")) {
            Toast.makeText(BibleQuizEnglishThismonth.this, "Enter your First Name", Toast.LENGTH_SHORT).show();
        } else if (lastnameTxStr.equals("")) {
            Toast.makeText(BibleQuizEnglishThismonth.this, "Enter your Last Name", Toast.LENGTH_SHORT).show();
        } else if (cityTxStr.equals("")) {
            Toast.makeText(BibleQuizEnglishThismonth.this, "Enter your City Name", Toast.LENGTH_SHORT).show();
        } else if (countryTxStr.equals("")) {
            Toast.makeText(BibleQuizEnglishThismonth.this, "Enter your Country Name", Toast.LENGTH_SHORT).show();
        } else if (emailTxStr.equals("")) {
            Toast.makeText(BibleQuizEnglishThismonth.this, "Enter your Email address.", Toast.LENGTH_SHORT).show();
        } else if (!emailTxStr.contains("@")) {
            Toast.makeText(BibleQuizEnglishThismonth.this, "Check  your Email address." + emailTxStr, Toast.LENGTH_SHORT).show();
        } else if (!emailTxStr.contains(".")) {
            Toast.makeText(BibleQuizEnglishThismonth.this, "Check  your Email address." + emailTxStr, Toast.LENGTH_SHORT).show();
        } else if (citycodeTxStr.equals("")) {
            Toast.makeText(BibleQuizEnglishThismonth.this, "Enter your City code address.", Toast.LENGTH_SHORT).show();
        } else if (address_1_Str.equals("")) {
            Toast.makeText(BibleQuizEnglishThismonth.this, "Enter your Address.", Toast.LENGTH_SHORT).show();
        } else if (isOnline()) {
            try {
                emailTxStr = URLEncoder.encode(emailTx.getText().toString(), "UTF-8");
            } catch (Exception e) {

            }
            // calculateAnswers refills qa_1 to qa_15 from the widgets and returns true in every
            // case, so the request is always built here.
            if (calculateAnswers()) {
                // Parameters follow JSON_URL2 in a fixed order. The text values are already
                // URL-encoded, ExamNumber is inserted as downloaded, and the answers go in as
                // decimal numbers through %d, for example q01ans=21 when boxes 1, 3 and 5 of
                // question 1 are checked.
                String url = String.format("%s?" +
                                "fstname=%s&" +
                                "lstname=%s&" +
                                "city=%s&" +
                                "citycode=%s&" +
                                "coun=%s&" +
                                "email=%s&" +
                                "address_1=%s&" +
                                "address_2=%s&" +
                                "ExNum=%s&" +
                                "q01ans=%d&q02ans=%d&q03ans=%d&q04ans=%d&q05ans=%d&" +
                                "q06ans=%d&q07ans=%d&q08ans=%d&q09ans=%d&q10ans=%d&" +
                                "q11ans=%d&q12ans=%d&q13ans=%d&q14ans=%d&q15ans=%d",
                        JSON_URL2,
                        firstnameTxStr,
                        lastnameTxStr,
                        cityTxStr,
                        citycodeTxStr,
                        countryTxStr,
                        emailTxStr,
                        address_1_Str,
                        address_2_TxStr,
                        ExamNumber,
                        qa_1, qa_2, qa_3, qa_4, qa_5,
                        qa_6, qa_7, qa_8, qa_9, qa_10,
                        qa_11, qa_12, qa_13, qa_14, qa_15);
                // Writes the full request, contact details included, to standard output.
                System.out.println(url);
                // The request runs on a background task; its reply decides whether the
                // confirmation screen opens.
                getJSON_1(url);


            }

        }


    }

    //calculate answer, if checked to Integer
    private boolean calculateAnswers() {
        // All fifteen answers are reset first, so an unanswered question is sent as 0 rather than
        // the value from an earlier click.
        qa_1 = qa_2 = qa_3 = qa_4 = qa_5 = qa_6 = qa_7 = qa_8 = qa_9 = qa_10 = qa_11 = qa_12 = qa_13 = qa_14 = qa_15 = 0;
        // Radio lines assign rather than add, so if more than one radio button of a question were
        // checked the last one in this order would win. Choice k yields 2 to the power k-1: choice
        // 3 gives 4, choice 5 gives 16.
        if (rb_01_1.isChecked()) qa_1 = 1;
        if (rb_01_2.isChecked()) qa_1 = 2;
        if (rb_01_3.isChecked()) qa_1 = 4;
        if (rb_01_4.isChecked()) qa_1 = 8;
        if (rb_01_5.isChecked()) qa_1 = 16;
        // Check boxes build a sum: box 1 assigns 1 and boxes 2 to 5 add 2, 4, 8 and 16, so boxes 2
        // and 4 give 2 + 8 = 10 and all five give 31. In a check-box question the hidden radio
        // buttons stay unchecked, so the sum starts from 1 when box 1 is checked and from the
        // reset 0 otherwise.
        if (cb_01_1.isChecked()) qa_1 = 1;
        if (cb_01_2.isChecked()) qa_1 = qa_1 + 2;
        if (cb_01_3.isChecked()) qa_1 = qa_1 + 4;
        if (cb_01_4.isChecked()) qa_1 = qa_1 + 8;
        if (cb_01_5.isChecked()) qa_1 = qa_1 + 16;

        // Question 2 as radio type with the fourth choice picked: only rb_02_4 is checked, qa_2
        // becomes 8, and the query carries q02ans=8.
        if (rb_02_1.isChecked()) qa_2 = 1;
        if (rb_02_2.isChecked()) qa_2 = 2;
        if (rb_02_3.isChecked()) qa_2 = 4;
        if (rb_02_4.isChecked()) qa_2 = 8;
        if (rb_02_5.isChecked()) qa_2 = 16;
        if (cb_02_1.isChecked()) qa_2 = 1;
        if (cb_02_2.isChecked()) qa_2 = qa_2 + 2;
        if (cb_02_3.isChecked()) qa_2 = qa_2 + 4;
        if (cb_02_4.isChecked()) qa_2 = qa_2 + 8;
        if (cb_02_5.isChecked()) qa_2 = qa_2 + 16;

        // Question 3 as check-box type with boxes 1 and 3: cb_03_1 sets 1 and cb_03_3 adds 4,
        // giving 5; each set bit of the result stands for one checked box.
        if (rb_03_1.isChecked()) qa_3 = 1;
        if (rb_03_2.isChecked()) qa_3 = 2;
        if (rb_03_3.isChecked()) qa_3 = 4;
        if (rb_03_4.isChecked()) qa_3 = 8;
        if (rb_03_5.isChecked()) qa_3 = 16;
        if (cb_03_1.isChecked()) qa_3 = 1;
        if (cb_03_2.isChecked()) qa_3 = qa_3 + 2;
        if (cb_03_3.isChecked()) qa_3 = qa_3 + 4;
        if (cb_03_4.isChecked()) qa_3 = qa_3 + 8;
        if (cb_03_5.isChecked()) qa_3 = qa_3 + 16;

        // A question left untouched keeps the 0 from the reset above, whichever widget type it
        // shows.
        if (rb_04_1.isChecked()) qa_4 = 1;
        if (rb_04_2.isChecked()) qa_4 = 2;
        if (rb_04_3.isChecked()) qa_4 = 4;
        if (rb_04_4.isChecked()) qa_4 = 8;
        if (rb_04_5.isChecked()) qa_4 = 16;
        if (cb_04_1.isChecked()) qa_4 = 1;
        if (cb_04_2.isChecked()) qa_4 = qa_4 + 2;
        if (cb_04_3.isChecked()) qa_4 = qa_4 + 4;
        if (cb_04_4.isChecked()) qa_4 = qa_4 + 8;
        if (cb_04_5.isChecked()) qa_4 = qa_4 + 16;

        if (rb_05_1.isChecked()) qa_5 = 1;
        if (rb_05_2.isChecked()) qa_5 = 2;
        if (rb_05_3.isChecked()) qa_5 = 4;
        if (rb_05_4.isChecked()) qa_5 = 8;
        if (rb_05_5.isChecked()) qa_5 = 16;
        if (cb_05_1.isChecked()) qa_5 = 1;
        if (cb_05_2.isChecked()) qa_5 = qa_5 + 2;
        if (cb_05_3.isChecked()) qa_5 = qa_5 + 4;
        if (cb_05_4.isChecked()) qa_5 = qa_5 + 8;
        if (cb_05_5.isChecked()) qa_5 = qa_5 + 16;

        if (rb_06_1.isChecked()) qa_6 = 1;
        if (rb_06_2.isChecked()) qa_6 = 2;
        if (rb_06_3.isChecked()) qa_6 = 4;
        if (rb_06_4.isChecked()) qa_6 = 8;
        if (rb_06_5.isChecked()) qa_6 = 16;
        if (cb_06_1.isChecked()) qa_6 = 1;
        if (cb_06_2.isChecked()) qa_6 = qa_6 + 2;
        if (cb_06_3.isChecked()) qa_6 = qa_6 + 4;
        if (cb_06_4.isChecked()) qa_6 = qa_6 + 8;
        if (cb_06_5.isChecked()) qa_6 = qa_6 + 16;

        if (rb_07_1.isChecked()) qa_7 = 1;
        if (rb_07_2.isChecked()) qa_7 = 2;
        if (rb_07_3.isChecked()) qa_7 = 4;
        if (rb_07_4.isChecked()) qa_7 = 8;
        if (rb_07_5.isChecked()) qa_7 = 16;
        if (cb_07_1.isChecked()) qa_7 = 1;
        if (cb_07_2.isChecked()) qa_7 = qa_7 + 2;
        if (cb_07_3.isChecked()) qa_7 = qa_7 + 4;
        if (cb_07_4.isChecked()) qa_7 = qa_7 + 8;
        if (cb_07_5.isChecked()) qa_7 = qa_7 + 16;

        if (rb_08_1.isChecked()) qa_8 = 1;
        if (rb_08_2.isChecked()) qa_8 = 2;
        if (rb_08_3.isChecked()) qa_8 = 4;
        if (rb_08_4.isChecked()) qa_8 = 8;
        if (rb_08_5.isChecked()) qa_8 = 16;
        if (cb_08_1.isChecked()) qa_8 = 1;
        if (cb_08_2.isChecked()) qa_8 = qa_8 + 2;
        if (cb_08_3.isChecked()) qa_8 = qa_8 + 4;
        if (cb_08_4.isChecked()) qa_8 = qa_8 + 8;
        if (cb_08_5.isChecked()) qa_8 = qa_8 + 16;

        // Question 9 with boxes 2, 3 and 5: box 1 is unchecked and leaves the reset value, then 0
        // + 2 + 4 + 16 = 22.
        if (rb_09_1.isChecked()) qa_9 = 1;
        if (rb_09_2.isChecked()) qa_9 = 2;
        if (rb_09_3.isChecked()) qa_9 = 4;
        if (rb_09_4.isChecked()) qa_9 = 8;
        if (rb_09_5.isChecked()) qa_9 = 16;
        if (cb_09_1.isChecked()) qa_9 = 1;
        if (cb_09_2.isChecked()) qa_9 = qa_9 + 2;
        if (cb_09_3.isChecked()) qa_9 = qa_9 + 4;
        if (cb_09_4.isChecked()) qa_9 = qa_9 + 8;
        if (cb_09_5.isChecked()) qa_9 = qa_9 + 16;

        if (rb_10_1.isChecked()) qa_10 = 1;
        if (rb_10_2.isChecked()) qa_10 = 2;
        if (rb_10_3.isChecked()) qa_10 = 4;
        if (rb_10_4.isChecked()) qa_10 = 8;
        if (rb_10_5.isChecked()) qa_10 = 16;
        if (cb_10_1.isChecked()) qa_10 = 1;
        if (cb_10_2.isChecked()) qa_10 = qa_10 + 2;
        if (cb_10_3.isChecked()) qa_10 = qa_10 + 4;
        if (cb_10_4.isChecked()) qa_10 = qa_10 + 8;
        if (cb_10_5.isChecked()) qa_10 = qa_10 + 16;

        if (rb_11_1.isChecked()) qa_11 = 1;
        if (rb_11_2.isChecked()) qa_11 = 2;
        if (rb_11_3.isChecked()) qa_11 = 4;
        if (rb_11_4.isChecked()) qa_11 = 8;
        if (rb_11_5.isChecked()) qa_11 = 16;
        if (cb_11_1.isChecked()) qa_11 = 1;
        if (cb_11_2.isChecked()) qa_11 = qa_11 + 2;
        if (cb_11_3.isChecked()) qa_11 = qa_11 + 4;
        if (cb_11_4.isChecked()) qa_11 = qa_11 + 8;
        if (cb_11_5.isChecked()) qa_11 = qa_11 + 16;

        if (rb_12_1.isChecked()) qa_12 = 1;
        if (rb_12_2.isChecked()) qa_12 = 2;
        if (rb_12_3.isChecked()) qa_12 = 4;
        if (rb_12_4.isChecked()) qa_12 = 8;
        if (rb_12_5.isChecked()) qa_12 = 16;
        if (cb_12_1.isChecked()) qa_12 = 1;
        if (cb_12_2.isChecked()) qa_12 = qa_12 + 2;
        if (cb_12_3.isChecked()) qa_12 = qa_12 + 4;
        if (cb_12_4.isChecked()) qa_12 = qa_12 + 8;
        if (cb_12_5.isChecked()) qa_12 = qa_12 + 16;

        if (rb_13_1.isChecked()) qa_13 = 1;
        if (rb_13_2.isChecked()) qa_13 = 2;
        if (rb_13_3.isChecked()) qa_13 = 4;
        if (rb_13_4.isChecked()) qa_13 = 8;
        if (rb_13_5.isChecked()) qa_13 = 16;
        if (cb_13_1.isChecked()) qa_13 = 1;
        if (cb_13_2.isChecked()) qa_13 = qa_13 + 2;
        if (cb_13_3.isChecked()) qa_13 = qa_13 + 4;
        if (cb_13_4.isChecked()) qa_13 = qa_13 + 8;
        if (cb_13_5.isChecked()) qa_13 = qa_13 + 16;

        if (rb_14_1.isChecked()) qa_14 = 1;
        if (rb_14_2.isChecked()) qa_14 = 2;
        if (rb_14_3.isChecked()) qa_14 = 4;
        if (rb_14_4.isChecked()) qa_14 = 8;
        if (rb_14_5.isChecked()) qa_14 = 16;
        if (cb_14_1.isChecked()) qa_14 = 1;
        if (cb_14_2.isChecked()) qa_14 = qa_14 + 2;
        if (cb_14_3.isChecked()) qa_14 = qa_14 + 4;
        if (cb_14_4.isChecked()) qa_14 = qa_14 + 8;
        if (cb_14_5.isChecked()) qa_14 = qa_14 + 16;

        // Question 15 is the last block; a further question would need its own block here and a
        // matching parameter in the submit format.
        if (rb_15_1.isChecked()) qa_15 = 1;
        if (rb_15_2.isChecked()) qa_15 = 2;
        if (rb_15_3.isChecked()) qa_15 = 4;
        if (rb_15_4.isChecked()) qa_15 = 8;
        if (rb_15_5.isChecked()) qa_15 = 16;
        if (cb_15_1.isChecked()) qa_15 = 1;
        if (cb_15_2.isChecked()) qa_15 = qa_15 + 2;
        if (cb_15_3.isChecked()) qa_15 = qa_15 + 4;
        if (cb_15_4.isChecked()) qa_15 = qa_15 + 8;
        if (cb_15_5.isChecked()) qa_15 = qa_15 + 16;


        // Always true, so the caller's check never stops the submit.
        return true;
    }

    //open next page
    protected void startNewActivity2() {
        // Opens the confirmation screen on top of this one; this activity is not finished, so back
        // returns to the filled form.
        Intent i;
        i = new Intent(BibleQuizEnglishThismonth.this, BibleQuizThisMonthEnglishConfirmation.class);
        startActivity(i);
    }

    //open next page
    public void startNewActivity() {
        // Builds the same intent as startNewActivity2 but is public; the submit reply handler
        // calls startNewActivity2.
        Intent i;
        i = new Intent(BibleQuizEnglishThismonth.this, BibleQuizThisMonthEnglishConfirmation.class);
        startActivity(i);
    }

    //submit answers and read the server status
    private void getJSON_1(final String url) {
        // Mirrors GetJSON for the submit with the same download steps, but its reply decides
        // between the confirmation screen and a failure toast, and it uses loading_1 so its dialog
        // does not replace the download dialog.
        class GetJSON_1 extends AsyncTask<String, Void, String> {


            @Override
            protected void onPreExecute() {
                super.onPreExecute();
                // Cancelable like the download dialog: back closes it, but the request still
                // completes and may still open the confirmation screen.
                loading_1 = ProgressDialog.show(BibleQuizEnglishThismonth.this, "Please Wait...", null, true, true);
            }

            @Override
            protected String doInBackground(String... params) {
                String uri = params[0];
                HttpURLConnection con = null;
                try {
                    // The address already carries all answers and contact data as a GET query, so
                    // nothing is written to a request body.
                    URL url = new URL(uri);
                    con = (HttpURLConnection) url.openConnection();
                    StringBuilder sb = new StringBuilder();
                    BufferedReader bufferedReader = new BufferedReader(new InputStreamReader(con.getInputStream()));
                    String json;
                    while ((json = bufferedReader.readLine()) != null) {
                        sb.append(json + "\n");
                    }
                    return sb.toString().trim();
                } catch (Exception e) {
                    // Network or status failures become null, which onPostExecute reports as a
                    // failed send.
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

                // Dismissed first so the dialog closes on every outcome below.
                loading_1.dismiss();
                // the download failed: the answers were not sent
                if (s == null) {
                    Toast.makeText(BibleQuizEnglishThismonth.this, "Bible Quiz not sent", Toast.LENGTH_LONG).show();
                    return;
                }

                try {
                    // A reply that is not JSON, or lacks the JSON_ARRAY2 key, throws here and only
                    // the stack trace is printed.
                    jsonObject2 = new JSONObject(s);
                    reading_Complete2 = jsonObject2.getJSONArray(JSON_ARRAY2);
                } catch (JSONException e1) {
                    e1.printStackTrace();
                }
                // an answer without the submit array does not confirm the answers
                if (reading_Complete2 == null) {
                    Toast.makeText(BibleQuizEnglishThismonth.this, "Bible Quiz not sent", Toast.LENGTH_LONG).show();
                    return;
                }

                try {
                    // Only the first element counts. An empty array or a missing status key throws
                    // into the catch below, which prints the trace and shows no toast.
                    jsonObject2 = reading_Complete2.getJSONObject(0);

                    // Status is compared as the text "true"; getString returns the text of a JSON
                    // boolean too, so a boolean true also matches.
                    if (jsonObject2.getString("status").equals("true")) {
                        // Raw, unencoded text from the form goes into the confirmation class's
                        // static fields before the screen starts, so that screen can read this
                        // submission; the static emailTxStr is not used because it holds the
                        // URL-encoded form.
                        BibleQuizThisMonthEnglishConfirmation.firstname = firstnameTx.getText().toString();
                        BibleQuizThisMonthEnglishConfirmation.lastname = lasttnameTx.getText().toString();
                        BibleQuizThisMonthEnglishConfirmation.email = emailTx.getText().toString();
                        startNewActivity2();
                    } else {
                        // Any other status value, such as "false", ends here with the same message
                        // as a network failure.
                        Toast.makeText(BibleQuizEnglishThismonth.this, "Bible Quiz not sent", Toast.LENGTH_LONG).show();
                    }

                } catch (JSONException e1) {
                    e1.printStackTrace();
                }


            }

        }
        // A new task for each submit, as an AsyncTask instance can run only once.
        GetJSON_1 gj = new GetJSON_1();
        gj.execute(url);
    }

}
