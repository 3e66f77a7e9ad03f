/*
 * Binds OpinionActivity's title, submit text and two input fields from the inflated layout, and
 * gives the submit and back views click listeners. unbind clears the fields and listeners, and a
 * second call throws.
 */
package com.synevex.baby.ui.activity;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;

import com.synevex.baby.R;

import unnamed.OpinionRightClickListener;
import unnamed.OpinionBackClickListener;
import butterknife.internal.Utils;

public class OpinionActivity_ViewBinding implements Unbinder {
  public OpinionActivity target;

  public View tvRightClickView;

  public View backClickView;

  @UiThread
  public OpinionActivity_ViewBinding(OpinionActivity target, View source) {
    this.target = target;

    // Each required lookup throws if the layout lacks the id, and the quoted description goes into
    // the message.
    target.tvTitle = Utils.findRequiredViewAsType(
        source,
        R.id.tv_title,
        "field 'tvTitle'",
        TextView.class
    );
    View view = Utils.findRequiredView(
        source,
        R.id.tv_right,
        "field 'tvRight' and method 'onViewClicked'");
    target.tvRight = Utils.castView(
        view,
        R.id.tv_right,
        "field 'tvRight'",
        TextView.class
    );
    // Kept so unbind can detach the listener.
    tvRightClickView = view;
    tvRightClickView.setOnClickListener(new OpinionRightClickListener(this, target));
    target.etContent = Utils.findRequiredViewAsType(
        source,
        R.id.et_content,
        "field 'etContent'",
        EditText.class
    );
    target.etPhone = Utils.findRequiredViewAsType(
        source,
        R.id.et_phone,
        "field 'etPhone'",
        EditText.class
    );
    // rl_back has no field in the activity; it is bound only for its click.
    backClickView = Utils.findRequiredView(source, R.id.rl_back, "method 'onViewClicked'");
    backClickView.setOnClickListener(new OpinionBackClickListener(this, target));
  }

  @Override
  @CallSuper
  public void unbind() {
    OpinionActivity target = this.target;
    // target was set to null by the first unbind, so a repeat call ends here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvTitle = null;
    target.tvRight = null;
    target.etContent = null;
    target.etPhone = null;

    tvRightClickView.setOnClickListener(null);
    tvRightClickView = null;
    backClickView.setOnClickListener(null);
    backClickView = null;
  }
}
