/*
 * Fetches one store's project list over HTTP and turns the outcome into OnHttpCallBack calls:
 * onSuccessful for a response whose result is 1, and onFailed with a user-facing message otherwise.
 * The request runs on a new thread and its callbacks run on the Android main thread, so callers
 * may touch views directly.
 */
package com.melnevex.glkf.ui.stores.hzxm;

import com.melnevex.glkf.base.GlobalField;
import com.melnevex.glkf.base.APIService;
import com.melnevex.glkf.base.OnHttpCallBack;
import com.melnevex.glkf.bean.DetailsHttpBean;
import com.melnevex.glkf.bean.UserHttpResult;
import com.melnevex.glkf.http.RetrofitUtils;
import com.socks.library.KLog;

import java.net.ConnectException;
import java.net.SocketTimeoutException;

import retrofit2.adapter.rxjava.HttpException;

import rx.Subscriber;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class ProjectInStoreModel implements ProjectInStoreContract.ProjectInStoreModel {

    @Override
    public void ProjectListByStoreId(String StoreId, final OnHttpCallBack<DetailsHttpBean> storeHttpCallBack) {
        // The logged-in account is read from UserHttpResult.userAccount at call time and sent
        // before the store id.
        RetrofitUtils.newInstance(GlobalField.BASE_URL).create(APIService.class)
                .getProjectListByStoreId(UserHttpResult.userAccount,StoreId)
                .subscribeOn(Schedulers.newThread())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Subscriber<DetailsHttpBean>() {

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
                            // Status 500 and 404 are reported as a server error, any other HTTP
                            // status with its code.
                            if (code == 500 || code == 404) {
                                storeHttpCallBack.onFailed("服务器出错");
                            } else {
                                storeHttpCallBack.onFailed("请求失败:" + code);
                            }
                        } else if (e instanceof ConnectException) {
                            storeHttpCallBack.onFailed("网络断开,请打开网络!");
                        } else if (e instanceof SocketTimeoutException) {
                            storeHttpCallBack.onFailed("网络连接超时!!");
                        } else {
                            storeHttpCallBack.onFailed("发生未知错误" + e.getMessage());
                            KLog.e("Myloy", e.getMessage());
                        }
                    }

                    @Override
                    public void onNext(DetailsHttpBean s) {
                        // A parsed response is not by itself a success: only result 1 counts as
                        // one, and any other value forwards the server's message text.
                        if (s.result == 1) {
                            storeHttpCallBack.onSuccessful(s);
                        } else {
                            storeHttpCallBack.onFailed(s.message);
                        }
                    }
                });
    }

}
