/*
 * On selection it records the page in lastPosition and shows thumbImages' image at that index, so
 * the list needs one resource for every page.
 */
package unnamed;

import androidx.viewpager.widget.ViewPager;

import com.synevex.baby.MainActivity;

/**
 * The thumbnail follows the selected page.
 */
public class MainPageChangeListener extends ViewPager.SimpleOnPageChangeListener {
    public final MainActivity activity;

    public MainPageChangeListener(MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
        // The side pages are drawn outside the pager, so the container redraws as it moves.
        activity.mViewPagerContainer.invalidate();
    }

    @Override
    public void onPageSelected(int position) {
        activity.lastPosition = position;
        activity.gifImage1.setImageResource(activity.thumbImages.get(position));
    }
}
