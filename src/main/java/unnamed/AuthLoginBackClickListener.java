/*
 * Passes AuthLoginActivity.onViewClicked to ViewClickListener as a method reference, so clicks end
 * there.
 */
package unnamed;

import com.synevex.baby.ui.activity.AuthLoginActivity;
import com.synevex.baby.ui.activity.AuthLoginActivity_ViewBinding;

public class AuthLoginBackClickListener extends ViewClickListener {
    public AuthLoginBackClickListener(AuthLoginActivity_ViewBinding binding, AuthLoginActivity target) {
        super(target::onViewClicked);
    }
}
