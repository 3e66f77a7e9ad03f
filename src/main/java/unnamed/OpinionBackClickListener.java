/*
 * Hands a debounced click from OpinionActivity's binding to OpinionActivity.onViewClicked, which
 * uses the view to tell which control was tapped.
 */
package unnamed;

import com.synevex.baby.ui.activity.OpinionActivity;
import com.synevex.baby.ui.activity.OpinionActivity_ViewBinding;

public class OpinionBackClickListener extends ViewClickListener {
    public OpinionBackClickListener(OpinionActivity_ViewBinding binding, OpinionActivity target) {
        super(target::onViewClicked);
    }
}
