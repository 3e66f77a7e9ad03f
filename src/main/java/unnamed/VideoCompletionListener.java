/*
 * When the splash video reaches its end, this moves on to the main screen through jumpToMain.
 * MediaPlayer reports completion only when playback is not looping.
 */
package unnamed;

import android.media.MediaPlayer;

import com.synevex.baby.ui.activity.SplashActivity;

public class VideoCompletionListener implements MediaPlayer.OnCompletionListener {
    public final SplashActivity activity;

    public VideoCompletionListener(SplashActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onCompletion(MediaPlayer mp) {
        activity.jumpToMain();
    }
}
