/*
 * MyActivity's counterpart of PayFailTask; it shows the same shared MESSAGE as a short toast.
 */
package unnamed;

import com.synevex.baby.ui.activity.MyActivity;

public class PayFailDelayTask implements Runnable {
    public final MyActivity activity;

    public PayFailDelayTask(MyActivity activity) {
        this.activity = activity;
    }

    @Override
    public void run() {
        ToastUtils.show(activity, PayFailTask.MESSAGE);
    }
}
