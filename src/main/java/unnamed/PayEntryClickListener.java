/*
 * Hands a debounced click from MainActivity's binding to MainActivity.onViewClicked, along with
 * the tapped view.
 */
package unnamed;

import com.synevex.baby.MainActivity;
import com.synevex.baby.MainActivity_ViewBinding;

public class PayEntryClickListener extends ViewClickListener {
    public PayEntryClickListener(MainActivity_ViewBinding binding, MainActivity target) {
        super(target::onViewClicked);
    }
}
