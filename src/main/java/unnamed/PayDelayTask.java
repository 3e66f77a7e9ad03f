/*
 * MyActivity's counterpart of PayCompleteTask: run closes MyActivity's pay dialog if it is
 * showing, then shows the success toast.
 */
package unnamed;

import com.synevex.baby.ui.activity.MyActivity;

public class PayDelayTask implements Runnable {
    public final MyActivity activity;

    public PayDelayTask(MyActivity activity) {
        this.activity = activity;
    }

    @Override
    public void run() {
        PayCompleteTask.paid(activity, activity.payDialog);
    }
}
