/*
 * Drives the app's Bluetooth screen through Robolectric's shadow adapter, devices and sockets:
 * each test starts main, plays the user with taps and broadcasts, and checks labels, button
 * states, toasts, dialogs and the Talk_Bluetooth/Channels.txt file. Tests with a link reach both
 * its ends through socket(), and incoming connections through the server socket that main._serial1
 * holds. Tests that read or write files call mountStorage() before start().
 */
package mlc.talkbluetooth;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.bluetooth.BluetoothAdapter;
import android.bluetooth.BluetoothSocket;
import android.content.Intent;
import android.media.MediaPlayer;

import java.io.IOException;
import java.util.UUID;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadow.api.Shadow;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowBluetoothServerSocket;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.ShadowToast;

/** The adapter, search, picking, connecting, visibility and channels. */
@RunWith(RobolectricTestRunner.class)
public class BluetoothTest extends AppRunner {
	/**
	 * The service UUID that socket() asks for; the link tests use socket() to get at the socket
	 * behind the app's connection, to close it or to feed and drain its streams.
	 */
	static final UUID SERIAL = UUID.fromString("00001101-0000-1000-8000-00805F9B34FB");
	static final String MAC = "00:11:22:33:44:55", MAC2 = "66:77:88:99:AA:BB";

	/**
	 * A socket to MAC under SERIAL, standing for the peer's side: closing it before connect makes
	 * the connect fail, and its stream feeder and sink are what the peer writes and reads.
	 */
	static BluetoothSocket socket() throws IOException {
		return BluetoothAdapter.getDefaultAdapter().getRemoteDevice(MAC).createRfcommSocketToServiceRecord(SERIAL);
	}

	/** The peer connects in to the server socket the app listens on. */
	static void peerConnectsIn() throws Exception {
		// Serial keeps its listening socket in a private field, so the field is read by
		// reflection; waitFor polls until the app has opened that socket, since deviceConnected
		// needs a live one to accept on.
		java.lang.reflect.Field f = anywheresoftware.b4a.objects.Serial.class.getDeclaredField("server");
		f.setAccessible(true);
		waitFor(() -> getQuietly(f) != null);
		((ShadowBluetoothServerSocket) Shadow.extract(getQuietly(f))).deviceConnected(device(MAC, "Alpha"));
	}

	/**
	 * Wraps the checked reflection exception so that the read can sit inside the waitFor lambda.
	 */
	private static Object getQuietly(java.lang.reflect.Field f) {
		try {
			return f.get(main._serial1);
		} catch (IllegalAccessException e) {
			throw new AssertionError(e);
		}
	}

	@Test
	public void adapterIsTurnedOnAndItsStateGreysVisibleAndSearch() {
		main a = start();
		// The app enables the adapter itself at start and says so in a toast.
		assertEquals("Enabling Bluetooth adapter...", ShadowToast.getTextOfLatestToast());
		assertTrue(BluetoothAdapter.getDefaultAdapter().isEnabled());
		// Visible stays greyed until a STATE_CHANGED broadcast reports the adapter on; enable()
		// alone does not change it.
		assertFalse(a._btvisible.getEnabled());
		adapterOn();
		assertTrue(a._btvisible.getEnabled());
		assertTrue(a._btsearch.getEnabled());
		// EXTRA_STATE 10 is STATE_OFF, which greys Visible and search again.
		send(new Intent(BluetoothAdapter.ACTION_STATE_CHANGED).putExtra(BluetoothAdapter.EXTRA_STATE, 10));
		assertFalse(a._btvisible.getEnabled());
		assertFalse(a._btsearch.getEnabled());
	}

	@Test
	public void searchListsTheDevicesFoundAndEnablesStepping() {
		main a = start();
		adapterOn();
		tap(a._btsearch);
		assertTrue(BluetoothAdapter.getDefaultAdapter().isDiscovering());
		assertFalse(a._btconectar.getEnabled());
		send(new Intent(android.bluetooth.BluetoothDevice.ACTION_FOUND)
				.putExtra(android.bluetooth.BluetoothDevice.EXTRA_DEVICE, device(MAC, "Alpha")));
		send(new Intent(android.bluetooth.BluetoothDevice.ACTION_FOUND)
				.putExtra(android.bluetooth.BluetoothDevice.EXTRA_DEVICE, device(MAC2, null)));
		// The second device has no name but still counts, so the progress message says 2.
		assertEquals("Searching for devices (2 device found)...",
				shadowOf((AlertDialog) ShadowDialog.getLatestDialog()).getMessage().toString());
		send(new Intent(BluetoothAdapter.ACTION_DISCOVERY_FINISHED));
		// Discovery finished closes the progress dialog and shows the first device found.
		assertFalse(ShadowDialog.getLatestDialog().isShowing());
		assertEquals("Alpha", a._lbldevice.getText());
		assertTrue(a._btmas.getEnabled() && a._btmenos.getEnabled() && a._btconectar.getEnabled());
		// Stepping does not wrap: + on the last device, MAC2, shown by its address because it has
		// no name, stays there, and - goes back to Alpha.
		tap(a._btmas);
		assertEquals(MAC2, a._lbldevice.getText());
		tap(a._btmas);
		assertEquals(MAC2, a._lbldevice.getText());
		tap(a._btmenos);
		assertEquals("Alpha", a._lbldevice.getText());
	}

	@Test
	public void searchWithNothingFoundSaysSoAndLeavesSteppingOff() {
		main a = start();
		search();
		// search() with no pairs only turns the adapter on and starts and ends discovery; with
		// nothing found, + stays greyed and the button text goes back to search.
		assertEquals("No device found", ShadowToast.getTextOfLatestToast());
		assertFalse(a._btmas.getEnabled());
		assertEquals("search", a._btsearch.getText());
	}

	@Test
	public void secondTapCancelsTheSearch() {
		main a = start();
		adapterOn();
		tap(a._btsearch);
		// A second tap on the same button cancels discovery and restores the search text and
		// Connect.
		tap(a._btsearch);
		assertFalse(BluetoothAdapter.getDefaultAdapter().isDiscovering());
		assertEquals("search", a._btsearch.getText());
		assertTrue(a._btconectar.getEnabled());
	}

	@Test
	public void connectWithNoDeviceAsksToSelectOne() {
		main a = start();
		// The answer is armed before the tap because the dialog opens during it; pressing OK
		// leaves the status Disconnected.
		answer(button(AlertDialog.BUTTON_POSITIVE));
		tap(a._btconectar);
		assertEquals("Select device", shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getMessage().toString());
		assertEquals("Disconnected", a._lblstatus.getText());
	}

	@Test
	public void pickingFromTheDeviceLabelConnectsAndSavesTheChannel() throws Exception {
		mountStorage();
		main a = start();
		search(MAC, "Alpha", MAC2, "Beta");
		// item(0) answers the list that the device label opens by choosing Alpha, which connects
		// at once.
		answer(item(0));
		tap(a._lbldevice);
		waitFor(() -> a._lblstatus.getText().equals("Connected"));
		assertEquals("hang up", a._btconectar.getText());
		assertTrue(main._astreams.IsInitialized());
		// The channel is saved as name, comma, MAC and a line feed.
		assertEquals("Alpha," + MAC + "\n", read("Talk_Bluetooth/Channels.txt"));
		assertFalse(a._btmas.getEnabled());
		// The handler is called directly because tap refuses a greyed view; while connected it
		// leaves the device unchanged.
		main._btmas_click();
		assertEquals("Alpha", a._lbldevice.getText());
	}

	@Test
	public void connectingUnderANewNameRenamesTheSavedChannel() throws Exception {
		mountStorage();
		// The line for MAC is stored as Old, so connecting to it as Alpha must rewrite that line
		// in its place and keep the other line as it was.
		write("Talk_Bluetooth/Channels.txt", "Other,AA:AA:AA:AA:AA:AA\nOld," + MAC + "\n");
		start();
		search(MAC, "Alpha");
		connect();
		assertEquals("Other,AA:AA:AA:AA:AA:AA\nAlpha," + MAC + "\n", read("Talk_Bluetooth/Channels.txt"));
	}

	@Test
	public void failedConnectGoesBackToDisconnected() throws Exception {
		main a = start();
		search(MAC, "Alpha");
		// Closing the shadow socket first makes the app's connect fail.
		socket().close();
		connect();
		assertEquals("Disconnected", a._lblstatus.getText());
		assertEquals("Connect", a._btconectar.getText());
		assertFalse(main._vozon);
	}

	@Test
	public void hangingUpClosesTheLinkAndListensAgain() throws Exception {
		main a = start();
		search(MAC, "Alpha");
		connect();
		tap(a._btconectar);
		assertEquals("Disconnected", a._lblstatus.getText());
		assertFalse(main._astreams.IsInitialized());
		// After hanging up the app listens again, so a peer connecting in brings the status back
		// to Connected.
		peerConnectsIn();
		waitFor(() -> a._lblstatus.getText().equals("Connected"));
	}

	@Test
	public void streamEndedByThePeerDisconnects() throws Exception {
		main a = start();
		search(MAC, "Alpha");
		connect();
		// Closing the feeder ends the app's input stream, which is reported as terminated.
		shadowOf(socket()).getInputStreamFeeder().close();
		waitFor(() -> !main._astreams.IsInitialized());
		assertEquals("Disconnected", a._lblstatus.getText());
		assertTrue(ShadowToast.getTextOfLatestToast().startsWith("AStreams_Terminated: "));
	}

	@Test
	public void streamFailureDisconnects() throws Exception {
		main a = start();
		search(MAC, "Alpha");
		connect();
		// Closing the sink makes the app's next write fail with the pipe's message.
		shadowOf(socket()).getOutputStreamSink().close();
		waitFor(() -> !main._astreams.IsInitialized());
		assertEquals("Disconnected", a._lblstatus.getText());
		assertEquals("AStreams_Error: Pipe closed", ShadowToast.getTextOfLatestToast());
	}

	@Test
	public void closingTheAppHangsUp() throws Exception {
		main a = start();
		search(MAC, "Alpha");
		connect();
		// finish() and then pause check that pausing while finishing closes the link and turns
		// voice off.
		a.finish();
		controller.pause();
		assertFalse(main._astreams.IsInitialized());
		assertFalse(main._vozon);
	}

	@Test
	public void visibleAsksForDiscoverabilityAndAPeerConnectsIn() throws Exception {
		main a = start();
		adapterOn();
		tap(a._btvisible);
		Intent request = shadowOf(a).getNextStartedActivity();
		assertEquals(BluetoothAdapter.ACTION_REQUEST_DISCOVERABLE, request.getAction());
		// 300 is the discoverable time in seconds.
		assertEquals(300, request.getIntExtra(BluetoothAdapter.EXTRA_DISCOVERABLE_DURATION, 0));
		peerConnectsIn();
		waitFor(() -> a._lblstatus.getText().equals("Connected"));
		assertTrue(main._astreams.IsInitialized());
	}

	@Test
	public void aSavedChannelIsPickedAndConnected() throws Exception {
		mountStorage();
		write("Talk_Bluetooth/Channels.txt", "Other,AA:AA:AA:AA:AA:AA\nAlpha," + MAC + "\n");
		main a = start();
		adapterOn();
		// item(1) picks the second saved line, Alpha at MAC, from the channel list.
		answer(item(1));
		tap(a._btcanales);
		waitFor(() -> a._lblstatus.getText().equals("Connected"));
		assertEquals("Alpha", a._lbldevice.getText());
		assertEquals(MAC, main._connecteddevice.Mac);
	}

	@Test
	public void timerAsksAgainForDiscoverabilityWithTheAlarm() throws Exception {
		mountStorage();
		// The second and third fields turn on always visible and the alert with sound.
		write("Talk_Bluetooth/settings.txt", "0,1,1,0,0");
		// A media length of 100 ms with no preparation delay lets the shadow player load the
		// alarm.
		ShadowMediaPlayer.setMediaInfoProvider(source -> new ShadowMediaPlayer.MediaInfo(100, 0));
		main a = start();
		adapterOn();
		assertEquals(BluetoothAdapter.ACTION_REQUEST_DISCOVERABLE, shadowOf(a).getNextStartedActivity().getAction());
		assertTrue(main._timer1.getEnabled());
		// Ten seconds of looper time let the timer fire and ask again; the alarm player must then
		// be in STARTED.
		ShadowLooper.idleMainLooper(10, java.util.concurrent.TimeUnit.SECONDS);
		assertEquals(BluetoothAdapter.ACTION_REQUEST_DISCOVERABLE, shadowOf(a).getNextStartedActivity().getAction());
		java.lang.reflect.Field player = main._mp.getClass().getDeclaredField("player");
		player.setAccessible(true);
		assertEquals(ShadowMediaPlayer.State.STARTED, shadowOf((MediaPlayer) player.get(main._mp)).getState());
	}
}
