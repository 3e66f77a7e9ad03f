/*
 * Measures and lays out a ParentLayout built from plain Views and then checks each child's bounds.
 * Children fill rows two at a time, left then right. Under the unspecified specs used here, each
 * View's minimum size becomes its measured size, so the sizes given to withChildren set the
 * expected numbers.
 */
package com.synevex.baby;

import static org.junit.Assert.assertEquals;

import android.view.View;
import android.view.View.MeasureSpec;

import com.synevex.baby.view.ParentLayout;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** Two columns, the right one against the right edge by its widest child. */
@RunWith(RobolectricTestRunner.class)
public class ParentLayoutTest {
    @Test
    public void laysOutChildrenInTwoColumns() {
        ParentLayout layout = withChildren(new int[][] {{50, 10}, {30, 20}, {60, 15}, {40, 25}});
        layout.measure(MeasureSpec.makeMeasureSpec(0, MeasureSpec.UNSPECIFIED),
                MeasureSpec.makeMeasureSpec(0, MeasureSpec.UNSPECIFIED));
        // At density 1 the spacing is 20 px: a row is as high as its taller child, plus a gap.
        assertEquals(20 + 20 + 25 + 20, layout.getMeasuredHeight());
        // At width 200 the right column starts at 200 minus the widest right child, 40, so at 160;
        // child 1, which is 30 wide, ends at 190.
        layout.layout(0, 0, 200, layout.getMeasuredHeight());

        assertEquals(0, layout.getChildAt(0).getLeft());
        assertEquals(20, layout.getChildAt(0).getTop());
        assertEquals(160, layout.getChildAt(1).getLeft());
        assertEquals(190, layout.getChildAt(1).getRight());
        assertEquals(0, layout.getChildAt(2).getLeft());
        // Row 2 starts after the top gap, row 1's height and a gap: 20 + 20 + 20 = 60.
        assertEquals(20 + 20 + 20, layout.getChildAt(2).getTop());
        assertEquals(160, layout.getChildAt(3).getLeft());
        assertEquals(60, layout.getChildAt(3).getTop());
    }

    @Test
    public void rowsFitTheirTallerItemTheLoneLastOneAndChildrenAddedLater() {
        ParentLayout layout = withChildren(new int[][] {{50, 30}, {30, 10}, {60, 15}});
        int unspecified = MeasureSpec.makeMeasureSpec(0, MeasureSpec.UNSPECIFIED);
        layout.measure(unspecified, unspecified);
        // Row 1 is as high as its taller child, 30, and the lone third child makes row 2 as high
        // as itself, 15: 20 + 30 + 20 + 15 = 85.
        assertEquals(20 + 30 + 20 + 15, layout.getMeasuredHeight());
        layout.layout(0, 0, 200, 85);
        assertEquals(20 + 30 + 20, layout.getChildAt(2).getTop());

        // The bounds stay as they were: the new child is laid out all the same.
        layout.addView(child(layout, 40, 5));
        layout.measure(unspecified, unspecified);
        layout.layout(0, 0, 200, 85);
        // The added child, 40 wide, joins row 2 on the right at 200 - 40 = 160, with top 20 + 30 +
        // 20 = 70.
        assertEquals(160, layout.getChildAt(3).getLeft());
        assertEquals(70, layout.getChildAt(3).getTop());
    }

    private static ParentLayout withChildren(int[][] sizes) {
        ParentLayout layout = new ParentLayout(RuntimeEnvironment.getApplication());
        for (int[] size : sizes) {
            layout.addView(child(layout, size[0], size[1]));
        }
        return layout;
    }

    private static View child(ParentLayout layout, int width, int height) {
        View child = new View(layout.getContext());
        child.setMinimumWidth(width);
        child.setMinimumHeight(height);
        return child;
    }
}
