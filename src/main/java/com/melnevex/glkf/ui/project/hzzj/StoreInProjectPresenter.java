/*
 * Connects the store-in-project view to its model. Each load shows progress and asks the model for
 * the project's stores. On either outcome it hides progress first, then passes on the data or the
 * error text.
 */
package com.melnevex.glkf.ui.project.hzzj;

import com.melnevex.glkf.base.OnHttpCallBack;
import com.melnevex.glkf.bean.DetailsHttpBean2;

public class StoreInProjectPresenter implements StoreInProjectContract.StoreInProjectPresenter {
    private StoreInProjectContract.StoreInProjectView mProjectView;
    private StoreInProjectContract.StoreInProjectModel mProjectModel;

    public StoreInProjectPresenter(StoreInProjectContract.StoreInProjectView mProjectView) {
        this.mProjectView = mProjectView;
        // The presenter creates its model here instead of receiving it, so each presenter owns a
        // separate model.
        mProjectModel = new StoreInProjectModel();
    }
    //请求数据

    @Override
    public void getProjectStoreData(String projectId) {
        mProjectView.showProgress();
        mProjectModel.projectStoreData(projectId, new OnHttpCallBack<DetailsHttpBean2>() {
            @Override
            public void onSuccessful(DetailsHttpBean2 bean) {
                mProjectView.hideProgress();
                mProjectView.showStoreInProject(bean);
            }

            @Override
            public void onFailed(String errorMsg) {
                mProjectView.hideProgress();
                mProjectView.showErrorMsg(errorMsg);
            }
        });
    }
}
