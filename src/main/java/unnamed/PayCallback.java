/*
 * Builds an order request from the stored userId and the chosen pay type. It sends the request to
 * the WeChat or the Alipay endpoint, and the reply goes to the view's matching handler.
 */
package unnamed;

import android.content.Context;

import com.google.gson.JsonObject;

/**
 * Asks the API for a payment order for the stored user.
 */
public class PayCallback extends BasePresenter<PayResultCallback> {
    public PayCallback(Context context, PayResultCallback view) {
        super(context, view);
    }

    /** payType 1 is Alipay, 2 WeChat, as the pay dialog's radio buttons set it. */
    public void order(int payType) {
        JsonObject body = new JsonObject();
        body.addProperty("userId", SpUtils.getInt("userId", context));
        body.addProperty("payType", payType);
        // Only 2 selects WeChat; any other value, including 1 or 0, goes to the Alipay order.
        if (payType == 2) {
            send(api.wechatOrder(body), view::handleWechatResponse);
        } else {
            send(api.alipayOrder(body), view::handleDefaultResponse);
        }
    }
}
