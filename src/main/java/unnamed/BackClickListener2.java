package unnamed;

import com.synevex.baby.ui.activity.AuthLoginActivity;
import com.synevex.baby.ui.activity.AuthLoginActivity_ViewBinding;

public class BackClickListener2 extends ViewClickListener {
    public BackClickListener2(AuthLoginActivity_ViewBinding binding, AuthLoginActivity target) {
        super(target::onViewClicked);
    }
}
