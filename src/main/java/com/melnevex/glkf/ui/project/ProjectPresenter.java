/*
 * Sits between the project view and ProjectModel. Every request first shows the progress
 * indicator, then asks the model; on either outcome it hides the indicator before handing the data
 * or the error message to the view. The two project searches also report an info message when the
 * returned list is null or empty, after the view has already been given the result. Because the
 * model delivers on the main thread, all view calls here happen on that thread.
 */
package com.melnevex.glkf.ui.project;

import com.melnevex.glkf.base.OfficeBean;
import com.melnevex.glkf.base.OnHttpCallBack;
import com.melnevex.glkf.bean.CityHttpResult;
import com.melnevex.glkf.bean.ProjectBean;
import com.melnevex.glkf.bean.ProjectHttpResult;

import java.util.List;

public class ProjectPresenter implements ProjectContract.IProjectPresenter {

    private ProjectContract.IProjectView mProjectView;
    private ProjectContract.IProjectModel mProjectModel;

    public ProjectPresenter(ProjectContract.IProjectView mProjectView) {
        this.mProjectView = mProjectView;
        // The model is created here rather than passed in, so each presenter has its own.
        mProjectModel = new ProjectModel();
    }

    @Override
    public void cityList() {
        mProjectView.showProgress();
        mProjectModel.cityList(new OnHttpCallBack<CityHttpResult>() {
            @Override
            public void onSuccessful(CityHttpResult cityHttpResult) {
                // Each callback path hides progress before doing anything else, so the indicator
                // clears whether the data or an error follows.
                mProjectView.hideProgress();
                mProjectView.showCityData(cityHttpResult);
            }

            @Override
            public void onFailed(String errorMsg) {
                // Failures reach the view as the text ProjectModel built, such as the server's
                // message or a network notice.
                mProjectView.hideProgress();
                mProjectView.showErrorMsg(errorMsg);
            }
        });
    }

    @Override
    public void officeList() {
        mProjectView.showProgress();
        mProjectModel.officeList(new OnHttpCallBack<OfficeBean>() {
            @Override
            public void onSuccessful(OfficeBean officeBean) {
                mProjectView.hideProgress();
                mProjectView.showOfficeList(officeBean);
            }

            @Override
            public void onFailed(String errorMsg) {
                mProjectView.hideProgress();
                mProjectView.showErrorMsg(errorMsg);
            }
        });
    }

    @Override
    public void projectByArea(String areaId, String cityId, String officeId, String projectType) {
        mProjectView.showProgress();
        mProjectModel.projectByArea(areaId, cityId, officeId, projectType, new OnHttpCallBack<ProjectHttpResult>() {
            @Override
            public void onSuccessful(ProjectHttpResult projectHttpResult) {
                mProjectView.hideProgress();
                // The view gets the result even when its list is empty; the info message below is
                // added on top, not given instead.
                mProjectView.showProjectByArea(projectHttpResult);
                List<ProjectBean> list = projectHttpResult.getList();
                // A null list and a zero-size list are treated alike.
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

    @Override
    public void projectByLatLng(String leftLat, String leftLng, String rightLat, String rightLng,
                                String cityId, String officeId, String projectType) {
        mProjectView.showProgress();
        mProjectModel.projectByLatLng(leftLat, leftLng, rightLat, rightLng, cityId, officeId, projectType, new OnHttpCallBack<ProjectHttpResult>() {
            @Override
            public void onSuccessful(ProjectHttpResult projectHttpResult) {
                mProjectView.hideProgress();
                // Same order as projectByArea: the result first, then the empty-list notice.
                mProjectView.showProjectByLatLng(projectHttpResult);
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
