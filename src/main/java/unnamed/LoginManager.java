/*
 * getInstance returns a new manager on every call, holding only the context, and login starts
 * AuthLoginActivity from that context.
 */
package unnamed;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;

import com.synevex.baby.ui.activity.AuthLoginActivity;

/**
 * Opens the login flow, which starts at the one-tap login screen.
 */
public class LoginManager {
    public final Context context;

    public LoginManager(Context context) {
        this.context = context;
    }

    public static LoginManager getInstance(Context context) {
        return new LoginManager(context);
    }

    public void login() {
        Intent intent = new Intent(context, AuthLoginActivity.class);
        // Android requires a new task when an activity is started from a context that is not an
        // Activity, such as the application context.
        if (!(context instanceof Activity)) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        context.startActivity(intent);
    }
}
