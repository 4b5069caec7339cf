/*
 * Shows the monthly quiz rules in Tamil by reusing the English rules screen. After the English
 * setup has run, the heading view and the body view are both overwritten with Tamil HTML.
 * Html.fromHtml turns the font colours and the line breaks into styled text.
 */
package tamil.catholic.deni.jesuslovesyou;

import android.os.Bundle;
import android.text.Html;
import android.widget.TextView;

import tamil.catholic.deni.jesuslovesyou.EngBibQuz.BibleQuizEnglishInfo;

/**
 * The quiz rules of BibleQuizEnglishInfo, in Tamil.
 */
public class BibleQuizTamilInfo extends BibleQuizEnglishInfo {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // Runs before the two setText calls, so any text the English setup writes into these views
        // is replaced. In the other order, the English text would be the one left showing.
        super.onCreate(savedInstanceState);
        ((TextView) findViewById(R.id.textViewHeading)).setText(Html.fromHtml("<font color=\"red\">  மாதாந்த விவிலியப் புதிர்ப் போட்டி </font>"));
        ((TextView) findViewById(R.id.textView)).setText(Html.fromHtml("<br><br><font color=\"blue\">எம்மிடையே விவிலிய அறிவை வளர்க்கும் நோக்குடன் எமது இணையத்தளத்தினால் மாதாந்த விவிலியப் புதிர்ப் போட்டி நடாத்தப்படுகின்றது. இப்போட்டி தமிழ், ஆங்கிலம், யேர்மன் ஆகிய மொழிகளில் நடாத்தப்படுகின்றது. <br><br><br></font>" +
                "<font color=\"green\"> போட்டியாளர்கள் எந்த மொழியிலும் பங்குபற்றலாம். முடிவுகள் உடனடியாக உங்கள் மின்னஞ்சல் முகவரிக்கு அனுப்பி வைக்கப்படும்.  </font> <br><br><br>" +
                "<font color=\"blue\">  போட்டியாளர்கள் தங்கள் விடைகளை எத்தனை தடவையும் அனுப்பலாம். ஆனால் இறுதியாக அனுப்பப்பட்ட விடைகள் மட்டுமே எமது பதிவுகளில் வைக்கப்படும். </font><br><br><br>" +
                "<font color=\"blue\">  ஒவ்வொரு ஆண்டும் ஜனவரி மாதம் முதல் டிசம்பர் மாதம் வரை நடைபெறும் போட்டியில், பெற்ற மொத்தப் புள்ளிகளின் அடிப்படையில் முதல் மூன்று இடங்களைப் பெறுவோருக்குப் பரிசுகள் வழங்கப்படும்.  </font><br><br><br>" +
                " <font color=\"green\"> இறுதித் தீர்மானம் யேர்மனி தமிழ் கத்தோலிக்க ஆன்மீகப் பணியக இயக்குநரால் எடுக்கப்படும்.  </font><br>  "));
    }
}
