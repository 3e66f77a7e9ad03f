/*
 * Drives the main screen through the phone and its category pager, checking which screen, dialog,
 * toast and image follow each action. Free pages open StudyActivity with a type one above the page
 * index. Locked pages raise a pay dialog while MainActivity stays on top, and the stored or server
 * paid state decides which of the two applies. Background music must stop while another screen is
 * on top and resume on return.
 */
package com.synevex.baby;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.assertFalse;
import static org.robolectric.Shadows.shadowOf;

import com.synevex.baby.ui.activity.StudyActivity;

import org.junit.Test;
import org.robolectric.shadows.ShadowToast;

import unnamed.ActivityStack;
import unnamed.SpUtils;

/** Browse the categories and open one. */
public class MainTest extends AppTest {
    @Test
    public void thumbnailFollowsThePageAndMusicPausesWhileAway() {
        MainActivity main = main();
        // Page 2 must show its own thumbnail picture, and the music must already be playing.
        phone.page(2);
        assertEquals(R.mipmap.t_animal, shadowOf(main.gifImage1.getDrawable()).getCreatedFromResId());
        assertTrue(main.bgMusicPlayer.isPlaying());

        phone.page(0);
        phone.tapPage();
        assertFalse(main.bgMusicPlayer.isPlaying());
        // Back from the opened category resumes the music; the next back, on MainActivity itself,
        // only shows the exit prompt toast and keeps it on top.
        phone.back();
        assertTrue(main.bgMusicPlayer.isPlaying());

        phone.back();
        assertEquals("再按一次返回键退出", ShadowToast.getTextOfLatestToast());
        assertEquals(main, phone.top());
    }

    @Test
    public void freePageOpensItsCategoryAndLockedPageAsksToPay() {
        main();
        phone.page(1);
        phone.tapPage();
        StudyActivity study = phone.top(StudyActivity.class);
        // Page 1 opens type 2, as page 3 opens type 4 in the paid test below.
        assertEquals(2, study.type);
        phone.back();
        // The study screen must be gone from ActivityStack too, not only from the phone's stack.
        assertFalse(ActivityStack.getActivities().contains(study));

        phone.page(3);
        phone.tapPage();
        phone.top(MainActivity.class);
        assertNotNull(phone.dialog().findViewById(R.id.bt_pay));
    }

    @Test
    public void expiredPaymentLocksAgain() {
        // The stored values go into the new phone's app before main() runs, so the app starts with
        // a paid flag whose end time has passed.
        phone = new Phone();
        SpUtils.put(phone.app, "isPay", true);
        SpUtils.put(phone.app, "endTime", "2000-01-01 00:00:00");
        MainActivity main = main();
        assertEquals(R.mipmap.nopay, shadowOf(main.ivPay.getDrawable()).getCreatedFromResId());
        phone.page(4);
        phone.tapPage();
        phone.top(MainActivity.class);
        assertNotNull(phone.dialog());
    }

    @Test
    public void paidUserOpensEveryPage() throws Exception {
        main();
        login("13700000001");
        Api.makePaid("13700000001", "2099-01-01 00:00:00");
        // The app's data is cleared and the user logs in again.
        phone.close();
        SpUtils.clear(phone.app);
        main();
        login("13700000001");
        // After logging in again, back reaches MainActivity, whose pay icon can now only reflect
        // the server's paid state because local data was cleared.
        phone.back();
        MainActivity main = phone.top(MainActivity.class);
        assertEquals(R.mipmap.payed, shadowOf(main.ivPay.getDrawable()).getCreatedFromResId());
        assertFalse(phone.screen().contains("dimmed"));

        phone.page(3);
        phone.tapPage();
        assertEquals(4, phone.top(StudyActivity.class).type);
        phone.back();
        phone.tap("ll_pay");
        // For a paid user the pay button only shows a toast and opens no pay dialog.
        assertNull(phone.dialog());
        assertEquals("您已开通完整版，全部内容都可以学习", ShadowToast.getTextOfLatestToast());
    }
}
