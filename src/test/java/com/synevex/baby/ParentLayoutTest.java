package com.synevex.baby;

import static org.junit.Assert.assertEquals;

import android.view.View;
import android.view.View.MeasureSpec;

import com.synevex.baby.view.ParentLayout;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** Job 12: two columns, the right one against the right edge by its widest child. */
@RunWith(RobolectricTestRunner.class)
public class ParentLayoutTest {
    @Test
    public void laysOutChildrenInTwoColumns() {
        ParentLayout layout = new ParentLayout(RuntimeEnvironment.getApplication());
        int[][] sizes = {{50, 10}, {30, 20}, {60, 15}, {40, 25}};
        for (int[] size : sizes) {
            View child = new View(layout.getContext());
            child.setMinimumWidth(size[0]);
            child.setMinimumHeight(size[1]);
            layout.addView(child);
        }
        layout.measure(MeasureSpec.makeMeasureSpec(0, MeasureSpec.UNSPECIFIED),
                MeasureSpec.makeMeasureSpec(0, MeasureSpec.UNSPECIFIED));
        // At density 1 the spacing is 20 px: a row is as high as its right child, plus a gap.
        assertEquals(20 + 20 + 25 + 20, layout.getMeasuredHeight());
        layout.layout(0, 0, 200, layout.getMeasuredHeight());

        assertEquals(0, layout.getChildAt(0).getLeft());
        assertEquals(20, layout.getChildAt(0).getTop());
        assertEquals(160, layout.getChildAt(1).getLeft());
        assertEquals(190, layout.getChildAt(1).getRight());
        assertEquals(0, layout.getChildAt(2).getLeft());
        assertEquals(20 + 20 + 20, layout.getChildAt(2).getTop());
        assertEquals(160, layout.getChildAt(3).getLeft());
        assertEquals(60, layout.getChildAt(3).getTop());
    }
}
