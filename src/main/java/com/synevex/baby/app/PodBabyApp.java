/*
 * Sets up process-wide services when the application starts: Umeng analytics with automatic page
 * collection and process events enabled, MultiDex, and the phone-number auth SDK. The auth SDK is
 * registered with an AuthInitListener built from this application before its SDK key is set.
 */
package com.synevex.baby.app;

import android.app.Application;

import androidx.multidex.MultiDex;

import com.mobile.auth.gatewayauth.PhoneNumberAuthHelper;
import com.umeng.analytics.MobclickAgent;
import com.umeng.commonsdk.UMConfigure;

import unnamed.AuthInitListener;

public class PodBabyApp extends Application {
    @Override
    public void onCreate() {
        super.onCreate();

        //友盟
        UMConfigure.init(this, UMConfigure.DEVICE_TYPE_PHONE, "YOUR_UMENG_PUSH_SECRET");
        MobclickAgent.setPageCollectionMode(MobclickAgent.PageMode.AUTO);
        UMConfigure.setProcessEvent(true);

        MultiDex.install(this);

        initPhoneAuth();
    }

    public final void initPhoneAuth() {
        String SK = "YOUR_AUTH_SDK_SECRET";
        PhoneNumberAuthHelper helper = PhoneNumberAuthHelper.getInstance(this, new AuthInitListener(this));
        helper.setAuthSDKInfo(SK);
    }
}
