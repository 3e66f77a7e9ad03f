/*
 * Binds UserAgreementActivity's title view and WebView, and wires the rl_back view to a click
 * listener that gets this binding and the activity. unbind() clears the fields and listener once;
 * a second call throws because the activity reference is already null.
 */
package com.synevex.baby.ui.activity;

import android.view.View;
import android.webkit.WebView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;

import com.synevex.baby.R;

import butterknife.internal.Utils;
import unnamed.UserAgreementBackClickListener;

public class UserAgreementActivity_ViewBinding implements Unbinder {
  public UserAgreementActivity target;

  public View viewBack;

  @UiThread
  public UserAgreementActivity_ViewBinding(final UserAgreementActivity target, View source) {
    this.target = target;

    View view;
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    // initViews later looks up the same id again.
    target.webView = Utils.findRequiredViewAsType(source, R.id.webView, "field 'webView'", WebView.class);
    view = Utils.findRequiredView(source, R.id.rl_back, "method 'onViewClicked'");
    viewBack = view;
    view.setOnClickListener(new UserAgreementBackClickListener(this, target));
  }

  @Override
  @CallSuper
  public void unbind() {
    UserAgreementActivity target = this.target;
    // Null means unbind already ran.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvTitle = null;
    target.webView = null;

    // Detaching the listener stops the view from holding this binding and the activity.
    viewBack.setOnClickListener(null);
    viewBack = null;
  }
}
