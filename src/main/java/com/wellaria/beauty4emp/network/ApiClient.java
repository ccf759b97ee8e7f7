/*
 * Wraps a Retrofit-generated ApiService in one app-wide object whose public methods each start an
 * asynchronous server call and report to a ResponseListener. Most methods pass the stored token,
 * the AndroidSysParam.getImei value and a request bean to ApiService. They map the reply through
 * HttpResultFunc, so any ack code other than 1 becomes an ApiException, and hand the result to
 * toSubscribe. toSubscribe runs the call on an io scheduler and delivers to a ProgressSubscriber
 * on the main thread. initialize must run once before getInstance, and ack code 9 on a call given
 * a context also queues a dialog leading back to login.
 */
package com.wellaria.beauty4emp.network;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.support.v4.app.ActivityCompat;
import android.support.v7.app.AppCompatActivity;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.wellaria.beauty4emp.R;
import com.wellaria.beauty4emp.activity.common.LoginActivity;
import com.wellaria.beauty4emp.data.DataModel;
import com.wellaria.beauty4emp.network.bean.request.ActivityInfoByIdRequest;
import com.wellaria.beauty4emp.network.bean.request.ActivityInfoByVipIdRequest;
import com.wellaria.beauty4emp.network.bean.request.ActivityInfoListRequest;
import com.wellaria.beauty4emp.network.bean.request.AdvertListRequest;
import com.wellaria.beauty4emp.network.bean.request.AppointmentOrderAmountReuqest;
import com.wellaria.beauty4emp.network.bean.request.AppointmentPageRequest;
import com.wellaria.beauty4emp.network.bean.request.AppointmentPutRequest;
import com.wellaria.beauty4emp.network.bean.request.BaseDataGetRequest;
import com.wellaria.beauty4emp.network.bean.request.BusinessCategoryAllListRequest;
import com.wellaria.beauty4emp.network.bean.request.BusinessRoleAllListRequest;
import com.wellaria.beauty4emp.network.bean.request.CardAllListRequest;
import com.wellaria.beauty4emp.network.bean.request.CardApplyRelaAllListRequest;
import com.wellaria.beauty4emp.network.bean.request.CardScheduleListRequest;
import com.wellaria.beauty4emp.network.bean.request.CheckTokenRequest;
import com.wellaria.beauty4emp.network.bean.request.CodeAllListRequest;
import com.wellaria.beauty4emp.network.bean.request.CommentPageRequest;
import com.wellaria.beauty4emp.network.bean.request.CommentPostRequest;
import com.wellaria.beauty4emp.network.bean.request.EmployeeAllListRequest;
import com.wellaria.beauty4emp.network.bean.request.EmployeeAnalyseGetRequest;
import com.wellaria.beauty4emp.network.bean.request.EmployeeCountGetRequest;
import com.wellaria.beauty4emp.network.bean.request.EmployeeCountRequest;
import com.wellaria.beauty4emp.network.bean.request.EmployeeImgListRequest;
import com.wellaria.beauty4emp.network.bean.request.EmployeeImgPostRequest;
import com.wellaria.beauty4emp.network.bean.request.EmployeeItemAllListRequest;
import com.wellaria.beauty4emp.network.bean.request.EmployeeItemCountDetailRequest;
import com.wellaria.beauty4emp.network.bean.request.EmployeeItemRoleCountRequest;
import com.wellaria.beauty4emp.network.bean.request.EmployeeLabelCountRequest;
import com.wellaria.beauty4emp.network.bean.request.EmployeeMdseCountDetailRequest;
import com.wellaria.beauty4emp.network.bean.request.EmployeePerformanceListRequest;
import com.wellaria.beauty4emp.network.bean.request.EmployeePutRequest;
import com.wellaria.beauty4emp.network.bean.request.EmployeeRealDataGetRequest;
import com.wellaria.beauty4emp.network.bean.request.EmployeeRechargeCountDetailRequest;
import com.wellaria.beauty4emp.network.bean.request.EmployeeRoleAllListRequest;
import com.wellaria.beauty4emp.network.bean.request.EmployeeUpdatePhoneRequest;
import com.wellaria.beauty4emp.network.bean.request.EmployeeVipListRequest;
import com.wellaria.beauty4emp.network.bean.request.EmployeeVipRequest;
import com.wellaria.beauty4emp.network.bean.request.GetPayResultRequest;
import com.wellaria.beauty4emp.network.bean.request.IdentifyCodePostRequest;
import com.wellaria.beauty4emp.network.bean.request.ItemAllListRequest;
import com.wellaria.beauty4emp.network.bean.request.LabelInfoAllListRequest;
import com.wellaria.beauty4emp.network.bean.request.LabelKindAllListRequest;
import com.wellaria.beauty4emp.network.bean.request.LoginRequest;
import com.wellaria.beauty4emp.network.bean.request.MaterialAllListRequest;
import com.wellaria.beauty4emp.network.bean.request.MdseAllListRequest;
import com.wellaria.beauty4emp.network.bean.request.OrderEvaluateCountRequest;
import com.wellaria.beauty4emp.network.bean.request.OrderEvaluatePageRequest;
import com.wellaria.beauty4emp.network.bean.request.OrderFreeListRequest;
import com.wellaria.beauty4emp.network.bean.request.OrderPageRequest;
import com.wellaria.beauty4emp.network.bean.request.OrderPayPostRequest;
import com.wellaria.beauty4emp.network.bean.request.OrderPostRequest;
import com.wellaria.beauty4emp.network.bean.request.OrderScheduleListRequest;
import com.wellaria.beauty4emp.network.bean.request.OrderScheduleUpdateRequest;
import com.wellaria.beauty4emp.network.bean.request.PackageScheduleListRequest;
import com.wellaria.beauty4emp.network.bean.request.PayWayAllListRequest;
import com.wellaria.beauty4emp.network.bean.request.ResourceListRequest;
import com.wellaria.beauty4emp.network.bean.request.StoreInfoListRequest;
import com.wellaria.beauty4emp.network.bean.request.StoreInfoUseRequest;
import com.wellaria.beauty4emp.network.bean.request.UpdatePasswdByCodeRequest;
import com.wellaria.beauty4emp.network.bean.request.UpdatePasswdByPwdRequest;
import com.wellaria.beauty4emp.network.bean.request.VersionGetRequest;
import com.wellaria.beauty4emp.network.bean.request.VipAnalyseGetRequest;
import com.wellaria.beauty4emp.network.bean.request.VipDynamicPageRequest;
import com.wellaria.beauty4emp.network.bean.request.VipInfoGetByIdRequest;
import com.wellaria.beauty4emp.network.bean.request.VipInfoGetByNoRequest;
import com.wellaria.beauty4emp.network.bean.request.VipLabelReportListRequest;
import com.wellaria.beauty4emp.network.bean.request.WorksDeleteRequest;
import com.wellaria.beauty4emp.network.bean.request.WorksLabelListRequest;
import com.wellaria.beauty4emp.network.bean.request.WorksListRequest;
import com.wellaria.beauty4emp.network.bean.request.WorksPostRequest;
import com.wellaria.beauty4emp.network.bean.result.ActivityInfoListResult;
import com.wellaria.beauty4emp.network.bean.result.ActivityInfoResult;
import com.wellaria.beauty4emp.network.bean.result.AdvertListResult;
import com.wellaria.beauty4emp.network.bean.result.AppointmentOrderAmountResult;
import com.wellaria.beauty4emp.network.bean.result.AppointmentPageResult;
import com.wellaria.beauty4emp.network.bean.result.AppointmentPutResult;
import com.wellaria.beauty4emp.network.bean.result.BaseDataGetResult;
import com.wellaria.beauty4emp.network.bean.result.BusinessCategoryAllListResult;
import com.wellaria.beauty4emp.network.bean.result.BusinessRoleAllListResult;
import com.wellaria.beauty4emp.network.bean.result.CardAllListResult;
import com.wellaria.beauty4emp.network.bean.result.CardApplyRelaAllListResult;
import com.wellaria.beauty4emp.network.bean.result.CardScheduleListResult;
import com.wellaria.beauty4emp.network.bean.result.CodeAllListResult;
import com.wellaria.beauty4emp.network.bean.result.CommentPageResult;
import com.wellaria.beauty4emp.network.bean.result.CommentPostResult;
import com.wellaria.beauty4emp.network.bean.result.EmployeeAllListResult;
import com.wellaria.beauty4emp.network.bean.result.EmployeeAnalyseGetResult;
import com.wellaria.beauty4emp.network.bean.result.EmployeeCountGetResult;
import com.wellaria.beauty4emp.network.bean.result.EmployeeCountResult;
import com.wellaria.beauty4emp.network.bean.result.EmployeeImgListResult;
import com.wellaria.beauty4emp.network.bean.result.EmployeeImgPostResult;
import com.wellaria.beauty4emp.network.bean.result.EmployeeItemAllListResult;
import com.wellaria.beauty4emp.network.bean.result.EmployeeItemCountDetailResult;
import com.wellaria.beauty4emp.network.bean.result.EmployeeItemRoleCountResult;
import com.wellaria.beauty4emp.network.bean.result.EmployeeLabelCountResult;
import com.wellaria.beauty4emp.network.bean.result.EmployeeMdseCountDetailResult;
import com.wellaria.beauty4emp.network.bean.result.EmployeePerformanceListResult;
import com.wellaria.beauty4emp.network.bean.result.EmployeePutResult;
import com.wellaria.beauty4emp.network.bean.result.EmployeeRealDataGetResult;
import com.wellaria.beauty4emp.network.bean.result.EmployeeRechargeCountDetailResult;
import com.wellaria.beauty4emp.network.bean.result.EmployeeRoleAllListResult;
import com.wellaria.beauty4emp.network.bean.result.EmployeeUpdatePhoneResult;
import com.wellaria.beauty4emp.network.bean.result.EmployeeVipListResult;
import com.wellaria.beauty4emp.network.bean.result.EmployeeVipResult;
import com.wellaria.beauty4emp.network.bean.result.GetPayResultResult;
import com.wellaria.beauty4emp.network.bean.result.IdentifyCodePostResult;
import com.wellaria.beauty4emp.network.bean.result.ItemAllListResult;
import com.wellaria.beauty4emp.network.bean.result.LabelInfoAllListResult;
import com.wellaria.beauty4emp.network.bean.result.LabelKindAllListResult;
import com.wellaria.beauty4emp.network.bean.result.LoginOrCheckTokenResult;
import com.wellaria.beauty4emp.network.bean.result.MaterialAllListResult;
import com.wellaria.beauty4emp.network.bean.result.MdseAllListResult;
import com.wellaria.beauty4emp.network.bean.result.OrderEvaluateCountResult;
import com.wellaria.beauty4emp.network.bean.result.OrderEvaluatePageResult;
import com.wellaria.beauty4emp.network.bean.result.OrderFreeListResult;
import com.wellaria.beauty4emp.network.bean.result.OrderPageResult;
import com.wellaria.beauty4emp.network.bean.result.OrderPayPostResult;
import com.wellaria.beauty4emp.network.bean.result.OrderPostResult;
import com.wellaria.beauty4emp.network.bean.result.OrderScheduleListResult;
import com.wellaria.beauty4emp.network.bean.result.OrderScheduleUpdateResult;
import com.wellaria.beauty4emp.network.bean.result.PackageScheduleListResult;
import com.wellaria.beauty4emp.network.bean.result.PayWayAllListResult;
import com.wellaria.beauty4emp.network.bean.result.ResourceListResult;
import com.wellaria.beauty4emp.network.bean.result.StoreInfoListResult;
import com.wellaria.beauty4emp.network.bean.result.StoreInfoUseResult;
import com.wellaria.beauty4emp.network.bean.result.UpdatePasswdByCodeResult;
import com.wellaria.beauty4emp.network.bean.result.UpdatePasswdByPwdResult;
import com.wellaria.beauty4emp.network.bean.result.VersionGetResult;
import com.wellaria.beauty4emp.network.bean.result.VipAnalyseGetResult;
import com.wellaria.beauty4emp.network.bean.result.VipDynamicPageResult;
import com.wellaria.beauty4emp.network.bean.result.VipInfoGetResult;
import com.wellaria.beauty4emp.network.bean.result.VipLabelReportListResult;
import com.wellaria.beauty4emp.network.bean.result.WorksDeleteResult;
import com.wellaria.beauty4emp.network.bean.result.WorksLabelListResult;
import com.wellaria.beauty4emp.network.bean.result.WorksListResult;
import com.wellaria.beauty4emp.network.bean.result.WorksPostResult;

import java.util.concurrent.TimeUnit;

import net.lanbezo.android.AndroidSysParam;

import okhttp3.OkHttpClient;
import okhttp3.logging.HttpLoggingInterceptor;

import retrofit2.Retrofit;
import retrofit2.adapter.rxjava.RxJavaCallAdapterFactory;
import retrofit2.converter.gson.GsonConverterFactory;

import rx.Observable;
import rx.android.schedulers.AndroidSchedulers;
import rx.functions.Func1;
import rx.schedulers.Schedulers;

/**
 * A single instance is created by initialize. mApiService and mDataModel are set once in the
 * constructor and read by every request method, so all calls share one OkHttp client, one Gson
 * setup and one token source.
 */
public class ApiClient {
    /**
     * Read only while the constructor builds Retrofit, so assigning a new value after initialize
     * has run changes nothing for the existing instance. Retrofit's baseUrl rejects a value whose
     * path does not end with a slash, so this string must keep its trailing slash.
     */
    public static String API_URL = "https://app.beauty.example/app/";
    private static final String TAG = "api_client";
    /**
     * In seconds, and applied only as the connect timeout. For example, a host that does not
     * accept the connection within 10 s fails that one call, and the error reaches the
     * subscriber's onError.
     */
    private static final int DEFAULT_TIMEOUT = 10;

    private ApiService mApiService;
    private Context mContext;
    private DataModel mDataModel;
    /**
     * Set by the first initialize call and never cleared or replaced by this class. Every
     * getInstance call returns this same object.
     */
    private static ApiClient mInstance;

    /**
     * Takes the shared DataModel and builds the whole HTTP stack once. It combines an OkHttp
     * client with the connect timeout, a Gson instance limited to annotated fields, and a Retrofit
     * instance that ties both to API_URL.
     */
    private ApiClient(Context context) {
        mContext = context;
        // DataModel is asked for the token each time a request method runs, not here. A token
        // saved after login is therefore picked up by every later call without rebuilding this
        // client.
        mDataModel = DataModel.getInstance();

        HttpLoggingInterceptor loggingInterceptor = new HttpLoggingInterceptor();
        loggingInterceptor.setLevel(HttpLoggingInterceptor.Level.BODY);
        OkHttpClient.Builder httpClient = new OkHttpClient.Builder();
        httpClient.connectTimeout(DEFAULT_TIMEOUT, TimeUnit.SECONDS);
        // With this setting, only fields annotated @Expose in the request and result beans are
        // written to or read from JSON. A new bean field without the annotation is left out of
        // what is sent, and keeps its Java default after a reply is parsed.
        Gson gson = new GsonBuilder()
                .excludeFieldsWithoutExposeAnnotation()
                .create();

        // The RxJava call adapter is what lets ApiService methods return Observable, and the Gson
        // converter handles the JSON side. baseUrl throws IllegalArgumentException for a malformed
        // API_URL, so a bad value makes initialize fail rather than a later request.
        Retrofit retrofit = new Retrofit.Builder()
                .client(httpClient.build())
                .baseUrl(API_URL)
                .addConverterFactory(GsonConverterFactory.create(gson))
                .addCallAdapterFactory(RxJavaCallAdapterFactory.create())
                .build();
        // Retrofit turns the interface's annotations into a working implementation. Each method
        // used below yields a cold Observable: no request leaves the device until toSubscribe
        // subscribes to it.
        mApiService = retrofit.create(ApiService.class);
    }

    /**
     * Only the first call builds the instance. Later calls return without effect whatever context
     * they pass, so an application class or first activity calling this at start decides the
     * client's setup for the life of the process.
     */
    public static void initialize(Context context) {
        if (mInstance == null) {
            mInstance = new ApiClient(context);
        }
    }

    /**
     * Throws an AssertionError instead of returning null when initialize has not run. A missing
     * startup call therefore shows at the first request, not as a NullPointerException somewhere
     * later.
     */
    public static ApiClient getInstance() {
        if(mInstance == null) {
            throw new AssertionError("api service must init first!");
        }
        return mInstance;
    }

    /**
     * Applied with map to every response, so that only a reply with ack code 1 continues to the
     * subscriber's onNext. An exception thrown inside map makes RxJava end the stream with onError
     * carrying that ApiException. Its own mContext shadows the outer field and stays null when
     * built with the no-argument constructor.
     */
    private class HttpResultFunc<T> implements Func1<ApiResult<T>, ApiResult<T>> {
        private Context mContext;

        /**
         * Used by login and checkToken. With no context, ack code 9 is thrown like any other
         * failure and no login dialog appears.
         */
        public HttpResultFunc() {}

        /**
         * The context is later cast to AppCompatActivity for runOnUiThread and finishAffinity. A
         * caller passing a context must therefore pass an AppCompatActivity; any other Context
         * makes the cast throw ClassCastException when ack code 9 arrives.
         */
        public HttpResultFunc(Context context) {
            mContext = context;
        }

        @Override
        public ApiResult<T> call(ApiResult<T> httpResult) {
            // Code 9 is checked before the generic failure test below. When the call has a
            // context, the login dialog is queued first. Either way code 9 then becomes an
            // ApiException like any other failure, so the listener's onFail gets ackDesc.
            if (httpResult.getAckCode() == 9) { // session expired: ask the user to log in again
                // Taken for calls built without a context, such as login and checkToken. Those
                // calls therefore never open the session dialog, even when the server answers 9.
                if(mContext == null) {
                    throw new ApiException(httpResult.getAckCode(), httpResult.getAckDesc());
                } else {
                    ((AppCompatActivity)mContext).runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            // Built and shown without waiting for the user's answer. The
                            // ApiException below is thrown as soon as the post is queued, so the
                            // listener's failure callback can run while this dialog is still open.
                            new AlertDialog.Builder(mContext)
                                    .setTitle(R.string.dialog_alert)
                                    .setMessage(R.string.api_result_session_fail)
                                    .setPositiveButton(R.string.dialog_confirm, new DialogInterface.OnClickListener() {
                                        @Override
                                        public void onClick(DialogInterface dialogInterface, int which) {
                                            Intent intent = new Intent(mContext, LoginActivity.class);
                                            // The login screen finished when home opened, so
                                            // CLEAR_TOP finds none to return to: the screens of
                                            // the expired session are finished here, so that none
                                            // stays stacked below the new login screen.
                                            intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP
                                                    | Intent.FLAG_ACTIVITY_BROUGHT_TO_FRONT);
                                            // Finishes this activity and the ones below it that
                                            // share its affinity, before the login screen starts.
                                            ActivityCompat.finishAffinity((AppCompatActivity) mContext);
                                            mContext.startActivity(intent);
                                        }
                                    })
                                    .show();
                        }
                    });
                }
                // Thrown right after the dialog is queued, so a code 9 reply never reaches the
                // success path, even while the user is being sent to log in.
                throw new ApiException(httpResult.getAckCode(), httpResult.getAckDesc());
            } else if (httpResult.getAckCode() != 1) {
                // Any other code, for example 0 or 2, fails the call with that code and the
                // server's ackDesc. Nothing in this class retries the request.
                throw new ApiException(httpResult.getAckCode(), httpResult.getAckDesc());
            }
            // Reached for ack code 1 only.
            return httpResult;
        }
    }

    /**
     * Subscribing here is what starts the request. subscribeOn(io) runs the HTTP call and the
     * HttpResultFunc step off the main thread. observeOn(mainThread) delivers onNext, onError and
     * onCompleted to the ProgressSubscriber on the UI thread, so listeners may update views
     * directly. Unsubscribing, which cancels the underlying call, is also moved to io.
     */
    private <T> void toSubscribe(Observable<T> o, ProgressSubscriber s) {
        o.subscribeOn(Schedulers.io())
                .unsubscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(s);
    }

    /**
     * Sets the shape nearly every method below follows. The token from DataModel and the
     * AndroidSysParam.getImei value for the context go first, and the request bean last.
     * HttpResultFunc gets the context so ack 9 can open the login dialog, and ProgressSubscriber
     * gets true as its flag.
     */
    public void versionGet(VersionGetRequest request, Context context, ResponseListener<VersionGetResult> listener) {
        // The token is read when this line runs. A token changed after the call starts does not
        // affect this request, only later ones.
        Observable<ApiResult<VersionGetResult>> observable = mApiService.versionGet(
                mDataModel.getToken(), AndroidSysParam.getImei(context), request)
                .map(new HttpResultFunc<VersionGetResult>(context));
        toSubscribe(observable, new ProgressSubscriber<VersionGetResult>(listener, true, context));
    }

    /**
     * A network failure, such as a refused connection or a connect timeout, never passes through
     * HttpResultFunc, because map only sees values that arrive. It reaches the subscriber's
     * onError as the original exception rather than as an ApiException with an ack code.
     */
    public void baseDataGet(BaseDataGetRequest request, Context context, ResponseListener<BaseDataGetResult> listener) {
        Observable<ApiResult<BaseDataGetResult>> observable = mApiService.baseDataGet(
                mDataModel.getToken(), AndroidSysParam.getImei(context), request)
                .map(new HttpResultFunc<BaseDataGetResult>(context));
        toSubscribe(observable, new ProgressSubscriber<BaseDataGetResult>(listener, true, context));
    }

    /**
     * Starts a run of list calls, down to labelInfoAllList, that differ only in the ApiService
     * method and the bean types. The context is used three ways in each: getImei reads the device
     * value from it, HttpResultFunc uses it for the ack 9 dialog, and ProgressSubscriber receives
     * it.
     */
    public void codeAllList(CodeAllListRequest request,
                            Context context, ResponseListener<CodeAllListResult> listener) {
        Observable<ApiResult<CodeAllListResult>> observable = mApiService.codeAllList(
                mDataModel.getToken(), AndroidSysParam.getImei(context), request)
                .map(new HttpResultFunc<CodeAllListResult>(context));
        toSubscribe(observable, new ProgressSubscriber<CodeAllListResult>(listener, true, context));
    }

    /**
     * Each call builds a fresh HttpResultFunc and ProgressSubscriber, so no state carries over
     * from one request to the next. If two calls in flight both get ack 9, each queues its own
     * dialog.
     */
    public void businessCategoryAllList(BusinessCategoryAllListRequest request,
                                        Context context, ResponseListener<BusinessCategoryAllListResult> listener) {
        Observable<ApiResult<BusinessCategoryAllListResult>> observable = mApiService.businessCategoryAllList(
                mDataModel.getToken(), AndroidSysParam.getImei(context), request)
                .map(new HttpResultFunc<BusinessCategoryAllListResult>(context));
        toSubscribe(observable, new ProgressSubscriber<BusinessCategoryAllListResult>(listener, true, context));
    }

    /**
     * Requests are neither queued nor merged. Calling this twice before the first reply sends two
     * requests and reports to the listener twice, in whatever order the replies arrive.
     */
    public void itemAllList(ItemAllListRequest request,
                            Context context, ResponseListener<ItemAllListResult> listener) {
        Observable<ApiResult<ItemAllListResult>> observable = mApiService.itemAllList(
                mDataModel.getToken(), AndroidSysParam.getImei(context), request)
                .map(new HttpResultFunc<ItemAllListResult>(context));
        toSubscribe(observable, new ProgressSubscriber<ItemAllListResult>(listener, true, context));
    }

    /**
     * A reply whose body Gson cannot parse also skips HttpResultFunc. The converter's exception
     * goes straight to the subscriber's onError.
     */
    public void mdseAllList(MdseAllListRequest request,
                            Context context, ResponseListener<MdseAllListResult> listener) {
        Observable<ApiResult<MdseAllListResult>> observable = mApiService.mdseAllList(
                mDataModel.getToken(), AndroidSysParam.getImei(context), request)
                .map(new HttpResultFunc<MdseAllListResult>(context));
        toSubscribe(observable, new ProgressSubscriber<MdseAllListResult>(listener, true, context));
    }

    /**
     * Same shape as codeAllList. Adding another list endpoint means declaring it in ApiService
     * with the token, device value and request arguments in this order, then copying one of these
     * methods with all four type names swapped.
     */
    public void materialAllList(MaterialAllListRequest request,
                                Context context, ResponseListener<MaterialAllListResult> listener) {
        Observable<ApiResult<MaterialAllListResult>> observable = mApiService.materialAllList(
                mDataModel.getToken(), AndroidSysParam.getImei(context), request)
                .map(new HttpResultFunc<MaterialAllListResult>(context));
        toSubscribe(observable, new ProgressSubscriber<MaterialAllListResult>(listener, true, context));
    }

    /**
     * The listener's type parameter is fixed by this signature. Passing a listener written for
     * another result type is rejected by the compiler rather than failing when the reply arrives.
     */
    public void businessRoleAllList(BusinessRoleAllListRequest request,
                                    Context context, ResponseListener<BusinessRoleAllListResult> listener) {
        Observable<ApiResult<BusinessRoleAllListResult>> observable = mApiService.businessRoleAllList(
                mDataModel.getToken(), AndroidSysParam.getImei(context), request)
                .map(new HttpResultFunc<BusinessRoleAllListResult>(context));
        toSubscribe(observable, new ProgressSubscriber<BusinessRoleAllListResult>(listener, true, context));
    }

    /**
     * Takes the same arguments in the same order as businessRoleAllList just above. Only the
     * ApiService method and the role bean types tell them apart.
     */
    public void employeeRoleAllList(EmployeeRoleAllListRequest request,
                                    Context context, ResponseListener<EmployeeRoleAllListResult> listener) {
        Observable<ApiResult<EmployeeRoleAllListResult>> observable = mApiService.employeeRoleAllList(
                mDataModel.getToken(), AndroidSysParam.getImei(context), request)
                .map(new HttpResultFunc<EmployeeRoleAllListResult>(context));
        toSubscribe(observable, new ProgressSubscriber<EmployeeRoleAllListResult>(listener, true, context));
    }

    /**
     * The token argument comes from DataModel for every caller, so this list is always requested
     * with whichever login is current.
     */
    public void employeeAllList(EmployeeAllListRequest request,
                                Context context, ResponseListener<EmployeeAllListResult> listener) {
        Observable<ApiResult<EmployeeAllListResult>> observable = mApiService.employeeAllList(
                mDataModel.getToken(), AndroidSysParam.getImei(context), request)
                .map(new HttpResultFunc<EmployeeAllListResult>(context));
        toSubscribe(observable, new ProgressSubscriber<EmployeeAllListResult>(listener, true, context));
    }

    /**
     * The context's activity must still be alive when an ack 9 reply arrives for the session
     * dialog to show. Until the reply comes, it is held by both HttpResultFunc and
     * ProgressSubscriber.
     */
    public void employeeItemAllList(EmployeeItemAllListRequest request,
                                Context context, ResponseListener<EmployeeItemAllListResult> listener) {
        Observable<ApiResult<EmployeeItemAllListResult>> observable = mApiService.employeeItemAllList(
                mDataModel.getToken(), AndroidSysParam.getImei(context), request)
                .map(new HttpResultFunc<EmployeeItemAllListResult>(context));
        toSubscribe(observable, new ProgressSubscriber<EmployeeItemAllListResult>(listener, true, context));
    }

    /**
     * Same shape as the other list calls. The card bean types here are separate from the
     * CardApplyRela and CardSchedule types used further down.
     */
    public void cardAllList(CardAllListRequest request,
                            Context context, ResponseListener<CardAllListResult> listener) {
        Observable<ApiResult<CardAllListResult>> observable = mApiService.cardAllList(
                mDataModel.getToken(), AndroidSysParam.getImei(context), request)
                .map(new HttpResultFunc<CardAllListResult>(context));
        toSubscribe(observable, new ProgressSubscriber<CardAllListResult>(listener, true, context));
    }

    /**
     * Same shape as cardAllList, with its own request and result beans.
     */
    public void cardApplyRelaAllList(CardApplyRelaAllListRequest request,
                                     Context context, ResponseListener<CardApplyRelaAllListResult> listener) {
        Observable<ApiResult<CardApplyRelaAllListResult>> observable = mApiService.cardApplyRelaAllList(
                mDataModel.getToken(), AndroidSysParam.getImei(context), request)
                .map(new HttpResultFunc<CardApplyRelaAllListResult>(context));
        toSubscribe(observable, new ProgressSubscriber<CardApplyRelaAllListResult>(listener, true, context));
    }

    /**
     * Same shape as the list calls above. The result type here has no bearing on which payment
     * calls follow, such as orderPayPost.
     */
    public void payWayAllList(PayWayAllListRequest request,
                              Context context, ResponseListener<PayWayAllListResult> listener) {
        Observable<ApiResult<PayWayAllListResult>> observable = mApiService.payWayAllList(
                mDataModel.getToken(), AndroidSysParam.getImei(context), request)
                .map(new HttpResultFunc<PayWayAllListResult>(context));
        toSubscribe(observable, new ProgressSubscriber<PayWayAllListResult>(listener, true, context));
    }

    /**
     * First of two label list calls. This one and labelInfoAllList differ only in the ApiService
     * method and the bean types.
     */
    public void labelKindAllList(LabelKindAllListRequest request,
                            Context context, ResponseListener<LabelKindAllListResult> listener) {
        Observable<ApiResult<LabelKindAllListResult>> observable = mApiService.labelKindAllList(
                mDataModel.getToken(), AndroidSysParam.getImei(context), request)
                .map(new HttpResultFunc<LabelKindAllListResult>(context));
        toSubscribe(observable, new ProgressSubscriber<LabelKindAllListResult>(listener, true, context));
    }

    /**
     * Last of the run of list calls that began at codeAllList.
     */
    public void labelInfoAllList(LabelInfoAllListRequest request,
                                 Context context, ResponseListener<LabelInfoAllListResult> listener) {
        Observable<ApiResult<LabelInfoAllListResult>> observable = mApiService.labelInfoAllList(
                mDataModel.getToken(), AndroidSysParam.getImei(context), request)
                .map(new HttpResultFunc<LabelInfoAllListResult>(context));
        toSubscribe(observable, new ProgressSubscriber<LabelInfoAllListResult>(listener, true, context));
    }

    /**
     * Unlike the calls above, this sends only the request, with neither token nor device value.
     * HttpResultFunc is built without a context, so a failed login, including ack 9, reaches the
     * listener as an ApiException. The caller stays on its screen and no session dialog opens. The
     * context still goes to ProgressSubscriber.
     */
    public void login(LoginRequest request,
                                Context context, ResponseListener<LoginOrCheckTokenResult> listener) {
        Observable<ApiResult<LoginOrCheckTokenResult>> observable = mApiService.login(request)
                .map(new HttpResultFunc<LoginOrCheckTokenResult>());
        toSubscribe(observable, new ProgressSubscriber<LoginOrCheckTokenResult>(listener, true, context));
    }

    /**
     * Sends the stored token but, like login, uses a context-free HttpResultFunc, so an ack of 9
     * for an expired token arrives as a plain failure with no dialog. It is the only method that
     * hard-codes false as the ProgressSubscriber flag. It shares LoginOrCheckTokenResult with
     * login, so one listener type serves both.
     */
    public void checkToken(CheckTokenRequest request, Context context, ResponseListener<LoginOrCheckTokenResult> listener) {
        Observable<ApiResult<LoginOrCheckTokenResult>> observable = mApiService.checkToken(
                mDataModel.getToken(), AndroidSysParam.getImei(context), request)
                .map(new HttpResultFunc<LoginOrCheckTokenResult>());
        toSubscribe(observable, new ProgressSubscriber<LoginOrCheckTokenResult>(listener, false, context));
    }

    /**
     * Back to the usual shape, with token, device value and a context-aware HttpResultFunc.
     */
    public void advertsList(AdvertListRequest request, Context context, ResponseListener<AdvertListResult> listener) {
        Observable<ApiResult<AdvertListResult>> observable = mApiService.advertsList(
                mDataModel.getToken(), AndroidSysParam.getImei(context), request)
                .map(new HttpResultFunc<AdvertListResult>(context));
        toSubscribe(observable, new ProgressSubscriber<AdvertListResult>(listener, true, context));
    }

    /**
     * Same shape as advertsList. An ack code other than 1 reaches the listener as an ApiException
     * carrying that code.
     */
    public void employeeRealDataGet(EmployeeRealDataGetRequest request, Context context, ResponseListener<EmployeeRealDataGetResult> listener) {
        Observable<ApiResult<EmployeeRealDataGetResult>> observable = mApiService.employeeRealDataGet(
                mDataModel.getToken(), AndroidSysParam.getImei(context), request)
                .map(new HttpResultFunc<EmployeeRealDataGetResult>(context));
        toSubscribe(observable, new ProgressSubscriber<EmployeeRealDataGetResult>(listener, true, context));
    }

    /**
     * Same shape as the calls above, with its own resource bean types.
     */
    public void resourceList(ResourceListRequest request, Context context, ResponseListener<ResourceListResult> listener) {
        Observable<ApiResult<ResourceListResult>> observable = mApiService.resourceList(
                mDataModel.getToken(), AndroidSysParam.getImei(context), request)
                .map(new HttpResultFunc<ResourceListResult>(context));
        toSubscribe(observable, new ProgressSubscriber<ResourceListResult>(listener, true, context));
    }

    /**
     * Shares VipInfoGetResult with vipInfoById below, so one listener type handles a member looked
     * up either way. This variant passes no extra argument ahead of the token.
     */
    public void vipInfoByNo(VipInfoGetByNoRequest request, Context context,ResponseListener<VipInfoGetResult> listener) {
        Observable<ApiResult<VipInfoGetResult>> observable = mApiService.vipInfoByNo(
                mDataModel.getToken(), AndroidSysParam.getImei(context), request)
                .map(new HttpResultFunc<VipInfoGetResult>(context));
        toSubscribe(observable, new ProgressSubscriber<VipInfoGetResult>(listener, true, context));
    }

    /**
     * Passes request.getUrl() to ApiService ahead of the token, so part of what ApiService
     * receives comes from the request object itself. The same pattern recurs in the activity,
     * order schedule, free order, pay result, works delete and employeeVip calls.
     */
    public void vipInfoById(VipInfoGetByIdRequest request, Context context, ResponseListener<VipInfoGetResult> listener) {
        // getUrl() is read when this method runs, so the bean must already hold that value when
        // the call starts. Changing it afterwards has no effect on this request.
        Observable<ApiResult<VipInfoGetResult>> observable = mApiService.vipInfoById(
                request.getUrl(),
                mDataModel.getToken(), AndroidSysParam.getImei(context), request)
                .map(new HttpResultFunc<VipInfoGetResult>(context));
        toSubscribe(observable, new ProgressSubscriber<VipInfoGetResult>(listener, true, context));
    }

    /**
     * Same shape as vipInfoByNo, without the getUrl argument.
     */
    public void vipDynamicPage(VipDynamicPageRequest request,
                              Context context, ResponseListener<VipDynamicPageResult> listener) {
        Observable<ApiResult<VipDynamicPageResult>> observable = mApiService.vipDynamicPage(
                mDataModel.getToken(), AndroidSysParam.getImei(context), request)
                .map(new HttpResultFunc<VipDynamicPageResult>(context));
        toSubscribe(observable, new ProgressSubscriber<VipDynamicPageResult>(listener, true, context));
    }

    /**
     * Takes getUrl() from the request like vipInfoById. It shares ActivityInfoResult with
     * activityInfoById, so the same listener type serves a lookup by member or by activity id.
     */
    public void activityInfoByVipId(ActivityInfoByVipIdRequest request,
                                Context context, ResponseListener<ActivityInfoResult> listener) {
        Observable<ApiResult<ActivityInfoResult>> observable = mApiService.activityInfoByVipId(
                request.getUrl(),
                mDataModel.getToken(), AndroidSysParam.getImei(context), request)
                .map(new HttpResultFunc<ActivityInfoResult>(context));
        toSubscribe(observable, new ProgressSubscriber<ActivityInfoResult>(listener, true, context));
    }

    /**
     * Also passes request.getUrl() first, but returns the list type ActivityInfoListResult rather
     * than the single ActivityInfoResult.
     */
    public void activityInfoList(ActivityInfoListRequest request,
                                 Context context, ResponseListener<ActivityInfoListResult> listener) {
        Observable<ApiResult<ActivityInfoListResult>> observable = mApiService.activityInfoList(
                request.getUrl(),
                mDataModel.getToken(), AndroidSysParam.getImei(context), request)
                .map(new HttpResultFunc<ActivityInfoListResult>(context));
        toSubscribe(observable, new ProgressSubscriber<ActivityInfoListResult>(listener, true, context));
    }

    /**
     * Same argument order as activityInfoByVipId. Only the ApiService method and the request class
     * differ.
     */
    public void activityInfoById(ActivityInfoByIdRequest request,
                                 Context context, ResponseListener<ActivityInfoResult> listener) {
        Observable<ApiResult<ActivityInfoResult>> observable = mApiService.activityInfoById(
                request.getUrl(),
                mDataModel.getToken(), AndroidSysParam.getImei(context), request)
                .map(new HttpResultFunc<ActivityInfoResult>(context));
        toSubscribe(observable, new ProgressSubscriber<ActivityInfoResult>(listener, true, context));
    }

    /**
     * Each call sends one request, and nothing here retries a failure. If an order post fails, for
     * example with a connect timeout, the listener reports the failure and calling again sends a
     * new request.
     */
    public void orderPost(OrderPostRequest request,
                                  Context context, ResponseListener<OrderPostResult> listener) {
        Observable<ApiResult<OrderPostResult>> observable = mApiService.orderPost(
                mDataModel.getToken(), AndroidSysParam.getImei(context), request)
                .map(new HttpResultFunc<OrderPostResult>(context));
        toSubscribe(observable, new ProgressSubscriber<OrderPostResult>(listener, true, context));
    }

    /**
     * Same shape as orderPost, with the order page bean types.
     */
    public void orderPage(OrderPageRequest request,
                                Context context, ResponseListener<OrderPageResult> listener) {
        Observable<ApiResult<OrderPageResult>> observable = mApiService.orderPage(
                mDataModel.getToken(), AndroidSysParam.getImei(context), request)
                .map(new HttpResultFunc<OrderPageResult>(context));
        toSubscribe(observable, new ProgressSubscriber<OrderPageResult>(listener, true, context));
    }

    /**
     * Uses the getUrl() argument, unlike orderScheduleUpdate below, which passes only token,
     * device value and request.
     */
    public void orderScheduleList(OrderScheduleListRequest request,
                                Context context, ResponseListener<OrderScheduleListResult> listener) {
        Observable<ApiResult<OrderScheduleListResult>> observable = mApiService.orderScheduleList(
                request.getUrl(),
                mDataModel.getToken(), AndroidSysParam.getImei(context), request)
                .map(new HttpResultFunc<OrderScheduleListResult>(context));
        toSubscribe(observable, new ProgressSubscriber<OrderScheduleListResult>(listener, true, context));
    }

    /**
     * Same shape as orderPost: no getUrl argument before the token.
     */
    public void orderScheduleUpdate(OrderScheduleUpdateRequest request,Context context, ResponseListener<OrderScheduleUpdateResult> listener) {
        Observable<ApiResult<OrderScheduleUpdateResult>> observable = mApiService.orderScheduleUpdate(
                mDataModel.getToken(), AndroidSysParam.getImei(context), request)
                .map(new HttpResultFunc<OrderScheduleUpdateResult>(context));
        toSubscribe(observable, new ProgressSubscriber<OrderScheduleUpdateResult>(listener, true, context));
    }

    /**
     * Same shape as orderScheduleUpdate, with the package schedule bean types.
     */
    public void packageScheduleList(PackageScheduleListRequest request,Context context, ResponseListener<PackageScheduleListResult> listener) {
        Observable<ApiResult<PackageScheduleListResult>> observable = mApiService.packageScheduleList(
                mDataModel.getToken(), AndroidSysParam.getImei(context), request)
                .map(new HttpResultFunc<PackageScheduleListResult>(context));
        toSubscribe(observable, new ProgressSubscriber<PackageScheduleListResult>(listener, true, context));
    }

    /**
     * Same shape as packageScheduleList. Its types are separate from the CardAllList ones used
     * earlier.
     */
    public void cardScheduleList(CardScheduleListRequest request,Context context, ResponseListener<CardScheduleListResult> listener) {
        Observable<ApiResult<CardScheduleListResult>> observable = mApiService.cardScheduleList(
                mDataModel.getToken(), AndroidSysParam.getImei(context), request)
                .map(new HttpResultFunc<CardScheduleListResult>(context));
        toSubscribe(observable, new ProgressSubscriber<CardScheduleListResult>(listener, true, context));
    }

    /**
     * The request parameter keeps the name reuqest, and its getUrl() value goes first, as in
     * orderScheduleList.
     */
    public void appointmentOrderAmount(AppointmentOrderAmountReuqest reuqest,Context context, ResponseListener<AppointmentOrderAmountResult> listener) {
        Observable<ApiResult<AppointmentOrderAmountResult>> observable = mApiService.appointmentOrderAmount(
                reuqest.getUrl(),
                mDataModel.getToken(), AndroidSysParam.getImei(context), reuqest)
                .map(new HttpResultFunc<AppointmentOrderAmountResult>(context));
        toSubscribe(observable, new ProgressSubscriber<AppointmentOrderAmountResult>(listener, true, context));
    }

    /**
     * Passes request.getUrl() ahead of the token, like appointmentOrderAmount.
     */
    public void orderFreeList(OrderFreeListRequest request,Context context, ResponseListener<OrderFreeListResult> listener) {
        Observable<ApiResult<OrderFreeListResult>> observable = mApiService.orderFreeList(
                request.getUrl(),
                mDataModel.getToken(), AndroidSysParam.getImei(context), request)
                .map(new HttpResultFunc<OrderFreeListResult>(context));
        toSubscribe(observable, new ProgressSubscriber<OrderFreeListResult>(listener, true, context));
    }

    /**
     * Same shape as orderPost. Its reply goes through the same ack check as every other call.
     */
    public void orderPayPost(OrderPayPostRequest request,Context context, ResponseListener<OrderPayPostResult> listener) {
        Observable<ApiResult<OrderPayPostResult>> observable = mApiService.orderPayPost(
                mDataModel.getToken(), AndroidSysParam.getImei(context), request)
                .map(new HttpResultFunc<OrderPayPostResult>(context));
        toSubscribe(observable, new ProgressSubscriber<OrderPayPostResult>(listener, true, context));
    }

    /**
     * The only method that lets its caller choose the ProgressSubscriber flag; every other call
     * passes true, except checkToken with false. Like the calls above, it sends request.getUrl()
     * first and ties the ack 9 dialog to the given context.
     */
    public void getPayResult(GetPayResultRequest request,Context context, boolean isShowDialog, ResponseListener<GetPayResultResult> listener) {
        Observable<ApiResult<GetPayResultResult>> observable = mApiService.getPayResult(
                request.getUrl(),
                mDataModel.getToken(), AndroidSysParam.getImei(context), request)
                .map(new HttpResultFunc<GetPayResultResult>(context));
        // isShowDialog goes to ProgressSubscriber unchanged. It has no effect on the session
        // dialog that HttpResultFunc may queue for ack 9.
        toSubscribe(observable, new ProgressSubscriber<GetPayResultResult>(listener, isShowDialog, context));
    }

    /**
     * Back to the usual token, device value and request arguments, with no getUrl value.
     */
    public void employeeLabelCount(EmployeeLabelCountRequest request, Context context, ResponseListener<EmployeeLabelCountResult> listener) {
        Observable<ApiResult<EmployeeLabelCountResult>> observable = mApiService.employeeLabelCount(
                mDataModel.getToken(), AndroidSysParam.getImei(context), request)
                .map(new HttpResultFunc<EmployeeLabelCountResult>(context));
        toSubscribe(observable, new ProgressSubscriber<EmployeeLabelCountResult>(listener, true, context));
    }

    /**
     * Same shape as employeeLabelCount, with the order evaluate bean types.
     */
    public void orderEvaluateCount(OrderEvaluateCountRequest request, Context context, ResponseListener<OrderEvaluateCountResult> listener) {
        Observable<ApiResult<OrderEvaluateCountResult>> observable = mApiService.orderEvaluateCount(
                mDataModel.getToken(), AndroidSysParam.getImei(context), request)
                .map(new HttpResultFunc<OrderEvaluateCountResult>(context));
        toSubscribe(observable, new ProgressSubscriber<OrderEvaluateCountResult>(listener, true, context));
    }

    /**
     * Same shape as orderEvaluateCount. The count and page calls use separate request and result
     * types.
     */
    public void orderEvaluatePage(OrderEvaluatePageRequest request,
                          Context context, ResponseListener<OrderEvaluatePageResult> listener) {
        Observable<ApiResult<OrderEvaluatePageResult>> observable = mApiService.orderEvaluatePage(
                mDataModel.getToken(), AndroidSysParam.getImei(context), request)
                .map(new HttpResultFunc<OrderEvaluatePageResult>(context));
        toSubscribe(observable, new ProgressSubscriber<OrderEvaluatePageResult>(listener, true, context));
    }

    /**
     * Same shape as the calls above. Its types are separate from those of employeeImgPost further
     * down.
     */
    public void employeeImgList(EmployeeImgListRequest request, Context context, ResponseListener<EmployeeImgListResult> listener) {
        Observable<ApiResult<EmployeeImgListResult>> observable = mApiService.employeeImgList(
                mDataModel.getToken(), AndroidSysParam.getImei(context), request)
                .map(new HttpResultFunc<EmployeeImgListResult>(context));
        toSubscribe(observable, new ProgressSubscriber<EmployeeImgListResult>(listener, true, context));
    }

    /**
     * First of the works calls. worksList and worksLabelList use the plain argument order, while
     * worksDelete adds getUrl.
     */
    public void worksList(WorksListRequest request, Context context, ResponseListener<WorksListResult> listener) {
        Observable<ApiResult<WorksListResult>> observable = mApiService.worksList(
                mDataModel.getToken(), AndroidSysParam.getImei(context), request)
                .map(new HttpResultFunc<WorksListResult>(context));
        toSubscribe(observable, new ProgressSubscriber<WorksListResult>(listener, true, context));
    }

    /**
     * Same shape as worksList, with the label list bean types.
     */
    public void worksLabelList(WorksLabelListRequest request, Context context, ResponseListener<WorksLabelListResult> listener) {
        Observable<ApiResult<WorksLabelListResult>> observable = mApiService.worksLabelList(
                mDataModel.getToken(), AndroidSysParam.getImei(context), request)
                .map(new HttpResultFunc<WorksLabelListResult>(context));
        toSubscribe(observable, new ProgressSubscriber<WorksLabelListResult>(listener, true, context));
    }

    /**
     * Same shape as worksList. Its types are separate from those of commentPost below.
     */
    public void commentPage(CommentPageRequest request, Context context, ResponseListener<CommentPageResult> listener) {
        Observable<ApiResult<CommentPageResult>> observable = mApiService.commentPage(
                mDataModel.getToken(), AndroidSysParam.getImei(context), request)
                .map(new HttpResultFunc<CommentPageResult>(context));
        toSubscribe(observable, new ProgressSubscriber<CommentPageResult>(listener, true, context));
    }

    /**
     * Sends request.getUrl() ahead of the token, unlike worksPost and worksList, which pass only
     * the request bean after the device value.
     */
    public void worksDelete(WorksDeleteRequest request, Context context, ResponseListener<WorksDeleteResult> listener) {
        Observable<ApiResult<WorksDeleteResult>> observable = mApiService.worksDelete(
                request.getUrl(),
                mDataModel.getToken(), AndroidSysParam.getImei(context), request)
                .map(new HttpResultFunc<WorksDeleteResult>(context));
        toSubscribe(observable, new ProgressSubscriber<WorksDeleteResult>(listener, true, context));
    }

    /**
     * Same shape as commentPage, with the comment post bean types.
     */
    public void commentPost(CommentPostRequest request, Context context, ResponseListener<CommentPostResult> listener) {
        Observable<ApiResult<CommentPostResult>> observable = mApiService.commentPost(
                mDataModel.getToken(), AndroidSysParam.getImei(context), request)
                .map(new HttpResultFunc<CommentPostResult>(context));
        toSubscribe(observable, new ProgressSubscriber<CommentPostResult>(listener, true, context));
    }

    /**
     * Same shape as commentPost.
     */
    public void worksPost(WorksPostRequest request, Context context, ResponseListener<WorksPostResult> listener) {
        Observable<ApiResult<WorksPostResult>> observable = mApiService.worksPost(
                mDataModel.getToken(), AndroidSysParam.getImei(context), request)
                .map(new HttpResultFunc<WorksPostResult>(context));
        toSubscribe(observable, new ProgressSubscriber<WorksPostResult>(listener, true, context));
    }

    /**
     * Same shape as worksPost, with the employee image bean types.
     */
    public void employeeImgPost(EmployeeImgPostRequest request, Context context, ResponseListener<EmployeeImgPostResult> listener) {
        Observable<ApiResult<EmployeeImgPostResult>> observable = mApiService.employeeImgPost(
                mDataModel.getToken(), AndroidSysParam.getImei(context), request)
                .map(new HttpResultFunc<EmployeeImgPostResult>(context));
        toSubscribe(observable, new ProgressSubscriber<EmployeeImgPostResult>(listener, true, context));
    }

    /**
     * Same shape as employeeImgPost, with the employee put bean types.
     */
    public void employeePut(EmployeePutRequest request, Context context, ResponseListener<EmployeePutResult> listener) {
        Observable<ApiResult<EmployeePutResult>> observable = mApiService.employeePut(
                mDataModel.getToken(), AndroidSysParam.getImei(context), request)
                .map(new HttpResultFunc<EmployeePutResult>(context));
        toSubscribe(observable, new ProgressSubscriber<EmployeePutResult>(listener, true, context));
    }

    /**
     * Still sends the current token. The new value travels inside the request bean, and
     * HttpResultFunc applies the same ack check as for any other call.
     */
    public void employeeUpdatePhone(EmployeeUpdatePhoneRequest request, Context context, ResponseListener<EmployeeUpdatePhoneResult> listener) {
        Observable<ApiResult<EmployeeUpdatePhoneResult>> observable = mApiService.employeeUpdatePhone(
                mDataModel.getToken(), AndroidSysParam.getImei(context), request)
                .map(new HttpResultFunc<EmployeeUpdatePhoneResult>(context));
        toSubscribe(observable, new ProgressSubscriber<EmployeeUpdatePhoneResult>(listener, true, context));
    }

    /**
     * Same shape as the employee calls above, with the appointment page bean types.
     */
    public void appointmentPage(AppointmentPageRequest request, Context context, ResponseListener<AppointmentPageResult> listener) {
        Observable<ApiResult<AppointmentPageResult>> observable = mApiService.appointmentPage(
                mDataModel.getToken(), AndroidSysParam.getImei(context), request)
                .map(new HttpResultFunc<AppointmentPageResult>(context));
        toSubscribe(observable, new ProgressSubscriber<AppointmentPageResult>(listener, true, context));
    }

    /**
     * Same shape as appointmentPage, with the appointment put bean types.
     */
    public void appointmentPut(AppointmentPutRequest request, Context context, ResponseListener<AppointmentPutResult> listener) {
        Observable<ApiResult<AppointmentPutResult>> observable = mApiService.appointmentPut(
                mDataModel.getToken(), AndroidSysParam.getImei(context), request)
                .map(new HttpResultFunc<AppointmentPutResult>(context));
        toSubscribe(observable, new ProgressSubscriber<AppointmentPutResult>(listener, true, context));
    }

    /**
     * Same shape as the calls above. Its types are separate from those of employeeVip, which also
     * sends getUrl.
     */
    public void employeeVipList(EmployeeVipListRequest request, Context context, ResponseListener<EmployeeVipListResult> listener) {
        Observable<ApiResult<EmployeeVipListResult>> observable = mApiService.employeeVipList(
                mDataModel.getToken(), AndroidSysParam.getImei(context), request)
                .map(new HttpResultFunc<EmployeeVipListResult>(context));
        toSubscribe(observable, new ProgressSubscriber<EmployeeVipListResult>(listener, true, context));
    }

    /**
     * Same shape as employeeVipList, with the analyse bean types.
     */
    public void vipAnalyseGet(VipAnalyseGetRequest request, Context context, ResponseListener<VipAnalyseGetResult> listener) {
        Observable<ApiResult<VipAnalyseGetResult>> observable = mApiService.vipAnalyseGet(
                mDataModel.getToken(), AndroidSysParam.getImei(context), request)
                .map(new HttpResultFunc<VipAnalyseGetResult>(context));
        toSubscribe(observable, new ProgressSubscriber<VipAnalyseGetResult>(listener, true, context));
    }

    /**
     * Same shape as vipAnalyseGet. Its types are separate from the EmployeeCountRequest pair used
     * by the two calls that follow employeePerformanceList.
     */
    public void employeeCountGet(EmployeeCountGetRequest request, Context context, ResponseListener<EmployeeCountGetResult> listener) {
        Observable<ApiResult<EmployeeCountGetResult>> observable = mApiService.employeeCountGet(
                mDataModel.getToken(), AndroidSysParam.getImei(context), request)
                .map(new HttpResultFunc<EmployeeCountGetResult>(context));
        toSubscribe(observable, new ProgressSubscriber<EmployeeCountGetResult>(listener, true, context));
    }

    /**
     * Same shape as employeeCountGet, with the performance list bean types.
     */
    public void employeePerformanceList(EmployeePerformanceListRequest request, Context context, ResponseListener<EmployeePerformanceListResult> listener) {
        Observable<ApiResult<EmployeePerformanceListResult>> observable = mApiService.employeePerformanceList(
                mDataModel.getToken(), AndroidSysParam.getImei(context), request)
                .map(new HttpResultFunc<EmployeePerformanceListResult>(context));
        toSubscribe(observable, new ProgressSubscriber<EmployeePerformanceListResult>(listener, true, context));
    }

    /**
     * Same shape as employeePerformanceList, with its own item role count bean types.
     */
    public void employeeItemRoleCount(EmployeeItemRoleCountRequest request, Context context, ResponseListener<EmployeeItemRoleCountResult> listener) {
        Observable<ApiResult<EmployeeItemRoleCountResult>> observable = mApiService.employeeItemRoleCount(
                mDataModel.getToken(), AndroidSysParam.getImei(context), request)
                .map(new HttpResultFunc<EmployeeItemRoleCountResult>(context));
        toSubscribe(observable, new ProgressSubscriber<EmployeeItemRoleCountResult>(listener, true, context));
    }

    /**
     * Shares EmployeeCountRequest and EmployeeCountResult with employeeRechargeCount, so the same
     * request bean and listener type work for both. Only the ApiService method decides which
     * figures come back.
     */
    public void employeeMdseCount(EmployeeCountRequest request, Context context, ResponseListener<EmployeeCountResult> listener) {
        Observable<ApiResult<EmployeeCountResult>> observable = mApiService.employeeMdseCount(
                mDataModel.getToken(), AndroidSysParam.getImei(context), request)
                .map(new HttpResultFunc<EmployeeCountResult>(context));
        toSubscribe(observable, new ProgressSubscriber<EmployeeCountResult>(listener, true, context));
    }

    /**
     * Identical to employeeMdseCount apart from the ApiService method it calls.
     */
    public void employeeRechargeCount(EmployeeCountRequest request, Context context, ResponseListener<EmployeeCountResult> listener) {
        Observable<ApiResult<EmployeeCountResult>> observable = mApiService.employeeRechargeCount(
                mDataModel.getToken(), AndroidSysParam.getImei(context), request)
                .map(new HttpResultFunc<EmployeeCountResult>(context));
        toSubscribe(observable, new ProgressSubscriber<EmployeeCountResult>(listener, true, context));
    }

    /**
     * First of three detail calls. Unlike the two count calls above, each detail call has its own
     * request and result types.
     */
    public void employeeItemCountDetail(EmployeeItemCountDetailRequest request, Context context, ResponseListener<EmployeeItemCountDetailResult> listener) {
        Observable<ApiResult<EmployeeItemCountDetailResult>> observable = mApiService.employeeItemCountDetail(
                mDataModel.getToken(), AndroidSysParam.getImei(context), request)
                .map(new HttpResultFunc<EmployeeItemCountDetailResult>(context));
        toSubscribe(observable, new ProgressSubscriber<EmployeeItemCountDetailResult>(listener, true, context));
    }

    /**
     * Same shape as employeeItemCountDetail, with the mdse detail bean types.
     */
    public void employeeMdseCountDetail(EmployeeMdseCountDetailRequest request, Context context, ResponseListener<EmployeeMdseCountDetailResult> listener) {
        Observable<ApiResult<EmployeeMdseCountDetailResult>> observable = mApiService.employeeMdseCountDetail(
                mDataModel.getToken(), AndroidSysParam.getImei(context), request)
                .map(new HttpResultFunc<EmployeeMdseCountDetailResult>(context));
        toSubscribe(observable, new ProgressSubscriber<EmployeeMdseCountDetailResult>(listener, true, context));
    }

    /**
     * Same shape as employeeMdseCountDetail, with the recharge detail bean types.
     */
    public void employeeRechargeCountDetail(EmployeeRechargeCountDetailRequest request, Context context, ResponseListener<EmployeeRechargeCountDetailResult> listener) {
        Observable<ApiResult<EmployeeRechargeCountDetailResult>> observable = mApiService.employeeRechargeCountDetail(
                mDataModel.getToken(), AndroidSysParam.getImei(context), request)
                .map(new HttpResultFunc<EmployeeRechargeCountDetailResult>(context));
        toSubscribe(observable, new ProgressSubscriber<EmployeeRechargeCountDetailResult>(listener, true, context));
    }

    /**
     * Same shape as the detail calls above, with the label report bean types.
     */
    public void vipLabelReportList(VipLabelReportListRequest request, Context context, ResponseListener<VipLabelReportListResult> listener) {
        Observable<ApiResult<VipLabelReportListResult>> observable = mApiService.vipLabelReportList(
                mDataModel.getToken(), AndroidSysParam.getImei(context), request)
                .map(new HttpResultFunc<VipLabelReportListResult>(context));
        toSubscribe(observable, new ProgressSubscriber<VipLabelReportListResult>(listener, true, context));
    }

    /**
     * Passes request.getUrl() first, the last of the calls here that do so.
     */
    public void employeeVip(EmployeeVipRequest request, Context context, ResponseListener<EmployeeVipResult> listener) {
        Observable<ApiResult<EmployeeVipResult>> observable = mApiService.employeeVip(
                request.getUrl(),
                mDataModel.getToken(), AndroidSysParam.getImei(context), request)
                .map(new HttpResultFunc<EmployeeVipResult>(context));
        toSubscribe(observable, new ProgressSubscriber<EmployeeVipResult>(listener, true, context));
    }

    /**
     * Same shape as vipLabelReportList, with the store list bean types.
     */
    public void storeInfoList(StoreInfoListRequest request, Context context, ResponseListener<StoreInfoListResult> listener) {
        Observable<ApiResult<StoreInfoListResult>> observable = mApiService.storeInfoList(
                mDataModel.getToken(), AndroidSysParam.getImei(context), request)
                .map(new HttpResultFunc<StoreInfoListResult>(context));
        toSubscribe(observable, new ProgressSubscriber<StoreInfoListResult>(listener, true, context));
    }

    /**
     * Same shape as storeInfoList. Each call reads the token afresh from DataModel, so any later
     * call picks up a token stored after this one.
     */
    public void storeInfoUse(StoreInfoUseRequest request, Context context, ResponseListener<StoreInfoUseResult> listener) {
        Observable<ApiResult<StoreInfoUseResult>> observable = mApiService.storeInfoUse(
                mDataModel.getToken(), AndroidSysParam.getImei(context), request)
                .map(new HttpResultFunc<StoreInfoUseResult>(context));
        toSubscribe(observable, new ProgressSubscriber<StoreInfoUseResult>(listener, true, context));
    }

    /**
     * Same shape as storeInfoUse, with the employee analyse bean types.
     */
    public void employeeAnalyseGet(EmployeeAnalyseGetRequest request, Context context, ResponseListener<EmployeeAnalyseGetResult> listener) {
        Observable<ApiResult<EmployeeAnalyseGetResult>> observable = mApiService.employeeAnalyseGet(
                mDataModel.getToken(), AndroidSysParam.getImei(context), request)
                .map(new HttpResultFunc<EmployeeAnalyseGetResult>(context));
        toSubscribe(observable, new ProgressSubscriber<EmployeeAnalyseGetResult>(listener, true, context));
    }

    /**
     * Like login, this sends only the request with no token or device value. Unlike login, it
     * gives HttpResultFunc the context, so an ack of 9 here still queues the session dialog.
     */
    public void identifyCodePost(IdentifyCodePostRequest request,Context context, ResponseListener<IdentifyCodePostResult> listener) {
        Observable<ApiResult<IdentifyCodePostResult>> observable = mApiService.identifyCodePost(
                request)
                .map(new HttpResultFunc<IdentifyCodePostResult>(context));
        toSubscribe(observable, new ProgressSubscriber<IdentifyCodePostResult>(listener, true, context));
    }

    /**
     * Same tokenless form as identifyCodePost, again with a context-aware HttpResultFunc.
     */
    public void updatePasswdByCode(UpdatePasswdByCodeRequest request,Context context, ResponseListener<UpdatePasswdByCodeResult> listener) {
        Observable<ApiResult<UpdatePasswdByCodeResult>> observable = mApiService.updatePasswdByCode(
                request)
                .map(new HttpResultFunc<UpdatePasswdByCodeResult>(context));
        toSubscribe(observable, new ProgressSubscriber<UpdatePasswdByCodeResult>(listener, true, context));
    }

    /**
     * Unlike updatePasswdByCode, this sends the current token and device value, so it goes through
     * the same session check and ack 9 dialog as the other logged-in calls.
     */
    public void updatePasswdByPwd(UpdatePasswdByPwdRequest request,Context context, ResponseListener<UpdatePasswdByPwdResult> listener) {
        Observable<ApiResult<UpdatePasswdByPwdResult>> observable = mApiService.updatePasswdByPwd(
                mDataModel.getToken(), AndroidSysParam.getImei(context), request)
                .map(new HttpResultFunc<UpdatePasswdByPwdResult>(context));
        toSubscribe(observable, new ProgressSubscriber<UpdatePasswdByPwdResult>(listener, true, context));
    }
}
