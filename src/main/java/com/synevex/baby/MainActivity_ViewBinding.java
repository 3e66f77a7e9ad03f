/*
 * Binds MainActivity's views from the inflated layout. The constructor looks up each required view
 * by id and stores it in the activity's fields. It also attaches click listeners to the "my" and
 * pay entries and keeps those views so that unbind can detach them. unbind clears the fields and
 * listeners and may run only once.
 */
package com.synevex.baby;

import android.view.View;
import android.widget.HorizontalScrollView;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;

import pl.droidsonroids.gif.GifImageView;

import butterknife.internal.Utils;
import unnamed.MyEntryClickListener;
import unnamed.PayEntryClickListener;

public class MainActivity_ViewBinding implements Unbinder {
    /**
     * Non-null until unbind; null marks the bindings as already cleared.
     */
    public MainActivity target;

    /**
     * Kept only so that unbind can remove its click listener.
     */
    public View myEntryView;

    public View payEntryView;

    @UiThread
    public MainActivity_ViewBinding(final MainActivity target, View source) {
        this.target = target;

        View view;
        target.mViewPager = Utils.findRequiredViewAsType(source, R.id.view_pager, "field 'mViewPager'", ViewPager.class);
        target.mViewPagerContainer = Utils.findRequiredViewAsType(source, R.id.viewPagerContainer, "field 'mViewPagerContainer'", RelativeLayout.class);
        target.scrollView = Utils.findRequiredViewAsType(source, R.id.scrollView, "field 'scrollView'", HorizontalScrollView.class);
        target.gifImage1 = Utils.findRequiredViewAsType(source, R.id.gif_image1, "field 'gifImage1'", GifImageView.class);
        target.gifImage2 = Utils.findRequiredViewAsType(source, R.id.gif_image2, "field 'gifImage2'", GifImageView.class);
        target.ivPay = Utils.findRequiredViewAsType(source, R.id.iv_pay, "field 'ivPay'", ImageView.class);
        // The same local is reused for each clickable entry, and each listener receives both this
        // binding and the activity.
        view = Utils.findRequiredView(source, R.id.ll_my, "method 'onViewClicked'");
        myEntryView = view;
        view.setOnClickListener(new MyEntryClickListener(this, target));
        view = Utils.findRequiredView(source, R.id.ll_pay, "method 'onViewClicked'");
        payEntryView = view;
        view.setOnClickListener(new PayEntryClickListener(this, target));
    }

    @Override
    @CallSuper
    public void unbind() {
        MainActivity target = this.target;
        // A second unbind throws, because the first one nulled the target.
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.target = null;

        target.mViewPager = null;
        target.mViewPagerContainer = null;
        target.scrollView = null;
        target.gifImage1 = null;
        target.gifImage2 = null;
        target.ivPay = null;

        myEntryView.setOnClickListener(null);
        myEntryView = null;
        payEntryView.setOnClickListener(null);
        payEntryView = null;
    }
}
