/*
 * Forwards a debounced click from StudyActivity's binding to StudyActivity.onViewClicked, passing
 * the view that was tapped.
 */
package unnamed;

import com.synevex.baby.ui.activity.StudyActivity;
import com.synevex.baby.ui.activity.StudyActivity_ViewBinding;

public class StudyLeftClickListener extends ViewClickListener {
    public StudyLeftClickListener(StudyActivity_ViewBinding binding, StudyActivity target) {
        super(target::onViewClicked);
    }
}
