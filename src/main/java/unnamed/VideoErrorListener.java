/*
 * Ends the splash on a playback error by calling jumpToMain.
 */
package unnamed;

import android.media.MediaPlayer;

import com.synevex.baby.ui.activity.SplashActivity;

/**
 * A video that can't play doesn't hold the app up: the main screen opens.
 */
public class VideoErrorListener implements MediaPlayer.OnErrorListener {
    public final SplashActivity activity;

    public VideoErrorListener(SplashActivity activity) {
        this.activity = activity;
    }

    @Override
    public boolean onError(MediaPlayer mp, int what, int extra) {
        activity.jumpToMain();
        // Returning true marks the error as handled, so MediaPlayer does not go on to call the
        // completion listener as well.
        return true;
    }
}
