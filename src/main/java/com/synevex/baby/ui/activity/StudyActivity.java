/*
 * Shows one learning category as an image banner with each item's names and voice. The intent's
 * type extra, 1 to 5 and 1 when missing, picks the server category, the background, a frame bitmap
 * and the banner and text sizes. initViews lays out the views and asks StudyPresenter for the
 * category's data, and onDataLoaded fills the banner, the names and voiceUrls, then plays the
 * first voice. playVoice reuses one MediaPlayer, which is stopped on pause and released on
 * destroy. A rejected reply or an error opens a retry dialog that is built once and reused.
 */
package com.synevex.baby.ui.activity;

import android.app.Dialog;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.media.MediaPlayer;
import android.os.Build;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.synevex.baby.R;
import com.synevex.baby.base.BaseActivity;
import com.synevex.baby.ui.bean.FoodBean;
import com.synevex.baby.ui.bean.StudyBean;
import com.synevex.baby.view.FlyBanner;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

import unnamed.BodyDrawListener;
import unnamed.ItemChooseListener;
import unnamed.ItemClickListener;
import unnamed.TextClickListener;
import unnamed.MediaPreparedListener;
import unnamed.RetryClickListener;
import unnamed.StudyView;
import unnamed.DensityUtils;
import unnamed.StudyPresenter;
import unnamed.ApiResponseChecker;

/**
 * 学习
 *
 */
public class StudyActivity extends BaseActivity<StudyPresenter> implements StudyView {

    public ImageView ivBg;
    public FlyBanner flyBanner;
    public TextView tvName1;
    public TextView tvName2;
    public TextView tvName3;
    public LinearLayout llText;
    public LinearLayout llBody;
    public FrameLayout flViewpager;
    /**
     * Category sent to loadData: the type minus one, as a string.
     */
    public String category = "0";
    /**
     * Built once by showRetryDialog and hidden, not dismissed, after a good load so the same
     * dialog can show again.
     */
    public Dialog tipDialog;
    /**
     * Picks the layout branch; 2 is the only type that draws the frame as llBody's background
     * instead of as an image in flViewpager.
     */
    public int type = 2;
    /**
     * Filled in server item order, so a banner position indexes this list and the names alike.
     */
    public List<String> voiceUrls = new ArrayList<>();
    public int bgRes;
    /**
     * Frame image decoded for the type; its pixel size drives the banner and body sizes below.
     */
    public Bitmap bitmap;
    /**
     * Created on the first playVoice and reused for every later voice.
     */
    public MediaPlayer mediaPlayer;

    @Override
    public void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        ButterKnife.bind(this);
    }

    /**
     * 初始化状态
     */
    @Override
    public void initViews() {
        type = getIntent().getIntExtra("type", 1);
        switch (type) {
            case 1:
                category = "0";
                bgRes = R.mipmap.fruit_bg;
                bitmap = BitmapFactory.decodeResource(getResources(), R.mipmap.fruit_1);
                llText.setBackgroundResource(R.mipmap.fruit_2);
                flyBanner.setBackgroundColor(Color.WHITE);
                break;
            case 2:
                category = "1";
                bgRes = R.mipmap.person_bg;
                bitmap = BitmapFactory.decodeResource(getResources(), R.mipmap.person_1);
                llText.setBackgroundColor(Color.WHITE);
                flyBanner.setBackgroundColor(Color.WHITE);
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN) {
                    // OnDrawListener exists only from API 16, so the listener is added only there.
                    llBody.getViewTreeObserver().addOnDrawListener(new BodyDrawListener(this));
                }
                // llBody takes the bitmap's pixel size, so the body frame matches the decoded
                // image.
                FrameLayout.LayoutParams bodyParams = (FrameLayout.LayoutParams) llBody.getLayoutParams();
                bodyParams.width = bitmap.getWidth();
                bodyParams.height = bitmap.getHeight();
                llBody.setLayoutParams(bodyParams);
                break;
            case 3:
                category = "2";
                bgRes = R.mipmap.animal_bg;
                bitmap = BitmapFactory.decodeResource(getResources(), R.mipmap.animal_1);
                llText.setBackgroundResource(R.mipmap.animal_2);
                LinearLayout.LayoutParams textParams2 = (LinearLayout.LayoutParams) llText.getLayoutParams();
                textParams2.topMargin = DensityUtils.dp2px(context, 15.0F);
                llText.setLayoutParams(textParams2);
                break;
            case 4:
                category = "3";
                bgRes = R.mipmap.food_bg;
                bitmap = BitmapFactory.decodeResource(getResources(), R.mipmap.food_1);
                llText.setBackgroundResource(R.mipmap.food_2);
                FrameLayout.LayoutParams bodyParams2 = (FrameLayout.LayoutParams) llBody.getLayoutParams();
                bodyParams2.bottomMargin = DensityUtils.dp2px(context, 20.0F);
                llBody.setLayoutParams(bodyParams2);
                flyBanner.setBackgroundResource(R.drawable.radius40);
                LinearLayout.LayoutParams textParams3 = (LinearLayout.LayoutParams) llText.getLayoutParams();
                textParams3.leftMargin = DensityUtils.dp2px(context, 20.0F);
                llText.setLayoutParams(textParams3);
                flyBanner.setBackgroundResource(R.drawable.radius40);
                break;
            case 5:
                category = "4";
                bgRes = R.mipmap.traffic_bg;
                bitmap = BitmapFactory.decodeResource(getResources(), R.mipmap.traffic_1);
                llText.setBackgroundResource(R.mipmap.traffic_2);
                llText.setPadding(0, 0, 0, DensityUtils.dp2px(context, 30.0F));
                break;
        }
        Log.d(TAG, "bitmap width:" + bitmap.getWidth() + "  height:" + bitmap.getHeight());
        // Banner size: type 1 uses a fixed 207 by 200 dp, type 2 derives it from the bitmap as
        // below, and other types take the bitmap's own size.
        if (type == 1) {
            FrameLayout.LayoutParams bannerParams = (FrameLayout.LayoutParams) flyBanner.getLayoutParams();
            bannerParams.width = DensityUtils.dp2px(context, 207.0F);
            bannerParams.height = DensityUtils.dp2px(context, 200.0F);
            flyBanner.setLayoutParams(bannerParams);
        } else if (type == 2) {
            FrameLayout.LayoutParams bannerParams = (FrameLayout.LayoutParams) flyBanner.getLayoutParams();
            // Width is half of what is left after 150 dp and height is 40 dp short; with a 1000 by
            // 800 px bitmap, 150 dp at 300 px and 40 dp at 80 px, that gives 350 by 720 px, and
            // llText gets the same size.
            bannerParams.width = (bitmap.getWidth() - DensityUtils.dp2px(context, 150.0F)) / 2;
            bannerParams.height = bitmap.getHeight() - DensityUtils.dp2px(context, 40.0F);
            flyBanner.setLayoutParams(bannerParams);

            LinearLayout.LayoutParams textParams = (LinearLayout.LayoutParams) llText.getLayoutParams();
            textParams.width = (bitmap.getWidth() - DensityUtils.dp2px(context, 150.0F)) / 2;
            textParams.height = bitmap.getHeight() - DensityUtils.dp2px(context, 40.0F);
            textParams.leftMargin = 0;
            llText.setLayoutParams(textParams);

            llBody.setBackgroundResource(R.mipmap.person_1);
        } else {
            FrameLayout.LayoutParams bannerParams = (FrameLayout.LayoutParams) flyBanner.getLayoutParams();
            bannerParams.width = bitmap.getWidth();
            bannerParams.height = bitmap.getHeight();
            flyBanner.setLayoutParams(bannerParams);
        }
        // The local ImageView shadows the field here and shows the frame bitmap in flViewpager,
        // while the bound ivBg field gets the background resource below.
        if (type != 2) {
            ImageView ivBg = new ImageView(this.context);
            ivBg.setImageBitmap(bitmap);
            flViewpager.addView(ivBg);
        }
        ivBg.setBackgroundResource(bgRes);
        //创建presenter
        presenter = new StudyPresenter(this, this);
        //获取服务器数据
        presenter.loadData(category);
    }

    @Override
    public void onDataLoaded(StudyBean response) {
        if (ApiResponseChecker.check(
                context,
                response.getCode(),
                response.getMsg(),
                response.getHttpStatus())) {
            // A retry dialog left by an earlier failed load is hidden once data arrives.
            if(tipDialog != null) {
                tipDialog.hide();
            }
            List<String> urls = new ArrayList<>();
            List<FoodBean> names = new ArrayList<>();
            // Each item adds one entry to urls, voiceUrls and names alike, which keeps them
            // aligned by index.
            for (StudyBean.DataBean dataBean : response.getData()) {
                urls.add(dataBean.getPicUrl());
                voiceUrls.add(dataBean.getVoiceUrl());
                names.add(new FoodBean(dataBean.getCnPinYin(), dataBean.getCnName(), dataBean.getEnName()));
            }
            //赋值
            flyBanner.setImagesUrl(urls);
            flyBanner.startAutoPlay();
            //隐藏指示器
            flyBanner.setPointsIsVisible(false);
            flyBanner.setOnItemChooseListener(new ItemChooseListener(this, names));
            flyBanner.setOnItemClickListener(new ItemClickListener(this));
            llText.setOnClickListener(new TextClickListener(this));
            // The first item's names and voice are shown right away; an empty list shows none.
            if (!names.isEmpty()) {
                tvName1.setText(names.get(0).getName1());
                tvName2.setText(names.get(0).getName2());
                tvName3.setText(names.get(0).getName3());
                playVoice(0);
            }
        } else {
            showRetryDialog();
        }
    }

    public final void playVoice(int position) {
        // With no items there is no voice, also when the names are tapped.
        if (position >= voiceUrls.size()) {
            return;
        }
        // The prepared listener is set only when the player is created, not on every voice.
        if (mediaPlayer == null) {
            mediaPlayer = new MediaPlayer();
            mediaPlayer.setOnPreparedListener(new MediaPreparedListener(this));
        }
        // reset returns the player to its idle state, so a new source can be set even while an
        // earlier voice is playing or preparing.
        mediaPlayer.reset();
        try {
            mediaPlayer.setDataSource(voiceUrls.get(position));
            // Preparation runs in the background; the prepared listener receives the ready player.
            mediaPlayer.prepareAsync();
        } catch (IOException e) {
            // A source that cannot be opened is only logged, and no voice plays for that position.
            e.printStackTrace();
        }
    }

    @Override
    public void logError(String msg) {
        showRetryDialog();
    }

    public final void showRetryDialog() {
        // Nothing is shown for a finishing activity, whose window can no longer host a dialog.
        if (isFinishing()) {
            return;
        }
        if (tipDialog == null) {
            tipDialog = new Dialog(this, R.style.DialogTheme);
            tipDialog.setContentView(R.layout.dialog_tip);
            TextView tvContent = tipDialog.findViewById(R.id.tv_content);
            tvContent.setText("失去网络连接 点击重试");
            Button bt = tipDialog.findViewById(R.id.bt);
            bt.setText("点击重试");
            bt.setOnClickListener(new RetryClickListener(this));
            tipDialog.getWindow().setLayout(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        }
        if (!tipDialog.isShowing()) {
            if (isFinishing()) {
                return;
            }
            tipDialog.show();
        }
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_study;
    }

    @Override
    public void onDestroy() {
        // The player is stopped and released before the base teardown, and the field is cleared so
        // no later call reaches a released player.
        if (mediaPlayer != null) {
            if (mediaPlayer.isPlaying()) {
                mediaPlayer.stop();
            }
            mediaPlayer.release();
            mediaPlayer = null;
        }
        super.onDestroy();
    }

    @Override
    public void onPause() {
        // Pausing stops playback without releasing; the next playVoice resets the player and
        // prepares the source again.
        if (mediaPlayer != null) {
            if (mediaPlayer.isPlaying()) {
                mediaPlayer.stop();
            }
        }
        super.onPause();
    }

    /**
     * Back closes the screen; the left and right arrows step the banner one item back or forward.
     */
    public void onViewClicked(View view) {
        int id = view.getId();
        if (id == R.id.iv_back) {
            finish();
        } else if (id == R.id.iv_left) {
            flyBanner.showPrevious();
        } else if (id == R.id.iv_right) {
            flyBanner.showNext();
        }
    }
}
