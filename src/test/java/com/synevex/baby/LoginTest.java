/*
 * Drives both login paths with real taps against the running server. Each test checks the latest
 * toast, the activity on top and the stored userId. Every test starts with main() on a fresh main
 * screen.
 */
package com.synevex.baby;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.view.View;

import com.synevex.baby.ui.activity.AuthLoginActivity;
import com.synevex.baby.ui.activity.LoginActivity;
import com.synevex.baby.ui.activity.MyActivity;

import org.junit.Test;
import org.robolectric.shadows.ShadowToast;

import unnamed.SpUtils;

/** One-tap and code login. */
public class LoginTest extends AppTest {
    @Test
    public void oneTapNeedsTheAgreementThenStoresTheUserAndCloses() {
        main();
        System.setProperty("gatewayauth.phone", "13600000001");
        phone.tap("ll_my");
        phone.tap("tv_login");
        // This first tap comes before the agreement checkbox is ticked, so the SDK page must
        // refuse with a toast and stay on top.
        phone.tap("tv_auth_login");
        assertEquals("请先勾选隐私协议", ShadowToast.getTextOfLatestToast());
        phone.top(AuthLoginActivity.class);

        phone.tap("checkbox");
        phone.tap("tv_auth_login");
        phone.await(() -> phone.top() instanceof MyActivity);
        assertTrue(SpUtils.getInt("userId", phone.app) > 0);
        // A new user is stored as unpaid, and MyActivity shows tvOutsign once logged in.
        assertFalse(SpUtils.getBoolean("isPay", phone.app));
        assertEquals(View.VISIBLE, phone.top(MyActivity.class).tvOutsign.getVisibility());
    }

    @Test
    public void oneTapWithoutASimSaysItFailed() {
        main();
        // Clearing the property leaves the SDK with no number, so one-tap fails and userId stays
        // at its default of 0.
        System.clearProperty("gatewayauth.phone");
        phone.tap("ll_my");
        phone.tap("tv_login");
        phone.tap("checkbox");
        phone.tap("tv_auth_login");
        assertEquals("一键登录失败，请使用其他方式登录", ShadowToast.getTextOfLatestToast());
        phone.top(AuthLoginActivity.class);
        assertEquals(0, SpUtils.getInt("userId", phone.app));
    }

    private LoginActivity codeLogin() {
        main();
        phone.tap("ll_my");
        phone.tap("tv_login");
        phone.tap("tv_else_login");
        return phone.top(LoginActivity.class);
    }

    @Test
    public void phoneIsCheckedBeforeACodeIsAsked() {
        LoginActivity login = codeLogin();
        // Each row pairs a phone input with the refusal it should get: an empty field, ten digits,
        // and an eleven-digit number that is still refused. The unchanged button text shows that
        // no countdown started.
        String[][] cases = {{"", "手机号不能为空"}, {"1380013800", "请输入正确的手机号"}, {"12345678901", "请输入正确的手机号"}};
        for (String[] refused : cases) {
            phone.type("et_phone", refused[0]);
            phone.tap("tv_get_code");
            assertEquals(refused[1], ShadowToast.getTextOfLatestToast());
            assertEquals("获取验证码", login.tvGetCode.getText().toString());
        }
    }

    @Test
    public void wrongCodeIsRefusedAndTheRightOneLogsIn() {
        LoginActivity login = codeLogin();
        phone.type("et_phone", "13600000002");
        phone.tap("tv_get_code");
        // The countdown label appears as soon as the button is tapped, before the server answers;
        // the code itself is then awaited from the console.
        assertEquals("60 s", login.tvGetCode.getText().toString());
        phone.await(() -> Api.code("13600000002") != null);

        // Picks a code certain to differ from the real one: 000000, unless that is the real code,
        // in which case 111111.
        phone.type("et_code", "000000".equals(Api.code("13600000002")) ? "111111" : "000000");
        // Eleven characters plus a non-empty code make PhoneTextWatcher set the button clickable.
        assertTrue(login.btLogin.isClickable());
        phone.tap("checkbox");
        phone.tap("bt_login");
        phone.await(() -> "验证码错误".equals(ShadowToast.getTextOfLatestToast()));
        phone.top(LoginActivity.class);

        phone.type("et_code", Api.code("13600000002"));
        phone.tap("bt_login");
        phone.await(() -> phone.top() instanceof MyActivity);
        assertTrue(SpUtils.getInt("userId", phone.app) > 0);
    }
}
