/*
 * Clicks go to LoginActivity.onViewClicked, handed to ViewClickListener as a method reference.
 */
package unnamed;

import com.synevex.baby.ui.activity.LoginActivity;
import com.synevex.baby.ui.activity.LoginActivity_ViewBinding;

public class LoginBackClickListener extends ViewClickListener {
    public LoginBackClickListener(LoginActivity_ViewBinding binding, LoginActivity target) {
        super(target::onViewClicked);
    }
}
