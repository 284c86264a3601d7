// Stand-in for the event runtime's PanelWrapper: a BALayout that places its children absolutely.
package anywheresoftware.b4a.objects;

import android.content.Context;
import android.view.View;

import anywheresoftware.b4a.BALayout;

public class PanelWrapper extends ViewWrapper<BALayout> {
	@Override
	protected BALayout createView(Context context) {
		return new BALayout(context);
	}

	public void AddView(View child, int left, int top, int width, int height) {
		addView(view, child, left, top, width, height);
	}
}
