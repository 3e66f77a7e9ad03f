/*
 * Routes taps on MyActivity's menu list to the matching screen, dialog or action. It chooses by
 * the tapped row's text rather than by its position. The adapter's position indexes datas, so
 * datas must be the same list the adapter shows, in the same order. The paid-version row checks
 * the stored paid state before it opens the pay dialog. It also creates the PayCallback that it
 * shares with the activity.
 */
package unnamed;

import android.app.Dialog;
import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.synevex.baby.R;
import com.synevex.baby.ui.activity.AboutActivity;
import com.synevex.baby.ui.activity.MyActivity;
import com.synevex.baby.ui.activity.OpinionActivity;
import com.synevex.baby.ui.activity.UserAgreementActivity;

import java.util.List;

/**
 * Each menu item of MyActivity does what its text says.
 */
public class MyItemClickListener implements BaseQuickAdapter.OnItemClickListener {
    public final MyActivity activity;
    public final List<String> datas;

    public MyItemClickListener(MyActivity activity, List<String> datas) {
        this.activity = activity;
        this.datas = datas;
    }

    @Override
    public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
        // Matching uses exact strings, so a row whose text differs from every case, even by a
        // space, falls through to default and does nothing.
        switch (datas.get(position)) {
            case "完整版":
                String endTime = SpUtils.getString("endTime", activity);
                // A user counts as paid only when the activity's isPay flag is set and the stored
                // endTime is non-empty and not past. An empty endTime, which getString returns for
                // a missing key, always leads on to the pay dialog.
                if (activity.isPay && !TextUtils.isEmpty(endTime) && !ApiResponseChecker.isExpired(endTime)) {
                    ToastUtils.showPaidNotice(activity);
                    break;
                }
                // The callback is built once and kept on the activity, so later taps reuse the
                // same presenter instead of building a new one each time.
                if (activity.payCallback == null) {
                    activity.payCallback = new PayCallback(activity, activity);
                }
                activity.showPayDialog(activity, activity.payCallback);
                break;
            case "意见反馈":
                activity.startActivity(new Intent(activity, OpinionActivity.class));
                break;
            case "用户协议":
                UserAgreementActivity.startAgreement(activity, 0);
                break;
            case "隐私政策":
                UserAgreementActivity.startAgreement(activity, 1);
                break;
            case "联系客服":
                showContact();
                break;
            case "关于":
                activity.startActivity(new Intent(activity, AboutActivity.class));
                break;
            case "注销":
                ToastUtils.confirmLogout(activity);
                break;
            default:
                break;
        }
    }

    public final void showContact() {
        Dialog dialog = new Dialog(activity, R.style.DialogTheme);
        dialog.setContentView(R.layout.dialog_tip);
        ((TextView) dialog.findViewById(R.id.tv_content)).setText(R.string.customer_service);
        dialog.findViewById(R.id.bt).setOnClickListener(v -> dialog.dismiss());
        dialog.getWindow().setLayout(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        dialog.show();
    }
}
