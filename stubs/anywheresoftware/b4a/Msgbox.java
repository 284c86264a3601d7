// Stand-in for the event runtime's Msgbox: runs a modal dialog, returning only when it is answered
// or dismissed, by dispatching the main thread's messages in a nested loop.
package anywheresoftware.b4a;

import android.app.Dialog;
import android.os.Looper;
import android.os.Message;
import android.os.MessageQueue;

import java.lang.reflect.Method;

public class Msgbox {
	public static boolean isDismissing;
	private static Dialog open;

	/** Shows the dialog and dispatches messages until it is dismissed. */
	public static void showModal(Dialog dialog) {
		open = dialog;
		final boolean[] done = new boolean[1];
		dialog.setOnDismissListener(d -> done[0] = true);
		dialog.show();
		try {
			MessageQueue queue = Looper.myQueue();
			Method next = MessageQueue.class.getDeclaredMethod("next");
			next.setAccessible(true);
			while (!done[0]) {
				Message msg = (Message) next.invoke(queue);
				if (msg == null)
					break;
				msg.getTarget().dispatchMessage(msg);
			}
		} catch (ReflectiveOperationException e) {
			throw new RuntimeException(e);
		} finally {
			if (open == dialog)
				open = null;
		}
	}

	public static void dismiss(boolean dismissing) {
		if (open != null) {
			isDismissing = dismissing;
			open.dismiss();
		}
	}
}
