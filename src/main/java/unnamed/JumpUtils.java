/*
 * Two static entry points that share no state. startWechatPay builds a PayReq from the server's
 * WechatBean data and sends it to the WeChat app. startAlipay runs the Alipay order string on a
 * worker thread.
 */
package unnamed;

import android.app.Activity;
import android.content.Context;

import com.alipay.sdk.app.PayTask;
import com.synevex.baby.ui.bean.WechatBean;
import com.tencent.mm.opensdk.modelpay.PayReq;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

import org.greenrobot.eventbus.EventBus;

import java.util.Map;

/**
 * Hands an order to a payment SDK. Each result becomes an event: 3 paid, 4 not paid. WeChat's
 * result comes back through WXPayEntryActivity.
 */
public class JumpUtils {
    public static void startWechatPay(Context context, WechatBean.DataBean data) {
        // The SDK object is created and registered with the order's own app id before the request
        // is sent.
        IWXAPI api = WXAPIFactory.createWXAPI(context, data.getAppId());
        api.registerApp(data.getAppId());
        PayReq req = new PayReq();
        req.appId = data.getAppId();
        req.partnerId = data.getMchId();
        req.prepayId = data.getPrepay_id();
        req.packageValue = "Sign=WXPay";
        req.nonceStr = data.getNonceStr();
        req.timeStamp = data.getTimeStamp();
        req.sign = data.getSign();
        // Without the WeChat app the payment can't happen.
        if (!api.isWXAppInstalled() || !api.sendReq(req)) {
            EventBus.getDefault().post(new EventMessage(4));
        }
    }

    /** PayTask blocks until the user is done, so it runs off the main thread. */
    public static void startAlipay(Activity activity, String order) {
        new Thread(() -> {
            Map<String, String> result = new PayTask(activity).payV2(order, true);
            // Only a resultStatus of "9000" counts as paid; any other value, or none, posts 4. The
            // event is posted from this worker thread.
            EventBus.getDefault().post(new EventMessage("9000".equals(result.get("resultStatus")) ? 3 : 4));
        }).start();
    }
}
