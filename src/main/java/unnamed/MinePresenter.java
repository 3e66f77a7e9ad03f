/*
 * Sends one request, account removal. onFailed is overridden so any failure without a reply
 * reaches onLogoutFailed rather than logError.
 */
package unnamed;

import android.content.Context;

import com.google.gson.JsonObject;

public class MinePresenter extends BasePresenter<MineView> {
    public MinePresenter(Context context, MineView view) {
        super(context, view);
    }

    /** Removes the account at the API. */
    public void logout(int userId) {
        JsonObject body = new JsonObject();
        body.addProperty("userId", userId);
        // A reply body goes to onLogoutSuccess unchecked, whatever its httpStatus.
        send(api.removeUser(body), view::onLogoutSuccess);
    }

    @Override
    public void onFailed(String msg) {
        view.onLogoutFailed(msg);
    }
}
