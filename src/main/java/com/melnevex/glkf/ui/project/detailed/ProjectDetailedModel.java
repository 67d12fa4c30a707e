/*
 * Fetches one project's details over HTTP with Retrofit and RxJava, and turns each outcome into a
 * call to one of the callback's two methods. The request runs on a new thread and the result is
 * delivered on the Android main thread, so the callback may update views. A response whose result
 * is 1 is a success. Any other result, and any error, reaches onFailed with a message string.
 */
package com.melnevex.glkf.ui.project.detailed;

import com.melnevex.glkf.base.GlobalField;
import com.melnevex.glkf.base.APIService;
import com.melnevex.glkf.base.OnHttpCallBack;
import com.melnevex.glkf.bean.ProjectInfoHttpResult;
import com.melnevex.glkf.bean.UserHttpResult;
import com.melnevex.glkf.http.RetrofitUtils;
import com.socks.library.KLog;

import java.net.ConnectException;
import java.net.SocketTimeoutException;

import retrofit2.adapter.rxjava.HttpException;

import rx.Subscriber;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class ProjectDetailedModel implements ProjectDetailedContract.IProjectModel {


    @Override
    public void projectInfo(String projectId, String projectType, final OnHttpCallBack<ProjectInfoHttpResult> callBack) {

        // The account sent is the static UserHttpResult.userAccount, read at the moment the
        // request is built.
        RetrofitUtils.newInstance(GlobalField.BASE_URL).create(APIService.class)
                .getProjectInfo(UserHttpResult.userAccount, projectId, projectType)
                .subscribeOn(Schedulers.newThread())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Subscriber<ProjectInfoHttpResult>() {
                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {
                        KLog.e(e.getMessage() + "--");
                        e.printStackTrace();

                        // HTTP 500 or 404 gives one server-error message. Any other HTTP code is
                        // appended, so 403 gives "请求失败:403". A refused connection, a timeout and
                        // any other throwable each get their own message.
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
                            callBack.onFailed("发生未知错误" + e.getMessage());
                            KLog.e("Myloy", e.getMessage());
                        }
                    }

                    @Override
                    public void onNext(ProjectInfoHttpResult projectInfoHttpResult) {
                        // The body's result field, not the HTTP status, decides success. A result
                        // of 0, for example, sends the server's message to onFailed.
                        if (projectInfoHttpResult.result == 1) {
                            callBack.onSuccessful(projectInfoHttpResult);
                        } else {
                            callBack.onFailed(projectInfoHttpResult.message);
                        }
                    }
                });

    }
}
