/*
 * Retrofit implements this interface in BasePresenter. Each method returns an unsent Call, which
 * BasePresenter.send enqueues. JsonObject bodies are written as JSON by the Gson converter, and
 * replies are read into the named beans.
 */
package unnamed;

import com.google.gson.JsonObject;
import com.synevex.baby.ui.bean.DefaultBean;
import com.synevex.baby.ui.bean.LoginBean;
import com.synevex.baby.ui.bean.StudyBean;
import com.synevex.baby.ui.bean.WechatBean;
import com.synevex.baby.ui.bean.YjBean;

import retrofit2.Call;
import retrofit2.http.Body;
import retrofit2.http.GET;
import retrofit2.http.POST;
import retrofit2.http.Query;

/**
 * The app's API. Its base URL is the string resource api_base_url.
 */
public interface ApiService {
    @POST("user/code")
    Call<DefaultBean> sendCode(@Body JsonObject body);

    @POST("user/login")
    Call<LoginBean> login(@Body JsonObject body);

    @POST("user/remove")
    Call<DefaultBean> removeUser(@Body JsonObject body);

    @POST("feedback")
    Call<YjBean> feedback(@Body JsonObject body);

    /**
     * The category goes into the query string, e.g. study?category=x for "x".
     */
    @GET("study")
    Call<StudyBean> study(@Query("category") String category);

    @POST("pay/alipay")
    Call<DefaultBean> alipayOrder(@Body JsonObject body);

    @POST("pay/wechat")
    Call<WechatBean> wechatOrder(@Body JsonObject body);
}
