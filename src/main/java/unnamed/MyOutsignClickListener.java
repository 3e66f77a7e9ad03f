/*
 * Hands a debounced click from MyActivity's binding to MyActivity.onViewClicked with the clicked
 * view, so one method serves several controls.
 */
package unnamed;

import com.synevex.baby.ui.activity.MyActivity;
import com.synevex.baby.ui.activity.MyActivity_ViewBinding;

public class MyOutsignClickListener extends ViewClickListener {
    public MyOutsignClickListener(MyActivity_ViewBinding binding, MyActivity target) {
        super(target::onViewClicked);
    }
}
