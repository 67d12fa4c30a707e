/*
 * Connects the store-projects view with ProjectInStoreModel. Each fetch shows progress first, and
 * whichever callback the model calls hides it again before handing the view either the
 * DetailsHttpBean or the error message. The view is kept for the presenter's whole lifetime.
 */
package com.melnevex.glkf.ui.stores.hzxm;

import com.melnevex.glkf.base.OnHttpCallBack;
import com.melnevex.glkf.bean.DetailsHttpBean;

public class ProjectInStorePresenter implements ProjectInStoreContract.ProjectInStorePresenter {

    private ProjectInStoreContract.ProjectInStoreModel mProjectModel;
    private ProjectInStoreContract.ProjectInStoreView mProjectView;

    public ProjectInStorePresenter(ProjectInStoreContract.ProjectInStoreView view) {
        mProjectView = view;
        mProjectModel = new ProjectInStoreModel();
    }

    @Override
    public void getProjectListByStoreId(String storeId) {
        mProjectView.showProgress();
        mProjectModel.ProjectListByStoreId(storeId, new OnHttpCallBack<DetailsHttpBean>() {
            @Override
            public void onSuccessful(DetailsHttpBean detailsHttpBean) {
                // In both branches hideProgress comes first, so the dialog is already closed
                // before the result or the error is displayed.
                mProjectView.hideProgress();
                mProjectView.showProjectInStore(detailsHttpBean);

            }

            @Override
            public void onFailed(String errorMsg) {
                mProjectView.hideProgress();
                mProjectView.showErrorMsg(errorMsg);
            }
        });
    }

}
