/*
 * One-tap phone-number login screen. initViews creates an AuthTokenListener and the
 * PhoneNumberAuthHelper, then a full-portrait AuthUiHelper. Tapping the login view, which works
 * only with the privacy checkbox ticked, configures the auth page and asks the SDK for a token
 * while a spinner shows. loginWithToken sends a token with device details through a
 * LoginPresenter. onLoginResult stores the user fields in SpUtils, posts EventMessage(1) and
 * finishes. The SMS login is started for a result, and this screen closes when that returns
 * RESULT_OK with a stored user id.
 */
package com.synevex.baby.ui.activity;

import android.app.Activity;
import android.app.ProgressDialog;
import android.content.Intent;
import android.os.Bundle;
import android.provider.Settings;
import android.util.Log;
import android.view.View;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;

import butterknife.ButterKnife;

import com.google.gson.JsonObject;
import com.mobile.auth.gatewayauth.PhoneNumberAuthHelper;
import com.mobile.auth.gatewayauth.TokenResultListener;
import com.synevex.baby.R;
import com.synevex.baby.base.BaseActivity;
import com.synevex.baby.ui.bean.LoginBean;
import com.umeng.analytics.MobclickAgent;

import unnamed.ApiResponseChecker;
import unnamed.AuthTokenListener;
import unnamed.AuthUiFactory;
import unnamed.AuthUiHelper;
import org.greenrobot.eventbus.EventBus;
import unnamed.EventMessage;
import unnamed.LoginPresenter;
import unnamed.LoginView;
import unnamed.OrientationType;
import unnamed.SpUtils;
import unnamed.ToastUtils;

public class AuthLoginActivity extends BaseActivity<LoginPresenter> implements LoginView {
    public TextView tvPhone;
    public CheckBox checkbox;
    public LinearLayout llBody;

    public PhoneNumberAuthHelper authHelper;
    public AuthUiHelper authUiHelper;
    public ProgressDialog progressDialog;
    public TokenResultListener tokenListener;
    public String token;

    @Override
    public int getLayoutId() {
        return R.layout.activity_auth_login;
    }

    @Override
    public void initViews() {
        getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN | View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR);
        initAuthHelper();
        // This needs authHelper, so initAuthHelper must run before it.
        authUiHelper = AuthUiFactory.create(OrientationType.FULL_PORT, this, authHelper);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
    }

    public final void initAuthHelper() {
        tokenListener = new AuthTokenListener(this);
        authHelper = PhoneNumberAuthHelper.getInstance(getApplicationContext(), tokenListener);
    }

    /**
     * Static accessor that lets code outside this class reach authUiHelper, given an instance.
     */
    public static AuthUiHelper getAuthUiHelper(AuthLoginActivity activity) {
        return activity.authUiHelper;
    }

    public final void startAuthPage() {
        // The helper is fetched again with the same tokenListener before each request rather than
        // reusing the field from initAuthHelper.
        authHelper = PhoneNumberAuthHelper.getInstance(getApplicationContext(), tokenListener);
        authUiHelper.configAuthPage();
        // 5000 is the timeout handed to getLoginToken, and the spinner is shown right after the
        // request is issued.
        requestLoginToken(5000);
    }

    public void showProgress(String msg) {
        // The dialog is built once and reused; each call only updates its message and shows it
        // again.
        if (progressDialog == null) {
            progressDialog = new ProgressDialog(this);
            progressDialog.setProgressStyle(ProgressDialog.STYLE_SPINNER);
        }
        progressDialog.setMessage(msg);
        progressDialog.setCancelable(true);
        progressDialog.show();
    }

    public void dismissProgress() {
        // Does nothing if showProgress was never called.
        if (progressDialog != null) {
            progressDialog.dismiss();
        }
    }

    public void requestLoginToken(int timeOut) {
        authHelper.getLoginToken(this, timeOut);
        showProgress("正在唤起授权页");
    }

    public void loginWithToken(String token) {
        Log.d(TAG, "登录成功✌️");
        //发送token到后台
        if (presenter == null) {
            presenter = new LoginPresenter(this, this);
        }
        dismissProgress();
        //关闭一键登录页面
        authHelper.quitLoginPage();
        JsonObject object = new JsonObject();
        object.addProperty("accessToken", token);
        object.addProperty("deviceId", Settings.System.getString(context.getContentResolver(), Settings.System.ANDROID_ID));
        // loginType is "1" here and "0" in LoginActivity's SMS-code request; deviceType is "0" in
        // both.
        object.addProperty("loginType", "1");
        object.addProperty("deviceType", "0");
        presenter.login(object);
    }


    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.rl_back:
                finish();
                break;
            case R.id.tv_auth_login:
                if (!checkbox.isChecked()) {
                    ToastUtils.show(context, "请先勾选隐私协议");
                    return;
                }
                startAuthPage();
                break;
            case R.id.tv_else_login:
                // Request code 1000 is the one matched in onActivityResult.
                startActivityForResult(new Intent(context, LoginActivity.class), 1000);
                break;
        }
    }

    /**
     * Both links open UserAgreementActivity: readPrevate passes 1 and readUser passes 0.
     */
    public void readPrevate(View view) {
        UserAgreementActivity.startAgreement(context, 1);
    }

    public void readUser(View view) {
        UserAgreementActivity.startAgreement(context, 0);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == 1000 && resultCode == Activity.RESULT_OK) {
            // The screen finishes only if the SMS login returned RESULT_OK and a positive userId
            // was saved. For example, leaving LoginActivity through back sets no result, so this
            // screen stays open.
            if (SpUtils.getInt("userId", context) > 0) {
                finish();
            }
        }
    }

    @Override
    public void onLoginResult(LoginBean data) {
        //保存用户信息
        if (ApiResponseChecker.check(context, data.getCode(), data.getMsg(), data.getHttpStatus())) {
            SpUtils.put(context, "userId", data.getData().getUserId());
            SpUtils.put(context, "isPay", data.getData().isIsPay());
            SpUtils.put(context, "endTime", data.getData().getEndTime());
            if (data.getData().isIsNewUser()) {
                MobclickAgent.onEvent(this, "register", "新用户注册成功");
            }
            //发送登录事件
            EventBus.getDefault().post(new EventMessage(1));
            finish();
        }
    }
}
