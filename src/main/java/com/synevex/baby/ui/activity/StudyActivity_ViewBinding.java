/*
 * Binds StudyActivity's view fields to views found in a source hierarchy, attaches click listeners
 * to three image views, and unbind() undoes it. The constructor fills the fields first, and
 * unbind() may only follow it once. Each listener gets both this binding and the activity.
 * unbind() clears the activity reference before the fields and listeners, so a second call finds
 * it null and fails.
 */
package com.synevex.baby.ui.activity;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;

import com.synevex.baby.R;
import com.synevex.baby.view.FlyBanner;

import butterknife.internal.Utils;
import unnamed.StudyBackClickListener;
import unnamed.StudyLeftClickListener;
import unnamed.StudyRightClickListener;

public class StudyActivity_ViewBinding implements Unbinder {
  public StudyActivity target;

  /**
   * Kept only so unbind() can detach the listener set on this view.
   */
  public View viewLeft;

  public View viewRight;

  public View viewBack;

  @UiThread
  public StudyActivity_ViewBinding(final StudyActivity target, View source) {
    this.target = target;

    View view;
    // Butter Knife's findRequiredViewAsType throws if the id is missing or the view has another
    // type, and the quoted string names the field in that error.
    target.ivBg = Utils.findRequiredViewAsType(source, R.id.iv_bg, "field 'ivBg'", ImageView.class);
    target.flViewpager = Utils.findRequiredViewAsType(source, R.id.fl_viewpager, "field 'flViewpager'", FrameLayout.class);
    target.flyBanner = Utils.findRequiredViewAsType(source, R.id.fly_banner, "field 'flyBanner'", FlyBanner.class);
    target.tvName1 = Utils.findRequiredViewAsType(source, R.id.tv_name1, "field 'tvName1'", TextView.class);
    target.tvName2 = Utils.findRequiredViewAsType(source, R.id.tv_name2, "field 'tvName2'", TextView.class);
    target.tvName3 = Utils.findRequiredViewAsType(source, R.id.tv_name3, "field 'tvName3'", TextView.class);
    target.llText = Utils.findRequiredViewAsType(source, R.id.ll_text, "field 'llText'", LinearLayout.class);
    target.llBody = Utils.findRequiredViewAsType(source, R.id.ll_body, "field 'llBody'", LinearLayout.class);
    // All three clickable views report 'onViewClicked' in a lookup error, but each gets its own
    // listener class, so the clicks can be told apart.
    view = Utils.findRequiredView(source, R.id.iv_left, "method 'onViewClicked'");
    viewLeft = view;
    view.setOnClickListener(new StudyLeftClickListener(this, target));
    view = Utils.findRequiredView(source, R.id.iv_right, "method 'onViewClicked'");
    viewRight = view;
    view.setOnClickListener(new StudyRightClickListener(this, target));
    view = Utils.findRequiredView(source, R.id.iv_back, "method 'onViewClicked'");
    viewBack = view;
    view.setOnClickListener(new StudyBackClickListener(this, target));
  }

  @Override
  @CallSuper
  public void unbind() {
    StudyActivity target = this.target;
    // A null target marks a binding already unbound, so a second call throws rather than passing
    // silently.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivBg = null;
    target.flViewpager = null;
    target.flyBanner = null;
    target.tvName1 = null;
    target.tvName2 = null;
    target.tvName3 = null;
    target.llText = null;
    target.llBody = null;

    // Removing the listeners drops the references the views hold to this binding and the activity.
    viewLeft.setOnClickListener(null);
    viewLeft = null;
    viewRight.setOnClickListener(null);
    viewRight = null;
    viewBack.setOnClickListener(null);
    viewBack = null;
  }
}
