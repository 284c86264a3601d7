// Stand-in for the event runtime's ImageViewWrapper: an ImageView whose gravity sets how its
// picture is scaled.
package anywheresoftware.b4a.objects;

import android.content.Context;
import android.view.Gravity;
import android.widget.ImageView;

public class ImageViewWrapper extends ViewWrapper<ImageView> {
	@Override
	protected ImageView createView(Context context) {
		return new ImageView(context);
	}

	public void setGravity(int gravity) {
		view.setScaleType(gravity == Gravity.FILL ? ImageView.ScaleType.FIT_XY : ImageView.ScaleType.CENTER);
	}
}
