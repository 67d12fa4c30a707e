/*
 * Searches projects by name as the user types. Every non-empty change of the search field triggers
 * a request through ProjectSearchPresenter, which reports back through the view methods below.
 * Each successful result rebuilds the list's adapter and swaps in a fresh item click listener.
 * That listener opens one of two detail screens, chosen by the project's type. The screen shows no
 * progress dialog, only toasts for information and errors.
 */
package com.melnevex.glkf.ui.project.search;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.ImageView;

import butterknife.ButterKnife;
import butterknife.InjectView;
import butterknife.OnClick;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.melnevex.glkf.R;
import com.melnevex.glkf.adapter.ProjectItemAdapter;
import com.melnevex.glkf.base.BaseActivity;
import com.melnevex.glkf.bean.ProjectBean;
import com.melnevex.glkf.bean.ProjectHttpResult;
import com.melnevex.glkf.ui.project.detailed.ProjectDetailedActivity;
import com.melnevex.glkf.ui.project.detailed.ProjectDetailedDianActivity;
import com.melnevex.glkf.utils.L;
import com.melnevex.glkf.utils.ToastUtils;
import com.melnevex.glkf.widget.ClearEditText;

import java.util.List;

/**
 * 项目搜索
 */

public class ProjectSearchActivity extends BaseActivity implements ProjectSearchContract.IProjectView {

    @InjectView(R.id.rv_stores)
    RecyclerView rv_stores;
    @InjectView(R.id.iv_cloase)
    ImageView iv_cloase;
    @InjectView(R.id.mClearEditText)
    ClearEditText mClearEditText;
    private ProjectSearchPresenter projectSearchPresenter;
    // the item click listener of the latest search result, replaced on every new result
    private OnItemClickListener mItemClickListener;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_project_search);
        ButterKnife.inject(this);
        projectSearchPresenter = new ProjectSearchPresenter(this);
        // Typing is not debounced: entering abc sends three requests, for a, ab and abc. A request
        // still pending when the next one starts is cancelled by ProjectSearchModel.
        mClearEditText.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Clearing the field sends no request, so the last result list stays on screen.
                if (!"".equals(s.toString()))
                    projectSearchPresenter.getProjectListByName(s.toString());
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });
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

    /**
     * Left empty, so the presenter's progress calls have no visible effect while the user types.
     */
    @Override
    public void showProgress() {

    }

    @Override
    public void hideProgress() {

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
    public void showProjectList(ProjectHttpResult projectHttpResult) {
        List<ProjectBean> list = projectHttpResult.getList();
        // A null list leaves the previous adapter and listener in place, while an empty list
        // installs an empty adapter.
        if (list != null) {
            // A new layout manager and adapter are created for every result, instead of updating
            // one adapter's data.
            rv_stores.setLayoutManager(new LinearLayoutManager(this));
            rv_stores.setAdapter(new ProjectItemAdapter(list));

            // Removing the previous listener before adding the new one keeps a single handler
            // attached, so one tap starts one detail screen.
            if (mItemClickListener != null) {
                rv_stores.removeOnItemTouchListener(mItemClickListener);
            }
            mItemClickListener = new OnItemClickListener() {
                @Override
                public void SimpleOnItemClick(BaseQuickAdapter baseQuickAdapter, View view, int i) {
                    // Position i indexes the adapter's current data, which is the list from this
                    // same result.
                    List<ProjectBean> mDatas = baseQuickAdapter.getData();
                    ProjectBean projectBean = mDatas.get(i);
                    String projectType = projectBean.getProjectType();
                    L.i("=============================获取项目类型="+projectBean.getProjectType());
                    // Types 1 and 3 open ProjectDetailedDianActivity and type 2 opens
                    // ProjectDetailedActivity, each with projectId and projectType extras. Any
                    // other type, including null, does nothing on tap.
                    if ("1".equals(projectType)) {
                        startActivity(new Intent(ProjectSearchActivity.this, ProjectDetailedDianActivity.class)
                                .putExtra("projectId",
                                        projectBean.getProjectId()).putExtra("projectType", projectType));
                    } else if ("2".equals(projectType)) {
                        startActivity(new Intent(ProjectSearchActivity.this, ProjectDetailedActivity.class)
                                .putExtra("projectId",
                                        projectBean.getProjectId()).putExtra("projectType", projectType));
                    } else if ("3".equals(projectType)) {
                        startActivity(new Intent(ProjectSearchActivity.this, ProjectDetailedDianActivity.class)
                                .putExtra("projectId",
                                        projectBean.getProjectId()).putExtra("projectType", projectType));
                    }
                }
            };
            rv_stores.addOnItemTouchListener(mItemClickListener);
        }
    }
}
