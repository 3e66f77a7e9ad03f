/*
 * Stand-in for the one-tap phone-number login SDK (a sign-in service, not rebuilt): the listener
 * that its results reach, each a JSON string.
 */
package com.mobile.auth.gatewayauth;

public interface TokenResultListener {
    void onTokenSuccess(String ret);

    void onTokenFailed(String ret);
}
