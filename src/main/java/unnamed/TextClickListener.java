/*
 * Plays the voice for the banner item that is current when the name is tapped, read from
 * flyBanner, so the sound follows the banner as it moves.
 */
package unnamed;

import android.view.View;

import com.synevex.baby.ui.activity.StudyActivity;

/**
 * Tapped names say the shown item's name again.
 */
public class TextClickListener implements View.OnClickListener {
    public final StudyActivity activity;

    public TextClickListener(StudyActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.playVoice(activity.flyBanner.getCurrentPosition());
    }
}
