/*
 * Bound to one login screen. On success it reads the token from the SDK's JSON string and starts
 * the API login; on failure it closes the progress display and shows a message.
 */
package unnamed;

import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.mobile.auth.gatewayauth.TokenResultListener;
import com.synevex.baby.ui.activity.AuthLoginActivity;

/**
 * The one-tap SDK's answer on the login screen: a token logs in at the API, a failure says so.
 */
public class AuthTokenListener implements TokenResultListener {
    public final AuthLoginActivity activity;

    public AuthTokenListener(AuthLoginActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onTokenSuccess(String ret) {
        JsonObject result = JsonParser.parseString(ret).getAsJsonObject();
        // A result without a token key does nothing here: no login starts and the progress display
        // is left as it was.
        if (result.has("token")) {
            activity.token = result.get("token").getAsString();
            activity.loginWithToken(activity.token);
        }
    }

    @Override
    public void onTokenFailed(String ret) {
        activity.dismissProgress();
        ToastUtils.show(activity, "一键登录失败，请使用其他方式登录");
    }
}
