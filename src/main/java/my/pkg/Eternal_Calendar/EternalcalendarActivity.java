/*
 * Shows the weekday for a date picked on four spinners (day, month, century, year within the
 * century) and keeps each choice in a private preferences file. onCreate fills each spinner from a
 * string-array resource, restores its saved position and copies that position into a static field.
 * Each selection listener saves the new position, updates its field and calls countDay. countDay
 * reads all four static fields and writes the weekday name into a text view, so the fields are the
 * only state shared between the listeners and the calculation.
 */
package my.pkg.Eternal_Calendar;

import android.app.Activity;
import android.content.Context;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.Spinner;
import android.widget.TextView;

public class EternalcalendarActivity extends Activity {
	private Spinner spinnerDay;
	private Spinner spinnerMonth;
	private Spinner spinnerCentury;
	private Spinner spinnerYear;
	private TextView textView;
	private ArrayAdapter<CharSequence> adapterDay;
	private ArrayAdapter<CharSequence> adapterMonth;
	private ArrayAdapter<CharSequence> adapterCentury;
	private ArrayAdapter<CharSequence> adapterYear;
	/**
	 * Every spinner stores its position here under its own key, and onCreate reads the same keys
	 * back.
	 */
	public static final String PREFERENCES_NAME = "MyPrefsFile";
	/**
	 * These hold spinner positions, not item text; countDay uses each position directly as the
	 * day, month, century or year number.
	 */
	public static int valueDay = 0;
	public static int valueMonth = 0;
	public static int valueCentury = 0;
	public static int valueYear = 0;
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.main);

		SharedPreferences settings = getSharedPreferences(PREFERENCES_NAME, Context.MODE_PRIVATE);

		spinnerDay = findViewById(R.id.spinner1);
		adapterDay = ArrayAdapter.createFromResource(this, R.array.stringsSpinnerDay, android.R.layout.simple_spinner_item);
		adapterDay.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
		spinnerDay.setAdapter(adapterDay);
		// Falls back to position 1 when nothing is stored yet; the same key and default set
		// valueDay, so the field matches the spinner before any calculation.
		spinnerDay.setSelection(settings.getInt("spinnerDayKey", 1));
		valueDay = settings.getInt("spinnerDayKey", 1);
		
		spinnerDay.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {

			@Override
			public void onItemSelected(AdapterView<?> a, View v, int position, long id) {
				// Saving before recomputing keeps the choice across restarts; the key must match
				// the one read in onCreate or the restore falls back to 1.
				savePreferences("spinnerDayKey", position);
				valueDay = position;
				countDay();
			}

			@Override
			public void onNothingSelected(AdapterView<?> arg0) {}

		});
		spinnerMonth = findViewById(R.id.spinner2);
		adapterMonth = ArrayAdapter.createFromResource(this, R.array.stringsSpinnerMouth, android.R.layout.simple_spinner_item);
		adapterMonth.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
		spinnerMonth.setAdapter(adapterMonth);
		spinnerMonth.setSelection(settings.getInt("spinnerMouthKey", 1));
		valueMonth = settings.getInt("spinnerMouthKey", 1);
		
		spinnerMonth.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {

			@Override
			public void onItemSelected(AdapterView<?> a, View v, int position, long id) {
				savePreferences("spinnerMouthKey", position);
				valueMonth = position;
				countDay();
			}

			@Override
			public void onNothingSelected(AdapterView<?> arg0) {}

		});
		spinnerCentury = findViewById(R.id.spinner3);
		adapterCentury = ArrayAdapter.createFromResource(this, R.array.stringsSpinnerCentury, android.R.layout.simple_spinner_item);
		adapterCentury.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
		spinnerCentury.setAdapter(adapterCentury);
		spinnerCentury.setSelection(settings.getInt("spinnerCenturyKey", 1));
		valueCentury = settings.getInt("spinnerCenturyKey", 1);
		
		spinnerCentury.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {

			@Override
			public void onItemSelected(AdapterView<?> a, View v, int position, long id) {
				valueCentury = position;
				savePreferences("spinnerCenturyKey", position);
				countDay();
			}

			@Override
			public void onNothingSelected(AdapterView<?> arg0) {}

		});
		spinnerYear = findViewById(R.id.spinner4);
		adapterYear = ArrayAdapter.createFromResource(this, R.array.stringsSpinnerYear, android.R.layout.simple_spinner_item);
		adapterYear.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
		spinnerYear.setAdapter(adapterYear);
		spinnerYear.setSelection(settings.getInt("spinnerYearKey", 1));
		valueYear = settings.getInt("spinnerYearKey", 1);
		
		spinnerYear.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {

			@Override
			public void onItemSelected(AdapterView<?> a, View v, int position, long id) {
				valueYear = position;
				savePreferences("spinnerYearKey", position);
				countDay();
			}

			@Override
			public void onNothingSelected(AdapterView<?> arg0) {}
		});
	}
	/**
	 * Uses a Zeller-style congruence on the four positions; for day 1, month 1, century 20, year 0
	 * it yields Saturday.
	 */
	public void countDay() {
		int centuryYear = valueCentury*100+valueYear;
		// January and February count as months 13 and 14 of the previous year
		int month = valueMonth;
		// Example: month 1 of year 2000 becomes month 13 of year 1999.
		if (month<3) { month += 12; centuryYear--; }
		// Integer division gives the month offset; for month 13, 14*26/10 = 36.
		int n1 = (month+1)*26/10;
		// Equals centuryYear plus centuryYear/4 for non-negative years, adding one day per year
		// and one per four-year leap cycle; 1999 gives 2498.
		int n2 = centuryYear*125/100;
		// Subtracting centuries and adding 400-year periods applies the Gregorian leap exceptions;
		// 1 + 36 + 2498 - 19 + 4 - 1 = 2519, and 2519 % 7 = 6.
		int resultDay = (valueDay+n1+n2-centuryYear/100+centuryYear/400-1)%7;
		// A remainder of 0 is Sunday, moved to 7 so the cases run from 1 for Monday to 7 for
		// Sunday.
		if (resultDay == 0) {resultDay = 7;}
		textView  = findViewById(R.id.textView5);
		switch (resultDay) {
			case 1:
				textView.setText("Monday");
				break;
		    case 2:
		    	textView.setText("Tuesday");
		    	break;
		    case 3:
		    	textView.setText("Wednesday");
		    	break;
		    case 4:
		    	textView.setText("Thursday");
		    	break;
		    case 5:
		    	textView.setText("Friday");
		    	break;
		    case 6:
		    	textView.setText("Saturday");
		    	break;
		    case 7:
		    	textView.setText("Sunday");
		    	break;
				}
		}
	/**
	 * commit writes synchronously; if it throws, the trace is printed and the value is not stored.
	 */
	public void savePreferences(String key, int value) {
       try {
  	  SharedPreferences settings = getSharedPreferences(PREFERENCES_NAME, Context.MODE_PRIVATE);
  	  SharedPreferences.Editor editor = settings.edit();
  	  editor.putInt(key, value);
  	  editor.commit();
         } 
       catch(Exception e) {
        e.printStackTrace();
         }
    }
}
