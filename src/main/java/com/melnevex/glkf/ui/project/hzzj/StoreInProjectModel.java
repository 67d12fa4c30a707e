/*
 * Fetches the stores of one project for the current user account through the Retrofit APIService
 * on a new thread, and delivers the outcome on the Android main thread. A body whose result is 1
 * goes to onSuccessful. Any other body, HTTP error, connection failure or timeout goes to onFailed
 * with a text message.
 */
package com.melnevex.glkf.ui.project.hzzj;

import com.melnevex.glkf.base.GlobalField;
import com.melnevex.glkf.base.APIService;
import com.melnevex.glkf.base.OnHttpCallBack;
import com.melnevex.glkf.bean.DetailsHttpBean2;
import com.melnevex.glkf.bean.UserHttpResult;
import com.melnevex.glkf.http.RetrofitUtils;
import com.socks.library.KLog;

import java.net.ConnectException;
import java.net.SocketTimeoutException;

import retrofit2.adapter.rxjava.HttpException;

import rx.Subscriber;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class StoreInProjectModel implements StoreInProjectContract.StoreInProjectModel {

    @Override
    public void projectStoreData(String projectId, final OnHttpCallBack<DetailsHttpBean2> callBack) {
        // observeOn hands onNext and onError to the main thread, which lets the presenter's
        // callbacks touch views directly.
        RetrofitUtils.newInstance(GlobalField.BASE_URL).create(APIService.class)
                .getProjectStoreData(UserHttpResult.userAccount,projectId)
                .subscribeOn(Schedulers.newThread())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Subscriber<DetailsHttpBean2>() {
                    @Override
                    public void onCompleted() {
                    }

                    @Override
                    public void onError(Throwable e) {
                        KLog.e(e.getMessage() + "--");
                        e.printStackTrace();
                        // For HTTP status errors, 500 and 404 give the same server-error text, and
                        // any other code is appended; for example, 403 yields 请求失败:403.
                        if (e instanceof HttpException) {
                            HttpException httpException = (HttpException) e;
                            //获取异常信息
                            int code = httpException.code();
                            switch (code) {
                                case 500:
                                    callBack.onFailed("服务器出错");
                                    break;
                                case 404:
                                    callBack.onFailed("服务器出错");
                                    break;
                                default:
                                    callBack.onFailed("请求失败:" + code);
                                    break;
                            }
                        } else if (e instanceof ConnectException) {
                            // A ConnectException means no connection could be opened; a
                            // SocketTimeoutException, handled next, covers a request that ran out
                            // of time.
                            callBack.onFailed("网络断开,请打开网络!");

                        } else if (e instanceof SocketTimeoutException) {
                            callBack.onFailed("网络连接超时!!");
                        } else {
                            // Catch-all for any other throwable; if getMessage() is null, the text
                            // ends in the literal word null.
                            callBack.onFailed("发生未知错误" + e.getMessage());
                            KLog.e("Myloy", e.getMessage());
                        }
                    }

                    @Override
                    public void onNext(DetailsHttpBean2 bean) {

                        // A successful HTTP response still counts as a failure unless result
                        // equals 1, and the body's message is then passed on as the error text.
                        if (bean.result == 1) {
                            callBack.onSuccessful(bean);
                        } else {
                            callBack.onFailed(bean.message);
                        }
                    }
                });
    }
}
