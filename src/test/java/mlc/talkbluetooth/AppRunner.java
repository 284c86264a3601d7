package mlc.talkbluetooth;

import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.bluetooth.BluetoothAdapter;
import android.bluetooth.BluetoothDevice;
import android.content.Intent;
import android.os.Environment;
import android.os.Handler;
import android.os.Looper;
import android.view.MotionEvent;
import android.view.View;
import android.widget.TextView;

import java.lang.reflect.Field;
import java.time.Duration;
import java.util.function.Consumer;

import anywheresoftware.b4a.Msgbox;

import org.junit.After;
import org.junit.Before;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowAudioRecord;
import org.robolectric.shadows.ShadowEnvironment;

/** Starts main as the launcher does, with a fresh process each test, and plays the user. */
public abstract class AppRunner {
	protected ActivityController<main> controller;

	@Before
	public void freshProcess() throws Exception {
		// main keeps its state in statics that outlive an activity, so each test puts them back as
		// a new process would have them.
		main.isFirst = true;
		main.afterFirstLayout = false;
		main.mostCurrent = null;
		main.previousOne = null;
		// The flag is private, hence reflection; it is put back to false like the flags above.
		Field run = main.class.getDeclaredField("processGlobalsRun");
		run.setAccessible(true);
		run.set(null, false);
		// the microphone gives a buffer of 1s every 5 ms, as a device paces its reads
		ShadowAudioRecord.setSource(new ShadowAudioRecord.AudioRecordSource() {
			@Override
			public int readInByteArray(byte[] data, int offset, int size, boolean blocking) {
				sleep(5);
				java.util.Arrays.fill(data, offset, offset + size, (byte) 1);
				return size;
			}
		});
	}

	@After
	public void endProcess() {
		// _vozon is static too; it is cleared after each test so that a value left on does not
		// carry into the next one.
		main._vozon = false;
		// The source is set per test, so it is removed so that later tests in the same JVM do not
		// read from this one.
		ShadowAudioRecord.clearSource();
	}

	protected static void mountStorage() {
		ShadowEnvironment.setExternalStorageState(Environment.MEDIA_MOUNTED);
	}

	/** Creates main and runs its first layout, Activity_Create and Activity_Resume. */
	protected main start() {
		// setup() runs create, start and resume, but the first layout finishes later, so the wait
		// is needed before the views are used.
		controller = Robolectric.buildActivity(main.class).setup();
		waitFor(() -> main.afterFirstLayout);
		return controller.get();
	}

	protected static void idle() {
		// The main looper is paused under Robolectric: this moves its clock 10 ms and runs what
		// fell due, including posts from other threads.
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(10));
	}

	/** Runs the main thread until the condition holds, for at most 5 s of real time. */
	protected static void waitFor(java.util.function.BooleanSupplier condition) {
		long end = System.currentTimeMillis() + 5000;
		// Each round also moves the looper clock by 10 ms, and the real sleep lets Bluetooth and
		// audio threads run between rounds.
		while (!condition.getAsBoolean()) {
			if (System.currentTimeMillis() > end)
				throw new AssertionError("timed out");
			idle();
			sleep(5);
		}
	}

	/**
	 * Answers the dialogs that open next, one step each, from another thread once each is showing,
	 * as a user does; a dialog not seen within 5 s is dismissed so that the test goes on and fails.
	 */
	@SafeVarargs
	protected static void answer(Consumer<AlertDialog>... steps) {
		// The dialog already showing before the call is taken as seen, so the first step waits for
		// a new one.
		final AlertDialog first = ShadowAlertDialog.getLatestAlertDialog();
		new Thread(() -> {
			AlertDialog last = first;
			for (Consumer<AlertDialog> step : steps) {
				long end = System.currentTimeMillis() + 5000;
				AlertDialog d;
				// A step waits for a dialog other than the last one answered, and only once it is
				// showing.
				while ((d = ShadowAlertDialog.getLatestAlertDialog()) == last || d == null || !d.isShowing()) {
					if (System.currentTimeMillis() > end) {
						new Handler(Looper.getMainLooper()).post(() -> Msgbox.dismiss(true));
						return;
					}
					sleep(20);
				}
				final AlertDialog shown = d;
				// The step is posted to the main looper, so it only runs when the test thread
				// idles it, for example inside tap or waitFor.
				new Handler(Looper.getMainLooper()).post(() -> step.accept(shown));
				last = d;
			}
		}).start();
	}

	protected static Consumer<AlertDialog> item(int... items) {
		return d -> {
			// Several indices click in order, for lists where more than one item is checked.
			for (int i : items)
				shadowOf(d).clickOnItem(i);
		};
	}

	protected static Consumer<AlertDialog> button(int which) {
		return d -> d.getButton(which).performClick();
	}

	protected static void sleep(long ms) {
		try {
			Thread.sleep(ms);
		} catch (InterruptedException e) {
			Thread.currentThread().interrupt();
		}
	}

	/** Taps the view as a user does: only an enabled one. */
	protected static void tap(View v) {
		if (!v.isEnabled())
			throw new AssertionError("tapped a disabled view");
		v.performClick();
		idle();
	}

	protected static void tap(anywheresoftware.b4a.objects.ViewWrapper<?> w) {
		tap(w.getObject());
	}

	/** Touches the middle of the view through the activity's window, as a finger does. */
	protected static void finger(View v) {
		int[] at = new int[2];
		v.getLocationInWindow(at);
		float x = at[0] + v.getWidth() / 2f, y = at[1] + v.getHeight() / 2f;
		long t = android.os.SystemClock.uptimeMillis();
		View window = v.getRootView();
		window.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, x, y, 0));
		// UP shares DOWN's down time t, so the pair reads as one press of 50 ms.
		window.dispatchTouchEvent(MotionEvent.obtain(t, t + 50, MotionEvent.ACTION_UP, x, y, 0));
		idle();
	}

	protected static java.io.File storage(String name) {
		return new java.io.File(Environment.getExternalStorageDirectory(), name);
	}

	protected static String read(String name) throws java.io.IOException {
		return new String(java.nio.file.Files.readAllBytes(storage(name).toPath()), "UTF-8");
	}

	protected static void write(String name, String text) throws java.io.IOException {
		// Creates folders such as Talk_Bluetooth before the first write.
		storage(name).getParentFile().mkdirs();
		java.nio.file.Files.write(storage(name).toPath(), text.getBytes("UTF-8"));
	}

	/** Bluetooth on, a search that finds the devices given as mac, name pairs, and its end. */
	protected void search(String... macAndName) {
		adapterOn();
		tap(main.mostCurrent._btsearch);
		// The arguments come in pairs: an odd count throws at macAndName[i + 1], and none at all
		// gives a search that finds nothing.
		for (int i = 0; i < macAndName.length; i += 2)
			send(new Intent(BluetoothDevice.ACTION_FOUND).putExtra(BluetoothDevice.EXTRA_DEVICE,
					device(macAndName[i], macAndName[i + 1])));
		send(new Intent(BluetoothAdapter.ACTION_DISCOVERY_FINISHED));
	}

	/** Taps Connect and waits for the status to settle. */
	protected void connect() {
		tap(main.mostCurrent._btconectar);
		// The status leaves "Connecting" for either outcome, so callers check which one it was.
		waitFor(() -> !main.mostCurrent._lblstatus.getText().equals("Connecting"));
	}

	protected static String text(View v) {
		return ((TextView) v).getText().toString();
	}

	protected static void send(Intent intent) {
		RuntimeEnvironment.getApplication().sendBroadcast(intent);
		idle();
	}

	protected static void adapterOn() {
		BluetoothAdapter.getDefaultAdapter().enable();
		// 12 is STATE_ON and 11 is STATE_TURNING_ON. The buttons follow this broadcast, not
		// enable() alone.
		send(new Intent(BluetoothAdapter.ACTION_STATE_CHANGED).putExtra(BluetoothAdapter.EXTRA_STATE, 12)
				.putExtra(BluetoothAdapter.EXTRA_PREVIOUS_STATE, 11));
	}

	protected static BluetoothDevice device(String mac, String name) {
		BluetoothDevice d = BluetoothAdapter.getDefaultAdapter().getRemoteDevice(mac);
		shadowOf(d).setName(name);
		return d;
	}
}
