// Stand-in for the event runtime's BitmapDrawable wrapper.
package anywheresoftware.b4a.objects.drawable;

import android.graphics.Bitmap;

import anywheresoftware.b4a.BA;

public class BitmapDrawable {
	private android.graphics.drawable.BitmapDrawable drawable;

	public void Initialize(Bitmap bitmap) {
		drawable = new android.graphics.drawable.BitmapDrawable(BA.applicationContext.getResources(), bitmap);
	}

	public void setGravity(int gravity) {
		drawable.setGravity(gravity);
	}

	public android.graphics.drawable.BitmapDrawable getObject() {
		return drawable;
	}
}
