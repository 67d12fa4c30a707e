/*
 * Connects a chart view to a StoresChartModel. getAcyStoreReport shows progress, starts the fetch,
 * and on either outcome hides progress before passing the chart data or the error text to the
 * view. The model delivers on the main thread, so these view calls run there. The callback keeps
 * this presenter, and through it the view, referenced while a request is pending.
 */
package com.melnevex.glkf.ui.stores.detailed.chart;

import com.melnevex.glkf.base.OnHttpCallBack;
import com.melnevex.glkf.bean.StoresChartHttpResult;

public class StoresChartPresenter implements StoresChartContract.IStoresPresenter {

    private StoresChartContract.IStoresModel mStoresModel;
    private StoresChartContract.IStoresView mStoresView;

    public StoresChartPresenter(StoresChartContract.IStoresView storesView) {
        this.mStoresView = storesView;
        // Each presenter owns its own model instance.
        mStoresModel = new StoresChartModel();
    }


    @Override
    public void getAcyStoreReport(String loupanId,String reportType) {
        mStoresView.showProgress();
        mStoresModel.acyStoreReport(loupanId,reportType, new OnHttpCallBack<StoresChartHttpResult>() {
            @Override
            public void onSuccessful(StoresChartHttpResult StoresHttpResult) {
                // Both branches hide progress first, so the dialog closes even if showing the
                // result fails.
                mStoresView.hideProgress();
                mStoresView.showChar(StoresHttpResult);
            }

            @Override
            public void onFailed(String errorMsg) {
                mStoresView.hideProgress();
                mStoresView.showErrorMsg(errorMsg);
            }
        });
    }


}
