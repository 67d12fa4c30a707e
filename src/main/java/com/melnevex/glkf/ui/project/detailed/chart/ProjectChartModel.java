/*
 * Fetches a project report over HTTP with Retrofit and RxJava and turns each outcome into an
 * OnHttpCallBack call. projectReport sends projectId, reportType and projectType together with the
 * static UserHttpResult.userAccount. It runs the request on a new thread and delivers results on
 * the Android main thread, so callbacks may touch views. onNext tells success from a server-side
 * failure by the result code. onError maps exception types to user-facing messages.
 */
package com.melnevex.glkf.ui.project.detailed.chart;

import com.melnevex.glkf.base.GlobalField;
import com.melnevex.glkf.base.APIService;
import com.melnevex.glkf.base.OnHttpCallBack;
import com.melnevex.glkf.bean.ProjectChartHttpResult;
import com.melnevex.glkf.bean.UserHttpResult;
import com.melnevex.glkf.http.RetrofitUtils;
import com.socks.library.KLog;

import java.net.ConnectException;
import java.net.SocketTimeoutException;

import retrofit2.adapter.rxjava.HttpException;

import rx.Subscriber;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class ProjectChartModel implements ProjectChartContract.IProjectModel {
    @Override
    public void projectReport(String projectId, String reportType,  String projectType, final OnHttpCallBack<ProjectChartHttpResult> callBack) {
        // A new Retrofit instance and service proxy are built on every call. userAccount is read
        // once, at the moment this request is built.
        RetrofitUtils.newInstance(GlobalField.BASE_URL).create(APIService.class).getProjectReport(UserHttpResult.userAccount,projectId,reportType,projectType)
                .subscribeOn(Schedulers.newThread())    // 请求在新的线程中执行
                .observeOn(AndroidSchedulers.mainThread())  //  请求完成后在主线程中执行
                .subscribe(new Subscriber<ProjectChartHttpResult>() {
                    @Override
                    public void onCompleted() {
                    }

                    @Override
                    public void onError(Throwable e) {
                        KLog.e(e.getMessage()+"--");
                        e.printStackTrace();
                        // For an HttpException, codes 500 and 404 read as a server error and any
                        // other HTTP code is passed on with its number.
                        if (e instanceof HttpException) {
                            HttpException httpException = (HttpException) e;
                            int code =httpException.code();
                            if(code==500||code==404){
                                callBack.onFailed("服务器出错");
                            } else {
                                callBack.onFailed("请求失败:" + code);
                            }

                        }  else if (e instanceof ConnectException) {
                            // A ConnectException means no connection could be opened, so it is
                            // reported as the network being off.
                            callBack.onFailed("网络断开,请打开网络!");
                        } else if (e instanceof SocketTimeoutException) {
                            // A SocketTimeoutException is reported as the connection timing out.
                            callBack.onFailed("网络连接超时!!");
                        }  else {
                            // If getMessage is null, string concatenation appends the text null to
                            // the message.
                            callBack.onFailed("发生未知错误"+e.getMessage());
                            KLog.e("Myloy",e.getMessage());
                        }
                    }

                    @Override
                    public void onNext(ProjectChartHttpResult projectChartHttpResult) {
                        // result == 1 is the only success value. Anything else passes the server's
                        // message to onFailed, which may be null.
                        if (projectChartHttpResult.result==1){
                            callBack.onSuccessful(projectChartHttpResult);

                        }else {
                            callBack.onFailed(projectChartHttpResult.message);
                        }

                    }
                });
    }
}
