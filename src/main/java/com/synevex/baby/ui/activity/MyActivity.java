/*
 * Shows the "my" screen: a menu list, the login or logout controls and a payment dialog, with the
 * presenter answering through the MineView and PayResultCallback methods. initViews registers the
 * activity on the EventBus, reads the stored userId and isPay values, builds the list and calls
 * refreshLoginState, which uses userId to choose between the login button and the name and logout
 * views. Bus events come back through isLogin, which rereads stored values and schedules the pay
 * tasks. showPayDialog queues timerTask on the shared handler, and onDestroy unregisters from the
 * bus and removes that task.
 */
package com.synevex.baby.ui.activity;

import android.app.Dialog;
import android.content.Context;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RadioButton;
import android.widget.TextView;

import androidx.annotation.RequiresApi;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.ButterKnife;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.synevex.baby.R;
import com.synevex.baby.base.BaseActivity;
import com.synevex.baby.ui.bean.DefaultBean;
import com.synevex.baby.ui.bean.WechatBean;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.ThreadMode;

import unnamed.PayDelayTask;
import unnamed.PayFailDelayTask;
import unnamed.TimerRunnable;
import unnamed.PayClickListener;
import unnamed.AlipayCheckedListener;
import unnamed.WechatCheckedListener;
import unnamed.PayDismissListener;
import unnamed.MyAdapter;
import unnamed.MyItemClickListener;
import unnamed.LoginManager;
import org.greenrobot.eventbus.EventBus;
import unnamed.MineView;
import unnamed.PayResultCallback;
import org.greenrobot.eventbus.Subscribe;
import unnamed.EventMessage;
import unnamed.MinePresenter;
import unnamed.ToastUtils;
import unnamed.PayCallback;
import unnamed.JumpUtils;
import unnamed.SpUtils;
import unnamed.ApiResponseChecker;

public class MyActivity extends BaseActivity<MinePresenter> implements MineView, PayResultCallback {

    public TextView tvOutsign;
    public RecyclerView rvContent;
    public TextView tvName;
    public TextView tvLogin;
    /**
     * Assigned only by refreshLoginState when no user is stored, the same branch that makes
     * tvLogin visible, so a tap on tvLogin finds it set.
     */
    public LoginManager loginManager;
    /**
     * Stored user id; any value above zero counts as logged in, both for the visible views and for
     * adding the logout entry to the list.
     */
    public int userId;
    public Dialog payDialog;
    public TextView tvTime;
    public PayCallback payCallback;
    /**
     * Milliseconds before the success or failure pay task runs after an event of type 3 or 4.
     */
    public int delayMs = 300;
    public Handler handler = new Handler();
    public boolean isPay;

    @Override
    public int getLayoutId() {
        return R.layout.activity_my;
    }

    @Override
    public void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        ButterKnife.bind(this);
    }

    @Override
    public void handleWechatResponse(WechatBean result) {
        // Only when the checker returns true is the reply's data passed to startWechatPay;
        // otherwise nothing more happens here, and handleDefaultResponse does the same for
        // startAlipay.
        if (ApiResponseChecker.check(
                context,
                result.getCode(),
                result.getMsg(),
                result.getHttpStatus())) {
            JumpUtils.startWechatPay(context, result.getData());
        }
    }

    @Override
    public void onLogoutSuccess(DefaultBean result) {
        if (ApiResponseChecker.check(
                context,
                result.getCode(),
                result.getMsg(),
                result.getHttpStatus())) {
            // Stored values are cleared before the type 1 event is posted, so subscribers that
            // reread preferences, isLogin here included, see the logged-out state.
            SpUtils.clear(this.context);
            ToastUtils.show(this.context, "注销成功");
            EventBus.getDefault().post(new EventMessage(1));
            finish();
        }
    }

    @Override
    public void onLogoutFailed(String error) {
        ToastUtils.show(context, "注销失败");
    }

    @Override
    public void handleDefaultResponse(DefaultBean result) {
        if (ApiResponseChecker.check(
                this.context,
                result.getCode(),
                result.getMsg(),
                result.getHttpStatus())) {
            JumpUtils.startAlipay(this, result.getData());
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // The bus keeps a reference to a registered subscriber, so it is released here; the check
        // skips the call when registration never happened.
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this);
        }
        // Removes the task that showPayDialog queued one second after building a dialog, so it
        // does not run after the activity is gone.
        if (handler != null && timerTask != null) {
            if (handler.hasCallbacks(timerTask)) {
                handler.removeCallbacks(timerTask);
            }
            if (payDialog != null) {
                // A showing dialog is dismissed so its window goes with the activity; either way
                // the reference is dropped.
                if (payDialog.isShowing()) {
                    payDialog.dismiss();
                    payDialog = null;
                } else {
                    payDialog = null;
                }
            }
        }
    }

    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_back:
                finish();
                break;
            case R.id.tv_login:
                loginManager.login();
                break;
            case R.id.tv_outsign:
                ToastUtils.confirmLogout(context);
                break;
            default:
                break;
        }
    }

    @Override
    public void initViews() {
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
        isPay = SpUtils.getBoolean("isPay", context);
        rvContent.setLayoutManager(new LinearLayoutManager(context));
        List<String> datas = new ArrayList<>();
        userId = SpUtils.getInt("userId", context);
        datas.add("完整版");
        datas.add("意见反馈");
        datas.add("用户协议");
        datas.add("隐私政策");
        datas.add("联系客服");
        datas.add("关于");
        // The logout entry is added only for a stored user: userId 0 gives six entries, userId 12
        // gives seven.
        if (userId > 0) {
            datas.add("注销");
        }
        BaseQuickAdapter<String, BaseViewHolder> adapter = new MyAdapter(this, R.layout.item_my, datas);
        rvContent.setAdapter(adapter);
        // The item listener gets the same list, so a clicked position maps to the labels added
        // above.
        adapter.setOnItemClickListener(new MyItemClickListener(this, datas));
        refreshLoginState();
    }

    public final void refreshLoginState() {
        // The id is reread on each call, so a login or logout announced on the bus is reflected in
        // the views.
        userId = SpUtils.getInt("userId", context);
        if (userId > 0) {
            tvLogin.setVisibility(View.GONE);
            tvName.setVisibility(View.VISIBLE);
            tvOutsign.setVisibility(View.VISIBLE);
        } else {
            tvName.setVisibility(View.GONE);
            tvOutsign.setVisibility(View.GONE);
            tvLogin.setVisibility(View.VISIBLE);
            loginManager = LoginManager.getInstance(context);
        }
    }

    /**
     * Delivered on the main thread because it touches views: type 1 refreshes the login views and
     * isPay, type 3 rereads isPay and runs PayDelayTask after delayMs (300 ms), type 4 runs
     * PayFailDelayTask after the same delay, and other types do nothing.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void isLogin(EventMessage eventMessage) {
        if (eventMessage.getType() == 1) {
            refreshLoginState();
            isPay = SpUtils.getBoolean("isPay", context);
        }
        if (eventMessage.getType() == 3) {
            isPay = SpUtils.getBoolean("isPay", context);
            new Handler().postDelayed(new PayDelayTask(this), delayMs);
        } else if (eventMessage.getType() == 4) {
            new Handler().postDelayed(new PayFailDelayTask(this), delayMs);
        }
    }

    /**
     * When true, showPayDialog builds a new dialog even if one exists, replacing payDialog and
     * tvTime.
     */
    public boolean forceNewDialog = false;

    /**
     * 显示支付的Dialog
     */
    @RequiresApi(api = Build.VERSION_CODES.Q)
    public void showPayDialog(Context context, PayCallback payCallback) {
        // The dialog is built once and reused, so its listeners and the tvTime lookup are set up
        // only on the first show or when forceNewDialog is set.
        if (payDialog == null || forceNewDialog) {
            payDialog = new Dialog(context, R.style.DialogTheme);
            payDialog.setContentView(R.layout.pay_dialog);
            tvTime = payDialog.findViewById(R.id.tv_time);
            payDialog.findViewById(R.id.bt_pay).setOnClickListener(new PayClickListener(this, context, payCallback));
            RadioButton rb_alipay = payDialog.findViewById(R.id.rb_alipay);
            RadioButton rb_wechat = payDialog.findViewById(R.id.rb_wechat);
            rb_alipay.setOnCheckedChangeListener(new AlipayCheckedListener(this));
            rb_wechat.setOnCheckedChangeListener(new WechatCheckedListener(this));
            // Handler.hasCallbacks needs API 29, matching this method's RequiresApi annotation;
            // the check keeps a rebuilt dialog from queuing a second copy of timerTask.
            if (!handler.hasCallbacks(timerTask)) {
                handler.postDelayed(timerTask, 1000);
            }
            payDialog.getWindow().setLayout(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        }
        // The dismiss listener is set on every call, for a new or a reused dialog.
        payDialog.setOnDismissListener(new PayDismissListener(this));
        // A dialog that is already showing is not shown again, so a repeat call only renews the
        // dismiss listener.
        if (!payDialog.isShowing()) {
            payDialog.show();
        }
    }

    public int payType = 1;
    /**
     * 支付弹窗打开后延时执行的任务
     */
    public Runnable timerTask = new TimerRunnable(this);
}
