/*
 * Returning true marks every touch event as consumed, so the view's own handling never receives
 * drags, taps or flings.
 */
package unnamed;

import android.view.MotionEvent;
import android.view.View;

import com.synevex.baby.MainActivity;

/**
 * The background doesn't scroll by hand: its touches are taken here.
 */
public class ScrollTouchListener implements View.OnTouchListener {
    public final MainActivity activity;

    public ScrollTouchListener(MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public boolean onTouch(View v, MotionEvent event) {
        return true;
    }
}
