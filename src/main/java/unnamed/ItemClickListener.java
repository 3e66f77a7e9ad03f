/*
 * Passes the tapped page's position, fixed when FlyBanner created that page, to
 * StudyActivity.playVoice, the same call ItemChooseListener makes on a page change.
 */
package unnamed;

import com.synevex.baby.ui.activity.StudyActivity;
import com.synevex.baby.view.FlyBanner;

/**
 * A tapped picture says its name again.
 */
public class ItemClickListener implements FlyBanner.OnItemClickListener {
    public final StudyActivity activity;

    public ItemClickListener(StudyActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onItemClick(int position) {
        activity.playVoice(position);
    }
}
