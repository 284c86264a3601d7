/*
 * Checks the first start: the rows laid out below the banner, the default texts, the settings file
 * written with defaults, a held wake lock and a touch that reaches a row through the window. Also
 * checks that the language and channel files are read at start, and that defaults hold when
 * storage is not mounted.
 */
package mlc.talkbluetooth;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.graphics.Rect;
import android.view.ViewGroup;

import anywheresoftware.b4a.keywords.Common;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowPowerManager;

/** The start, its rows on screen under a finger. */
@RunWith(RobolectricTestRunner.class)
public class StartTest extends AppRunner {
	@Test
	public void firstStartShowsTheRowsBelowTheBannerAndWritesDefaults() throws Exception {
		mountStorage();
		main a = start();
		ViewGroup rows = a._scv.getPanel().getObject();
		// Seven rows sit in the scroll view's panel, whose top is the 50 dip banner height.
		assertEquals(7, rows.getChildCount());
		assertEquals(Common.DipToCurrent(50), main._altopublicidad);
		assertEquals(main._altopublicidad, a._scv.getObject().getTop());
		assertEquals("Disconnected", a._lblstatus.getText());
		assertEquals("Connect", a._btconectar.getText());
		assertEquals("Visible", a._btvisible.getText());
		assertEquals("pause", a._btpause.getText());
		assertEquals("search", a._btsearch.getText());
		assertEquals("Walkie Off", a._btwalkie.getText());
		assertEquals("Off", a._btwalkiehablar.getText());
		// With storage mounted and no file, five zero fields are written.
		assertEquals("0,0,0,0,0", read("Talk_Bluetooth/settings.txt"));
		assertTrue(ShadowPowerManager.getLatestWakeLock().isHeld());
		// the rows are on screen and take a finger
		assertTrue(a._lblstatus.getObject().getGlobalVisibleRect(new Rect()));
		answer(button(AlertDialog.BUTTON_POSITIVE));
		// finger sends the touch through the window, so Connect must be on screen and not covered;
		// with no device it asks to select one.
		finger(a._btconectar.getObject());
		assertEquals("Select device", shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getMessage().toString());
	}

	@Test
	public void storedLanguageTranslatesTheScreen() throws Exception {
		mountStorage();
		// A first field of 1 picks Spanish.
		write("Talk_Bluetooth/settings.txt", "1,0,0,0,0");
		main a = start();
		assertEquals("Desconectado", a._lblstatus.getText());
		assertEquals("Conectar", a._btconectar.getText());
	}

	@Test
	public void channelsLeftInTheRootMoveIntoTheFolder() throws Exception {
		mountStorage();
		// A Channels.txt left in the storage root is moved into Talk_Bluetooth.
		write("Channels.txt", "Peer,00:11:22:33:44:55\n");
		start();
		assertFalse(storage("Channels.txt").exists());
		assertEquals("Peer,00:11:22:33:44:55\n", read("Talk_Bluetooth/Channels.txt"));
	}

	@Test
	public void withoutStorageTheDefaultsAreUsed() {
		// Without mountStorage the storage is not mounted, so the defaults are used and no file is
		// written.
		main a = start();
		assertEquals("Disconnected", a._lblstatus.getText());
		assertFalse(storage("Talk_Bluetooth/settings.txt").exists());
	}
}
