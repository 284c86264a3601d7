// Stand-in for the event runtime's StateListDrawable wrapper.
package anywheresoftware.b4a.objects.drawable;

import android.graphics.drawable.Drawable;

public class StateListDrawable {
	private android.graphics.drawable.StateListDrawable drawable;

	public void Initialize() {
		drawable = new android.graphics.drawable.StateListDrawable();
	}

	public void AddState(int state, Drawable d) {
		drawable.addState(new int[] { state }, d);
	}

	public void AddState2(int[] states, Drawable d) {
		drawable.addState(states, d);
	}

	public android.graphics.drawable.StateListDrawable getObject() {
		return drawable;
	}
}
