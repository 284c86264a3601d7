package mlc.talkbluetooth;

import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/**
 * The start command (see README): has Robolectric create main, lets its first layout run and
 * prints the screen row by row. Left out of the plain test run.
 */
@RunWith(RobolectricTestRunner.class)
public class Launcher extends AppRunner {
	@Test
	public void printScreen() {
		main activity = start();
		System.out.println("== mlc.talkbluetooth.main ==");
		print(activity.getWindow().getDecorView().findViewById(android.R.id.content));
	}

	/** One line for each group that holds views of its own (a row), each view with its text. */
	private static void print(View v) {
		// The children of an AdapterView come from its adapter, so they are left out.
		if (!(v instanceof ViewGroup) || v instanceof android.widget.AdapterView)
			return;
		ViewGroup g = (ViewGroup) v;
		StringBuilder row = new StringBuilder();
		for (int i = 0; i < g.getChildCount(); i++) {
			View c = g.getChildAt(i);
			// Nested groups print on their own lines through the recursion below.
			if (c instanceof ViewGroup)
				continue;
			String text = c instanceof TextView ? "\"" + ((TextView) c).getText() + "\"" : "";
			row.append(String.format("  [%s %s%s]", c.getClass().getSimpleName(), text, c.isEnabled() ? "" : " disabled"));
		}
		// A group that holds only groups prints no row of its own.
		if (row.length() > 0)
			System.out.println(row.toString().trim());
		for (int i = 0; i < g.getChildCount(); i++)
			print(g.getChildAt(i));
	}
}
