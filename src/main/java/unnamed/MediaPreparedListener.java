/*
 * Starts the player it is called with as soon as that player reports it is prepared.
 */
package unnamed;

import android.media.MediaPlayer;

import com.synevex.baby.ui.activity.StudyActivity;

public class MediaPreparedListener implements MediaPlayer.OnPreparedListener {
    public final StudyActivity activity;

    public MediaPreparedListener(StudyActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onPrepared(MediaPlayer mp) {
        mp.start();
    }
}
