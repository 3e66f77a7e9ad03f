/*
 * Implemented by the screens that request orders. PayCallback.order calls one of these per order:
 * the WeChat handler for pay type 2, the default handler for anything else.
 */
package unnamed;

import com.synevex.baby.ui.bean.DefaultBean;
import com.synevex.baby.ui.bean.WechatBean;

/**
 * The screens that open the pay dialog: an Alipay order comes back as a DefaultBean whose data is
 * the order string, a WeChat order as a WechatBean.
 */
public interface PayResultCallback extends BaseView {
    void handleWechatResponse(WechatBean bean);

    void handleDefaultResponse(DefaultBean bean);
}
