/*
 * Requests one category's study items from the API and passes the StudyBean reply to the view's
 * onDataLoaded.
 */
package unnamed;

import android.content.Context;

public class StudyPresenter extends BasePresenter<StudyView> {
    public StudyPresenter(Context context, StudyView view) {
        super(context, view);
    }

    public void loadData(String category) {
        send(api.study(category), view::onDataLoaded);
    }
}
