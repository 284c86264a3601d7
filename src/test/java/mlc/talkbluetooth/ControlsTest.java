/*
 * Checks the controls outside the link: the volume bar against the music stream, the speaker
 * button against the audio mode, the settings dialogs against Talk_Bluetooth/settings.txt, the
 * privacy page, exit and a recreated activity. Audio checks read the shadow AudioManager, and
 * dialog checks arm answer() before the tap that opens the dialog.
 */
package mlc.talkbluetooth;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.bluetooth.BluetoothAdapter;
import android.content.Context;
import android.content.Intent;
import android.media.AudioManager;
import android.view.View;
import android.view.ViewGroup;
import android.widget.SeekBar;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowProcess;

/** Volume, speaker, settings, privacy, exit, a turned screen. */
@RunWith(RobolectricTestRunner.class)
public class ControlsTest extends AppRunner {
	private static AudioManager audio() {
		return (AudioManager) RuntimeEnvironment.getApplication().getSystemService(Context.AUDIO_SERVICE);
	}

	/**
	 * Finds the first SeekBar depth first under the view, or null; the instanceof check in the
	 * loop condition makes every other leaf return null.
	 */
	private static SeekBar volumeBar(View v) {
		if (v instanceof SeekBar)
			return (SeekBar) v;
		for (int i = 0; v instanceof ViewGroup && i < ((ViewGroup) v).getChildCount(); i++) {
			SeekBar found = volumeBar(((ViewGroup) v).getChildAt(i));
			if (found != null)
				return found;
		}
		return null;
	}

	@Test
	public void volumeBarStartsAtTheMusicVolumeAndSetsIt() {
		// Stream 3 is STREAM_MUSIC; its volume is set before start so that the bar begins at 4.
		audio().setStreamVolume(3, 4, 0);
		main a = start();
		SeekBar bar = volumeBar(a._scv.getObject());
		assertEquals(15, bar.getMax());
		assertEquals(4, bar.getProgress());
		// setProgress runs the bar's listener at once, so the stream volume changes with no
		// idling.
		bar.setProgress(9);
		assertEquals(9, audio().getStreamVolume(3));
	}

	@Test
	public void speakerButtonSwitchesTheAudioMode() {
		main a = start();
		// Mode 2 is MODE_IN_CALL, set by the app at start; speaker off is MODE_NORMAL, 0, and the
		// button's background drawable is swapped each time.
		assertEquals(2, audio().getMode());
		Object speakerOn = a._btaltavoz.getObject().getBackground();
		tap(a._btaltavoz);
		assertEquals(0, audio().getMode());
		assertNotSame(speakerOn, a._btaltavoz.getObject().getBackground());
		tap(a._btaltavoz);
		assertEquals(2, audio().getMode());
	}

	@Test
	public void languagePickedIsSavedAndTranslatesTheScreen() throws Exception {
		mountStorage();
		main a = start();
		// item(0) picks the language entry in the settings menu and item(8) the ninth language,
		// stored as the first field of settings.txt.
		answer(item(0), item(8));
		tap(a._btsettings);
		assertTrue(read("Talk_Bluetooth/settings.txt").startsWith("8,"));
		assertEquals("연결 끊김", a._lblstatus.getText());
		assertEquals("에 연결", a._btconectar.getText());
	}

	@Test
	public void visibilityOptionsAreSavedAndStartTheTimer() throws Exception {
		mountStorage();
		main a = start();
		// andThen makes both items and OK act on the one options dialog; the second and third
		// fields become 1.
		answer(item(1), item(0, 1).andThen(button(AlertDialog.BUTTON_POSITIVE)));
		tap(a._btsettings);
		assertArrayEquals(new CharSequence[] { "Always Visible", "Alert with sound" },
				shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getItems());
		String[] settings = read("Talk_Bluetooth/settings.txt").split(",");
		assertEquals("1", settings[1]);
		assertEquals("1", settings[2]);
		assertTrue(main._timer1.getEnabled());
		assertEquals(BluetoothAdapter.ACTION_REQUEST_DISCOVERABLE, shadowOf(a).getNextStartedActivity().getAction());
	}

	@Test
	public void alwaysVisibleTurnedOffStopsAskingForDiscoverability() throws Exception {
		mountStorage();
		write("Talk_Bluetooth/settings.txt", "0,1,0,0,0");
		main a = start();
		adapterOn();
		assertEquals(BluetoothAdapter.ACTION_REQUEST_DISCOVERABLE, shadowOf(a).getNextStartedActivity().getAction());
		// Item 0 is already checked from the stored settings, so clicking it unchecks it.
		answer(item(1), item(0).andThen(button(AlertDialog.BUTTON_POSITIVE)));
		tap(a._btsettings);
		assertEquals("0", read("Talk_Bluetooth/settings.txt").split(",")[1]);
		ShadowLooper.idleMainLooper(10, java.util.concurrent.TimeUnit.SECONDS);
		// The request seen before was consumed, so null shows that ten seconds of timer time asked
		// for nothing more.
		assertNull(shadowOf(a).getNextStartedActivity());
	}

	@Test
	public void privacyOpensThePageInTheBrowser() {
		main a = start();
		tap(a._btpolitica);
		Intent browser = shadowOf(a).getNextStartedActivity();
		assertEquals(Intent.ACTION_VIEW, browser.getAction());
		assertEquals("https://privacy.example/talk", browser.getDataString());
	}

	@Test
	public void exitAnsweredYesHangsUpResetsTheAudioAndEnds() {
		main a = start();
		search(BluetoothTest.MAC, "Alpha");
		connect();
		// Yes must close the link, put the audio mode back to normal, finish and kill the process.
		answer(button(AlertDialog.BUTTON_POSITIVE));
		tap(a._btsalir);
		assertEquals("Exit?", shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getMessage().toString());
		assertFalse(main._astreams.IsInitialized());
		assertEquals(0, audio().getMode());
		assertTrue(a.isFinishing());
		assertTrue(ShadowProcess.wasKilled(android.os.Process.myPid()));
	}

	@Test
	public void exitAnsweredNoKeepsRunning() {
		main a = start();
		answer(button(AlertDialog.BUTTON_NEGATIVE));
		tap(a._btsalir);
		assertFalse(a.isFinishing());
		// No leaves the in-call mode set at start.
		assertEquals(2, audio().getMode());
	}

	@Test
	public void turnedScreenKeepsTheDeviceTheTextsAndTheConnection() {
		start();
		search(BluetoothTest.MAC, "Alpha", BluetoothTest.MAC2, "Beta");
		tap(main.mostCurrent._btmas);
		connect();
		// afterFirstLayout is reset so that waitFor waits for the new instance's first layout, not
		// the old one's.
		main.afterFirstLayout = false;
		controller.recreate();
		waitFor(() -> main.afterFirstLayout);
		// The stream lives in a static field, so it survives while mostCurrent points at the new
		// instance.
		main b = main.mostCurrent;
		assertEquals("Beta", b._lbldevice.getText());
		assertEquals("Connected", b._lblstatus.getText());
		assertEquals("hang up", b._btconectar.getText());
		assertTrue(main._astreams.IsInitialized());
	}
}
