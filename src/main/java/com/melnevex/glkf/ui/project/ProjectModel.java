/*
 * Runs the project screen's HTTP calls. Each public method builds a fresh APIService, calls the
 * matching endpoint with the logged-in account from UserHttpResult.userAccount, and passes the
 * resulting Observable to request. request runs the call on a new thread and delivers on the main
 * thread. It turns the outcome into an OnHttpCallBack call: onSuccessful for a reply with result
 * 1, or onFailed with a readable message for a server-side failure or a transport error.
 */
package com.melnevex.glkf.ui.project;

import com.melnevex.glkf.base.APIService;
import com.melnevex.glkf.base.BaseBean;
import com.melnevex.glkf.base.GlobalField;
import com.melnevex.glkf.base.OfficeBean;
import com.melnevex.glkf.base.OnHttpCallBack;
import com.melnevex.glkf.bean.CityHttpResult;
import com.melnevex.glkf.bean.ProjectHttpResult;
import com.melnevex.glkf.bean.UserHttpResult;
import com.melnevex.glkf.http.RetrofitUtils;
import com.socks.library.KLog;

import java.net.ConnectException;
import java.net.SocketTimeoutException;

import retrofit2.adapter.rxjava.HttpException;

import rx.Observable;
import rx.Subscriber;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class ProjectModel implements ProjectContract.IProjectModel {

    private APIService apiService() {
        return RetrofitUtils.newInstance(GlobalField.BASE_URL).create(APIService.class);
    }

    @Override
    public void cityList(OnHttpCallBack<CityHttpResult> callBack) {
        request(apiService().getCityList(UserHttpResult.userAccount), callBack);
    }

    @Override
    public void officeList(OnHttpCallBack<OfficeBean> callBack) {
        request(apiService().getOffice(UserHttpResult.userAccount), callBack);
    }

    @Override
    public void projectByArea(String areaId, String cityId, String officeId, String projectType,
                              OnHttpCallBack<ProjectHttpResult> callBack) {
        request(apiService().getProjectByArea(UserHttpResult.userAccount, areaId, cityId, officeId, projectType), callBack);
    }

    @Override
    public void projectByLatLng(String leftLat, String leftLng, String rightLat, String rightLng,
                                String cityId, String officeId, String projectType,
                                OnHttpCallBack<ProjectHttpResult> callBack) {
        request(apiService().getProjectByLatLng(UserHttpResult.userAccount, leftLat, leftLng, rightLat, rightLng,
                cityId, officeId, projectType), callBack);
    }

    /**
     * T is bounded by BaseBean so the shared result and message fields can be read without knowing
     * the concrete response type.
     */
    private <T extends BaseBean> void request(Observable<T> observable, final OnHttpCallBack<T> callBack) {
        // Network work runs on a new thread per request, and results come back on the main thread,
        // so callbacks can touch views directly.
        observable.subscribeOn(Schedulers.newThread())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Subscriber<T>() {
                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {
                        KLog.e(e.getMessage() + "--");
                        e.printStackTrace();
                        // HTTP status errors: 500 and 404 share one message, and any other code is
                        // shown with its number, for example 503 gives 请求失败:503.
                        if (e instanceof HttpException) {
                            HttpException httpException = (HttpException) e;
                            switch (httpException.code()) {
                                case 500:
                                case 404:
                                    callBack.onFailed("服务器出错");
                                    break;
                                default:
                                    callBack.onFailed("请求失败:" + httpException.code());
                                    break;
                            }
                        } else if (e instanceof ConnectException) {
                            // Raised when the connection cannot be opened.
                            callBack.onFailed("网络断开,请打开网络!");
                        } else if (e instanceof SocketTimeoutException) {
                            callBack.onFailed("网络连接超时!!");
                        } else {
                            // Anything else, including response parsing errors, falls through here
                            // with the exception's message appended.
                            callBack.onFailed("发生未知错误" + e.getMessage());
                        }
                    }

                    @Override
                    public void onNext(T result) {
                        // The HTTP call itself succeeded, but the server's own result code
                        // decides: 1 is success, and anything else forwards the server's message
                        // as a failure.
                        if (result.result == 1) {
                            //返回正确结果
                            callBack.onSuccessful(result);
                        } else {
                            //有错误信息
                            callBack.onFailed(result.message);
                        }
                    }
                });
    }
}
