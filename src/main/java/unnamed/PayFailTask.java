/*
 * Shows the payment failure as a short toast on MainActivity. MESSAGE is public so that
 * MyActivity's PayFailDelayTask shows the same text.
 */
package unnamed;

import com.synevex.baby.MainActivity;

/**
 * After a payment that didn't happen: failure shows.
 */
public class PayFailTask implements Runnable {
    public static final String MESSAGE = "支付失败";

    public final MainActivity activity;

    public PayFailTask(MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public void run() {
        ToastUtils.show(activity, MESSAGE);
    }
}
