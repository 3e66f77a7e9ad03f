/*
 * Sends clicks to LoginActivity.onViewClicked, given to ViewClickListener as a method reference.
 */
package unnamed;

import com.synevex.baby.ui.activity.LoginActivity;
import com.synevex.baby.ui.activity.LoginActivity_ViewBinding;

public class GetCodeClickListener extends ViewClickListener {
    public GetCodeClickListener(LoginActivity_ViewBinding binding, LoginActivity target) {
        super(target::onViewClicked);
    }
}
