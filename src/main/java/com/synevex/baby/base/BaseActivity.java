/*
 * Shared base for the app's activities. onCreate inflates the subclass layout from getLayoutId,
 * records the activity in ActivityStack, binds views with ButterKnife, sets up ImmersionBar and
 * the Umeng scenario, and only then calls initViews, so subclasses find their views bound.
 * onResume and onPause report sessions to Umeng, and logError writes non-empty messages under the
 * fixed tag.
 */
package com.synevex.baby.base;

import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;

import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;

import butterknife.ButterKnife;

import com.umeng.analytics.MobclickAgent;

import unnamed.ActivityStack;
import unnamed.BasePresenter;
import unnamed.BaseView;
import com.gyf.immersionbar.ImmersionBar;

public abstract class BaseActivity<P extends BasePresenter> extends AppCompatActivity implements BaseView {
    public P presenter;
    public Context context;
    public String TAG;

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(getLayoutId());
        TAG = "lzm";
        context = this;
        // The activity is added on every create and removed only in onDestroy, so ActivityStack
        // tracks the activities that are still alive.
        ActivityStack.getActivities().add(this);
        ButterKnife.bind(this);
        ImmersionBar.with(this).init();

        MobclickAgent.setScenarioType(this, MobclickAgent.EScenarioType.E_UM_NORMAL);
        // These flags are set after ImmersionBar, and subclasses that call setSystemUiVisibility
        // in initViews replace them, as every activity in this document does.
        getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN);
        initViews();
    }

    @Override
    public void logError(String msg) {
        if (!TextUtils.isEmpty(msg)) {
            Log.e("lzm", msg);
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Leaves ActivityStack and drops the presenter reference.
        ActivityStack.getActivities().remove(this);
        if (presenter != null) {
            presenter = null;
        }
    }

    public abstract int getLayoutId();

    public abstract void initViews();

    @Override
    public void onPause() {
        super.onPause();
        MobclickAgent.onPause(this);
    }

    @Override
    public void onResume() {
        super.onResume();
        MobclickAgent.onResume(this);
        //友盟：会话续接间隔 40 秒
        MobclickAgent.setSessionContinueMillis(40000);
    }
}
