package unnamed;

import com.synevex.baby.ui.activity.MyActivity;

public class LoginDelayTask implements Runnable {
    public final MyActivity activity;

    public LoginDelayTask(MyActivity activity) {
        this.activity = activity;
    }

    @Override
    public void run() {
        ToastUtils.show(activity, PayFailTask.MESSAGE);
    }
}
