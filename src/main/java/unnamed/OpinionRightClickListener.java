/*
 * Sends debounced clicks from OpinionActivity's binding to the same onViewClicked as the back
 * listener; the passed view tells the two apart.
 */
package unnamed;

import com.synevex.baby.ui.activity.OpinionActivity;
import com.synevex.baby.ui.activity.OpinionActivity_ViewBinding;

public class OpinionRightClickListener extends ViewClickListener {
    public OpinionRightClickListener(OpinionActivity_ViewBinding binding, OpinionActivity target) {
        super(target::onViewClicked);
    }
}
