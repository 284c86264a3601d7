// Stand-in for the ad service's banner view (an ad service is not rebuilt here): a plain grey
// view that says "Ad"; it loads nothing and makes no network call.
package anywheresoftware.b4a.admobwrapper;

import android.graphics.Color;
import android.view.Gravity;
import android.view.View;
import android.widget.TextView;

import anywheresoftware.b4a.BA;

public class AdViewWrapper {
	public static final String SIZE_IAB_BANNER = "IAB_BANNER";
	public static final String SIZE_SMART_BANNER = "SMART_BANNER";
	private TextView view;

	public void Initialize2(BA ba, String eventName, String unitId, String size) {
		view = new TextView(ba.context);
		view.setBackgroundColor(Color.DKGRAY);
		view.setTextColor(Color.WHITE);
		view.setGravity(Gravity.CENTER);
	}

	public void LoadAd() {
		view.setText("Ad");
	}

	public void setVisible(boolean visible) {
		view.setVisibility(visible ? View.VISIBLE : View.GONE);
	}

	public TextView getObject() {
		return view;
	}
}
