/*
 * Fetches one store's info over HTTP with Retrofit and RxJava and reports the outcome through
 * OnHttpCallBack. The request runs off the main thread, and results are delivered on the main
 * thread. Each failure, whether a transport error or a result code other than 1, becomes one
 * onFailed message.
 */
package com.melnevex.glkf.ui.stores.detailed;

import com.melnevex.glkf.base.GlobalField;
import com.melnevex.glkf.base.APIService;
import com.melnevex.glkf.base.OnHttpCallBack;
import com.melnevex.glkf.bean.StoresInfoHttpResult;
import com.melnevex.glkf.bean.UserHttpResult;
import com.melnevex.glkf.http.RetrofitUtils;
import com.socks.library.KLog;

import java.net.ConnectException;
import java.net.SocketTimeoutException;

import retrofit2.Retrofit;
import retrofit2.adapter.rxjava.HttpException;

import rx.Observable;
import rx.Subscriber;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class StoresDetailedModel implements StoresDetailedContract.IStoresModel{
    @Override
    public void acyStoreInfo(String storeId, final OnHttpCallBack<StoresInfoHttpResult> callBack) {
        // A new Retrofit instance and service proxy are built on every call; nothing is kept
        // between requests.
        Retrofit retrofit = RetrofitUtils.newInstance(GlobalField.BASE_URL);
        APIService apiService = retrofit.create(APIService.class);
        // The account is read at call time from the static UserHttpResult.userAccount field.
        Observable<StoresInfoHttpResult> call = apiService.getAcyStoreInfo(UserHttpResult.userAccount,storeId);
        // subscribeOn runs the network call on a new thread; observeOn moves onNext and onError to
        // the main thread, so the callback may update views directly.
        call.subscribeOn(Schedulers.newThread())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Subscriber<StoresInfoHttpResult>() {
                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {
                        KLog.e(e.getMessage() + "--");
                        e.printStackTrace();
                        if (e instanceof HttpException) {
                            HttpException httpException = (HttpException) e;
                            int code = httpException.code();
                            if (code == 500 || code == 404) {
                                callBack.onFailed("服务器出错");
                            } else {
                                callBack.onFailed("请求失败:" + code);
                            }
                        } else if (e instanceof ConnectException) {
                            callBack.onFailed("网络断开,请打开网络!");
                        } else if (e instanceof SocketTimeoutException) {
                            callBack.onFailed("网络连接超时!!");
                        } else {
                            // Any other exception ends up here with its message appended; a null
                            // message is appended as the text "null".
                            callBack.onFailed("发生未知错误"+e.getMessage());
                            KLog.e("AppLog",e.getMessage());
                        }
                    }

                    @Override
                    public void onNext(StoresInfoHttpResult storesInfoHttpResult) {
                        // A response counts as a success only when result equals 1; any other
                        // value passes the server's own message to onFailed.
                        if (storesInfoHttpResult.result==1){
                            callBack.onSuccessful(storesInfoHttpResult);
                        }else {
                            callBack.onFailed(storesInfoHttpResult.message);
                        }

                    }
                });
    }
}
