/*
 * Each call wraps the given orientation and SDK helper in a new AuthUiHelper.
 */
package unnamed;

import android.app.Activity;

import com.mobile.auth.gatewayauth.PhoneNumberAuthHelper;

public class AuthUiFactory {
    public static AuthUiHelper create(OrientationType type, Activity activity, PhoneNumberAuthHelper authHelper) {
        return new AuthUiHelper(type, authHelper);
    }
}
