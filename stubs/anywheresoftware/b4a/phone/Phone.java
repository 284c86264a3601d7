// Stand-in for the Phone library: stream volumes through the AudioManager, a wake lock, and the
// browser intent.
package anywheresoftware.b4a.phone;

import android.content.Context;
import android.content.Intent;
import android.media.AudioManager;
import android.net.Uri;
import android.os.PowerManager;

import anywheresoftware.b4a.BA;

public class Phone {
	private static AudioManager audio() {
		return (AudioManager) BA.applicationContext.getSystemService(Context.AUDIO_SERVICE);
	}

	public static int GetMaxVolume(int stream) {
		return audio().getStreamMaxVolume(stream);
	}

	public static int GetVolume(int stream) {
		return audio().getStreamVolume(stream);
	}

	public static void SetVolume(int stream, int volume, boolean showUI) {
		audio().setStreamVolume(stream, volume, showUI ? AudioManager.FLAG_SHOW_UI : 0);
	}

	public static class PhoneWakeState {
		private PowerManager.WakeLock wakeLock;

		/** Keeps the device awake (the screen bright or dim) until released. */
		@SuppressWarnings("deprecation")
		public void KeepAlive(BA ba, boolean bright) {
			if (wakeLock != null && wakeLock.isHeld())
				wakeLock.release();
			PowerManager pm = (PowerManager) ba.context.getSystemService(Context.POWER_SERVICE);
			wakeLock = pm.newWakeLock(bright ? PowerManager.SCREEN_BRIGHT_WAKE_LOCK : PowerManager.SCREEN_DIM_WAKE_LOCK,
					"B4A:KeepAlive");
			wakeLock.acquire();
		}
	}

	public static class PhoneIntents {
		public static Intent OpenBrowser(String url) {
			return new Intent(Intent.ACTION_VIEW, Uri.parse(url));
		}
	}
}
