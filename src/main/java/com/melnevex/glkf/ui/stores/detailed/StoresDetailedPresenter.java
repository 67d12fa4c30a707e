/*
 * Connects the store detail view to its model. Each request shows the progress indicator and asks
 * the model for the store. Either outcome hides the progress first, then passes the data or the
 * error text to the view.
 */
package com.melnevex.glkf.ui.stores.detailed;

import com.melnevex.glkf.base.OnHttpCallBack;
import com.melnevex.glkf.bean.StoresInfoHttpResult;

public class StoresDetailedPresenter implements StoresDetailedContract.IStoresPresenter{
    private StoresDetailedContract.IStoresView mStoresView;
    private StoresDetailedContract.IStoresModel mStoresModel;
    /**
     * Each presenter creates its own StoresDetailedModel rather than receiving one.
     */
    public StoresDetailedPresenter(StoresDetailedContract.IStoresView mStoresView) {
        this.mStoresView = mStoresView;
        mStoresModel = new StoresDetailedModel();
    }
    @Override
    public void getAcyStoreInfo(String storeId) {
        // Progress is shown before the request starts, and both callbacks below hide it before
        // updating the view.
        mStoresView.showProgress();
        mStoresModel.acyStoreInfo(storeId, new OnHttpCallBack<StoresInfoHttpResult>() {
            @Override
            public void onSuccessful(StoresInfoHttpResult storesInfoHttpResult) {
                mStoresView.hideProgress();
                mStoresView.showStoreInfo(storesInfoHttpResult);
            }

            @Override
            public void onFailed(String errorMsg) {
                mStoresView.hideProgress();
                mStoresView.showErrorMsg(errorMsg);
            }
        });
    }
}
