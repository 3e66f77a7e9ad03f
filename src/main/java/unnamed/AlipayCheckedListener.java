/*
 * Holds a setter and a fixed type and writes that type through the setter each time its button
 * becomes checked. Unchecking writes nothing, so the last button checked decides.
 */
package unnamed;

import android.widget.CompoundButton;

import com.synevex.baby.MainActivity;
import com.synevex.baby.ui.activity.MyActivity;

import java.util.function.IntConsumer;

/**
 * The checked payment choice becomes the screen's payType: 1 Alipay, 2 WeChat.
 */
public class AlipayCheckedListener implements CompoundButton.OnCheckedChangeListener {
    public final IntConsumer payTypeSetter;
    public final int payType;

    /**
     * Writes 1, Alipay, into MainActivity.payType.
     */
    public AlipayCheckedListener(MainActivity activity) {
        this(type -> activity.payType = type, 1);
    }

    public AlipayCheckedListener(MyActivity activity) {
        this(type -> activity.payType = type, 1);
    }

    /**
     * Any other choice, such as WeChat with 2, goes through this constructor.
     */
    public AlipayCheckedListener(IntConsumer payTypeSetter, int payType) {
        this.payTypeSetter = payTypeSetter;
        this.payType = payType;
    }

    @Override
    public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
        if (isChecked) {
            payTypeSetter.accept(payType);
        }
    }
}
