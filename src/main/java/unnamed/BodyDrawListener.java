/*
 * Runs before every frame of the tree it watches. It changes llBody's layout only when its size
 * differs from the bitmap's, so after one adjustment later frames do nothing. Example: a 600 by
 * 400 bitmap against 0 by 0 params sets 600 by 400 once.
 */
package unnamed;

import android.view.ViewGroup;
import android.view.ViewTreeObserver;

import com.synevex.baby.ui.activity.StudyActivity;

/**
 * Keeps llBody at the pixel size of the decoded person_1 bitmap, whose picture is its background.
 */
public class BodyDrawListener implements ViewTreeObserver.OnDrawListener {
    public final StudyActivity activity;

    public BodyDrawListener(StudyActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onDraw() {
        ViewGroup.LayoutParams params = activity.llBody.getLayoutParams();
        int width = activity.bitmap.getWidth();
        int height = activity.bitmap.getHeight();
        if (params.width != width || params.height != height) {
            params.width = width;
            params.height = height;
            // The layout can't change while it is being drawn.
            activity.llBody.post(() -> activity.llBody.setLayoutParams(params));
        }
    }
}
