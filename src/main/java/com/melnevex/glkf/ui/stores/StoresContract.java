/*
 * Declares the three roles of the store screen. The view shows progress, messages and results. The
 * presenter takes the screen's requests and calls the model, which makes the network calls and
 * reports back through an OnHttpCallBack. The callback's outcome decides which view method runs.
 */
package com.melnevex.glkf.ui.stores;

import android.content.Context;

import com.melnevex.glkf.base.OnHttpCallBack;
import com.melnevex.glkf.bean.CityHttpResult;
import com.melnevex.glkf.bean.StoresHttpResult;

public class StoresContract {

    public interface IStoresView {

        void showProgress();

        void hideProgress();

        void showErrorMsg(String errorMsg);

        void showInfo(String info);

        Context getCurContext();

        void showAcyStoreByLatLng(StoresHttpResult storesHttpResult);

        void showStoreCityList(StoresHttpResult storesHttpResult);

        void showCityData(CityHttpResult cityHttpResult);
    }

    interface IStoresPresenter {
        void cityList();

        /**
         * The two coordinate pairs and the city id are all strings and are passed to the model
         * unchanged.
         */
        void acyStoreByLatLng(String leftLat,String leftLng,String rightLat,String rightLng,String cityId);

        void storeCityList(String areaId,String cityId,String text,String frameworkAgreement,
                           String brandStrategy,String screenInstall,String projectJoin,String buinessScope);
    }

    interface IStoresModel {
        void cityList(OnHttpCallBack<CityHttpResult> callBack);

        void acyStoreByLatLng(String leftLat,String leftLng,String rightLat,String rightLng,String cityId,OnHttpCallBack<StoresHttpResult> callBack);

        /**
         * The presenter's storeCityList forwards to this method with the same eight filters in the
         * same order.
         */
        void acyStoreList(String areaId,String cityId,String text,String frameworkAgreement,
                          String brandStrategy,String screenInstall,String projectJoin,String buinessScope,OnHttpCallBack<StoresHttpResult> callBack);
    }
}
