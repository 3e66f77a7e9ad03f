/*
 * However the pay dialog closes, this removes the pending timerTask posts from the activity's
 * handler and sets forceNewDialog for the activity's next dialog request.
 */
package unnamed;

import android.content.DialogInterface;

import com.synevex.baby.ui.activity.MyActivity;

/**
 * MyActivity's pay dialog, as DialogDismissListener.
 */
public class PayDismissListener implements DialogInterface.OnDismissListener {
    public final MyActivity activity;

    public PayDismissListener(MyActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onDismiss(DialogInterface dialog) {
        activity.handler.removeCallbacks(activity.timerTask);
        activity.forceNewDialog = true;
    }
}
