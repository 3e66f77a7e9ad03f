/*
 * Callback for StudyPresenter: it receives the StudyBean loaded for one category.
 */
package unnamed;

import com.synevex.baby.ui.bean.StudyBean;

public interface StudyView extends BaseView {
    void onDataLoaded(StudyBean response);
}
