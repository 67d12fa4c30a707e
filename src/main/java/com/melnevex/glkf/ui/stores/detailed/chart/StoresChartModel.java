/*
 * Fetches a store report over HTTP with Retrofit and RxJava and turns each outcome into a call on
 * the given listener. The request sends UserHttpResult.userAccount together with the loupan id and
 * report type. It runs on a new thread, and its results are delivered on the Android main thread.
 * Transport errors are mapped to short messages by exception type. A response whose result field
 * is not 1 is reported as a failure with the server's message.
 */
package com.melnevex.glkf.ui.stores.detailed.chart;

import com.melnevex.glkf.base.GlobalField;
import com.melnevex.glkf.base.APIService;
import com.melnevex.glkf.base.OnHttpCallBack;
import com.melnevex.glkf.bean.StoresChartHttpResult;
import com.melnevex.glkf.bean.UserHttpResult;
import com.melnevex.glkf.http.RetrofitUtils;
import com.socks.library.KLog;

import java.net.ConnectException;
import java.net.SocketTimeoutException;

import retrofit2.adapter.rxjava.HttpException;

import rx.Subscriber;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class StoresChartModel implements StoresChartContract.IStoresModel {
    @Override
    public void acyStoreReport(String loupanId, String reportType, final OnHttpCallBack<StoresChartHttpResult> listener) {

        RetrofitUtils.newInstance(GlobalField.BASE_URL)
                .create(APIService.class)
                .getAcyStoreReport(UserHttpResult.userAccount, loupanId, reportType)
                .subscribeOn(Schedulers.newThread())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Subscriber<StoresChartHttpResult>() {
                    @Override
                    public void onCompleted() {
                    }

                    @Override
                    public void onError(Throwable e) {
                        KLog.e(e.getMessage()+"--");
                        e.printStackTrace();
                        // An HttpException carries the server's non-2xx status. For example, a 403
                        // becomes "请求失败:403". A ConnectException means the connection failed, a
                        // SocketTimeoutException means it timed out, and anything else falls to
                        // the generic message.
                        if (e instanceof HttpException) {
                            HttpException httpException = (HttpException) e;

                            int code = httpException.code();
                            // 500 and 404 read as a server error; any other HTTP status is reported
                            // with its code.
                            if (code == 500 || code == 404) {
                                listener.onFailed("服务器出错");
                            } else {
                                listener.onFailed("请求失败:" + code);
                            }
                        } else if (e instanceof ConnectException) {
                            listener.onFailed("网络断开,请打开网络!");
                        } else if (e instanceof SocketTimeoutException) {
                            listener.onFailed("网络连接超时!!");
                        } else {
                            // If getMessage() returns null, string concatenation appends the text
                            // "null".
                            listener.onFailed("发生未知错误" + e.getMessage());
                            KLog.e("Myloy", e.getMessage());
                        }

                    }

                    @Override
                    public void onNext(final StoresChartHttpResult StoresHttpResult) {
                        // A result value of 1 means success; any other value passes the server's
                        // message to onFailed.
                        if (StoresHttpResult.result==1){
                            listener.onSuccessful(StoresHttpResult);
                        }else{
                            listener.onFailed(StoresHttpResult.message);
                        }
                    }
                });
    }
}
