/*
 * Each instance is created for one pager page and holds that page's index. On a tap it gets
 * MainActivity from the view's context, so the view must belong to that activity or the cast
 * throws.
 */
package unnamed;

import android.content.Intent;
import android.view.View;

import com.synevex.baby.MainActivity;
import com.synevex.baby.ui.activity.StudyActivity;

/**
 * A tapped category page opens its study screen: pages 0 and 1 always, the others only for a
 * paid user, else the pay dialog opens.
 */
public class PageItemClickListener implements View.OnClickListener {
    public final MainActivity.ImagePagerAdapter adapter;
    public final int position;

    public PageItemClickListener(MainActivity.ImagePagerAdapter adapter, int position) {
        this.adapter = adapter;
        this.position = position;
    }

    @Override
    public void onClick(View v) {
        MainActivity activity = (MainActivity) v.getContext();
        // Pages from index 2 up need payment. payIfNeeded receives the shared presenter, which is
        // built on first use, and a false result stops here.
        if (position >= 2) {
            if (activity.presenter == null) {
                activity.presenter = new PayCallback(activity, activity);
            }
            if (!MainActivity.payIfNeeded(activity, activity, activity.presenter)) {
                return;
            }
        }
        // The study screen's type is one-based: page 0 opens type 1 and page 3 opens type 4.
        activity.startActivity(new Intent(activity, StudyActivity.class).putExtra("type", position + 1));
    }
}
