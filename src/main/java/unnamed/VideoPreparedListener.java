/*
 * Turns looping off once the player is prepared, because a looping MediaPlayer never reports
 * completion to VideoCompletionListener.
 */
package unnamed;

import android.media.MediaPlayer;

import com.synevex.baby.ui.activity.SplashActivity;

/**
 * The splash video plays once, so that its end opens the main screen.
 */
public class VideoPreparedListener implements MediaPlayer.OnPreparedListener {
    public VideoPreparedListener(SplashActivity activity) {
    }

    @Override
    public void onPrepared(MediaPlayer mp) {
        mp.setLooping(false);
    }
}
