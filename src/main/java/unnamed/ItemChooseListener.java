/*
 * FlyBanner calls this on each page change. The position indexes names, so the list needs an entry
 * for every banner URL, in the same order. The position is then passed on to playVoice.
 */
package unnamed;

import com.synevex.baby.ui.activity.StudyActivity;
import com.synevex.baby.ui.bean.FoodBean;
import com.synevex.baby.view.FlyBanner;

import java.util.List;

/**
 * The names of the item the banner shows go into the three name views, and its voice plays.
 */
public class ItemChooseListener implements FlyBanner.OnItemChooseListener {
    public final StudyActivity activity;
    public final List<FoodBean> names;

    public ItemChooseListener(StudyActivity activity, List<FoodBean> names) {
        this.activity = activity;
        this.names = names;
    }

    @Override
    public void onItemChoose(int position) {
        FoodBean name = names.get(position);
        activity.tvName1.setText(name.getName1());
        activity.tvName2.setText(name.getName2());
        activity.tvName3.setText(name.getName3());
        activity.playVoice(position);
    }
}
