/*
 * Holds the app's toasts and confirmation dialogs. The dialog helpers cast their Context to a
 * specific activity, so they must be given a SplashActivity or a MyActivity as named, or the cast
 * throws.
 */
package unnamed;

import android.app.Activity;
import android.content.Context;
import android.widget.Toast;

import androidx.appcompat.app.AlertDialog;

import com.synevex.baby.ui.activity.MyActivity;
import com.synevex.baby.ui.activity.SplashActivity;

/**
 * Short messages and the app's question dialogs.
 */
public class ToastUtils {
    public static void show(Context context, String msg) {
        show(context, msg, Toast.LENGTH_SHORT);
    }

    public static void show(Context context, String msg, int duration) {
        Toast.makeText(context, msg, duration).show();
    }

    /** Agreeing stores "first" = "1" and plays the splash video; declining closes the app. */
    public static void showFirstLaunchDialog(Context context) {
        SplashActivity activity = (SplashActivity) context;
        // The dialog is not cancelable, so back or a tap outside can't close it; the user has to
        // pick one of the two buttons.
        new AlertDialog.Builder(activity)
                .setTitle("用户协议和隐私政策")
                .setMessage("欢迎使用！请您阅读并同意《用户协议》和《隐私政策》后开始使用。")
                .setCancelable(false)
                .setPositiveButton("同意", (dialog, which) -> {
                    // Stored as the string "1", which put saves with putString, so it must be read
                    // back with getString.
                    SpUtils.put(activity, "first", "1");
                    activity.playVideo();
                })
                .setNegativeButton("不同意", (dialog, which) -> activity.finish())
                .show();
    }

    public static void showPaidNotice(Activity activity) {
        show(activity, "您已开通完整版，全部内容都可以学习");
    }

    /** Yes removes the stored user's account through MyActivity's MinePresenter. */
    public static void confirmLogout(Context context) {
        MyActivity activity = (MyActivity) context;
        new AlertDialog.Builder(activity)
                .setMessage("确定要注销账号吗？注销后账号信息将被删除。")
                .setPositiveButton("确定", (dialog, which) -> {
                    // The presenter is built only when first needed and is kept on the activity
                    // for later calls.
                    if (activity.presenter == null) {
                        activity.presenter = new MinePresenter(activity, activity);
                    }
                    // Sends the stored userId, which is 0 when none is stored.
                    activity.presenter.logout(SpUtils.getInt("userId", activity));
                })
                .setNegativeButton("取消", null)
                .show();
    }
}
