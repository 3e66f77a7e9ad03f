/*
 * Logs token results under the tag lzm, success at debug level and failure at error level, and
 * takes no other action.
 */
package unnamed;

import android.content.Context;
import android.util.Log;

import com.mobile.auth.gatewayauth.TokenResultListener;

/**
 * The one-tap SDK's listener until a login screen hands it its own: results are only logged.
 */
public class AuthInitListener implements TokenResultListener {
    public AuthInitListener(Context context) {
    }

    @Override
    public void onTokenSuccess(String ret) {
        Log.d("lzm", "auth: " + ret);
    }

    @Override
    public void onTokenFailed(String ret) {
        Log.e("lzm", "auth failed: " + ret);
    }
}
