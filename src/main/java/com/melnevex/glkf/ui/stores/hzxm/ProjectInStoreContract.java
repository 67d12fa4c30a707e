/*
 * Declares the three roles of the store-projects screen. The model fetches a store's projects and
 * reports through OnHttpCallBack, the presenter starts that fetch, and the view shows progress,
 * messages and the returned DetailsHttpBean.
 */
package com.melnevex.glkf.ui.stores.hzxm;

import android.content.Context;

import com.melnevex.glkf.base.OnHttpCallBack;
import com.melnevex.glkf.bean.DetailsHttpBean;

/**
 * 合作项目列表
 */

public class ProjectInStoreContract {

    interface ProjectInStoreModel {
        void ProjectListByStoreId(String StoreId,OnHttpCallBack<DetailsHttpBean> storeHttpCallBack);
    }

    interface ProjectInStorePresenter {
        void getProjectListByStoreId(String storeId);
    }

    public interface ProjectInStoreView {
        void showProgress();

        void hideProgress();

        void showInfo(String info);

        void showErrorMsg(String msg);

        Context getCurContext();

        void showProjectInStore(DetailsHttpBean detailsHttpBean);
    }

}
