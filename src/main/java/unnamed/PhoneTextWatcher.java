/*
 * Runs only after each edit and reads both fields afresh each time, so it behaves the same
 * whichever field it is attached to.
 */
package unnamed;

import android.text.Editable;
import android.text.TextWatcher;
import android.text.TextUtils;

import com.synevex.baby.ui.activity.LoginActivity;

/**
 * The login button is usable (not pressed, clickable) while the phone has 11 digits and the code
 * is filled in; otherwise it goes back to how initViews sets it.
 */
public class PhoneTextWatcher implements TextWatcher {
    public final LoginActivity activity;

    public PhoneTextWatcher(LoginActivity activity) {
        this.activity = activity;
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {
    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
    }

    @Override
    public void afterTextChanged(Editable s) {
        // The length is counted after trimming, so " 13800138000 " passes. Only the character
        // count is checked here, not whether the characters are digits.
        boolean ready = activity.etPhone.getText().toString().trim().length() == 11
                && !TextUtils.isEmpty(activity.etCode.getText().toString().trim());
        activity.btLogin.setPressed(!ready);
        activity.btLogin.setClickable(ready);
    }
}
