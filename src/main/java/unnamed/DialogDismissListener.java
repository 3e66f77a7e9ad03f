/*
 * Cancels whatever activity.runnable has queued on activity.handler, and raises forceNewDialog for
 * MainActivity to read the next time the dialog is needed.
 */
package unnamed;

import android.content.DialogInterface;

import com.synevex.baby.MainActivity;

/**
 * A dismissed pay dialog stops its countdown, and the next one is built anew.
 */
public class DialogDismissListener implements DialogInterface.OnDismissListener {
    public final MainActivity activity;

    public DialogDismissListener(MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onDismiss(DialogInterface dialog) {
        activity.handler.removeCallbacks(activity.runnable);
        activity.forceNewDialog = true;
    }
}
