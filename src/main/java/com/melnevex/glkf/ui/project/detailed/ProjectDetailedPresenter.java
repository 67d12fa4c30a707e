/*
 * Connects the project-detail view to its model. It builds its own ProjectDetailedModel, shows
 * progress before the request, and on either callback hides progress first, then hands the data or
 * the error message to the view.
 */
package com.melnevex.glkf.ui.project.detailed;

import com.melnevex.glkf.base.OnHttpCallBack;
import com.melnevex.glkf.bean.ProjectInfoHttpResult;

public class ProjectDetailedPresenter implements ProjectDetailedContract.IProjectPresenter {

    private ProjectDetailedContract.IProjectView mProjectView;
    private ProjectDetailedContract.IProjectModel mProjectModel;

    public ProjectDetailedPresenter(ProjectDetailedContract.IProjectView view) {
        this.mProjectView = view;
        this.mProjectModel = new ProjectDetailedModel();
    }

    @Override
    public void getProjectInfo(String projectId, String projectType) {
        // Progress is shown before the call, and both callback paths hide it, so the dialog never
        // stays up after a reply.
        mProjectView.showProgress();
        mProjectModel.projectInfo(projectId, projectType, new OnHttpCallBack<ProjectInfoHttpResult>() {
            @Override
            public void onSuccessful(ProjectInfoHttpResult projectInfoHttpResult) {
                mProjectView.hideProgress();
                mProjectView.showProjectInfo(projectInfoHttpResult);
            }

            @Override
            public void onFailed(String errorMsg) {
                mProjectView.hideProgress();
                mProjectView.showErrorMsg(errorMsg);
            }
        });

    }
}
