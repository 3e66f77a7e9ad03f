/*
 * Base class for the Robolectric tests. Before each test the server is started or reused, and
 * after each test the phone opened by main is closed.
 */
package com.synevex.baby;

import org.junit.After;
import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.io.IOException;
import java.time.Duration;

import unnamed.SpUtils;

/** What the app's tests share: the API stand-in, and the phone the app runs on. */
@RunWith(RobolectricTestRunner.class)
public abstract class AppTest {
    protected Phone phone;

    @Before
    public void startApi() throws IOException {
        Api.start();
    }

    @After
    public void closeApp() {
        if (phone != null) {
            phone.close();
        }
    }

    /** Starts the app as a returning user: the video plays, then the main screen shows. */
    protected MainActivity main() {
        phone = new Phone();
        // Setting first to "1" before start skips the first-launch agreement dialog, the same
        // value stored when the user agrees to it.
        SpUtils.put(phone.app, "first", "1");
        // Two seconds of simulated time lets the splash video finish before MainActivity is
        // expected on top.
        phone.start().pass(Duration.ofSeconds(2));
        return phone.top(MainActivity.class);
    }

    /** From the main screen, logs in on the My page with the one-tap SDK and this SIM number. */
    protected void login(String sim) {
        // The SIM number reaches the one-tap SDK through a system property. The method waits for a
        // stored userId rather than for any particular screen.
        System.setProperty("gatewayauth.phone", sim);
        phone.tap("ll_my");
        phone.tap("tv_login");
        phone.tap("checkbox");
        phone.tap("tv_auth_login");
        phone.await(() -> SpUtils.getInt("userId", phone.app) > 0);
    }
}
