/*
 * Tests the pay dialog opened from the main screen. Logged-out users are sent to login, orders are
 * stored with the chosen payment type, and a paid answer closes the dialog. PayTask.answerPaid
 * sets what the payment SDK answers.
 */
package com.synevex.baby;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import com.alipay.sdk.app.PayTask;
import com.google.gson.JsonArray;
import com.synevex.baby.ui.activity.AuthLoginActivity;

import org.junit.After;
import org.junit.Test;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;

/** Pay for the full version. */
public class PayTest extends AppTest {
    /**
     * The paid answer is static, so it is reset after each test and a later test starts unpaid.
     */
    @After
    public void unpaid() {
        PayTask.answerPaid(false);
    }

    @Test
    public void loggedOutPayOpensLogin() {
        main();
        phone.tap("ll_pay");
        // Time passes so the dialog's countdown text has been set, in hours, minutes and seconds.
        phone.pass(Duration.ofMillis(1500));
        assertTrue(((android.widget.TextView) phone.find("tv_time")).getText().toString().matches("限时优惠 \\d\\d:\\d\\d:\\d\\d"));
        phone.tap("立即支付");
        phone.top(AuthLoginActivity.class);
        assertNull(phone.dialog());
    }

    @Test
    public void ordersGoToTheChosenSdkWhichAnswerNotPaid() throws Exception {
        MainActivity main = main();
        login("13500000001");
        phone.back();
        phone.tap("ll_pay");
        phone.tap("立即支付");
        phone.await(() -> "支付失败".equals(ShadowToast.getTextOfLatestToast()));

        phone.tap("微信支付");
        assertEquals(2, main.payType);
        // Clears the earlier failure toast so the wait below ends only on the second order's
        // reply.
        ShadowToast.reset();
        phone.tap("立即支付");
        phone.await(() -> "支付失败".equals(ShadowToast.getTextOfLatestToast()));
        JsonArray orders = Api.store().getAsJsonArray("orders");
        // The newest order carries type 2 from the WeChat choice, the one before it type 1 from
        // the default choice.
        assertEquals(2, orders.get(orders.size() - 1).getAsJsonObject().get("payType").getAsInt());
        assertEquals(1, orders.get(orders.size() - 2).getAsJsonObject().get("payType").getAsInt());
    }

    @Test
    public void paidAlipayOrderClosesTheDialogWithSuccess() {
        main();
        login("13500000002");
        phone.tap("完整版");
        PayTask.answerPaid(true);
        phone.tap("立即支付");
        phone.await(() -> "支付成功".equals(ShadowToast.getTextOfLatestToast()));
        assertNull(phone.dialog());
    }
}
