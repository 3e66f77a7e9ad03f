/*
 * Passes every touch on the container unchanged to mViewPager and returns the pager's answer, so
 * the container consumes exactly the events the pager does.
 */
package unnamed;

import android.view.MotionEvent;
import android.view.View;

import com.synevex.baby.MainActivity;

/**
 * Touches on the container reach the pager, so the side pages showing around it can be swiped.
 */
public class ContainerTouchListener implements View.OnTouchListener {
    public final MainActivity activity;

    public ContainerTouchListener(MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public boolean onTouch(View v, MotionEvent event) {
        return activity.mViewPager.dispatchTouchEvent(event);
    }
}
