/*
 * Declares the three roles of the store report screen. The model fetches a report for a loupan id
 * and report type and calls a listener back. The presenter starts that fetch, and the view shows
 * progress, messages and the resulting chart.
 */
package com.melnevex.glkf.ui.stores.detailed.chart;

import android.content.Context;

import com.melnevex.glkf.base.OnHttpCallBack;
import com.melnevex.glkf.bean.StoresChartHttpResult;

/**
 * 小报表
 *
 */

public class StoresChartContract {

    interface IStoresModel {
        void acyStoreReport(String loupanId,String reportType, OnHttpCallBack<StoresChartHttpResult> listener);
    }

    interface IStoresPresenter {
        void getAcyStoreReport(String loupanId,String reportType);

    }

    public interface IStoresView {
        Context getCurContext();
        void showProgress();
        void hideProgress();
        void showInfo(String info);
        void showErrorMsg(String msg);

        void showChar(StoresChartHttpResult storesChartHttpResult);
    }


}
