/*
 * The constructor builds the banner's own children: a full-size ViewPager, then a dot row pinned
 * bottom-centre. setImagesUrl must be called to fill both, and it installs a fresh adapter each
 * time. The pager's page-change callback keeps each dot's selected state in step and reports the
 * page to onItemChooseListener. Auto-play is a self-reposting Runnable on this view's message
 * queue, started by startAutoPlay and cancelled when the view leaves the window.
 */
package com.synevex.baby.view;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.bumptech.glide.Glide;

import java.util.ArrayList;
import java.util.List;

import unnamed.DensityUtils;

/**
 * A banner of pictures loaded from URLs: one page a picture, dots under them, and a timer that
 * steps to the next page and wraps around.
 */
public class FlyBanner extends FrameLayout {
    /**
     * Milliseconds between page turns, and before the first one after startAutoPlay.
     */
    public static final long AUTO_PLAY_DELAY = 4000;

    public interface OnItemChooseListener {
        void onItemChoose(int position);
    }

    public interface OnItemClickListener {
        void onItemClick(int position);
    }

    public ViewPager pager;
    public LinearLayout points;
    public List<String> urls = new ArrayList<>();
    public OnItemChooseListener onItemChooseListener;
    public OnItemClickListener onItemClickListener;
    /**
     * Each run turns the page and posts itself again, so one post keeps the cycle going until
     * removeCallbacks stops it.
     */
    public Runnable autoPlay = new Runnable() {
        @Override
        public void run() {
            showNext();
            postDelayed(this, AUTO_PLAY_DELAY);
        }
    };

    /**
     * The dots are added after the pager, so the FrameLayout draws them on top of the pages.
     */
    public FlyBanner(Context context, AttributeSet attrs) {
        super(context, attrs);
        pager = new ViewPager(context);
        addView(pager, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        points = new LinearLayout(context);
        addView(points, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT,
                Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL));
        pager.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                // Dot index and page position match because setImagesUrl adds one dot per URL, in
                // list order.
                for (int i = 0; i < points.getChildCount(); i++) {
                    points.getChildAt(i).setSelected(i == position);
                }
                if (onItemChooseListener != null) {
                    onItemChooseListener.onItemChoose(position);
                }
            }
        });
    }

    /**
     * An empty list gives no dots and zero pages, and then showNext and showPrevious do nothing.
     * The list is stored by reference, and the adapter reads it on every call.
     */
    public void setImagesUrl(List<String> urls) {
        this.urls = urls;
        points.removeAllViews();
        // Dot diameter of 8dp in pixels; the margins are half of it at the sides and all of it
        // above and below. At density 2 this gives a 16px dot, 8px side margins and 16px vertical
        // margins.
        int size = DensityUtils.dp2px(getContext(), 8);
        for (int i = 0; i < urls.size(); i++) {
            View point = new View(getContext());
            GradientDrawable dot = new GradientDrawable();
            dot.setShape(GradientDrawable.OVAL);
            dot.setColor(i == 0 ? Color.WHITE : Color.GRAY);
            point.setBackground(dot);
            point.setSelected(i == 0);
            LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(size, size);
            params.setMargins(size / 2, size, size / 2, size);
            points.addView(point, params);
        }
        pager.setAdapter(new PagerAdapter() {
            @Override
            public int getCount() {
                // Reads the field rather than a captured list, so the count follows whatever list
                // the banner holds.
                return FlyBanner.this.urls.size();
            }

            @Override
            public boolean isViewFromObject(@NonNull View view, @NonNull Object object) {
                // instantiateItem returns the ImageView itself as the page key, so an identity
                // check is enough.
                return view == object;
            }

            @NonNull
            @Override
            public Object instantiateItem(@NonNull ViewGroup container, int position) {
                // A new ImageView for each page; Glide loads the URL at this position into it
                // asynchronously.
                ImageView image = new ImageView(getContext());
                image.setScaleType(ImageView.ScaleType.FIT_CENTER);
                Glide.with(getContext()).load(FlyBanner.this.urls.get(position)).into(image);
                // The listener is looked up at click time, so one set after the pages exist still
                // gets clicks; the position is fixed for this view.
                image.setOnClickListener(v -> {
                    if (onItemClickListener != null) {
                        onItemClickListener.onItemClick(position);
                    }
                });
                container.addView(image);
                return image;
            }

            @Override
            public void destroyItem(@NonNull ViewGroup container, int position, @NonNull Object object) {
                // The key is the view added in instantiateItem, so removing it undoes that add.
                container.removeView((View) object);
            }
        });
    }

    public void startAutoPlay() {
        // Cancelling first means repeated calls never leave two cycles running side by side.
        removeCallbacks(autoPlay);
        postDelayed(autoPlay, AUTO_PLAY_DELAY);
    }

    public void setPointsIsVisible(boolean visible) {
        points.setVisibility(visible ? VISIBLE : GONE);
    }

    public int getCurrentPosition() {
        return pager.getCurrentItem();
    }

    public void showPrevious() {
        if (!urls.isEmpty()) {
            // Adding the size before the modulo keeps the index non-negative: at page 0 of 3, (0 -
            // 1 + 3) % 3 = 2, the last page.
            pager.setCurrentItem((pager.getCurrentItem() - 1 + urls.size()) % urls.size());
        }
    }

    public void showNext() {
        if (!urls.isEmpty()) {
            // Wraps from the last page to the first: at page 2 of 3, (2 + 1) % 3 = 0.
            pager.setCurrentItem((pager.getCurrentItem() + 1) % urls.size());
        }
    }

    public void setOnItemChooseListener(OnItemChooseListener listener) {
        onItemChooseListener = listener;
    }

    public void setOnItemClickListener(OnItemClickListener listener) {
        onItemClickListener = listener;
    }

    @Override
    protected void onDetachedFromWindow() {
        // Drops the queued Runnable so the cycle stops once the view is detached.
        removeCallbacks(autoPlay);
        super.onDetachedFromWindow();
    }
}
