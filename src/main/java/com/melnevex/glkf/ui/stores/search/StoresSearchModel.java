/*
 * Queries the store list with eight filters over HTTP and converts the outcome into OnHttpCallBack
 * calls. The request runs on a new thread and results come back on the Android main thread, so the
 * callback may update views directly. A parsed response counts as a success only when its result
 * field is 1; otherwise the server's message is passed to onFailed.
 */
package com.melnevex.glkf.ui.stores.search;

import com.melnevex.glkf.base.GlobalField;
import com.melnevex.glkf.base.APIService;
import com.melnevex.glkf.base.OnHttpCallBack;
import com.melnevex.glkf.bean.StoresHttpResult;
import com.melnevex.glkf.bean.UserHttpResult;
import com.melnevex.glkf.http.RetrofitUtils;
import com.socks.library.KLog;

import java.net.ConnectException;
import java.net.SocketTimeoutException;

import retrofit2.adapter.rxjava.HttpException;

import rx.Subscriber;
import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class StoresSearchModel implements StoresSearchContract.IStoresModel {

    /**
     * The search still on its way: a newer one cancels it, so an older answer can't replace the
     * newer list.
     */
    private Subscription subscription;

    @Override
    public void acyStoreList(String areaId, final String cityId, String keyword, String frameworkAgreement,
                             String brandStrategy, String screenInstall, String projectJoin, String buinessScope, final OnHttpCallBack<StoresHttpResult> callBack) {
        if (subscription != null) subscription.unsubscribe();
        subscription = RetrofitUtils.newInstance(GlobalField.BASE_URL).create(APIService.class)
                .getAcyStoreList(UserHttpResult.userAccount,areaId, cityId, keyword, frameworkAgreement, brandStrategy, screenInstall, projectJoin,buinessScope)
                .subscribeOn(Schedulers.newThread())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Subscriber<StoresHttpResult>() {
                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {
                        KLog.e(e.getMessage() + "--");
                        e.printStackTrace();
                        // Errors are mapped to fixed messages by type. A refused connection and a
                        // timeout each have their own text, and any other error appends the
                        // exception message.
                        if (e instanceof HttpException) {
                            HttpException httpException = (HttpException) e;
                            int code = httpException.code();
                            // 500 and 404 read as a server error; other HTTP status codes reach
                            // onFailed with their code.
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
                            callBack.onFailed("发生未知错误" + e.getMessage());
                            KLog.e("Myloy", e.getMessage());
                        }
                    }

                    @Override
                    public void onNext(StoresHttpResult storesHttpResult) {
                        if (storesHttpResult.result == 1) {
                            callBack.onSuccessful(storesHttpResult);
                        } else {
                            callBack.onFailed(storesHttpResult.message);
                        }
                    }
                });
    }
}
