/*
 * Hands AuthLoginActivity.onViewClicked to ViewClickListener as a method reference, so clicks
 * reach the screen.
 */
package unnamed;

import com.synevex.baby.ui.activity.AuthLoginActivity;
import com.synevex.baby.ui.activity.AuthLoginActivity_ViewBinding;

public class AuthLoginClickListener extends ViewClickListener {
    public AuthLoginClickListener(AuthLoginActivity_ViewBinding binding, AuthLoginActivity target) {
        super(target::onViewClicked);
    }
}
