// Stand-in for the event runtime's TextViewWrapper: the text members of labels and buttons.
package anywheresoftware.b4a.objects;

import android.graphics.Typeface;
import android.widget.TextView;

public abstract class TextViewWrapper<T extends TextView> extends ViewWrapper<T> {
	public void setText(CharSequence text) {
		view.setText(text);
	}

	public String getText() {
		return view.getText().toString();
	}

	public void setTextColor(int color) {
		view.setTextColor(color);
	}

	public void setTextSize(float size) {
		view.setTextSize(size);
	}

	public void setGravity(int gravity) {
		view.setGravity(gravity);
	}

	public void setTypeface(Typeface typeface) {
		view.setTypeface(typeface);
	}
}
