/*
 * Forwards clicks to MyActivity.onViewClicked, supplied to ViewClickListener as a method
 * reference.
 */
package unnamed;

import com.synevex.baby.ui.activity.MyActivity;
import com.synevex.baby.ui.activity.MyActivity_ViewBinding;

public class MyBackClickListener extends ViewClickListener {
    public MyBackClickListener(MyActivity_ViewBinding binding, MyActivity target) {
        super(target::onViewClicked);
    }
}
