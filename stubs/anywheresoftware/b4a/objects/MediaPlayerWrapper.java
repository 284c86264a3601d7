// Stand-in for the event runtime's MediaPlayerWrapper: an android.media.MediaPlayer that plays a
// file or an asset.
package anywheresoftware.b4a.objects;

import android.content.res.AssetFileDescriptor;
import android.media.MediaPlayer;

import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.keywords.Common;

import java.io.IOException;

/**
 * Lacks the library's Pause, Stop, Release and Looping members.
 */
public class MediaPlayerWrapper {
	private MediaPlayer player;

	public void Initialize() {
		player = new MediaPlayer();
	}

	public void Load(String dir, String name) throws IOException {
		player.reset();
		if (dir.equals(Common.File.getDirAssets())) {
			try (AssetFileDescriptor fd = BA.applicationContext.getAssets().openFd(name)) {
				player.setDataSource(fd.getFileDescriptor(), fd.getStartOffset(), fd.getLength());
			}
		} else {
			player.setDataSource(new java.io.File(dir, name).getAbsolutePath());
		}
		player.prepare();
	}

	public void Play() {
		player.start();
	}
}
