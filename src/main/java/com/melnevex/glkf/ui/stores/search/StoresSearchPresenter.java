/*
 * Drives the store search. Each storeCityList call asks the view to show progress and passes the
 * eight filters to StoresSearchModel. On the model's callback it hides progress and forwards
 * either the result or the error message to the view. One model instance serves all searches.
 */
package com.melnevex.glkf.ui.stores.search;

import com.melnevex.glkf.base.OnHttpCallBack;
import com.melnevex.glkf.bean.StoresBean;
import com.melnevex.glkf.bean.StoresHttpResult;

import java.util.List;

public class StoresSearchPresenter implements StoresSearchContract.IStoresPresenter {

    private StoresSearchContract.IStoresModel mStoresModel;
    private StoresSearchContract.IStoresView mStoresView;

    public StoresSearchPresenter(StoresSearchContract.IStoresView view) {
        mStoresView = view;
        mStoresModel = new StoresSearchModel();
    }

    @Override
    public void storeCityList(String areaId, String cityId, String keyword, String frameworkAgreement,
                              String brandStrategy, String screenInstall, String projectJoin,String buinessScope) {
        mStoresView.showProgress();
        mStoresModel.acyStoreList(areaId, cityId, keyword, frameworkAgreement, brandStrategy, screenInstall, projectJoin,buinessScope,
                new OnHttpCallBack<StoresHttpResult>() {
                    @Override
                    public void onSuccessful(StoresHttpResult storesHttpResult) {
                        mStoresView.hideProgress();
                        // The result is handed to the view before the emptiness check, so an empty
                        // list is still displayed and the "暂无数据" toast follows it. A null list and
                        // a zero-size list both trigger that toast.
                        mStoresView.showStoreCityList(storesHttpResult);

                        List<StoresBean> list = storesHttpResult.getList();
                        if (list == null || list.size() <= 0) {
                            mStoresView.showInfo("暂无数据");
                        }


                    }

                    @Override
                    public void onFailed(String errorMsg) {
                        mStoresView.hideProgress();
                        mStoresView.showErrorMsg(errorMsg);
                    }
                });
    }
}
