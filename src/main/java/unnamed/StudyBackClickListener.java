/*
 * Hands a debounced click from StudyActivity's binding to StudyActivity.onViewClicked, with the
 * tapped view to tell controls apart.
 */
package unnamed;

import com.synevex.baby.ui.activity.StudyActivity;
import com.synevex.baby.ui.activity.StudyActivity_ViewBinding;

public class StudyBackClickListener extends ViewClickListener {
    public StudyBackClickListener(StudyActivity_ViewBinding binding, StudyActivity target) {
        super(target::onViewClicked);
    }
}
