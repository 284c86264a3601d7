// Stand-in for the event runtime's GradientDrawable wrapper.
package anywheresoftware.b4a.objects.drawable;

public class GradientDrawable {
	private android.graphics.drawable.GradientDrawable drawable;

	public void Initialize(android.graphics.drawable.GradientDrawable.Orientation orientation, int[] colors) {
		drawable = new android.graphics.drawable.GradientDrawable(orientation, colors);
	}

	public android.graphics.drawable.GradientDrawable getObject() {
		return drawable;
	}
}
