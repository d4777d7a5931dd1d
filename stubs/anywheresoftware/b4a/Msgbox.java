// Stand-in for the B4A runtime's Msgbox: the dialog that Msgbox2Async shows is kept here so that a
// pausing activity can dismiss it.
package anywheresoftware.b4a;

import android.app.Dialog;

public class Msgbox {
	public static boolean isDismissing;
	public static Dialog visibleDialog;

	public static void dismiss(boolean includeAsync) {
		if (visibleDialog != null && includeAsync) {
			isDismissing = true;
			visibleDialog.dismiss();
			visibleDialog = null;
		}
	}
}
