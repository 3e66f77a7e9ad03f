/*
 * SMS-code login screen. initViews makes the login button unclickable, prepares a 60-second
 * countdown that ticks each second, and attaches watchers to the phone and code fields. Tapping
 * the get-code view validates the phone, calls submitRequest(17) to request a code, and starts the
 * countdown. login validates consent, phone and code, then submitRequest(18) sends them with
 * device details. onLoginResult saves the user fields, posts EventMessage(1), sets RESULT_OK and
 * finishes, which AuthLoginActivity checks in onActivityResult.
 */
package com.synevex.baby.ui.activity;

import android.app.Activity;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.provider.Settings;
import android.text.TextUtils;
import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.ButterKnife;

import com.google.gson.JsonObject;
import com.synevex.baby.R;
import com.synevex.baby.base.BaseActivity;
import com.synevex.baby.ui.bean.LoginBean;
import com.umeng.analytics.MobclickAgent;

import unnamed.ApiResponseChecker;
import unnamed.CodeTextWatcher;
import org.greenrobot.eventbus.EventBus;
import unnamed.EventMessage;
import unnamed.LoginPresenter;
import unnamed.LoginView;
import unnamed.PhoneTextWatcher;
import unnamed.SpUtils;

public class LoginActivity extends BaseActivity<LoginPresenter> implements LoginView {
    public EditText etPhone;
    public EditText etCode;
    public TextView tvGetCode;
    public CheckBox checkbox;
    public TextView btLogin;

    public CodeCountdownTimer codeTimer;
    public JsonObject requestBody;

    @Override
    public int getLayoutId() {
        return R.layout.activity_login;
    }

    @Override
    public void initViews() {
        getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN | View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR);
        // The button starts pressed and not clickable, and the text watchers below are given this
        // activity.
        btLogin.setPressed(true);
        btLogin.setClickable(false);
        codeTimer = new CodeCountdownTimer(60 * 1000, 1000);
        etPhone.addTextChangedListener(new PhoneTextWatcher(this));
        etCode.addTextChangedListener(new CodeTextWatcher(this));
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
    }

    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.rl_back:
                finish();
                ApiResponseChecker.hideKeyboard(etPhone);
                ApiResponseChecker.hideKeyboard(etCode);
                break;
            case R.id.tv_get_code:
                String phone = etPhone.getText().toString().trim();

                // Three checks run in order: empty, not 11 characters, then
                // ApiResponseChecker.isPhoneNumber. For example, the 10-digit "1380013800" stops
                // at the length check.
                if (TextUtils.isEmpty(phone)) {
                    Toast.makeText(context, "手机号不能为空", Toast.LENGTH_SHORT).show();
                    return;
                } else if (phone.length() != 11) {
                    Toast.makeText(context, "请输入正确的手机号", Toast.LENGTH_SHORT).show();
                    return;
                } else if (!ApiResponseChecker.isPhoneNumber(phone)) {
                    Toast.makeText(context, "请输入正确的手机号", Toast.LENGTH_SHORT).show();
                    return;
                }

                //请求验证码并开始倒计时
                submitRequest(17, phone, "");
                // The countdown starts as soon as the request is sent, without waiting for its
                // result, and each tick keeps the view unclickable.
                codeTimer.start();
                break;
        }
    }

    public void readPrevate(View view) {
        UserAgreementActivity.startAgreement(context, 1);
    }

    public void readUser(View view) {
        UserAgreementActivity.startAgreement(context, 0);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // A running code countdown stops with the screen.
        codeTimer.cancel();
    }

    @Override
    public void onStop() {
        // Keyboards are hidden whenever the screen stops, which covers leaving by any route and
        // not only back.
        ApiResponseChecker.hideKeyboard(etPhone);
        ApiResponseChecker.hideKeyboard(etCode);
        super.onStop();
    }

    //登录
    public void login(View view) {
        String phone = etPhone.getText().toString().trim();
        String code = etCode.getText().toString().trim();

        // Checks run in this order: consent, empty phone, empty code, then lengths. Only the
        // get-code path also calls isPhoneNumber.
        if (!checkbox.isChecked()) {
            Toast.makeText(context, "请先勾选隐私协议", Toast.LENGTH_SHORT).show();
            return;
        }

        if (TextUtils.isEmpty(phone)) {
            Toast.makeText(context, "手机号不能为空", Toast.LENGTH_SHORT).show();
            return;
        }

        if (TextUtils.isEmpty(code)) {
            Toast.makeText(context, "验证码不能为空", Toast.LENGTH_SHORT).show();
            return;
        }

        if (phone.length() != 11) {
            Toast.makeText(context, "请输入正确的手机号", Toast.LENGTH_SHORT).show();
            return;
        }
        // Any code of 4 or more characters passes, with no upper bound here.
        if (code.length() < 4) {
            Toast.makeText(context, "请输入正确的验证码", Toast.LENGTH_SHORT).show();
            return;
        }
        //接口请求
        submitRequest(18, phone, code);
        //关闭软键盘
        ApiResponseChecker.hideKeyboard(etCode);
    }

    /**
     * requestBody is one JsonObject kept across calls, so a login after a code request reuses it
     * and overwrites userPhone. Any other request value creates the presenter and body but sends
     * nothing.
     */
    public final void submitRequest(int request, String phone, String code) {
        // 17：获取验证码；18：验证码登录
        if (presenter == null) {
            presenter = new LoginPresenter(this, this);
        }
        if (requestBody == null) {
            requestBody = new JsonObject();
        }
        if (request == 17) {
            //获取验证码
            requestBody.addProperty("userPhone", phone);
            presenter.getVerifyCode(requestBody);
        } else if (request == 18) {
            //登录
            requestBody.addProperty("userPhone", phone);
            requestBody.addProperty("verifyCode", code);
            requestBody.addProperty("deviceId", Settings.System.getString(context.getContentResolver(), Settings.System.ANDROID_ID));
            requestBody.addProperty("loginType", "0");
            requestBody.addProperty("deviceType", "0");
            presenter.login(requestBody);
        }
    }

    @Override
    public void onLoginResult(LoginBean data) {
        //保存用户信息
        if (ApiResponseChecker.check(context, data.getCode(), data.getMsg(), data.getHttpStatus())) {
            SpUtils.put(context, "userId", data.getData().getUserId());
            SpUtils.put(context, "isPay", data.getData().isIsPay());
            SpUtils.put(context, "endTime", data.getData().getEndTime());
            //发送登录事件
            EventBus.getDefault().post(new EventMessage(1));
            // Unlike AuthLoginActivity, here the login event is posted before the register event
            // is recorded.
            if (data.getData().isIsNewUser()) {
                MobclickAgent.onEvent(this, "register", "新用户注册成功");
            }
            // RESULT_OK lets AuthLoginActivity, which starts this screen with request code 1000,
            // finish too once userId is stored.
            setResult(Activity.RESULT_OK);
            finish();
        }
    }

    /**
     * Inner class so it can reach tvGetCode; it drives the get-code view's label and clickability.
     */
    class CodeCountdownTimer extends CountDownTimer {
        public CodeCountdownTimer(long millisInFuture, long countDownInterval) {
            super(millisInFuture, countDownInterval);
        }

        @Override
        public void onFinish() {
            // When the countdown ends, the view is enabled again and relabelled for another
            // request.
            tvGetCode.setPressed(true);
            tvGetCode.setText("再次获取");
            tvGetCode.setClickable(true);
        }

        @Override
        public void onTick(long millisUntilFinished) {
            tvGetCode.setPressed(false);
            tvGetCode.setClickable(false);
            // Integer division shows whole seconds left; for example, 42700 ms displays "42 s".
            tvGetCode.setText(millisUntilFinished / 1000 + " s");
        }
    }
}
