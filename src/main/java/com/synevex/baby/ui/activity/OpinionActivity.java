/*
 * Collects a feedback text and a phone number, checks them and sends them through
 * OpinionPresenter. The presenter answers through onSubmitResult, which closes the screen on HTTP
 * status 200. initViews sets the title, shows the submit text and reads the stored userId that
 * goes out with each submission.
 */
package com.synevex.baby.ui.activity;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.ButterKnife;

import com.google.gson.JsonObject;
import com.synevex.baby.R;
import com.synevex.baby.base.BaseActivity;
import com.synevex.baby.ui.bean.YjBean;

import unnamed.OpinionView;
import unnamed.OpinionPresenter;
import unnamed.ToastUtils;
import unnamed.SpUtils;
import unnamed.ApiResponseChecker;

public class OpinionActivity extends BaseActivity<OpinionPresenter> implements OpinionView {

    public TextView tvTitle;
    public TextView tvRight;
    public EditText etContent;
    public EditText etPhone;

    /**
     * Reused across submissions; each submit overwrites the same four properties.
     */
    public JsonObject submitParams;
    /**
     * Read once in initViews and sent unchanged with each submission.
     */
    public int userId;

    @Override
    public int getLayoutId() {
        return R.layout.activity_opinion;
    }

    @Override
    public void initViews() {
        getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR
                | View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN);
        tvTitle.setText("意见反馈");
        tvRight.setVisibility(View.VISIBLE);
        tvRight.setText("提交");
        userId = SpUtils.getInt("userId", context);
    }

    @Override
    public void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        ButterKnife.bind(this);
    }

    @Override
    public void onSubmitResult(YjBean response) {
        // Any other status shows no message and leaves the screen open, so the user can submit
        // again.
        if(response.getHttpStatus() == 200){
            ToastUtils.show(context, "提交成功", Toast.LENGTH_SHORT);
            finish();
        }
    }

    public void onViewClicked(View view) {
        int id = view.getId();
        if (id == R.id.rl_back) {
            finish();
        } else if (id == R.id.tv_right) {
            // Inputs are trimmed, so text made only of spaces counts as empty.
            String problem = etContent.getText().toString().trim();
            String phone = etPhone.getText().toString().trim();
            // Checks run in order: content, then phone present, then phone format. The first
            // failure shows its message and stops the submit.
            if (TextUtils.isEmpty(problem)) {
                ToastUtils.show(context, "请输入内容", Toast.LENGTH_SHORT);
                return;
            }
            if (TextUtils.isEmpty(phone)) {
                ToastUtils.show(context, "请输入手机号", Toast.LENGTH_SHORT);
                return;
            }
            if (!ApiResponseChecker.isPhoneNumber(phone)) {
                ToastUtils.show(context, "请输入正确手机号", Toast.LENGTH_SHORT);
                return;
            }
            // The presenter is created here when the base class has not supplied one.
            if (presenter == null) {
                presenter = new OpinionPresenter(this, this);
            }
            if (submitParams == null) {
                submitParams = new JsonObject();
            }
            submitParams.addProperty("problemContent", problem);
            submitParams.addProperty("userPhone", phone);
            submitParams.addProperty("userId", userId);
            // deviceType is always sent as the string "0".
            submitParams.addProperty("deviceType", "0");

            presenter.submit(submitParams);
        }
    }
}
