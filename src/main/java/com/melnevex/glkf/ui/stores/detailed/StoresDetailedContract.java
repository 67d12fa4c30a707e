/*
 * Declares the three roles of the store detail screen: the model fetches store info and reports
 * through OnHttpCallBack, the presenter starts that fetch, and the view shows progress, messages
 * and the result.
 */
package com.melnevex.glkf.ui.stores.detailed;

import android.content.Context;

import com.melnevex.glkf.base.OnHttpCallBack;
import com.melnevex.glkf.bean.StoresInfoHttpResult;

public class StoresDetailedContract {
    interface IStoresModel{
        void acyStoreInfo(String storesId, OnHttpCallBack<StoresInfoHttpResult> callBack);
    }
    interface IStoresPresenter{
        void getAcyStoreInfo(String storesId);
    }
    public interface IStoresView{
        Context getCurContext();
        void showProgress();
        void hideProgress();
        void showInfo(String string);
        void showErrorMsg(String msg);
        void showStoreInfo(StoresInfoHttpResult storeInfo);
    }
}
