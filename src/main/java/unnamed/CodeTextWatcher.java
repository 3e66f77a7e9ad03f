/*
 * Adds nothing of its own: all handling comes from PhoneTextWatcher, bound to the LoginActivity it
 * is given.
 */
package unnamed;

import com.synevex.baby.ui.activity.LoginActivity;

/**
 * The same rule as PhoneTextWatcher, for edits of the code.
 */
public class CodeTextWatcher extends PhoneTextWatcher {
    public CodeTextWatcher(LoginActivity activity) {
        super(activity);
    }
}
