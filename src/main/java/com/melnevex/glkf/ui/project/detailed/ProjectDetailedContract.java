/*
 * Groups the three contracts of the project-detail screen. The view is implemented by
 * ProjectDetailedActivity, the presenter exposes a single getProjectInfo load call, and the model
 * fetches the project by id and type. The model reports its ProjectInfoHttpResult through an
 * OnHttpCallBack, and the presenter passes it on to the view's showProjectInfo.
 */
package com.melnevex.glkf.ui.project.detailed;

import android.content.Context;

import com.melnevex.glkf.base.OnHttpCallBack;
import com.melnevex.glkf.bean.ProjectInfoHttpResult;

/**
 * 项目
 */
public  class ProjectDetailedContract {
    /**
     * ProjectDetailedActivity
     */
    public  interface IProjectView{
        Context getCurContext();
        void showProgress();
        void hideProgress();
        void showInfo(String string);
        void showErrorMsg(String errorStr);
        void showProjectInfo(ProjectInfoHttpResult result);
    }

    /**
     * ProjectDetailedPresenter
     */
    interface IProjectPresenter {
        void getProjectInfo(String projectId, String projectType);
    }


    /**
     * Model
     */
    interface IProjectModel {
        void projectInfo(String projectId, String projectType, OnHttpCallBack<ProjectInfoHttpResult> callBack);
    }
}
