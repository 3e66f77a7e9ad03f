package com.synevex.baby;

import org.junit.Test;
import org.junit.runner.JUnitCore;
import org.junit.runner.Result;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/**
 * Boots the app in Robolectric from its launcher intent, as a phone would, runs the steps given in
 * the "steps" property (separated by ";", see Phone.step) and prints what the screen shows after
 * each. The API stand-in is expected to run already (README).
 */
@RunWith(RobolectricTestRunner.class)
public class Launcher {
    public static void main(String[] args) {
        Result result = JUnitCore.runClasses(Launcher.class);
        result.getFailures().forEach(failure -> System.out.println(failure.getTrace()));
        System.exit(result.wasSuccessful() ? 0 : 1);
    }

    @Test
    public void run() {
        Phone phone = new Phone().start();
        System.out.print(phone.screen());
        for (String step : System.getProperty("steps", "").split(";")) {
            if (!step.isBlank()) {
                System.out.println("> " + step.trim());
                phone.step(step);
                System.out.print(phone.screen());
            }
        }
    }
}
