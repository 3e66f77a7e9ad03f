/*
 * Lays out children as two-column rows: even-index children sit at the left edge, and odd-index
 * children share one column that starts at the container width minus the widest odd child.
 * onMeasure must measure the children first, because onLayout, measureHeight and measureWidth all
 * read their measured sizes. A row is as tall as its taller child, and verticalSpacing is added
 * before each row. Width is the widest left plus right pair plus horizontalMargin on each side.
 */
package com.synevex.baby.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;

import unnamed.DensityUtils;

public class ParentLayout extends ViewGroup {
    /**
     * Both values are in dp and go through DensityUtils.dp2px before use.
     */
    public int verticalSpacing = 20;
    public int horizontalMargin = 20;
    /**
     * Kept for the dp2px calls during measure and layout.
     */
    public Context context;

    public ParentLayout(Context context) {
        super(context);
        this.context = context;
    }

    public ParentLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        this.context = context;
    }

    public ParentLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        this.context = context;
    }

    @Override
    public void onLayout(boolean changed, int l, int t, int r, int b) {
        // Widest odd child; for example, with widths 100, 80, 120, 60 it is 80, so in a 400 px
        // wide container every right item starts at x 320.
        int lMaxWidth = 0;
        for (int i = 0; i < getChildCount(); i++) {
            View childView = getChildAt(i);
            if (i % 2 != 0) {
                if (lMaxWidth < childView.getMeasuredWidth()) {
                    lMaxWidth = childView.getMeasuredWidth();
                }
            }
        }

        int lChildTop = 0;

        for (int i = 0; i < getChildCount(); i++) {
            View childView = getChildAt(i);
            int childLeft, childRight, childTop, childBottom;

            childRight = childView.getMeasuredWidth();
            childBottom = childView.getMeasuredHeight();

            if (i % 2 == 0) {//左边项目，靠左边
                childLeft = 0;
                // Left items do not move lChildTop; the row's right item moves it, so both
                // children of a pair share one top.
                childTop = DensityUtils.dp2px(context, verticalSpacing) + lChildTop;
                childRight += childLeft;
                childBottom += childTop;
            } else {//右边项目，按最大宽度靠右排列
                childLeft = getWidth() - lMaxWidth;
                childTop = DensityUtils.dp2px(context, verticalSpacing) + lChildTop;
                childRight += childLeft;
                childBottom += childTop;
                // 行高取左右两项中较高者
                lChildTop = lChildTop + Math.max(childBottom - childTop, getChildAt(i - 1).getMeasuredHeight())
                        + DensityUtils.dp2px(context, verticalSpacing);
            }

            childView.layout(childLeft, childTop, childRight, childBottom);
        }
    }

    @Override
    public void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // Children must be measured before the size helpers read their measured widths and
        // heights.
        measureChildren(widthMeasureSpec, heightMeasureSpec);
        setMeasuredDimension(measureWidth(widthMeasureSpec), measureHeight(heightMeasureSpec));
    }

    public final int measureHeight(int measureSpec) {
        int lSpecSize = View.MeasureSpec.getSize(measureSpec);
        int lSpecMode = View.MeasureSpec.getMode(measureSpec);
        int height = 0;
        // EXACTLY keeps the parent's size and skips the sum.
        if (lSpecMode == View.MeasureSpec.EXACTLY) {//直接精确测量，父View给的值

        } else {//wrap_content
            // The counter is 1-based, so an even i closes a pair made of children i-2 and i-1. For
            // heights 50, 30, 40 and spacing s, the total is (50 + s) + (40 + s), which is where
            // the last row's bottom lands in onLayout.
            for (int i = 1; i <= getChildCount(); i++) {
                View childView = getChildAt(i - 1);
                if (i % 2 == 0) {//每行累加一次较高项的高度和间距
                    height += Math.max(childView.getMeasuredHeight(), getChildAt(i - 2).getMeasuredHeight())
                            + DensityUtils.dp2px(context, verticalSpacing);
                } else if (i == getChildCount()) {//最后一行只有左边项目
                    height += childView.getMeasuredHeight() + DensityUtils.dp2px(context, verticalSpacing);
                }

            }

            switch (lSpecMode) {
                case View.MeasureSpec.AT_MOST:
                    //wrap_content非直接设置大小,保持子View测量的大小，但不能大于最大值
                    lSpecSize = Math.min(lSpecSize, height);
                    break;
                default://UNSPECIFIED,包裹子View大小
                    lSpecSize = height;
                    break;
            }
        }

        return lSpecSize;
    }

    public final int measureWidth(int measureSpec) {
        int lSpecSize = View.MeasureSpec.getSize(measureSpec);
        int lSpecMode = View.MeasureSpec.getMode(measureSpec);
        int lMaxWidth = 0;
        if (lSpecMode == View.MeasureSpec.EXACTLY) {//直接精确测量，父View给的值

        } else {//wrap_content
            // Only completed pairs update lMaxWidth, so a lone last left child does not count. For
            // widths 100, 80, 120, 60 both pairs give 180, and the result is 180 plus twice the
            // margin in px.
            int lWidth = 0;

            for (int i = 1; i <= getChildCount(); i++) {
                View childView = getChildAt(i - 1);
                if (i % 2 == 0) {//右边，累加宽度
                    lWidth += childView.getMeasuredWidth();
                    lMaxWidth = lMaxWidth >= lWidth ? lMaxWidth : lWidth;
                } else {//左边，重新计算宽度
                    lWidth = childView.getMeasuredWidth();
                }
            }

            lSpecSize = lMaxWidth + 2 * DensityUtils.dp2px(context, horizontalMargin);
        }
        return lSpecSize;
    }
}
