/*
 * Gives AlipayCheckedListener a setter for the screen's payType together with the value 2, which
 * PayCallback.order treats as WeChat.
 */
package unnamed;

import com.synevex.baby.MainActivity;
import com.synevex.baby.ui.activity.MyActivity;

public class WechatCheckedListener extends AlipayCheckedListener {
    public WechatCheckedListener(MainActivity activity) {
        super(type -> activity.payType = type, 2);
    }

    public WechatCheckedListener(MyActivity activity) {
        super(type -> activity.payType = type, 2);
    }
}
