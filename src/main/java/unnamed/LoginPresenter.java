/*
 * Two requests on the shared API. The code request is checked here, while the login reply goes
 * unchecked to the view's onLoginResult. Failures with no reply reach logError through
 * BasePresenter.
 */
package unnamed;

import android.content.Context;

import com.google.gson.JsonObject;

public class LoginPresenter extends BasePresenter<LoginView> {
    public LoginPresenter(Context context, LoginView view) {
        super(context, view);
    }

    /** The reply carries no user, so it stays here: a refusal shows its message. */
    public void getVerifyCode(JsonObject body) {
        send(api.sendCode(body), bean -> {
            if (ApiResponseChecker.check(context, bean.getCode(), bean.getMsg(), bean.getHttpStatus())) {
                ToastUtils.show(context, "验证码已发送");
            }
        });
    }

    public void login(JsonObject body) {
        send(api.login(body), view::onLoginResult);
    }
}
