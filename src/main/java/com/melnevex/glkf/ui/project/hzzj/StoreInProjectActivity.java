/*
 * Shows the stores returned for one project. onCreate reads the project id from the launching
 * intent, sets up the header and asks StoreInProjectPresenter to load the data. The presenter
 * reports back through the view methods below: it wraps the request between showProgress and
 * hideProgress, then either toasts an error or calls showStoreInProject. That method fills
 * DetailAdapter2 and makes each row's text click open StoresDetailedActivity for that store.
 */
package com.melnevex.glkf.ui.project.hzzj;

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
import com.melnevex.glkf.adapter.DetailAdapter2;
import com.melnevex.glkf.base.BaseActivity;
import com.melnevex.glkf.bean.DetailsHttpBean2;
import com.melnevex.glkf.ui.stores.detailed.StoresDetailedActivity;
import com.melnevex.glkf.utils.L;
import com.melnevex.glkf.utils.ToastUtils;

/**
 * 合作中介
 */

public class StoreInProjectActivity extends BaseActivity implements StoreInProjectContract.StoreInProjectView {
    @InjectView(R.id.iv_cloase)
    ImageView iv_cloase;
    @InjectView(R.id.tv_title)
    TextView tv_title;
    @InjectView(R.id.rv_hzxm)
    RecyclerView mRv;
    private StoreInProjectContract.StoreInProjectPresenter mStoreInProjectPresenter;
    private DetailAdapter2 mAdapter;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_hzxm);
        ButterKnife.inject(this);
        // getStringExtra returns null when the extra is missing, and that null goes into the
        // request unchanged.
        String projectId = getIntent().getStringExtra("projectId");
        iv_cloase.setVisibility(View.VISIBLE);
        tv_title.setText("合作中介");
        mStoreInProjectPresenter = new StoreInProjectPresenter(this);
        L.i("======================项目id" + projectId);
        // The request starts before mAdapter is built, but its result comes back through a
        // main-thread post after onCreate returns, so showStoreInProject finds the adapter in
        // place.
        mStoreInProjectPresenter.getProjectStoreData(projectId);
        mAdapter = new DetailAdapter2(this);
        mRv.setLayoutManager(new LinearLayoutManager(this));
    }

    @OnClick(R.id.iv_cloase)
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.iv_cloase:
                finish();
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
    public void showStoreInProject(DetailsHttpBean2 detailsHttpBean2) {

        L.i("------------------设置适配器");
        // The adapter is attached only at the end of this method, so the list stays empty until
        // the first successful result; failures leave it untouched.
        mAdapter.setMlist(detailsHttpBean2.getList());
        mAdapter.setTextOnClickListener(new DetailAdapter2.TextOnClickListener() {
            @Override
            public void onTextClick(String storeId, String storeName) {
                startActivity(new Intent(StoreInProjectActivity.this, StoresDetailedActivity.class)
                        .putExtra("storesId", storeId).putExtra("storesName", storeName));
            }
        });
        mRv.setAdapter(mAdapter);
    }
}
