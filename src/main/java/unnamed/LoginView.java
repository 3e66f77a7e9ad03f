/*
 * The login screen's side: onLoginResult receives every login reply body, whether success or
 * refusal.
 */
package unnamed;

import com.synevex.baby.ui.bean.LoginBean;

public interface LoginView extends BaseView {
    void onLoginResult(LoginBean data);
}
