// Stand-in for the event runtime's ViewWrapper: the base of the view wrappers. Width, height, left
// and top live in the view's LayoutParams, so they read back what was given before any layout
// pass; a view whose event name has a `<name>_click` sub raises it when clicked.
package anywheresoftware.b4a.objects;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.view.View;
import android.view.ViewGroup;

import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.BALayout;

public abstract class ViewWrapper<T extends View> {
	public static int lastId;
	protected T view;
	protected BA ba;
	protected String eventName;

	protected abstract T createView(Context context);

	public void Initialize(final BA ba, String eventName) {
		this.ba = ba;
		this.eventName = eventName.toLowerCase(BA.cul);
		view = createView(ba.context);
		view.setId(++lastId);
		if (ba.subExists(this.eventName + "_click"))
			view.setOnClickListener(v -> ba.raiseEvent(v, this.eventName + "_click"));
	}

	public T getObject() {
		return view;
	}

	public void setObject(T view) {
		this.view = view;
	}

	public void setColor(int color) {
		view.setBackgroundColor(color);
		// a flat colour has no frame, so the theme's frame padding goes with it
		view.setPadding(0, 0, 0, 0);
	}

	public void setBackground(Drawable drawable) {
		view.setBackground(drawable);
	}

	public void setEnabled(boolean enabled) {
		view.setEnabled(enabled);
	}

	public boolean getEnabled() {
		return view.isEnabled();
	}

	public void setVisible(boolean visible) {
		view.setVisibility(visible ? View.VISIBLE : View.GONE);
	}

	public void setTag(Object tag) {
		view.setTag(tag);
	}

	public Object getTag() {
		return view.getTag();
	}

	public int getWidth() {
		return params().width;
	}

	public void setWidth(int width) {
		params().width = width;
		view.requestLayout();
	}

	public int getHeight() {
		return params().height;
	}

	public void setHeight(int height) {
		params().height = height;
		view.requestLayout();
	}

	public int getLeft() {
		return ((BALayout.LayoutParams) params()).left;
	}

	public void setTop(int top) {
		((BALayout.LayoutParams) params()).top = top;
		view.requestLayout();
	}

	private ViewGroup.LayoutParams params() {
		if (view.getLayoutParams() == null)
			view.setLayoutParams(new BALayout.LayoutParams(0, 0, 0, 0));
		return view.getLayoutParams();
	}

	/** Adds a child to a BALayout at the given place. */
	static void addView(BALayout parent, View child, int left, int top, int width, int height) {
		parent.addView(child, new BALayout.LayoutParams(left, top, width, height));
	}
}
