/*
 * Holds MainActivity so that each click reads its current payDialog and payType. pay is static so
 * that MyActivity's PayClickListener applies the same login check.
 */
package unnamed;

import android.app.Dialog;
import android.content.Context;
import android.view.View;

import com.synevex.baby.MainActivity;

/**
 * The pay dialog's button: with no stored user the dialog closes and login opens; otherwise an
 * order of the chosen kind is asked of the API.
 */
public class PayDialogClickListener implements View.OnClickListener {
    public final MainActivity activity;
    public final Context context;
    public final PayCallback callback;

    public PayDialogClickListener(MainActivity activity, Context context, PayCallback callback) {
        this.activity = activity;
        this.context = context;
        this.callback = callback;
    }

    @Override
    public void onClick(View v) {
        pay(context, activity.payDialog, callback, activity.payType);
    }

    public static void pay(Context context, Dialog dialog, PayCallback callback, int payType) {
        // A userId of 0 or below counts as logged out, and 0 is the default when no userId is
        // stored. The dialog must then be non-null, because it is dismissed before login starts.
        if (SpUtils.getInt("userId", context) <= 0) {
            dialog.dismiss();
            LoginManager.getInstance(context).login();
            return;
        }
        callback.order(payType);
    }
}
