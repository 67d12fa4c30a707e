/*
 * Declares the project search roles: the view ProjectSearchActivity implements, a presenter that
 * takes a name to search, and a model that runs the query and reports through OnHttpCallBack.
 */
package com.melnevex.glkf.ui.project.search;

import android.content.Context;

import com.melnevex.glkf.base.OnHttpCallBack;
import com.melnevex.glkf.bean.ProjectHttpResult;

public class ProjectSearchContract {
    public interface IProjectView {
        Context getCurContext();

        void showProgress();

        void hideProgress();

        void showInfo(String info);

        void showErrorMsg(String msg);


        void showProjectList(ProjectHttpResult projectHttpResult);


    }

    interface IProjectPresenter {
        void getProjectListByName(String name);
    }

    interface IProjectModel {
        void projectListByName(String name,OnHttpCallBack<ProjectHttpResult> callBack);
    }
}
