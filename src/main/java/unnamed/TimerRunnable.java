/*
 * Each run calls tick with MyActivity's time view, its handler and this same runnable, so the
 * countdown logic stays in CountdownTask.
 */
package unnamed;

import com.synevex.baby.ui.activity.MyActivity;

/**
 * MyActivity's pay dialog countdown, as CountdownTask does it.
 */
public class TimerRunnable implements Runnable {
    public final MyActivity activity;

    public TimerRunnable(MyActivity activity) {
        this.activity = activity;
    }

    @Override
    public void run() {
        CountdownTask.tick(activity.tvTime, activity.handler, this);
    }
}
