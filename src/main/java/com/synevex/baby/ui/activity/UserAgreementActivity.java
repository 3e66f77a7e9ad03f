/*
 * Shows a titled web page in a WebView, opened through startAgreement, which chooses the title and
 * address and passes both as intent extras. initViews reads those extras back, sets the title,
 * sets up the WebView settings and loads the page. onKeyDown steps back through the WebView's page
 * history before letting the activity handle Back.
 */
package com.synevex.baby.ui.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.view.KeyEvent;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.synevex.baby.R;
import com.synevex.baby.base.BaseActivity;

public class UserAgreementActivity extends BaseActivity {

    public TextView tvTitle;
    public WebView webView;

    //0用户协议,1隐私协议
    public static void startAgreement(Context context, int type) {
        Intent intent = new Intent(context, UserAgreementActivity.class);
        String appName = context.getString(R.string.app_name);
        if (type == 0) {
            // The keys "title" and "url" must match the ones initViews reads.
            intent.putExtra("title", "用户协议")
                    .putExtra("url", "http://www.app-docs.example/01/01user.html?app=" + appName);
        } else {
            intent.putExtra("title", "隐私协议")
                    .putExtra("url", "http://www.app-docs.example/01/01privacy.html?app=" + appName);
        }

        context.startActivity(intent);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Back steps through pages opened inside the WebView first; returning true consumes the
        // key, and only with no history left does the default handling run.
        if ((keyCode == KeyEvent.KEYCODE_BACK) && webView.canGoBack()) {
            webView.goBack();
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }

    /**
     * Closes the screen; the binding names this method for the back view.
     */
    public void onViewClicked() {
        finish();
    }

    @Override
    public void initViews() {
        // Both extras are null if the activity was started without startAgreement.
        tvTitle.setText(getIntent().getStringExtra("title"));
        String url = getIntent().getStringExtra("url");
        // Fetches the WebView again by the same id the binding uses.
        webView = findViewById(R.id.webView);
        WebSettings webSettings = webView.getSettings();

        //支持javascript
        webSettings.setJavaScriptEnabled(true);
        // With no cache mode and the cache cleared below, each opening fetches the page from the
        // network.
        webSettings.setCacheMode(WebSettings.LOAD_NO_CACHE);
        //设置自适应屏幕
        webSettings.setUseWideViewPort(true);
        webSettings.setLoadsImagesAutomatically(true);
        webSettings.setDomStorageEnabled(true);// 开启本地DOM存储
        webSettings.setDefaultTextEncodingName("UTF-8");// 设置编码格式
        webSettings.setDatabaseEnabled(true);
        webSettings.setGeolocationEnabled(true);
        // Starting from empty history means canGoBack in onKeyDown only sees pages visited after
        // this load.
        webView.clearHistory();
        webView.clearFormData();
        webView.clearCache(true);
        // setMixedContentMode exists from API 21 and setOffscreenPreRaster from API 23, so each
        // call is guarded by version.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            webView.getSettings().setMixedContentMode(WebSettings.MIXED_CONTENT_ALWAYS_ALLOW);
        }
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            webSettings.setOffscreenPreRaster(false);
        }

        // Loaded last so every setting above applies to the first page.
        webView.loadUrl(url);
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_user_agreement;
    }
}
