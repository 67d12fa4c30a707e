/*
 * Shows the cooperating projects of one store. The store id arrives as the "storeId" intent extra,
 * a ProjectInStorePresenter fetches that store's project list, and the result is shown in a
 * RecyclerView through a DetailAdapter. The activity is the presenter's view, so the presenter
 * drives the progress dialog, the error toasts and the list display through the ProjectInStoreView
 * callbacks. Tapping a row's text opens one of two project-detail screens, chosen by the project
 * type.
 */
package com.melnevex.glkf.ui.stores.hzxm;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.InjectView;
import butterknife.OnClick;

import com.melnevex.glkf.R;
import com.melnevex.glkf.adapter.DetailAdapter;
import com.melnevex.glkf.base.BaseActivity;
import com.melnevex.glkf.bean.DetailsHttpBean;
import com.melnevex.glkf.ui.project.detailed.ProjectDetailedActivity;
import com.melnevex.glkf.ui.project.detailed.ProjectDetailedDianActivity;
import com.melnevex.glkf.utils.L;
import com.melnevex.glkf.utils.ToastUtils;

/**
 * 合作项目
 */

public class ProjectInStoreActivity extends BaseActivity implements ProjectInStoreContract.ProjectInStoreView {

    @InjectView(R.id.iv_cloase)
    ImageView iv_cloase;
    @InjectView(R.id.tv_title)
    TextView tv_title;
    private DetailAdapter mAdapter;
    private ProjectInStoreContract.ProjectInStorePresenter mProjectInStorePresenter;
    @InjectView(R.id.rv_hzxm)
    RecyclerView mRv;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_hzxm);
        ButterKnife.inject(this);
        // getStringExtra returns null when the extra is absent, and that null is passed on
        // unchanged to the request.
        String storeId = getIntent().getStringExtra("storeId");
        iv_cloase.setVisibility(View.VISIBLE);
        tv_title.setText("合作项目");

        mProjectInStorePresenter = new ProjectInStorePresenter(this);
        L.i("======================门店id"+storeId);
        // The request starts before mAdapter is assigned below. This relies on the model
        // delivering results through the main-thread scheduler, which posts them to run after
        // onCreate returns, so the adapter is set by the time showProjectInStore runs.
        mProjectInStorePresenter.getProjectListByStoreId(storeId);

        mAdapter = new DetailAdapter(this);
        //设置布局管理器
        mRv.setLayoutManager(new LinearLayoutManager(this));
    }

    @OnClick({R.id.iv_cloase})
    public void onClick(View view) {

        switch (view.getId()) {
            case R.id.iv_cloase:
                finish();
                break;

            default:
                break;
        }
    }

    @Override
    public Context getCurContext() {
        return this;
    }

    @Override
    public void showProgress() {
        showDialog();
    }

    @Override
    public void hideProgress() {
        hideDialog();
    }

    @Override
    public void showInfo(String info) {
        ToastUtils.toastMessage(this, info);
    }

    @Override
    public void showErrorMsg(String msg) {
        ToastUtils.toastMessage(this, msg);
    }

    @Override
    public void showProjectInStore(DetailsHttpBean detailsHttpBean) {
        L.i("------------------设置适配器");
        // This runs once per successful response, and the list, the click listener and the adapter
        // attachment are all applied again each time.
        mAdapter.setMlist(detailsHttpBean.getList());
        mAdapter.setTextOnClickListener(new DetailAdapter.TextOnClickListener() {
            @Override
            public void onTextClick(String projectId, String projectType) {
                // Type "1" opens ProjectDetailedDianActivity and "2" opens
                // ProjectDetailedActivity. Any other value, including null, does nothing. Both
                // screens receive the id and the type as extras.
                if ("1".equals(projectType)) {
                    startActivity(new Intent(ProjectInStoreActivity.this, ProjectDetailedDianActivity.class)
                            .putExtra("projectId", projectId).putExtra("projectType", projectType));
                } else if ("2".equals(projectType)) {
                    startActivity(new Intent(ProjectInStoreActivity.this, ProjectDetailedActivity.class)
                            .putExtra("projectId", projectId).putExtra("projectType", projectType));
                }
            }
        });
        mRv.setAdapter(mAdapter);
    }
}
