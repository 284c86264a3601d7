// Stand-in for the event runtime's keywords (Common), written for this project from its callers on
// Android's API: constants, units, files, dialogs, toasts and activity starts.
package anywheresoftware.b4a.keywords;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.ProgressDialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.drawable.BitmapDrawable;
import android.util.DisplayMetrics;
import android.util.Log;
import android.widget.Toast;

import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.Msgbox;
import anywheresoftware.b4a.objects.collections.List;
import anywheresoftware.b4a.objects.collections.Map;

import java.io.IOException;
import java.io.InputStream;

public class Common {
	public static final boolean True = true;
	public static final boolean False = false;
	public static final Object Null = null;
	public static float Density = 1;
	public static final anywheresoftware.b4a.objects.streams.File File = new anywheresoftware.b4a.objects.streams.File();
	private static ProgressDialog progress;

	/**
	 * Only three colours here; the library's Colors also has Black, White, Red and others, plus
	 * ARGB.
	 */
	public static class Colors {
		public static final int LightGray = Color.LTGRAY;
		public static final int Transparent = Color.TRANSPARENT;
		public static final int Yellow = Color.YELLOW;

		public static int RGB(int r, int g, int b) {
			return Color.rgb(r, g, b);
		}
	}

	/**
	 * Only Or here; the library's Bit also has And, Xor, Not and the shifts.
	 */
	public static class Bit {
		public static int Or(int a, int b) {
			return a | b;
		}
	}

	/**
	 * Three constants here, where the library's Gravity also has LEFT, RIGHT, TOP, BOTTOM and
	 * CENTER.
	 */
	public static class Gravity {
		public static final int CENTER_VERTICAL = android.view.Gravity.CENTER_VERTICAL;
		public static final int CENTER_HORIZONTAL = android.view.Gravity.CENTER_HORIZONTAL;
		public static final int FILL = android.view.Gravity.FILL;
	}

	public static class Typeface {
		public static android.graphics.Typeface LoadFromAssets(String name) {
			return android.graphics.Typeface.createFromAsset(BA.applicationContext.getAssets(), name);
		}
	}

	public static class Regex {
		public static String[] Split(String pattern, String text) {
			return java.util.regex.Pattern.compile(pattern).split(text);
		}
	}

	/**
	 * Only POSITIVE here; the library's DialogResponse also defines CANCEL and NEGATIVE.
	 */
	public static class DialogResponse {
		public static final int POSITIVE = AlertDialog.BUTTON_POSITIVE;
	}

	/**
	 * Only ApproximateScreenSize here; the library's LayoutValues also gives Width, Height and
	 * Scale.
	 */
	public static class LayoutValues {
		private final DisplayMetrics metrics;

		LayoutValues(DisplayMetrics metrics) {
			this.metrics = metrics;
		}

		/** The screen's diagonal in inches. */
		public double getApproximateScreenSize() {
			return Math.hypot(metrics.widthPixels, metrics.heightPixels) / (160 * metrics.density);
		}
	}

	/**
	 * Only getObject here; the library's bitmap wrapper also reads Width and Height.
	 */
	public static class BitmapWrapper {
		private final Bitmap bitmap;

		BitmapWrapper(Bitmap bitmap) {
			this.bitmap = bitmap;
		}

		public Bitmap getObject() {
			return bitmap;
		}
	}

	public static int DipToCurrent(int dip) {
		return Math.round(dip * Density);
	}

	public static int PerXToCurrent(float percent, BA ba) {
		return (int) (ba.vg.getWidth() * percent / 100);
	}

	public static int PerYToCurrent(float percent, BA ba) {
		return (int) (ba.vg.getHeight() * percent / 100);
	}

	public static LayoutValues GetDeviceLayoutValues(BA ba) {
		return new LayoutValues(ba.context.getResources().getDisplayMetrics());
	}

	public static BitmapWrapper LoadBitmap(String dir, String name) throws IOException {
		try (InputStream in = File.OpenInput(dir, name)) {
			return new BitmapWrapper(new BitmapDrawable(BA.applicationContext.getResources(), in).getBitmap());
		}
	}

	public static void Log(String message) {
		Log.i("B4A", message);
	}

	/** The last exception that a sub caught, or one with no message when there is none. */
	public static Exception LastException(BA ba) {
		Exception e = ba.sharedProcessBA.lastException;
		return e != null ? e : new Exception();
	}

	public static Object Sender(BA ba) {
		return ba.sharedProcessBA.sender;
	}

	public static void ToastMessageShow(CharSequence text, boolean longDuration) {
		Toast.makeText(BA.applicationContext, text, longDuration ? Toast.LENGTH_LONG : Toast.LENGTH_SHORT).show();
	}

	public static void ProgressDialogShow(BA ba, CharSequence text) {
		if (progress != null && progress.isShowing()) {
			progress.setMessage(text);
			return;
		}
		progress = new ProgressDialog(activity(ba));
		progress.setMessage(text);
		progress.show();
	}

	public static void ProgressDialogHide() {
		if (progress != null)
			progress.dismiss();
		progress = null;
	}

	public static void StartActivity(BA ba, Object intent) {
		activity(ba).startActivity((Intent) intent);
	}

	/** Finishes the current activity and ends the process. */
	public static void ExitApplication() {
		BA ba = BA.lastActivityBA == null ? null : BA.lastActivityBA.get();
		if (ba != null)
			ba.activity.finish();
		android.os.Process.killProcess(android.os.Process.myPid());
	}

	public static void Msgbox(CharSequence message, CharSequence title, BA ba) {
		Msgbox2(message, title, "OK", "", "", null, ba);
	}

	/** Returns the DialogResponse of the button pressed (0 when the dialog is dismissed). */
	public static int Msgbox2(CharSequence message, CharSequence title, String positive, String cancel,
			String negative, Bitmap icon, BA ba) {
		final int[] result = new int[1];
		AlertDialog.Builder b = new AlertDialog.Builder(activity(ba)).setMessage(message).setTitle(title);
		android.content.DialogInterface.OnClickListener click = (d, which) -> result[0] = which;
		if (positive.length() > 0)
			b.setPositiveButton(positive, click);
		if (cancel.length() > 0)
			b.setNeutralButton(cancel, click);
		if (negative.length() > 0)
			b.setNegativeButton(negative, click);
		Msgbox.showModal(b.create());
		return result[0];
	}

	/** Returns the index of the item picked, or -3 when the dialog is closed without a pick. */
	public static int InputList(List items, CharSequence title, int checkedItem, BA ba) {
		final int[] result = { -3 };
		AlertDialog.Builder b = new AlertDialog.Builder(activity(ba)).setTitle(title);
		b.setSingleChoiceItems(texts(items), checkedItem, (d, which) -> {
			result[0] = which;
			d.dismiss();
		});
		Msgbox.showModal(b.create());
		return result[0];
	}

	/** Check boxes for the map's keys; each one ticked or cleared writes its boolean back. */
	public static void InputMap(final Map map, CharSequence title, BA ba) {
		int n = map.getSize();
		CharSequence[] keys = new CharSequence[n];
		boolean[] checked = new boolean[n];
		for (int i = 0; i < n; i++) {
			keys[i] = String.valueOf(map.GetKeyAt(i));
			checked[i] = BA.ObjectToBoolean(map.GetValueAt(i));
		}
		AlertDialog.Builder b = new AlertDialog.Builder(activity(ba)).setTitle(title);
		b.setMultiChoiceItems(keys, checked, (d, which, isChecked) -> map.Put(map.GetKeyAt(which), isChecked));
		b.setPositiveButton("OK", null);
		Msgbox.showModal(b.create());
	}

	private static CharSequence[] texts(List items) {
		CharSequence[] texts = new CharSequence[items.getSize()];
		for (int i = 0; i < texts.length; i++)
			texts[i] = BA.ObjectToCharSequence(items.Get(i));
		return texts;
	}

	private static Activity activity(BA ba) {
		if (ba.activity != null)
			return ba.activity;
		return ba.sharedProcessBA.activityBA.get().activity;
	}
}
