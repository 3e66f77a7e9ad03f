/*
 * Plays a bundled splash video and then moves on to MainActivity. When the stored "first" value is
 * not "1", the first-launch dialog is shown instead of the video. The video listeners receive this
 * activity, and jumpToMain starts MainActivity and finishes this screen so Back does not return to
 * it.
 */
package com.synevex.baby.ui.activity;

import android.content.Intent;
import android.graphics.PixelFormat;
import android.net.Uri;
import android.widget.VideoView;

import com.synevex.baby.MainActivity;
import com.synevex.baby.R;
import com.synevex.baby.base.BaseActivity;

import unnamed.VideoPreparedListener;
import unnamed.VideoCompletionListener;
import unnamed.VideoErrorListener;
import unnamed.ToastUtils;
import unnamed.SpUtils;

public class SplashActivity extends BaseActivity {

    public VideoView videoView;

    @Override
    public int getLayoutId() {
        return R.layout.activity_splash;
    }

    @Override
    public void initViews() {
        videoView = findViewById(R.id.video_view);
        if (!"1".equals(SpUtils.getString("first", context))) {
            ToastUtils.showFirstLaunchDialog(context);
        } else {
            playVideo();
        }
    }

    public void playVideo() {
        getWindow().setFormat(PixelFormat.TRANSLUCENT);
        // The URI is built from the app package and the raw resource id, the android.resource form
        // that VideoView accepts for bundled media.
        Uri uri = Uri.parse("android.resource://com.synevex.baby/" + R.raw.splash);
        videoView.setVideoURI(uri);
        videoView.requestFocus();
        videoView.setOnPreparedListener(new VideoPreparedListener(this));
        videoView.setOnCompletionListener(new VideoCompletionListener(this));
        videoView.setOnErrorListener(new VideoErrorListener(this));
        videoView.start();
    }

    public final void jumpToMain() {
        startActivity(new Intent(context, MainActivity.class));
        finish();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        if (videoView != null) {
            // Playback is stopped so the video does not run on after the screen is destroyed.
            videoView.stopPlayback();
        }
    }

}
