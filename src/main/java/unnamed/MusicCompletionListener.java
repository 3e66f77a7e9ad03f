/*
 * Each completion calls MainActivity.playBgMusic, so the music repeats for as long as this
 * listener stays set on the player.
 */
package unnamed;

import android.media.MediaPlayer;

import com.synevex.baby.MainActivity;

/**
 * The background music starts again when it ends.
 */
public class MusicCompletionListener implements MediaPlayer.OnCompletionListener {
    public final MainActivity activity;

    public MusicCompletionListener(MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onCompletion(MediaPlayer mp) {
        activity.playBgMusic();
    }
}
