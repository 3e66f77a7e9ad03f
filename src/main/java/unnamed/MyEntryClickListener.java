/*
 * Clicks go to MainActivity.onViewClicked, supplied to ViewClickListener as a method reference.
 */
package unnamed;

import com.synevex.baby.MainActivity;
import com.synevex.baby.MainActivity_ViewBinding;

public class MyEntryClickListener extends ViewClickListener {
    public MyEntryClickListener(MainActivity_ViewBinding binding, MainActivity target) {
        super(target::onViewClicked);
    }
}
