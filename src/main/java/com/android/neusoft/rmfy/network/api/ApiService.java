/*
 * Declares the Retrofit endpoints the app calls, each returning an RxJava Observable that emits
 * the decoded answer once someone subscribes. Read-only queries use GET with URL query parameters,
 * while calls that change state post form-encoded fields. List endpoints take a page number and a
 * page size. The presenters shown here subscribe to these observables and turn transport failures
 * into ApiException through ErrorToObservableFunc.
 */
package com.android.neusoft.rmfy.network.api;

import com.android.neusoft.rmfy.model.bean.Account;
import com.android.neusoft.rmfy.model.bean.AgentEntity;
import com.android.neusoft.rmfy.model.bean.ArticleEntity;
import com.android.neusoft.rmfy.model.bean.LoginEntity;
import com.android.neusoft.rmfy.model.bean.MyMessageEntity;
import com.android.neusoft.rmfy.model.bean.MyNoticeEntity;
import com.android.neusoft.rmfy.model.bean.NoticeEntity;
import com.android.neusoft.rmfy.model.bean.RegisterEntity;
import com.android.neusoft.rmfy.model.bean.SimpleEntity;
import com.android.neusoft.rmfy.model.bean.SmsCodeEntity;
import com.android.neusoft.rmfy.model.bean.StatisticEntity;
import com.android.neusoft.rmfy.model.bean.UserCheckEntity;
import com.android.neusoft.rmfy.net.response.ListResponse;
import com.android.neusoft.rmfy.net.response.ObjectResponse;

import okhttp3.ResponseBody;
import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.GET;
import retrofit2.http.Header;
import retrofit2.http.POST;
import retrofit2.http.Query;
import rx.Observable;

/**
 * The app's server API. Every answer comes in the envelope of ListResponse or ObjectResponse;
 * calls that need a signed-in user carry the token in the "token" header.
 */
public interface ApiService {

    @GET("notice/all")
    Observable<ListResponse<NoticeEntity>> getAllNotices(@Query("page") int page, @Query("size") int size);

    /**
     * Same paging as getAllNotices, narrowed by the search text sent in the text query parameter.
     */
    @GET("notice/search")
    Observable<ListResponse<NoticeEntity>> searchNotices(@Query("text") String text, @Query("page") int page,
                                                         @Query("size") int size);

    /**
     * Takes no parameters; the statistics come back wrapped in a single-object envelope.
     */
    @GET("notice/statistics")
    Observable<ObjectResponse<StatisticEntity>> getRealtimeData();

    /**
     * ArticlePresenter counts pages from 1 and asks for 10 per page, so the first load-more after
     * a refresh sends page=2 and size=10.
     */
    @GET("article/list")
    Observable<ListResponse<ArticleEntity>> getArticles(@Query("articleType") int articleType,
                                                        @Query("page") int page, @Query("size") int size);

    /**
     * No paging: the whole agent list comes back in one answer.
     */
    @GET("agent/list")
    Observable<ListResponse<AgentEntity>> getAgents();

    /** A PNG image of a new captcha, remembered by the server under the given key. */
    @GET("user/kaptcha")
    Observable<ResponseBody> getKaptcha(@Query("key") String key);

    /**
     * Posted as a form body: the captcha text the user typed goes with the phone number and device
     * id, and on code 200 the envelope's data carries the SMS code.
     */
    @FormUrlEncoded
    @POST("user/smscode")
    Observable<ObjectResponse<SmsCodeEntity>> sendSmsCode(@Field("phone") String phone, @Field("kaptcha") String kaptcha,
                                                          @Field("deviceId") String deviceId);

    /**
     * Asks whether an account exists for the given phone number.
     */
    @GET("user/exists")
    Observable<ObjectResponse<UserCheckEntity>> checkUserExists(@Query("phone") String phone);

    /**
     * Both password and confirmPassword are posted, so the pair reaches the server exactly as
     * typed.
     */
    @FormUrlEncoded
    @POST("user/register")
    Observable<ObjectResponse<RegisterEntity>> register(@Field("phone") String phone, @Field("smsCode") String smsCode,
                                                        @Field("kaptcha") String kaptcha, @Field("userName") String userName,
                                                        @Field("idNumber") String idNumber, @Field("password") String password,
                                                        @Field("confirmPassword") String confirmPassword,
                                                        @Field("deviceId") String deviceId);

    /**
     * Besides the credentials, login posts the captcha and three device fields: its type, its id
     * and a device token.
     */
    @FormUrlEncoded
    @POST("user/login")
    Observable<ObjectResponse<LoginEntity>> login(@Field("username") String username, @Field("password") String password,
                                                  @Field("kaptcha") String kaptcha, @Field("deviceType") String deviceType,
                                                  @Field("deviceId") String deviceId, @Field("deviceToken") String deviceToken);

    @GET("user/info")
    Observable<ObjectResponse<Account>> searchUserInfo(@Header("token") String token);

    /**
     * Carries no form fields, so it is not marked FormUrlEncoded; Retrofit rejects a form-encoded
     * method that has no Field parameter.
     */
    @POST("user/logout")
    Observable<ObjectResponse<SimpleEntity>> logout(@Header("token") String token);

    /**
     * Needs the current password, the new one twice, and the signed-in user's token.
     */
    @FormUrlEncoded
    @POST("user/password")
    Observable<ObjectResponse<SimpleEntity>> changePassword(@Field("password") String password,
                                                            @Field("newPassword") String newPassword,
                                                            @Field("confirmPassword") String confirmPassword,
                                                            @Header("token") String token);

    /**
     * Identifies the user by phone, SMS code and captcha instead of a token header.
     */
    @FormUrlEncoded
    @POST("user/password/reset")
    Observable<ObjectResponse<SimpleEntity>> resetPassword(@Field("phone") String phone, @Field("smsCode") String smsCode,
                                                           @Field("kaptcha") String kaptcha, @Field("password") String password,
                                                           @Field("confirmPassword") String confirmPassword,
                                                           @Field("deviceId") String deviceId);

    /** The user is the one signed in last on the device named in the "deviceId" header. */
    @FormUrlEncoded
    @POST("user/switch")
    Observable<ObjectResponse<SimpleEntity>> updateMessageSwitch(@Field("informatonSwitch") int informatonSwitch,
                                                                 @Field("journalSwitch") int journalSwitch,
                                                                 @Field("expireSwitch") int expireSwitch,
                                                                 @Field("sameNameSwitch") int sameNameSwitch,
                                                                 @Header("deviceId") String deviceId);

    /**
     * One page per call, wrapped in an object envelope that holds both the page's rows and the
     * total.
     */
    @GET("user/messages")
    Observable<ObjectResponse<MyMessageEntity>> searchMessages(@Query("page") int page, @Query("size") int size,
                                                               @Header("token") String token);

    /**
     * Same paging shape as searchMessages, for announcements.
     */
    @GET("user/announcements")
    Observable<ObjectResponse<MyNoticeEntity>> searchMyAnnouncements(@Query("page") int page, @Query("size") int size,
                                                                     @Header("token") String token);
}
