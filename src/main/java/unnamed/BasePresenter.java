/*
 * Each presenter holds its own screen's context and view. The Retrofit ApiService is one static
 * instance shared by all presenters, built by whichever constructor runs first. Subclasses pass a
 * Call from api to send along with a reply lambda. Retrofit runs the request off the main thread
 * and posts its callbacks to the main looper, so replies and onFailed may touch views.
 */
package unnamed;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.synevex.baby.R;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;
import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;

/**
 * Base of the presenters: sends a screen's requests to the API and hands each reply back on the
 * main thread.
 */
public class BasePresenter<V extends BaseView> {
    public static ApiService api;

    public Context context;
    public V view;

    public BasePresenter(Context context, V view) {
        this.context = context;
        this.view = view;
        // The class lock means two presenters built at once still create only one client, and the
        // base URL comes from the first context.
        synchronized (BasePresenter.class) {
            if (api == null) {
                api = new Retrofit.Builder()
                        .baseUrl(context.getString(R.string.api_base_url))
                        .addConverterFactory(GsonConverterFactory.create())
                        .callbackExecutor(command -> new Handler(Looper.getMainLooper()).post(command))
                        .build()
                        .create(ApiService.class);
            }
        }
    }

    public interface Reply<T> {
        void onReply(T body);
    }

    /** The reply goes to reply; a request that gets none goes to onFailed. */
    public <T> void send(Call<T> call, Reply<T> reply) {
        call.enqueue(new Callback<T>() {
            @Override
            public void onResponse(Call<T> call, Response<T> response) {
                // Retrofit gives a body only for a 2xx reply that converts, so a 404, for example,
                // arrives with none and reports "HTTP 404".
                if (response.body() != null) {
                    reply.onReply(response.body());
                } else {
                    onFailed("HTTP " + response.code());
                }
            }

            @Override
            public void onFailure(Call<T> call, Throwable t) {
                // A failure with no message reports the text "null".
                onFailed(String.valueOf(t.getMessage()));
            }
        });
    }

    /**
     * Overridable; MinePresenter sends failures to its own view method instead.
     */
    public void onFailed(String msg) {
        view.logError(msg);
    }
}
