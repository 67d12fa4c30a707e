/*
 * Runs the project-by-name query for the current user account through the Retrofit APIService on a
 * new thread, and delivers the outcome on the main thread. Only one query is live per model
 * instance: starting a new one unsubscribes the previous, so the older callback does not fire. A
 * body with result 1 goes to onSuccessful. Any other result, HTTP error, connection failure or
 * timeout goes to onFailed with a text message.
 */
package com.melnevex.glkf.ui.project.search;

import com.melnevex.glkf.base.GlobalField;
import com.melnevex.glkf.base.APIService;
import com.melnevex.glkf.base.OnHttpCallBack;
import com.melnevex.glkf.bean.ProjectHttpResult;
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

public class ProjectSearchModel implements ProjectSearchContract.IProjectModel {

    /**
     * The search still on its way: a newer one cancels it, so an older answer can't replace the
     * newer list.
     */
    private Subscription subscription;

    @Override
    public void projectListByName(String name, final OnHttpCallBack<ProjectHttpResult> callBack) {
        // Unsubscribing a request that has already finished does nothing, so the field need not be
        // cleared when a request completes.
        if (subscription != null) subscription.unsubscribe();
        // observeOn moves the callbacks onto the main thread, where the presenter updates views.
        subscription = RetrofitUtils.newInstance(GlobalField.BASE_URL).create(APIService.class)
                .getProjectListByName(UserHttpResult.userAccount,name)
                .subscribeOn(Schedulers.newThread())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Subscriber<ProjectHttpResult>() {
                    @Override
                    public void onCompleted() {
                    }

                    @Override
                    public void onError(Throwable e) {
                        KLog.e(e.getMessage() + "--");
                        e.printStackTrace();
                        // 500 and 404 share one server-error text, and other codes are appended,
                        // so a 403 becomes 请求失败:403.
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
                            callBack.onFailed("网络断开,请打开网络!");

                        } else if (e instanceof SocketTimeoutException) {
                            callBack.onFailed("网络连接超时!!");
                        } else {
                            // Catch-all for other throwables; a null message is appended as the
                            // text null.
                            callBack.onFailed("发生未知错误" + e.getMessage());
                            KLog.e("Myloy", e.getMessage());
                        }
                    }

                    @Override
                    public void onNext(ProjectHttpResult projectHttpResult) {
                        // A successful HTTP response still fails here unless result equals 1, and
                        // the body's message is then passed on as the error text.
                        if (projectHttpResult.result == 1) {
                            callBack.onSuccessful(projectHttpResult);
                        } else {
                            callBack.onFailed(projectHttpResult.message);
                        }
                    }
                });
    }
}
