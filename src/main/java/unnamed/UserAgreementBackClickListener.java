/*
 * Unlike the other binding listeners, this one drops the clicked view and calls the activity's
 * no-argument onViewClicked, still debounced.
 */
package unnamed;

import com.synevex.baby.ui.activity.UserAgreementActivity;
import com.synevex.baby.ui.activity.UserAgreementActivity_ViewBinding;

public class UserAgreementBackClickListener extends ViewClickListener {
    public UserAgreementBackClickListener(UserAgreementActivity_ViewBinding binding, UserAgreementActivity target) {
        super(view -> target.onViewClicked());
    }
}
