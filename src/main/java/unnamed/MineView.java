/*
 * The account screen's side: the removal reply body, or the failure text from MinePresenter.
 */
package unnamed;

import com.synevex.baby.ui.bean.DefaultBean;

public interface MineView extends BaseView {
    void onLogoutSuccess(DefaultBean result);

    void onLogoutFailed(String error);
}
