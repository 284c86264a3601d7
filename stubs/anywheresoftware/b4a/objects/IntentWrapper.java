// Stand-in for the event runtime's IntentWrapper: an android.content.Intent.
package anywheresoftware.b4a.objects;

import android.content.Intent;
import android.net.Uri;

/**
 * Far fewer members than the library's IntentWrapper, such as SetType.
 */
public class IntentWrapper {
	private Intent intent;

	public void Initialize(String action, String uri) {
		intent = new Intent(action);
		if (uri != null && uri.length() > 0)
			intent.setData(Uri.parse(uri));
	}

	public void PutExtra(String name, Object value) {
		if (value instanceof Integer)
			intent.putExtra(name, (int) (Integer) value);
		else
			intent.putExtra(name, String.valueOf(value));
	}

	public Intent getObject() {
		return intent;
	}
}
