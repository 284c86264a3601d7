// Stand-in for the event runtime's ScrollViewWrapper: a vertical ScrollView around one panel.
package anywheresoftware.b4a.objects;

import android.content.Context;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ScrollView;

import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.BALayout;

public class ScrollViewWrapper extends ViewWrapper<ScrollView> {
	private final PanelWrapper panel = new PanelWrapper();

	@Override
	protected ScrollView createView(Context context) {
		return new ScrollView(context);
	}

	public void Initialize(BA ba, int innerHeight) {
		// An empty event name here, so the library's ScrollChanged event is never raised.
		Initialize(ba, "");
		panel.setObject(new BALayout(ba.context));
		view.addView(panel.getObject(), new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, innerHeight));
	}

	public PanelWrapper getPanel() {
		return panel;
	}
}
