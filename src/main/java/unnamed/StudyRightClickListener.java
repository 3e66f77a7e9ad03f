/*
 * Sends debounced clicks from StudyActivity's binding to StudyActivity.onViewClicked, which tells
 * this control apart by the view.
 */
package unnamed;

import com.synevex.baby.ui.activity.StudyActivity;
import com.synevex.baby.ui.activity.StudyActivity_ViewBinding;

public class StudyRightClickListener extends ViewClickListener {
    public StudyRightClickListener(StudyActivity_ViewBinding binding, StudyActivity target) {
        super(target::onViewClicked);
    }
}
