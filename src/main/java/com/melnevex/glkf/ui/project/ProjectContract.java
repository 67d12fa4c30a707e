/*
 * Declares the three roles of the project screen. The view shows progress, messages and results;
 * the presenter takes user requests; the model runs the HTTP calls and reports back through
 * OnHttpCallBack. Only the view interface is public, while the presenter and model interfaces are
 * visible within this package only.
 */
package com.melnevex.glkf.ui.project;

import android.content.Context;

import com.melnevex.glkf.base.OfficeBean;
import com.melnevex.glkf.base.OnHttpCallBack;
import com.melnevex.glkf.bean.CityHttpResult;
import com.melnevex.glkf.bean.ProjectHttpResult;

public class ProjectContract {

    public interface IProjectView {

        void showProgress();

        void hideProgress();

        void showErrorMsg(String errorMsg);

        void showInfo(String info);

        Context getCurContext();

        /**
         * Receives the result even when its list is empty; in that case the presenter follows with
         * a separate info message.
         */
        void showProjectByLatLng(ProjectHttpResult projectHttpResult);

        void showProjectByArea(ProjectHttpResult projectHttpResult);

        void showCityData(CityHttpResult cityHttpResult);

        void showOfficeList(OfficeBean officeBean);
    }

    interface IProjectPresenter {
        void cityList();

        void officeList();

        void projectByArea(String areaId, String cityId, String officeId, String projectType);

        void projectByLatLng(String leftLat, String leftLng, String rightLat, String rightLng,
                             String cityId, String officeId, String projectType);
    }

    interface IProjectModel {
        void cityList(OnHttpCallBack<CityHttpResult> callBack);

        void officeList(OnHttpCallBack<OfficeBean> callBack);

        void projectByArea(String areaId, String cityId, String officeId, String projectType,
                           OnHttpCallBack<ProjectHttpResult> callBack);

        void projectByLatLng(String leftLat, String leftLng, String rightLat, String rightLng,
                             String cityId, String officeId, String projectType,
                             OnHttpCallBack<ProjectHttpResult> callBack);
    }
}
