/*
 * Both fields are fixed at construction; configAuthPage passes the type's screenOrientation on to
 * the SDK helper.
 */
package unnamed;

import com.mobile.auth.gatewayauth.PhoneNumberAuthHelper;

/**
 * Sets up the one-tap SDK's login page for a login screen.
 */
public class AuthUiHelper {
    public final OrientationType type;
    public final PhoneNumberAuthHelper authHelper;

    public AuthUiHelper(OrientationType type, PhoneNumberAuthHelper authHelper) {
        this.type = type;
        this.authHelper = authHelper;
    }

    public void configAuthPage() {
        authHelper.setScreenOrientation(type.screenOrientation);
    }
}
