/*
 * Checks the My screen. Its menu has six items logged out and seven logged in. Each item opens its
 * screen or shows its text, and logout goes through a confirm dialog, clears the stored user id
 * and leaves no user with that id in the API's store.
 */
package com.synevex.baby;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.view.View;

import com.synevex.baby.ui.activity.AboutActivity;
import com.synevex.baby.ui.activity.MyActivity;
import com.synevex.baby.ui.activity.OpinionActivity;
import com.synevex.baby.ui.activity.UserAgreementActivity;

import org.junit.Test;
import org.robolectric.shadows.ShadowToast;

import unnamed.SpUtils;

/** The My page. */
public class MyTest extends AppTest {
    @Test
    public void menuItemsOpenWhatTheySay() {
        main();
        phone.tap("ll_my");
        MyActivity my = phone.top(MyActivity.class);
        assertEquals(6, my.rvContent.getAdapter().getItemCount());
        assertEquals(View.VISIBLE, my.tvLogin.getVisibility());
        assertEquals(View.GONE, my.tvOutsign.getVisibility());

        // Items are tapped by their visible text, and back must return to MyActivity so the next
        // tap can find its item.
        phone.tap("意见反馈");
        phone.top(OpinionActivity.class);
        phone.back();
        phone.tap("隐私政策");
        assertTrue(shadowOf(phone.top(UserAgreementActivity.class).webView).getLastLoadedUrl().contains("privacy"));
        phone.back();
        phone.tap("关于");
        phone.top(AboutActivity.class);
        phone.back();
        phone.tap("联系客服");
        assertNotNull(phone.find(phone.app.getString(R.string.customer_service)));
    }

    @Test
    public void logoutAsksThenRemovesTheAccount() throws Exception {
        main();
        login("13400000001");
        phone.back();
        phone.tap("ll_my");
        MyActivity my = phone.top(MyActivity.class);
        assertEquals(7, my.rvContent.getAdapter().getItemCount());
        int userId = SpUtils.getInt("userId", phone.app);

        // The dialog is first dismissed with cancel, then opened again and confirmed; the logout
        // reply is awaited until MainActivity is on top.
        phone.tap("tv_outsign");
        phone.tap("取消");
        phone.tap("tv_outsign");
        phone.tap("确定");
        phone.await(() -> phone.top() instanceof MainActivity);
        assertEquals("注销成功", ShadowToast.getTextOfLatestToast());
        assertEquals(0, SpUtils.getInt("userId", phone.app));
        // The user id read before logout must match no user left in the store.
        Api.store().getAsJsonArray("users").forEach(user -> assertNotEquals(userId, user.getAsJsonObject().get("userId").getAsInt()));
    }
}
