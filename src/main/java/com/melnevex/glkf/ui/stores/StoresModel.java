/*
 * Makes the three store-screen requests with Retrofit and RxJava. Each method builds an APIService
 * for GlobalField.BASE_URL, passes the static UserHttpResult.userAccount as the first argument,
 * runs the call on a new thread and receives the result on the Android main thread. All three turn
 * outcomes into the same callback contract: a body whose result is 1 goes to onSuccessful, any
 * other result sends the server's message to onFailed, and transport errors are mapped to fixed
 * messages by exception type. The three subscribers repeat the same mapping, so any change to it
 * has to be made in all three.
 */
package com.melnevex.glkf.ui.stores;

import com.melnevex.glkf.base.GlobalField;
import com.melnevex.glkf.base.APIService;
import com.melnevex.glkf.base.OnHttpCallBack;
import com.melnevex.glkf.bean.CityHttpResult;
import com.melnevex.glkf.bean.StoresHttpResult;
import com.melnevex.glkf.bean.UserHttpResult;
import com.melnevex.glkf.http.RetrofitUtils;
import com.socks.library.KLog;

import java.net.ConnectException;
import java.net.SocketTimeoutException;

import retrofit2.adapter.rxjava.HttpException;

import rx.Subscriber;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class StoresModel implements StoresContract.IStoresModel {
    @Override
    public void cityList(final OnHttpCallBack<CityHttpResult> callBack) {
        // The service is built at each call from GlobalField.BASE_URL.
        APIService apiService = RetrofitUtils.newInstance(GlobalField.BASE_URL).create(APIService.class);
        // userAccount is read when the call is made, so its value at that moment is what the
        // server receives. subscribeOn(newThread) keeps the request off the main thread, and
        // observeOn(mainThread) runs onNext and onError, and so the callback, on the UI thread,
        // where the presenter updates views directly.
        apiService.getCityList(UserHttpResult.userAccount)
                .subscribeOn(Schedulers.newThread())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Subscriber<CityHttpResult>() {
                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {
                        KLog.e(e.getMessage() + "--");
                        e.printStackTrace();
                        // Non-2xx responses arrive as HttpException from the RxJava adapter. A 500
                        // or 404 gets the shared server-error message, and any other code, such as
                        // 403, is reported with the number appended.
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
                            // ConnectException means no connection could be opened; the next
                            // branch handles a connection that timed out.
                            callBack.onFailed("网络断开,请打开网络!");
                        } else if (e instanceof SocketTimeoutException) {
                            callBack.onFailed("网络连接超时!!");
                        } else {
                            // Any other throwable falls through here with its message appended;
                            // string concatenation turns a null message into the text null.
                            callBack.onFailed("发生未知错误" + e.getMessage());
                            KLog.e("Myloy", e.getMessage());
                        }
                    }

                    @Override
                    public void onNext(CityHttpResult cityHttpResult) {
                        // Only a 2xx body reaches onNext. A result other than 1, for example 0,
                        // still goes to onFailed with the server's message, even though the HTTP
                        // call succeeded.
                        if (cityHttpResult.result ==1) {
                            //返回正确结果
                            callBack.onSuccessful(cityHttpResult);
                        } else {
                            //有错误信息
                            callBack.onFailed(cityHttpResult.message);
                        }
                    }
                });
    }

    /**
     * Same flow as cityList, for stores queried by two coordinate pairs and a city id.
     */
    @Override
    public void acyStoreByLatLng(String leftLat, String leftLng, String rightLat, String rightLng, String cityId, final OnHttpCallBack<StoresHttpResult> callBack) {
        APIService apiService = RetrofitUtils.newInstance(GlobalField.BASE_URL).create(APIService.class);
        apiService.getAcyStoreByLatLng(UserHttpResult.userAccount,leftLat,leftLng,rightLat,rightLng,cityId)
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
                        // Same status-code mapping as in cityList.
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
                        // Only result is checked, so a null or empty list still reaches
                        // onSuccessful; the presenter handles that case.
                        if (storesHttpResult.result ==1) {
                            //返回正确结果
                            callBack.onSuccessful(storesHttpResult);
                        } else {
                            //有错误信息
                            callBack.onFailed(storesHttpResult.message);
                        }
                    }
                });
    }

    /**
     * Same flow for the filtered store list. All eight filters are strings, so their order here
     * must match APIService's parameter order: the compiler cannot catch two swapped arguments.
     */
    @Override
    public void acyStoreList(String areaId, String cityId, String text, String frameworkAgreement,
                             String brandStrategy, String screenInstall, String projectJoin,
                             String buinessScope, final OnHttpCallBack<StoresHttpResult> callBack) {
        APIService apiService = RetrofitUtils.newInstance(GlobalField.BASE_URL).create(APIService.class);
        apiService.getAcyStoreList(UserHttpResult.userAccount,areaId,cityId,text,frameworkAgreement,brandStrategy,
                screenInstall,projectJoin,buinessScope)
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
                        // Same status-code mapping as the other two requests.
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
                        // As in acyStoreByLatLng, an empty list with result 1 counts as success.
                        if (storesHttpResult.result ==1) {
                            //返回正确结果
                            callBack.onSuccessful(storesHttpResult);
                        } else {
                            //有错误信息
                            callBack.onFailed(storesHttpResult.message);
                        }
                    }
                });
    }
}
