/*
 * Hands a debounced click from MyActivity's binding to MyActivity.onViewClicked, along with the
 * clicked view.
 */
package unnamed;

import com.synevex.baby.ui.activity.MyActivity;
import com.synevex.baby.ui.activity.MyActivity_ViewBinding;

public class MyLoginClickListener extends ViewClickListener {
    public MyLoginClickListener(MyActivity_ViewBinding binding, MyActivity target) {
        super(target::onViewClicked);
    }
}
