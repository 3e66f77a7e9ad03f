/*
 * Runs the main screen: a swipeable, zooming ViewPager of five category images, a thumbnail image,
 * looping background music, and a pay entry that opens a payment dialog. Payment state comes from
 * the SpUtils keys "isPay" and "endTime" through hasValidPayment, which sets the pay icon and
 * decides which pages are dimmed. showPayDialog builds or reuses the dialog, and
 * handleWechatResponse and handleDefaultResponse launch the chosen payment once the presenter
 * answers. EventBus messages handled in refreshPay re-read payment state and redraw the pager.
 * initViews registers with EventBus and starts the music; onDestroy unregisters, releases the
 * music and cancels the countdown.
 */
package com.synevex.baby;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.media.MediaPlayer;
import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;
import android.util.Log;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.Button;
import android.widget.HorizontalScrollView;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

import butterknife.ButterKnife;

import com.synevex.baby.base.BaseActivity;
import com.synevex.baby.ui.activity.MyActivity;
import com.synevex.baby.ui.bean.DefaultBean;
import com.synevex.baby.ui.bean.WechatBean;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.ThreadMode;

import pl.droidsonroids.gif.GifImageView;

import unnamed.ActivityStack;
import unnamed.AlipayCheckedListener;
import unnamed.ApiResponseChecker;
import unnamed.ContainerTouchListener;
import unnamed.CountdownTask;
import unnamed.DialogDismissListener;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.EventBus;
import unnamed.EventMessage;
import unnamed.JumpUtils;
import unnamed.LoginManager;
import unnamed.MainPageChangeListener;
import unnamed.MusicCompletionListener;
import unnamed.PageItemClickListener;
import unnamed.PayCallback;
import unnamed.PayCompleteTask;
import unnamed.PayDialogClickListener;
import unnamed.PayFailTask;
import unnamed.PayResultCallback;
import unnamed.RetryClickListener;
import unnamed.ScreenHelper;
import unnamed.ScrollTouchListener;
import unnamed.SpUtils;
import unnamed.ToastUtils;
import unnamed.WechatCheckedListener;

public class MainActivity extends BaseActivity<PayCallback> implements PayResultCallback {

    /**
     * Zero until the first back press, so the first press is always more than 3000 ms after it and
     * only shows the exit toast.
     */
    public long lastBackPressTime;
    /**
     * Page drawables in pager order; its size is the adapter's page count, and thumbImages holds
     * the thumbnail for the same index.
     */
    public List<Integer> pageImages;


    public List<Integer> thumbImages;

    public ViewPager mViewPager;
    public RelativeLayout mViewPagerContainer;
    public HorizontalScrollView scrollView;
    public GifImageView gifImage1;
    public GifImageView gifImage2;
    public ImageView ivPay;
    /**
     * Created lazily by playBgMusic, paused in onStop, restarted in onRestart, and released and
     * nulled in onDestroy.
     */
    public MediaPlayer bgMusicPlayer;
    //放大比例系数
    public float mScale = 0.2f;
    public Bitmap mTempBitmap;
    public int lastPosition;
    public ImagePagerAdapter pagerAdapter;
    /**
     * Cached copy of the stored "isPay" flag, reloaded in initViews and refreshPay; the pay icon
     * and page dimming instead call isUserPaid, which also checks the end time.
     */
    public boolean isPaid;
    public LoginManager userSession;
    /**
     * Set before opening MyActivity so onStop keeps the music playing, and cleared again in
     * onResume.
     */
    public boolean isJumpToOther = false;
    /**
     * Delay in milliseconds before refreshPay runs the pay-complete or pay-fail task.
     */
    public int delayMs = 300;


    public Handler handler = new Handler();
    /**
     * Countdown task shared by showPayDialog, which posts it, and onDestroy, which removes it.
     */
    public Runnable runnable = new CountdownTask(this);
    /**
     * Kept across showPayDialog calls while non-null, so the same dialog and its countdown text
     * are shown again.
     */
    public Dialog payDialog;
    public int retryCount;
    public int payType = 1;
    public TextView timeText;
    /**
     * When true, showPayDialog builds a fresh dialog even if one already exists.
     */
    public boolean forceNewDialog = false;

    @Override
    public int getLayoutId()
    {
        return R.layout.activity_main;
    }


    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
    }

    @Override
    public void initViews() {
        EventBus.getDefault().register(this);
        isPaid = SpUtils.getBoolean("isPay", context);
        playBgMusic();
        if(isUserPaid(this, context)){
            ivPay.setImageResource(R.mipmap.payed);
        }else{
            ivPay.setImageResource(R.mipmap.nopay);
        }
        // A login session is fetched only when no positive user id is stored.
        if (SpUtils.getInt("userId", context) <= 0) {
            userSession = LoginManager.getInstance(context);
        }
        mTempBitmap = BitmapFactory.decodeResource(getResources(),R.mipmap.grassland_castle);
        pageImages = new ArrayList<>();
        thumbImages = new ArrayList<>();
        pageImages.add(R.mipmap.i_fruit);
        pageImages.add(R.mipmap.i_person);
        pageImages.add(R.mipmap.i_zoo);
        pageImages.add(R.mipmap.i_food);
        pageImages.add(R.mipmap.i_traffic);
        thumbImages.add(R.mipmap.t_fruit);
        thumbImages.add(R.mipmap.t_person);
        thumbImages.add(R.mipmap.t_animal);
        thumbImages.add(R.mipmap.t_food);
        thumbImages.add(R.mipmap.t_traffic);

        //获取屏幕的宽
        int screenWidth = new ScreenHelper(this).getSize("width");
        //获取屏幕的高
        int screenHeight = new ScreenHelper(this).getSize("height");

        // The pager takes 45% of the screen width and 60% of its height, truncated to int; for
        // example, 1080x1920 gives 486x1152.
        int pagerWidth = (int) (screenWidth * 4.5 / 10.00);
        int pagerHeight = screenHeight*6 / 10;

        RelativeLayout.LayoutParams pagerParams = new RelativeLayout.LayoutParams(pagerWidth, pagerHeight);

        // Turning off clipping on both the pager and its container lets neighbouring pages, and
        // pages scaled above 1, draw outside the pager's bounds.
        mViewPager.setClipChildren(false);
        mViewPagerContainer.setClipChildren(false);

        mViewPager.setLayoutParams(pagerParams);

        //往ViewPager添加适配器
        pagerAdapter = new ImagePagerAdapter();
        mViewPager.setAdapter(pagerAdapter);

        mViewPager.setPageTransformer(true, new ZoomPageTransformer());

        //预留2页的空间缓存供预加载使用
        mViewPager.setOffscreenPageLimit(2);

        // 设置相邻的PageView之间的距离；这样相邻的图片资源就不会被全部显示出来
        mViewPager.setPageMargin(70);

        mViewPagerContainer.setOnTouchListener(new ContainerTouchListener(this));

        // 添加页面切换事件监听器
        mViewPager.addOnPageChangeListener(new MainPageChangeListener(this));

        scrollView.setOnTouchListener(new ScrollTouchListener(this));

        // Shows the thumbnail for page 0, the page the pager starts on.
        gifImage1.setImageResource(thumbImages.get(0));

    }

    public final void playBgMusic(){
        // The player is created only once, so later calls resume the same instance.
        if (bgMusicPlayer == null) {
            bgMusicPlayer = MediaPlayer.create(context, R.raw.bg);
            bgMusicPlayer.setOnCompletionListener(new MusicCompletionListener(this));
        }
        bgMusicPlayer.start();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        if(EventBus.getDefault().isRegistered(this)){
            EventBus.getDefault().unregister(this);
        }

        //释放背景音
        if (bgMusicPlayer != null) {
            bgMusicPlayer.stop();
            bgMusicPlayer.release();
            bgMusicPlayer = null;
        }

        // Removing the countdown stops it firing on a destroyed activity. A showing dialog is
        // dismissed so its window goes with the activity, and the reference is cleared either way.
        if(handler!=null&&runnable!=null){
            if(handler.hasCallbacks(runnable)){
                handler.removeCallbacks(runnable);
            }

            if(payDialog!=null){
                if(payDialog.isShowing()){
                    payDialog.dismiss();
                    payDialog = null;
                }else{
                    payDialog =  null;
                }
            }
        }
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {

        if (keyCode == KeyEvent.KEYCODE_BACK) {
            // A second press within 3000 ms of the toast exits; otherwise the time is recorded and
            // the key is consumed.
            if (System.currentTimeMillis() - lastBackPressTime > 3000) {
                Toast.makeText(this, "再按一次返回键退出", Toast.LENGTH_SHORT).show();
                lastBackPressTime = System.currentTimeMillis();
                return true;
            }
            // Exiting finishes this activity and every activity in ActivityStack, then ends the
            // process.
            this.finish();
            ActivityStack.finishAll();
            System.exit(0);
        }
        return super.onKeyDown(keyCode, event);
    }

    @Override
    public void onRestart() {
        super.onRestart();
        // Resumes music that onStop paused; the isPlaying check skips a player that kept playing.
        if(bgMusicPlayer!=null&&!bgMusicPlayer.isPlaying()){
            bgMusicPlayer.start();
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        isJumpToOther = false;

    }

    @Override
    public void onStop() {
        super.onStop();

        // Music keeps playing while the user is in MyActivity and pauses for any other stop.
        if(bgMusicPlayer!=null&&!isJumpToOther){
            bgMusicPlayer.pause();

        }
    }


    @Override
    public void handleWechatResponse(WechatBean bean) {
        // The payment app is launched only when ApiResponseChecker accepts the code, message and
        // HTTP status.
        if(ApiResponseChecker.check(context, bean.getCode(),bean.getMsg(), bean.getHttpStatus())){
            JumpUtils.startWechatPay(context, bean.getData());
        }

    }

    @Override
    public void handleDefaultResponse(DefaultBean bean) {
        if(ApiResponseChecker.check(context,bean.getCode(),bean.getMsg(), bean.getHttpStatus())){
            JumpUtils.startAlipay(this, bean.getData());
        }
    }

    public void showRetryDialog(Context context) {
        // A new dialog is built on each call, and the retry button's listener holds this dialog.
        final Dialog retryDialog = new Dialog(context, R.style.DialogTheme);
        //加载对话框布局文件
        retryDialog.setContentView(R.layout.dialog_tip);

        TextView retryContent = retryDialog.findViewById(R.id.tv_content);
        retryContent.setText("失去网络连接 点击重试");

        Button button = retryDialog.findViewById(R.id.bt);
        button.setText("点击重试");
        button.setOnClickListener(new RetryClickListener(this, context, retryDialog));

        Window window = retryDialog.getWindow();
        window.setLayout(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        retryDialog.show();
    }

    /**
     * 用来设置页面的转换效果，以展现缩放效果（具体：根据滑动的距离来改变控件的高、宽）
     */
    class ZoomPageTransformer implements ViewPager.PageTransformer {
        @Override
        public void transformPage(View view, float position) {
            // Pages more than one width away sit at 0.85; inside that range the scale rises
            // linearly to 1.3 at the centre, so position 0.5 gives 0.85 + 0.45 × 0.5 = 1.075.
            final float MIN_SCALE = 0.85f;
            final float MAX_SCALE = 1.3f;
            if (position < -1)
            {
                view.setScaleX(MIN_SCALE);
                view.setScaleY(MIN_SCALE);
            }
            else if (position <= 1)
            {
                float scaleFactor = MIN_SCALE + (MAX_SCALE - MIN_SCALE) * (1 - Math.abs(position));
                view.setScaleX(scaleFactor);
                // Side pages are pulled toward the centre by twice their scale in pixels, for
                // example -2.15 at position 0.5; at exactly 0 the page keeps its previous
                // translation.
                if(position>0){
                    view.setTranslationX(-scaleFactor*2);
                }else if(position<0){
                    view.setTranslationX(scaleFactor*2);
                }
                view.setScaleY(scaleFactor);
            }
            else
            {
                view.setScaleX(MIN_SCALE);
                view.setScaleY(MIN_SCALE);
            }
        }

    }

    public final void showPayDialog(Context context, PayCallback callback) {
        // A dialog is built only when none exists or forceNewDialog is set; otherwise the existing
        // one is shown again as it was.
        if(payDialog==null||forceNewDialog){
            payDialog = new Dialog(context, R.style.DialogTheme);
            payDialog.setContentView(R.layout.pay_dialog);
            timeText = payDialog.findViewById(R.id.tv_time);
            View button = payDialog.findViewById(R.id.bt_pay);
            button.setOnClickListener(new PayDialogClickListener(this, context, callback));
            RadioButton aliRb = payDialog.findViewById(R.id.rb_alipay);
            RadioButton wxRb = payDialog.findViewById(R.id.rb_wechat);
            aliRb.setOnCheckedChangeListener(new AlipayCheckedListener(this));
            wxRb.setOnCheckedChangeListener(new WechatCheckedListener(this));
            // Posting only when nothing is queued keeps a single countdown running, starting one
            // second after the dialog is built.
            if(!handler.hasCallbacks(runnable)){
                handler.postDelayed(runnable, 1000);
            }
            Window window = payDialog.getWindow();
            window.setLayout(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        }
        // The dismiss listener is set on every call, including when the dialog is reused.
        payDialog.setOnDismissListener(new DialogDismissListener(this));
        if(!payDialog.isShowing()){
            payDialog.show();
        }
    }


    @Subscribe(threadMode = ThreadMode.MAIN)
    public void refreshPay(EventMessage msg) {
        // Types 1 and 3 reload payment state and redraw the icon and pages; type 3 also schedules
        // PayCompleteTask and type 4 schedules PayFailTask, each delayMs later.
        if(msg.getType()==1||msg.getType()==3){
            isPaid = SpUtils.getBoolean("isPay", context);
            if(isUserPaid(this, context)){
                ivPay.setImageResource(R.mipmap.payed);
            }else{
                ivPay.setImageResource(R.mipmap.nopay);
            }

            // Because getItemPosition returns POSITION_NONE, every page is rebuilt, so the dimming
            // follows the new payment state.
            pagerAdapter.notifyDataSetChanged();
        }

        if(msg.getType()==3){
            new Handler().postDelayed(new PayCompleteTask(this), delayMs);
        }else if(msg.getType()==4){
            Log.d(TAG,"fail");
            new Handler().postDelayed(new PayFailTask(this), delayMs);
        }
    }

    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.ll_my:
                isJumpToOther = true;
                startActivity(new Intent(context, MyActivity.class));
                break;
            case R.id.ll_pay:
            {
                // A paid flag with a non-empty, unexpired end time only shows a notice; every
                // other case, including no end time, creates the presenter if needed and opens the
                // pay dialog.
                String endTime = SpUtils.getString("endTime", context);
                if (!TextUtils.isEmpty(endTime)) {
                    // 已付费且未过期
                    if (isPaid && !ApiResponseChecker.isExpired(endTime)) {
                        ToastUtils.showPaidNotice(this);
                        break;
                    }
                    if (presenter == null) {
                        presenter = new PayCallback(this, this);
                    }
                    showPayDialog(context, presenter);
                    break;
                }
                if (presenter == null) {
                    presenter = new PayCallback(this, this);
                }
                showPayDialog(context, presenter);
                break;
            }
            default:
                break;
        }
    }

    /**
     * Builds pager pages from pageImages, inflating a new view for each position and removing it
     * again in destroyItem.
     */
    public class ImagePagerAdapter extends PagerAdapter {


        public int pageOffset = 0;

        @Override
        public int getCount() {
            return pageImages.size();
        }

        @Override
        public int getItemPosition(@NonNull Object object) {
            return POSITION_NONE;
        }


        @Override
        public Object instantiateItem(ViewGroup container, final int position) {
            View view = LayoutInflater.from(context).inflate(R.layout.fragment_type,null);
            container.addView(view);
            GifImageView image = view.findViewById(R.id.image);
            image.setImageResource(pageImages.get(position));
            // Without valid payment, pages from index 2 onward are drawn at half opacity, while
            // indexes 0 and 1 stay fully opaque.
            if(!isUserPaid(MainActivity.this, context)&&position>=2){
                image.setAlpha(0.5f);
            }

            image.setOnClickListener(new PageItemClickListener(this, position));

            return view;
        }

        @Override
        public void destroyItem(ViewGroup container, int position, Object object) {

            container.removeView((View) object);
        }

        @Override
        public boolean isViewFromObject(View view, Object object) {
            // Each page's key object is the view that instantiateItem returned.
            return view==object;
        }

    }

    public static boolean payIfNeeded(MainActivity mainActivity, Context context, PayCallback presenter) {
        return mainActivity.ensurePaid(context, presenter);
    }


    /**
     * Returns true only for a stored paid flag with a non-empty, unexpired end time; otherwise it
     * opens the pay dialog and returns false, so callers can gate content on the result.
     */
    public final boolean ensurePaid(Context context, PayCallback presenter){
        boolean isPay = SpUtils.getBoolean("isPay", context);
        String endTime = SpUtils.getString("endTime",context);
        if(!TextUtils.isEmpty(endTime)) {
            if(!isPay||ApiResponseChecker.isExpired(endTime)){
                showPayDialog(context, presenter);
                return false;
            }
            return true;
        }
        showPayDialog(context, presenter);
        return false;
    }

    /**
     * Same test as ensurePaid but with no dialog; an empty end time counts as unpaid even when the
     * flag is true.
     */
    public final boolean hasValidPayment(Context context) {
        boolean isPay = SpUtils.getBoolean("isPay", context);
        String endTime = SpUtils.getString("endTime",context);
        return !TextUtils.isEmpty(endTime) && isPay && !ApiResponseChecker.isExpired(endTime);
    }

    public static boolean isUserPaid(MainActivity mainActivity, Context context)
    {
        return mainActivity.hasValidPayment(context);
    }

}
