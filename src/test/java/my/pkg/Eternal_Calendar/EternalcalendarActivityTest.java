/*
 * Robolectric tests that drive the activity's four spinners by position and read the weekday shown
 * in its text view. They check the state right after launch, several weekday results, and that
 * selections carry over into a fresh launch. Every helper idles the main looper, so queued
 * selection callbacks run before anything is read.
 */
package my.pkg.Eternal_Calendar;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.widget.Spinner;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class EternalcalendarActivityTest {

	private static EternalcalendarActivity launch() {
		EternalcalendarActivity activity = Robolectric.buildActivity(EternalcalendarActivity.class).setup().get();
		// Idling runs the work queued during setup, so the text view already reflects the initial
		// selection.
		shadowOf(Looper.getMainLooper()).idle();
		return activity;
	}

	/**
	 * The arguments are spinner positions, not displayed values; the last test shows that
	 * positions 16, 12, 20 and 26 display "16", "December", "20" and "26".
	 */
	private static String weekday(EternalcalendarActivity activity, int day, int month, int century, int year) {
		int[] ids = {R.id.spinner1, R.id.spinner2, R.id.spinner3, R.id.spinner4};
		int[] positions = {day, month, century, year};
		for (int i = 0; i < ids.length; i++) {
			((Spinner) activity.findViewById(ids[i])).setSelection(positions[i]);
		}
		// Without this idle, the item-selected listeners would not have run yet, and the text
		// would still show the previous result.
		shadowOf(Looper.getMainLooper()).idle();
		return shownWeekday(activity);
	}

	private static String shownWeekday(EternalcalendarActivity activity) {
		return ((TextView) activity.findViewById(R.id.textView5)).getText().toString();
	}

	@Test
	public void launchShowsFilledSpinnersAndNamesThePickedWeekday() {
		EternalcalendarActivity activity = launch();
		Spinner day = activity.findViewById(R.id.spinner1);
		Spinner month = activity.findViewById(R.id.spinner2);
		Spinner century = activity.findViewById(R.id.spinner3);
		Spinner year = activity.findViewById(R.id.spinner4);
		assertEquals(32, day.getCount());
		assertEquals("January", month.getSelectedItem());
		assertEquals(100, century.getCount());
		assertEquals("01", year.getSelectedItem());
		// 1 January 101 is a Saturday.
		assertEquals("Saturday", shownWeekday(activity));
		assertEquals("Wednesday", weekday(activity, 16, 12, 20, 26));
	}

	@Test
	public void weekdayRulesHoldForEarlyMonthsLeapCenturiesAndSunday() {
		EternalcalendarActivity activity = launch();
		assertEquals("Monday", weekday(activity, 1, 1, 20, 24));
		// This covers the 29th of February in year 00 of a century, together with the early-month
		// cases in the neighbouring lines.
		assertEquals("Tuesday", weekday(activity, 29, 2, 20, 0));
		assertEquals("Thursday", weekday(activity, 1, 3, 19, 0));
		assertEquals("Sunday", weekday(activity, 20, 12, 20, 26));
	}

	@Test
	public void choicesComeBackInANewLaunch() {
		// The first instance is dropped after its selections change, so this test passes only if
		// those choices are stored and restored by the next launch.
		weekday(launch(), 16, 12, 20, 26);
		EternalcalendarActivity next = launch();
		assertEquals("16", ((Spinner) next.findViewById(R.id.spinner1)).getSelectedItem());
		assertEquals("December", ((Spinner) next.findViewById(R.id.spinner2)).getSelectedItem());
		assertEquals("20", ((Spinner) next.findViewById(R.id.spinner3)).getSelectedItem());
		assertEquals("26", ((Spinner) next.findViewById(R.id.spinner4)).getSelectedItem());
		assertEquals("Wednesday", shownWeekday(next));
	}
}
