/*
 * Stand-in for the one-tap phone-number login SDK (a sign-in service, not rebuilt). It has no
 * carrier behind it: the number of this device's SIM is the system property "gatewayauth.phone",
 * and the token it hands out is that number in Base64, which the API stand-in reads back.
 */
package com.mobile.auth.gatewayauth;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.util.Base64;

import java.nio.charset.StandardCharsets;

public class PhoneNumberAuthHelper {
    private static PhoneNumberAuthHelper instance;

    private TokenResultListener listener;
    private String sdkInfo;

    public static synchronized PhoneNumberAuthHelper getInstance(Context context, TokenResultListener listener) {
        if (instance == null) {
            instance = new PhoneNumberAuthHelper();
        }
        instance.listener = listener;
        return instance;
    }

    public void setAuthSDKInfo(String info) {
        sdkInfo = info;
    }

    /** The stand-in shows no page of its own, so there is nothing to turn. */
    public void setScreenOrientation(int orientation) {
    }

    /** Answers on the main thread, as the SDK does. */
    public void getLoginToken(Context context, int timeout) {
        final TokenResultListener target = listener;
        final String phone = System.getProperty("gatewayauth.phone");
        new Handler(Looper.getMainLooper()).post(() -> {
            // Any non-empty info passes, where the SDK checks the secret itself.
            if (TextUtils.isEmpty(sdkInfo)) {
                target.onTokenFailed("{\"code\":\"600017\",\"msg\":\"SDK secret not set\"}");
            } else if (TextUtils.isEmpty(phone)) {
                target.onTokenFailed("{\"code\":\"600008\",\"msg\":\"no SIM number\"}");
            } else {
                String token = Base64.encodeToString(phone.getBytes(StandardCharsets.UTF_8), Base64.NO_WRAP);
                target.onTokenSuccess("{\"code\":\"600000\",\"token\":\"" + token + "\"}");
            }
        });
    }

    /** The stand-in shows no page of its own, so there is nothing to close. */
    public void quitLoginPage() {
    }
}
