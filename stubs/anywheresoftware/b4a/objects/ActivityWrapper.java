// Stand-in for the event runtime's ActivityWrapper: the activity's BALayout.
package anywheresoftware.b4a.objects;

import android.view.View;

import anywheresoftware.b4a.BA;

public class ActivityWrapper {
	private final BA ba;

	public ActivityWrapper(BA ba, String eventName) {
		this.ba = ba;
	}

	public void AddView(View child, int left, int top, int width, int height) {
		ViewWrapper.addView(ba.vg, child, left, top, width, height);
	}

	public void setColor(int color) {
		ba.vg.setBackgroundColor(color);
	}

	public int getWidth() {
		return ba.vg.getWidth();
	}

	public int getHeight() {
		return ba.vg.getHeight();
	}

	/** The shell mode is never on here (BA.isShellModeRuntimeCheck), so nothing is reinitialized. */
	public void reinitializeForShell(BA ba, String eventName) {
	}
}
