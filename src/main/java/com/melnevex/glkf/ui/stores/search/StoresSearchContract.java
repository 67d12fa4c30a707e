/*
 * Declares the roles of the store search screen. The view shows progress, toasts and a
 * StoresHttpResult. The model queries stores by eight string filters and answers through
 * OnHttpCallBack. The presenter takes the same filters and links the two.
 */
package com.melnevex.glkf.ui.stores.search;

import android.content.Context;

import com.melnevex.glkf.base.OnHttpCallBack;
import com.melnevex.glkf.bean.StoresHttpResult;

/**
 * 门店搜索
 */

public class StoresSearchContract {
    //View 显示错误信息，进度条，显示结果
    public interface IStoresView {
        void showProgress();

        void hideProgress();

        void showInfo(String info);

        void showErrorMsg(String msg);

        Context getCurContext();

        void showStoreCityList(StoresHttpResult storesHttpResult);
    }

    //Model 网络获取数据
    interface IStoresModel {
        /**
         * The eight filters are passed in this fixed order straight through to the request.
         */
        void acyStoreList(String areaId, String cityId, String keyword, String frameworkAgreement,
                          String brandStrategy, String screenInstall, String projectJoin,String buinessScope, OnHttpCallBack<StoresHttpResult> storeHttpCallBack);
    }


    // Presenter 控制 View 和 Model
    interface IStoresPresenter {
        void storeCityList(String areaId, String cityId, String keyword, String frameworkAgreement,
                           String brandStrategy, String screenInstall, String projectJoin,String buinessScope);
    }
}
