/*
 * main runs this class through JUnitCore so that the boot and the steps happen under Robolectric.
 * It prints each failure's trace, then exits with 0 on success and 1 otherwise.
 */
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
    private static volatile boolean done;

    public static void main(String[] args) {
        // Back twice on the main screen ends the process, as the app means it to.
        Runtime.getRuntime().addShutdownHook(new Thread(() -> {
            if (!done) {
                System.out.println("screen: (app closed, process ended)");
            }
        }));
        Result result = JUnitCore.runClasses(Launcher.class);
        result.getFailures().forEach(failure -> System.out.println(failure.getTrace()));
        done = true;
        System.exit(result.wasSuccessful() ? 0 : 1);
    }

    @Test
    public void run() {
        Phone phone = new Phone().start();
        System.out.print(phone.screen());
        // A missing steps property becomes an empty string, and blank pieces, such as the one
        // after a trailing ";", are skipped.
        for (String step : System.getProperty("steps", "").split(";")) {
            if (!step.isBlank()) {
                System.out.println("> " + step.trim());
                phone.step(step);
                System.out.print(phone.screen());
            }
        }
    }
}
