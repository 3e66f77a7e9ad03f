/*
 * ButterKnife binding for AuthLoginActivity. The constructor resolves the phone TextView, privacy
 * CheckBox and body layout into the activity's fields. It then looks up the back, one-tap login
 * and other-login views and gives each one its own click listener, which holds this binding and
 * the activity. The three clickable views are kept in fields so that unbind can detach their
 * listeners. unbind clears every field and works once.
 */
package com.synevex.baby.ui.activity;

import android.view.View;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;

import com.synevex.baby.R;

import unnamed.AuthLoginClickListener;
import unnamed.AuthLoginBackClickListener;
import butterknife.internal.Utils;
import unnamed.ElseLoginClickListener;

public class AuthLoginActivity_ViewBinding implements Unbinder {
  public AuthLoginActivity target;

  public View backView;

  public View authLoginView;

  public View elseLoginView;

  @UiThread
  public AuthLoginActivity_ViewBinding(final AuthLoginActivity target, View source) {
    this.target = target;

    target.tvPhone = Utils.findRequiredViewAsType(source, R.id.tv_phone, "field 'tvPhone'", TextView.class);
    target.checkbox = Utils.findRequiredViewAsType(source, R.id.checkbox, "field 'checkbox'", CheckBox.class);
    target.llBody = Utils.findRequiredViewAsType(source, R.id.ll_body, "field 'llBody'", LinearLayout.class);
    // view is reused for each clickable lookup, and its value is copied to a field before the next
    // lookup overwrites it.
    View view;
    view = Utils.findRequiredView(source, R.id.rl_back, "method 'onViewClicked'");
    backView = view;
    view.setOnClickListener(new AuthLoginBackClickListener(this, target));
    view = Utils.findRequiredView(source, R.id.tv_auth_login, "method 'onViewClicked'");
    authLoginView = view;
    view.setOnClickListener(new AuthLoginClickListener(this, target));
    view = Utils.findRequiredView(source, R.id.tv_else_login, "method 'onViewClicked'");
    elseLoginView = view;
    view.setOnClickListener(new ElseLoginClickListener(this, target));
  }

  @Override
  @CallSuper
  public void unbind() {
    AuthLoginActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // target is cleared first, so a repeated unbind throws instead of touching views that were
    // already released.
    this.target = null;

    target.tvPhone = null;
    target.checkbox = null;
    target.llBody = null;

    backView.setOnClickListener(null);
    backView = null;
    authLoginView.setOnClickListener(null);
    authLoginView = null;
    elseLoginView.setOnClickListener(null);
    elseLoginView = null;
  }
}
