/*
 * Declares the three roles of this screen: the view the activity implements, a presenter that
 * starts a load for a project id, and a model that fetches the data and reports through
 * OnHttpCallBack.
 */
package com.melnevex.glkf.ui.project.hzzj;

import android.content.Context;

import com.melnevex.glkf.base.OnHttpCallBack;
import com.melnevex.glkf.bean.DetailsHttpBean2;

public class StoreInProjectContract {
    public interface StoreInProjectView {

        Context getCurContext();

        void showProgress();

        void hideProgress();

        void showInfo(String info);

        void showErrorMsg(String msg);


        void showStoreInProject(DetailsHttpBean2 detailsHttpBean2);
    }

    interface StoreInProjectPresenter {
        void getProjectStoreData(String projectId);
    }

    interface StoreInProjectModel {
        void projectStoreData(String projectId, OnHttpCallBack<DetailsHttpBean2> callBack);
    }
}
