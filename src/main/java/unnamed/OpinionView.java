/*
 * Callback for the feedback presenter: it receives the API's YjBean reply to a submission.
 */
package unnamed;

import com.synevex.baby.ui.bean.YjBean;

public interface OpinionView extends BaseView {
    void onSubmitResult(YjBean response);
}
