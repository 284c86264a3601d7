/*
 * Checks voice over a connected link: bytes the peer writes into the app's input must come out of
 * the audio track, and microphone data must reach the peer's end, also under pause and walkie
 * mode. A shadow AudioTrack listener collects what is played, and a thread counts what the app
 * sends.
 */
package mlc.talkbluetooth;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import java.io.ByteArrayOutputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.ArrayList;
import java.util.Collections;
import java.util.concurrent.atomic.AtomicInteger;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAudioTrack;

/** Voice both ways, pause, walkie mode. */
@RunWith(RobolectricTestRunner.class)
public class VoiceTest extends AppRunner {
	/**
	 * What the track played, in order; guarded by its own lock because the listener runs on
	 * another thread while tests read it.
	 */
	private final ByteArrayOutputStream played = new ByteArrayOutputStream();
	/**
	 * The length of each track write, to check how a packet is split.
	 */
	private final java.util.List<Integer> writes = Collections.synchronizedList(new ArrayList<Integer>());
	private final AtomicInteger sent = new AtomicInteger();
	private final ShadowAudioTrack.OnAudioDataWrittenListener track = (t, data, format) -> {
		synchronized (played) {
			played.write(data, 0, data.length);
		}
		writes.add(data.length);
	};
	private OutputStream peer;

	/** Connected to a peer whose sent bytes are counted. */
	private main connected() throws Exception {
		// The listener is registered on the shadow class, so it is added before start and removed
		// after each test.
		ShadowAudioTrack.addAudioDataListener(track);
		main a = start();
		search(BluetoothTest.MAC, "Alpha");
		connect();
		// The feeder writes into the app's input stream and the sink reads what the app writes.
		peer = shadowOf(BluetoothTest.socket()).getInputStreamFeeder();
		final InputStream sink = shadowOf(BluetoothTest.socket()).getOutputStreamSink();
		new Thread(() -> {
			try {
				byte[] b = new byte[4096];
				// Reading ends once the sink returns -1 at close.
				for (int n; (n = sink.read(b)) > 0;)
					sent.addAndGet(n);
			} catch (java.io.IOException e) {
				// the app closed its end
			}
		}).start();
		return a;
	}

	@After
	public void removeListener() {
		ShadowAudioTrack.removeAudioDataListener(track);
	}

	private int playedSize() {
		synchronized (played) {
			return played.size();
		}
	}

	private void peerSends(int count) throws Exception {
		// The pattern i mod 251 lets wrong order or lost bytes show in the compared output.
		byte[] data = new byte[count];
		for (int i = 0; i < count; i++)
			data[i] = (byte) (i % 251);
		peer.write(data);
		peer.flush();
	}

	private void assertSending(boolean expected) {
		// The first wait lets data already in flight after a state change settle before the count
		// is taken.
		sleep(300);
		int before = sent.get();
		if (expected) {
			waitFor(() -> sent.get() > before);
		} else {
			// When sending is off, the count must stay the same across a further 300 ms.
			sleep(300);
			assertEquals(before, sent.get());
		}
	}

	private void assertPlays(boolean expected) throws Exception {
		int before = playedSize();
		peerSends(300);
		if (expected) {
			// Exactly 300 more bytes must play; when muted, the main looper is idled between waits
			// so that an event raised through the handler would have run.
			waitFor(() -> playedSize() == before + 300);
		} else {
			sleep(300);
			idle();
			sleep(100);
			assertEquals(before, playedSize());
		}
	}

	@Test
	public void voiceGoesBothWaysWhileConnected() throws Exception {
		connected();
		peerSends(1000);
		waitFor(() -> playedSize() == 1000);
		byte[] expected = new byte[1000];
		for (int i = 0; i < 1000; i++)
			expected[i] = (byte) (i % 251);
		synchronized (played) {
			assertArrayEquals(expected, played.toByteArray());
		}
		// At least 4096 bytes of microphone data must reach the peer.
		waitFor(() -> sent.get() >= 4096);
	}

	@Test
	public void aLargePacketIsPlayedInWholeBuffersAndTheRest() throws Exception {
		connected();
		writes.clear();
		// The event is raised directly with 2500 bytes, which the player writes as two whole 1024
		// byte buffers and 2500 - 2048 = 452 left over.
		main.processBA.raiseEvent(main._astreams, "astreams_newdata", (Object) new byte[2500]);
		waitFor(() -> writes.size() == 3);
		assertEquals(java.util.Arrays.asList(1024, 1024, 452), writes);
	}

	@Test
	public void pauseStopsBothWaysUntilTappedAgain() throws Exception {
		main a = connected();
		tap(a._btpause);
		assertEquals("paused", a._btpause.getText());
		assertSending(false);
		assertPlays(false);
		tap(a._btpause);
		assertEquals("pause", a._btpause.getText());
		assertSending(true);
		assertPlays(true);
	}

	@Test
	public void walkieSendsOnlyWhileTalkingAndThenDropsWhatArrives() throws Exception {
		main a = connected();
		tap(a._btwalkie);
		assertEquals("Walkie On", a._btwalkie.getText());
		// Walkie on stops sending but still plays; talking sends and drops what arrives; walkie
		// off restores both.
		assertSending(false);
		assertPlays(true);
		tap(a._btwalkiehablar);
		assertEquals("mute", a._btwalkiehablar.getText());
		assertSending(true);
		assertPlays(false);
		tap(a._btwalkie);
		assertEquals("Walkie Off", a._btwalkie.getText());
		assertSending(true);
		assertPlays(true);
	}

	@Test
	public void hangingUpStopsBothThreads() throws Exception {
		main a = connected();
		assertTrue(a._player.getRunning() && a._record.getRunning());
		tap(a._btconectar);
		// Hanging up must end both the player and the recorder threads.
		waitFor(() -> !a._player.getRunning() && !a._record.getRunning());
	}
}
