/*
 * About screen that shows a title and the installed app's versionName, read from PackageManager. A
 * click on the back view, wired by AboutActivity_ViewBinding, ends the activity through
 * onViewClicked.
 */
package com.synevex.baby.ui.activity;

import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.synevex.baby.R;
import com.synevex.baby.base.BaseActivity;

public class AboutActivity extends BaseActivity {

    public TextView tvTitle;
    public TextView tvVersion;

    @Override
    public int getLayoutId() {
        return R.layout.activity_about;
    }

    @Override
    public void initViews() {
        getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN | View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR);
        tvTitle.setVisibility(View.VISIBLE);
        tvTitle.setText("关于");

        //获取当前版本号
        try {
            PackageInfo packageInfo = getPackageManager().getPackageInfo(getPackageName(), 0);
            tvVersion.setText(packageInfo.versionName);
        } catch (PackageManager.NameNotFoundException e) {
            // If the package lookup fails, the version text keeps its layout default and the error
            // is only printed.
            e.printStackTrace();
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
    }

    /**
     * Reached through the BackClickListener that the binding attaches to the back view.
     */
    public void onViewClicked() {
        finish();
    }
}
