/*
 * Starts the app from its launcher intent on a fresh phone and checks the first-launch agreement
 * dialog on the splash screen. Agreeing stores the first-launch flag and lets the splash video
 * lead into MainActivity; declining finishes every screen.
 */
package com.synevex.baby;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;

import com.synevex.baby.ui.activity.SplashActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.time.Duration;

import unnamed.SpUtils;

/** Start and first launch. */
@RunWith(RobolectricTestRunner.class)
public class StartTest {
    @Test
    public void firstLaunchAsksAgreementThenPlaysVideoIntoMain() {
        Phone phone = new Phone().start();
        phone.top(SplashActivity.class);
        assertNotNull(phone.dialog());

        phone.tap("同意");
        assertEquals("1", SpUtils.getString("first", phone.app));
        // Two seconds cover the splash video, which lasts one second on this phone.
        phone.pass(Duration.ofSeconds(2));

        assertEquals(5, phone.top(MainActivity.class).pagerAdapter.getCount());
    }

    @Test
    public void declineClosesTheApp() {
        Phone phone = new Phone().start();
        phone.tap("不同意");
        assertNull(phone.top());
    }
}
