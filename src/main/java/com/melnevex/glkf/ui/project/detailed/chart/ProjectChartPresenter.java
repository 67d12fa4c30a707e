/*
 * Links an IProjectView to its own ProjectChartModel. getProjectReport shows the view's progress
 * dialog and forwards the three parameters to the model. In both callback branches it hides the
 * dialog before passing on the result or the error message.
 */
package com.melnevex.glkf.ui.project.detailed.chart;

import com.melnevex.glkf.base.OnHttpCallBack;
import com.melnevex.glkf.bean.ProjectChartHttpResult;

public class ProjectChartPresenter implements ProjectChartContract.IProjectPresenter{

    private ProjectChartContract.IProjectView mProjectView;
    private ProjectChartContract.IProjectModel mProjectModel;

    public ProjectChartPresenter(ProjectChartContract.IProjectView mProjectView) {
        this.mProjectView = mProjectView;
        // The model is created here rather than passed in, so each presenter owns its own
        // instance.
        mProjectModel = new ProjectChartModel();
    }

    @Override
    public void getProjectReport(String projectId, String reportType,String projectType) {
        mProjectView.showProgress();

        mProjectModel.projectReport(projectId,reportType,projectType,new OnHttpCallBack<ProjectChartHttpResult>() {
            @Override
            public void onSuccessful(ProjectChartHttpResult projectChartHttpResult) {
                // Hiding first means the dialog does not stay over the chart or the error toast.
                mProjectView.hideProgress();
                mProjectView.showChar(projectChartHttpResult);
            }

            @Override
            public void onFailed(String errorMsg) {
                mProjectView.hideProgress();
                mProjectView.showErrorMsg(errorMsg);
            }
        });
    }
}
