/*
 * Links the search view to ProjectSearchModel. Each name search calls showProgress. On success it
 * hides progress and hands the result to the view; on failure it hides progress and shows the
 * error text.
 */
package com.melnevex.glkf.ui.project.search;

import com.melnevex.glkf.base.OnHttpCallBack;
import com.melnevex.glkf.bean.ProjectBean;
import com.melnevex.glkf.bean.ProjectHttpResult;

import java.util.List;

public class ProjectSearchPresenter implements ProjectSearchContract.IProjectPresenter {
    private ProjectSearchContract.IProjectView mProjectView;
    private ProjectSearchContract.IProjectModel mProjectModel;

    public ProjectSearchPresenter(ProjectSearchContract.IProjectView mProjectView) {
        this.mProjectView = mProjectView;
        mProjectModel = new ProjectSearchModel();
    }

    //按名称搜索项目

    @Override
    public void getProjectListByName(String name) {
        mProjectView.showProgress();
        mProjectModel.projectListByName(name, new OnHttpCallBack<ProjectHttpResult>() {
            @Override
            public void onSuccessful(ProjectHttpResult projectHttpResult) {
                mProjectView.hideProgress();
                mProjectView.showProjectList(projectHttpResult);
                // This check runs after showProjectList, so a null or empty list still updates the
                // view before the no-data toast appears. With a null list, the previous results
                // remain on screen.
                List<ProjectBean> list = projectHttpResult.getList();
                if (list == null || list.size() <= 0) {
                    mProjectView.showInfo("暂无数据");
                }
            }

            @Override
            public void onFailed(String errorMsg) {
                mProjectView.hideProgress();
                mProjectView.showErrorMsg(errorMsg);
            }
        });
    }
}
