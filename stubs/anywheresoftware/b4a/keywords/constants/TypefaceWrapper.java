// Stand-in for the event runtime's TypefaceWrapper: holds one android.graphics.Typeface.
package anywheresoftware.b4a.keywords.constants;

import android.graphics.Typeface;

public class TypefaceWrapper {
	private Typeface typeface;

	public void setObject(Typeface typeface) {
		this.typeface = typeface;
	}

	public Typeface getObject() {
		return typeface;
	}
}
