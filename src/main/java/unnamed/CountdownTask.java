/*
 * run passes MainActivity's timeText and handler to tick, which writes the time left and reposts
 * this task a second later. The chain continues until the task is removed from that handler.
 */
package unnamed;

import android.os.Handler;
import android.widget.TextView;

import com.synevex.baby.MainActivity;

import java.util.Calendar;
import java.util.Locale;

/**
 * Shows in the pay dialog how long the offer lasts, until the end of the day, once a second.
 */
public class CountdownTask implements Runnable {
    public final MainActivity activity;

    public CountdownTask(MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public void run() {
        tick(activity.timeText, activity.handler, this);
    }

    public static void tick(TextView timeText, Handler handler, Runnable task) {
        timeText.setText("限时优惠 " + timeLeftToday());
        handler.postDelayed(task, 1000);
    }

    /** HH:mm:ss from now until midnight. */
    public static String timeLeftToday() {
        Calendar now = Calendar.getInstance();
        // A copy of now with the clock set to 00:00:00.000 and the day moved on by one is the next
        // midnight.
        Calendar midnight = (Calendar) now.clone();
        midnight.set(Calendar.HOUR_OF_DAY, 0);
        midnight.set(Calendar.MINUTE, 0);
        midnight.set(Calendar.SECOND, 0);
        midnight.set(Calendar.MILLISECOND, 0);
        midnight.add(Calendar.DAY_OF_MONTH, 1);
        // At 13:45:10.000 there are 36890 s left: 36890 / 3600 = 10, 36890 / 60 % 60 = 14 and
        // 36890 % 60 = 50, giving 10:14:50. Leftover milliseconds are dropped.
        long seconds = (midnight.getTimeInMillis() - now.getTimeInMillis()) / 1000;
        return String.format(Locale.CHINA, "%02d:%02d:%02d", seconds / 3600, seconds / 60 % 60, seconds % 60);
    }
}
