/*
 * Reads the activity's payDialog and payType when the button is clicked, not when the listener is
 * built. A dialog rebuilt later, or a pay type changed after setup, is therefore still used.
 */
package unnamed;

import android.content.Context;
import android.view.View;

import com.synevex.baby.ui.activity.MyActivity;

/**
 * MyActivity's pay dialog button, as PayDialogClickListener.
 */
public class PayClickListener implements View.OnClickListener {
    public final MyActivity activity;
    public final Context context;
    public final PayCallback callback;

    public PayClickListener(MyActivity activity, Context context, PayCallback callback) {
        this.activity = activity;
        this.context = context;
        this.callback = callback;
    }

    @Override
    public void onClick(View v) {
        PayDialogClickListener.pay(context, activity.payDialog, callback, activity.payType);
    }
}
