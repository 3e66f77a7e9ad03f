/*
 * Builds its action in the constructor and runs it on each click, so one class serves both retry
 * dialogs.
 */
package unnamed;

import android.app.Dialog;
import android.content.Context;
import android.view.View;

import com.synevex.baby.MainActivity;
import com.synevex.baby.ui.activity.StudyActivity;

/**
 * The retry dialog's button.
 */
public class RetryClickListener implements View.OnClickListener {
    public final Runnable retry;

    /** Loads the category's items again. */
    public RetryClickListener(StudyActivity activity) {
        // Reads activity.presenter and category when the button is clicked, not when the listener
        // is built, so later changes to either are picked up.
        retry = () -> activity.presenter.loadData(activity.category);
    }

    /** Closes the dialog and opens the pay dialog again, the main screen's one request. */
    public RetryClickListener(MainActivity activity, Context context, Dialog dialog) {
        retry = () -> {
            dialog.dismiss();
            // With no presenter yet, the dialog still closes but no pay dialog opens.
            if (activity.presenter != null) {
                activity.showPayDialog(context, activity.presenter);
            }
        };
    }

    @Override
    public void onClick(View v) {
        retry.run();
    }
}
