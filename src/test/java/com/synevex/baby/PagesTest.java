/*
 * Covers screens reached from the My menu: feedback validation and submission, the about screen's
 * version text, and the user agreement WebView with its own back history. openFromMy starts the
 * app on the main screen, opens My and taps the item by its text.
 */
package com.synevex.baby;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import com.synevex.baby.ui.activity.AboutActivity;
import com.synevex.baby.ui.activity.MyActivity;
import com.synevex.baby.ui.activity.OpinionActivity;
import com.synevex.baby.ui.activity.UserAgreementActivity;

import org.junit.Test;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.shadows.ShadowWebView;

/** Feedback, about and the agreements. */
public class PagesTest extends AppTest {
    private void openFromMy(String item) {
        main();
        phone.tap("ll_my");
        phone.tap(item);
    }

    @Test
    public void feedbackIsCheckedThenSubmitted() throws Exception {
        openFromMy("意见反馈");
        // Each row holds content, phone number and the toast expected when submit is refused; the
        // screen must stay on OpinionActivity every time.
        String[][] cases = {{"", "", "请输入内容"}, {"好用", "", "请输入手机号"}, {"好用", "1234", "请输入正确手机号"}};
        for (String[] refused : cases) {
            phone.type("et_content", refused[0]);
            phone.type("et_phone", refused[1]);
            phone.tap("tv_right");
            assertEquals(refused[2], ShadowToast.getTextOfLatestToast());
            phone.top(OpinionActivity.class);
        }
        // Content still holds the last case's text, so only a valid phone number is typed before
        // the submit that is accepted.
        phone.type("et_phone", "13300000001");
        phone.tap("tv_right");
        phone.await(() -> phone.top() instanceof MyActivity);
        assertEquals("提交成功", ShadowToast.getTextOfLatestToast());
        assertTrue(Api.store().getAsJsonArray("feedback").toString().contains("13300000001"));
    }

    @Test
    public void aboutShowsTheVersionName() {
        openFromMy("关于");
        assertEquals("1.0.0", phone.top(AboutActivity.class).tvVersion.getText().toString());
    }

    @Test
    public void agreementLoadsItsPageAndBackGoesBackInItsHistoryFirst() {
        openFromMy("用户协议");
        UserAgreementActivity agreement = phone.top(UserAgreementActivity.class);
        ShadowWebView web = shadowOf(agreement.webView);
        // The agreement address carries the app's name as a query parameter.
        assertEquals("http://www.app-docs.example/01/01user.html?app=" + phone.app.getString(R.string.app_name), web.getLastLoadedUrl());
        assertEquals("用户协议", agreement.tvTitle.getText().toString());

        // The user follows a link on the page.
        web.pushEntryToHistory(web.getLastLoadedUrl());
        web.pushEntryToHistory("http://www.app-docs.example/01/more.html");
        // With two history entries the first back goes back inside the WebView, counted once, and
        // keeps the activity; the second back finishes it and returns to MyActivity.
        phone.back();
        assertEquals(agreement, phone.top());
        assertEquals(1, web.getGoBackInvocations());
        phone.back();
        phone.top(MyActivity.class);
    }
}
