/*
 * Lets the user pick a date and opens the readings for it. The picker starts on today, and each
 * date change writes year, month and day as strings into readingOfAnyDay's static fields before
 * starting that screen.
 */
package tamil.catholic.deni.jesuslovesyou;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.widget.DatePicker;

import java.util.Calendar;

/**
 * Bible calendar: choosing a date opens the readings of that date in readingOfAnyDay.
 */
public class ViviliyaNadkaaddi extends AppCompatActivity {

    DatePicker datePicker;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_viviliya_nadkaaddi);
        datePicker = (DatePicker) findViewById(R.id.datePicker);

        Calendar today = Calendar.getInstance();
        datePicker.init(today.get(Calendar.YEAR), today.get(Calendar.MONTH), today.get(Calendar.DAY_OF_MONTH),
                new DatePicker.OnDateChangedListener() {
                    @Override
                    public void onDateChanged(DatePicker view, int year, int monthOfYear, int dayOfMonth) {
                        // readingOfAnyDay takes the date through its static fields; the month
                        // runs from 1 to 12 there.
                        readingOfAnyDay.yr = String.valueOf(year);
                        // DatePicker counts months from 0, so March arrives as 2 and is stored as
                        // "3". Values are not zero-padded, so day 5 is stored as "5".
                        readingOfAnyDay.mon = String.valueOf(monthOfYear + 1);
                        readingOfAnyDay.day = String.valueOf(dayOfMonth);
                        // Each change starts another readings screen. The three fields must be set
                        // before this call because the new screen reads them.
                        startActivity(new Intent(ViviliyaNadkaaddi.this, readingOfAnyDay.class));
                    }
                });
    }
}
