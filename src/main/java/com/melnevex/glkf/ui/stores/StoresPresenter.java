/*
 * Connects a store screen view with a StoresModel that it creates itself. Each request shows
 * progress and passes its arguments to the model. In the callback it hides progress first, then
 * shows either the result or the error message. The two store queries also show an info message
 * when the returned list is null or empty, after the result has been passed to the view.
 */
package com.melnevex.glkf.ui.stores;

import com.melnevex.glkf.base.OnHttpCallBack;
import com.melnevex.glkf.bean.CityHttpResult;
import com.melnevex.glkf.bean.StoresBean;
import com.melnevex.glkf.bean.StoresHttpResult;

import java.util.List;

public class StoresPresenter implements StoresContract.IStoresPresenter {

    private StoresContract.IStoresView mStoresView;
    private StoresContract.IStoresModel mStoresModel;

    public StoresPresenter(StoresContract.IStoresView mStoresView) {
        this.mStoresView = mStoresView;
        // The model is created here rather than passed in, so this presenter always uses
        // StoresModel.
        mStoresModel = new StoresModel();
    }

    @Override
    public void cityList() {
        // Both callback paths call hideProgress first, so each showProgress is matched by one
        // hide.
        mStoresView.showProgress();
        mStoresModel.cityList(new OnHttpCallBack<CityHttpResult>() {
            @Override
            public void onSuccessful(CityHttpResult cityHttpResult) {
                mStoresView.hideProgress();
                mStoresView.showCityData(cityHttpResult);
            }

            @Override
            public void onFailed(String errorMsg) {
                mStoresView.hideProgress();
                mStoresView.showErrorMsg(errorMsg);
            }
        });
    }

    @Override
    public void acyStoreByLatLng(String leftLat, String leftLng, String rightLat, String rightLng, String cityId) {
        mStoresView.showProgress();
        mStoresModel.acyStoreByLatLng(leftLat,leftLng,rightLat,rightLng,cityId, new OnHttpCallBack<StoresHttpResult>() {
            @Override
            public void onSuccessful(StoresHttpResult storesHttpResult) {
                mStoresView.hideProgress();
                // The view gets the result before the empty check, so it can display an empty list
                // and then show the info message.
                mStoresView.showAcyStoreByLatLng(storesHttpResult);
                List<StoresBean> list = storesHttpResult.getList();
                // A null list and a list of size 0 are treated the same way.
                if(list == null || list.size() <= 0){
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

    @Override
    public void storeCityList(String areaId, String cityId, String text, String frameworkAgreement,
                              String brandStrategy, String screenInstall, String projectJoin,
                              String buinessScope) {
        mStoresView.showProgress();
        // Forwards to the model's acyStoreList; both methods take the eight filter strings in the
        // same order.
        mStoresModel.acyStoreList(areaId,cityId,text,frameworkAgreement,brandStrategy,screenInstall,
                projectJoin,buinessScope,new OnHttpCallBack<StoresHttpResult>() {
            @Override
            public void onSuccessful(StoresHttpResult storesHttpResult) {
                mStoresView.hideProgress();
                mStoresView.showStoreCityList(storesHttpResult);
                List<StoresBean> list = storesHttpResult.getList();
                // The same empty-list rule as in acyStoreByLatLng, applied after
                // showStoreCityList.
                if(list == null || list.size() <= 0){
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
