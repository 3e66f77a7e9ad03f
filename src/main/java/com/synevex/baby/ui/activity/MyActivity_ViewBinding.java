/*
 * Binds MyActivity's views from the inflated layout: each required view is looked up by id, stored
 * in the activity's fields, and the back, login and logout views get click listeners. unbind
 * reverses this by clearing the fields and listeners, and it works only once per binding.
 */
package com.synevex.baby.ui.activity;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;

import com.synevex.baby.R;

import unnamed.MyOutsignClickListener;
import unnamed.MyLoginClickListener;
import unnamed.MyBackClickListener;
import butterknife.internal.Utils;

public class MyActivity_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind, which then rejects a second call.
   */
  public MyActivity target;

  public View tvOutsignClickView;

  public View tvLoginClickView;

  public View backClickView;

  @UiThread
  public MyActivity_ViewBinding(MyActivity target, View source) {
    this.target = target;

    // findRequiredView throws when the id is missing, and the quoted description naming the field
    // and handler goes into the message.
    View view = Utils.findRequiredView(
        source,
        R.id.tv_outsign,
        "field 'tvOutsign' and method 'onViewClicked'");
    target.tvOutsign = Utils.castView(
        view,
        R.id.tv_outsign,
        "field 'tvOutsign'",
        TextView.class
    );
    // The clickable views are kept here so unbind can remove their listeners after the activity's
    // fields are cleared.
    tvOutsignClickView = view;
    tvOutsignClickView.setOnClickListener(new MyOutsignClickListener(this, target));
    target.rvContent = Utils.findRequiredViewAsType(
        source,
        R.id.rv_content,
        "field 'rvContent'",
        RecyclerView.class
    );
    target.tvName = Utils.findRequiredViewAsType(
        source,
        R.id.tv_name,
        "field 'tvName'",
        TextView.class
    );
    view = Utils.findRequiredView(
        source,
        R.id.tv_login,
        "field 'tvLogin' and method 'onViewClicked'");
    target.tvLogin = Utils.castView(
        view,
        R.id.tv_login,
        "field 'tvLogin'",
        TextView.class
    );
    tvLoginClickView = view;
    tvLoginClickView.setOnClickListener(new MyLoginClickListener(this, target));
    // The back view has no field in the activity; it is bound only for its click.
    backClickView = Utils.findRequiredView(source, R.id.iv_back, "method 'onViewClicked'");
    backClickView.setOnClickListener(new MyBackClickListener(this, target));
  }

  @Override
  @CallSuper
  public void unbind() {
    MyActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvOutsign = null;
    target.rvContent = null;
    target.tvName = null;
    target.tvLogin = null;

    // Removing each listener drops its references to this binding and the activity.
    tvOutsignClickView.setOnClickListener(null);
    tvOutsignClickView = null;
    tvLoginClickView.setOnClickListener(null);
    tvLoginClickView = null;
    backClickView.setOnClickListener(null);
    backClickView = null;
  }
}
