/*
 * BaseQuickAdapter inflates layoutResId for each item, and convert only writes the item's string
 * into R.id.tv_item, so that layout must contain that text view.
 */
package unnamed;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.synevex.baby.R;
import com.synevex.baby.ui.activity.MyActivity;

import java.util.List;

/**
 * MyActivity's menu: one line of text an item.
 */
public class MyAdapter extends BaseQuickAdapter<String, BaseViewHolder> {
    public MyAdapter(MyActivity activity, int layoutResId, List<String> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, String item) {
        helper.setText(R.id.tv_item, item);
    }
}
