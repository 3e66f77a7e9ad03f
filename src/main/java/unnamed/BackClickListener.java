/*
 * Each click calls AboutActivity's no-argument onViewClicked; the clicked view the lambda receives
 * is dropped.
 */
package unnamed;

import com.synevex.baby.ui.activity.AboutActivity;
import com.synevex.baby.ui.activity.AboutActivity_ViewBinding;

public class BackClickListener extends ViewClickListener {
    public BackClickListener(AboutActivity_ViewBinding binding, AboutActivity target) {
        super(view -> target.onViewClicked());
    }
}
