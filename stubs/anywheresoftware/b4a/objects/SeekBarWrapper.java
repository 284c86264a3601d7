// Stand-in for the event runtime's SeekBarWrapper: a SeekBar that raises
// `<name>_valuechanged(value, userChanged)`.
package anywheresoftware.b4a.objects;

import android.content.Context;
import android.widget.SeekBar;

import anywheresoftware.b4a.BA;

/**
 * No Max getter here, unlike the library's SeekBar, which reads Max back.
 */
public class SeekBarWrapper extends ViewWrapper<SeekBar> {
	@Override
	protected SeekBar createView(Context context) {
		return new SeekBar(context);
	}

	@Override
	public void Initialize(final BA ba, String eventName) {
		super.Initialize(ba, eventName);
		view.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
			public void onProgressChanged(SeekBar bar, int progress, boolean fromUser) {
				ba.raiseEvent(bar, SeekBarWrapper.this.eventName + "_valuechanged", progress, fromUser);
			}

			public void onStartTrackingTouch(SeekBar bar) {
			}

			public void onStopTrackingTouch(SeekBar bar) {
			}
		});
	}

	public void setMax(int max) {
		view.setMax(max);
	}

	public void setValue(int value) {
		view.setProgress(value);
	}

	public int getValue() {
		return view.getProgress();
	}
}
