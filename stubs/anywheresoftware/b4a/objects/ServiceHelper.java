// Stand-in for the event runtime's ServiceHelper: this app has no starter service, so an activity
// goes on with its start at once.
package anywheresoftware.b4a.objects;

import anywheresoftware.b4a.BA;

public class ServiceHelper {
	public static class StarterHelper {
		/** True: the caller runs its start itself, as there is no starter service to wait for. */
		public static boolean startFromActivity(BA ba, Runnable start, boolean tryToStartService) {
			return true;
		}
	}
}
