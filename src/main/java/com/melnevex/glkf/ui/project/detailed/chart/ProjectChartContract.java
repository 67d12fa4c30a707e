/*
 * Groups the three roles of the project report screen. The view asks an IProjectPresenter for a
 * report, and the presenter calls IProjectModel.projectReport with an OnHttpCallBack. The callback
 * answers through the IProjectView methods. Only the view interface is public, for the fragments
 * that implement it.
 */
package com.melnevex.glkf.ui.project.detailed.chart;

import android.content.Context;

import com.melnevex.glkf.base.OnHttpCallBack;
import com.melnevex.glkf.bean.ProjectChartHttpResult;

public class ProjectChartContract {
    interface IProjectModel{
     void projectReport(String projectId, String reportType, String projectType, OnHttpCallBack<ProjectChartHttpResult> callBack);

    }

     interface IProjectPresenter{
         void getProjectReport(String projectId, String reportType, String projectType);
    }

    public interface IProjectView{
         Context getCurContext();
         void showProgress();
         void hideProgress();
         void showInfo(String info);
         void showErrorMsg(String msg);
         void showChar(ProjectChartHttpResult projectChartHttpResult);
    }
}
