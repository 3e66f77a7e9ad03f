/*
 * Wraps paid for MainActivity as a Runnable. MyActivity's PayDelayTask calls the same static
 * method.
 */
package unnamed;

import android.app.Dialog;
import android.content.Context;

import com.synevex.baby.MainActivity;

/**
 * After a payment: the pay dialog closes and success shows.
 */
public class PayCompleteTask implements Runnable {
    public final MainActivity activity;

    public PayCompleteTask(MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public void run() {
        paid(activity, activity.payDialog);
    }

    public static void paid(Context context, Dialog payDialog) {
        // A null or already closed dialog is skipped, but the success toast still shows.
        if (payDialog != null && payDialog.isShowing()) {
            payDialog.dismiss();
        }
        ToastUtils.show(context, "支付成功");
    }
}
