/*
 * Posts a feedback body to the API's feedback call and delivers the reply to the view's
 * onSubmitResult through BasePresenter.send.
 */
package unnamed;

import android.content.Context;

import com.google.gson.JsonObject;

public class OpinionPresenter extends BasePresenter<OpinionView> {
    public OpinionPresenter(Context context, OpinionView view) {
        super(context, view);
    }

    public void submit(JsonObject body) {
        send(api.feedback(body), view::onSubmitResult);
    }
}
