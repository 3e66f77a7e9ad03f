/*
 * Routes clicks to AuthLoginActivity.onViewClicked, passed to ViewClickListener as a method
 * reference.
 */
package unnamed;

import com.synevex.baby.ui.activity.AuthLoginActivity;
import com.synevex.baby.ui.activity.AuthLoginActivity_ViewBinding;

public class ElseLoginClickListener extends ViewClickListener {
    public ElseLoginClickListener(AuthLoginActivity_ViewBinding binding, AuthLoginActivity target) {
        super(target::onViewClicked);
    }
}
