/*
 * Shows the details of one project. onCreate reads projectId and projectType from the launching
 * Intent, asks a ProjectDetailedPresenter to fetch the project info, and builds three chart
 * fragments that radioGroup switches between. The presenter answers through the IProjectView
 * methods: showProgress and hideProgress toggle the base activity's dialog, showErrorMsg shows a
 * toast, and showProjectInfo fills the text views once data arrives. projectId is kept in a field
 * so a tap on the show-project text can pass it on to StoreInProjectActivity.
 */
package com.melnevex.glkf.ui.project.detailed;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.view.View;
import android.widget.ImageView;
import android.widget.RadioGroup;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.InjectView;
import butterknife.OnClick;

import com.melnevex.glkf.R;
import com.melnevex.glkf.adapter.FragmentTabAdapter;
import com.melnevex.glkf.base.BaseActivity;
import com.melnevex.glkf.bean.ProjectInfo;
import com.melnevex.glkf.bean.ProjectInfoHttpResult;
import com.melnevex.glkf.ui.project.detailed.chart.ProjectDianBarFragment;
import com.melnevex.glkf.ui.project.detailed.chart.ProjectDianLineFragment;
import com.melnevex.glkf.ui.project.hzzj.StoreInProjectActivity;
import com.melnevex.glkf.utils.AppManager;
import com.melnevex.glkf.utils.L;
import com.melnevex.glkf.utils.MyUtils;
import com.melnevex.glkf.utils.ToastUtils;

import java.util.ArrayList;
import java.util.List;

public class ProjectDetailedDianActivity extends BaseActivity implements ProjectDetailedContract.IProjectView {
    @InjectView(R.id.iv_cloase)
    ImageView iv_cloase;
    @InjectView(R.id.tv_title)
    TextView tv_title;

    @InjectView(R.id.radioGroup)
    RadioGroup radioGroup;

    @InjectView(R.id.tv_xmxz)
    TextView tv_xmxz;
    @InjectView(R.id.tv_xmmc)
    TextView tv_xmmc;
    @InjectView(R.id.tv_xmdz)
    TextView tv_xmdz;
    @InjectView(R.id.tv_sssyb)
    TextView tv_sssyb;
    @InjectView(R.id.tv_acjl)
    TextView tv_acjl;
    @InjectView(R.id.tv_kfs)
    TextView tv_kfs;
    @InjectView(R.id.tv_wtqx)
    TextView tv_wtqx;
    @InjectView(R.id.tv_hzzj)
    TextView tv_hzzj;
    @InjectView(R.id.tv_rcbshj)
    TextView tv_rcbshj;
    @InjectView(R.id.tv_scjehj)
    TextView tv_scjehj;
    @InjectView(R.id.tv_kfsbtze)
    TextView tv_kfsbtze;
    @InjectView(R.id.tv_qzsrhj)
    TextView tv_qzsrhj;
    @InjectView(R.id.tv_yfyhj)
    TextView tv_yfyhj;
    @InjectView(R.id.tv_jsrhj)
    TextView tv_jsrhj;
    @InjectView(R.id.tv_dsms)
    TextView tv_dsms;

    @InjectView(R.id.tv_show_project)
    TextView tv_show_project;

    /**
     * Created in onCreate with this activity as its view, so its callbacks come back to the
     * methods below.
     */
    private ProjectDetailedPresenter mProjectDetailedPresenter;
    /**
     * Passed to FragmentTabAdapter with radioGroup. initFragment adds, in order, the bar fragment
     * and then two line fragments.
     */
    private List<Fragment> fragments = new ArrayList<>();

    /**
     * Kept after onCreate so onClick can forward the same id.
     */
    private String projectId;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_project_detail_dian);

        // Must come after setContentView, because the injector looks every field up in that layout
        // and fails on a missing id.
        ButterKnife.inject(this);

        iv_cloase.setVisibility(View.VISIBLE);

        mProjectDetailedPresenter = new ProjectDetailedPresenter(this);

        // getStringExtra returns null when the extra is absent, and that null then goes to both
        // the presenter and the fragments.
        projectId = getIntent().getStringExtra("projectId");

        String projectType = getIntent().getStringExtra("projectType");

        // Starts the request before the fragments are built. The reply comes back later on the
        // main thread, so showProjectInfo runs after onCreate returns.
        mProjectDetailedPresenter.getProjectInfo(projectId, projectType);

        initFragment(projectId, projectType);
    }


    public void initFragment(String projectId, String projectType) {

        // Each fragment gets the same project id and type plus its own code, "0", "1" or "2". The
        // two line fragments differ only in that code.
        fragments.add(new ProjectDianBarFragment(projectId, "0", projectType));
        fragments.add(new ProjectDianLineFragment(projectId, "1", projectType));
        fragments.add(new ProjectDianLineFragment(projectId, "2", projectType));

        // Ties the fragment list to radioGroup, with R.id.realtabcontent as the container the
        // fragments are shown in.
        FragmentTabAdapter tabAdapter = new FragmentTabAdapter(this, fragments, R.id.realtabcontent, radioGroup);

        tabAdapter.setOnRgsExtraCheckedChangedListener(new FragmentTabAdapter.OnRgsExtraCheckedChangedListener() {
            @Override
            public void OnRgsExtraCheckedChanged(RadioGroup radioGroup, int checkedId, int index) {

            }
        });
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
    public void showProjectInfo(ProjectInfoHttpResult projectInfoHttpResult) {
        // If the result or its data is null, every view keeps its layout text.
        if (projectInfoHttpResult != null) {

            ProjectInfo projectInfo = projectInfoHttpResult.getData();

            if (projectInfo != null) {
                // The title is set directly. Every other field goes through MyUtils.setTextView.
                tv_title.setText(projectInfo.getProjectName());
                MyUtils.setTextView(tv_xmxz, projectInfo.getType());
                MyUtils.setTextView(tv_xmmc, projectInfo.getProjectName());
                MyUtils.setTextView(tv_xmdz, projectInfo.getProjectAddress());
                MyUtils.setTextView(tv_sssyb, projectInfo.getOfficeName());
                // Joins the responsible person's name and telephone with three spaces, for example
                // "Wang" and "123" give "Wang   123".
                MyUtils.setTextView(tv_acjl, projectInfo.getResponsibleFullname() + "   " + projectInfo.getResponsibleTelephone());
                MyUtils.setTextView(tv_kfs, projectInfo.getDeveloper());
                // Start and end dates are joined with "——" into one range string.
                MyUtils.setTextView(tv_wtqx, projectInfo.getDistributionStartdate() + "——" + projectInfo.getDistributionEnddate());
                // A unit suffix is appended to the count, and "元" is appended to each amount
                // below. The coupon count on the next line is passed with no suffix.
                MyUtils.setTextView(tv_hzzj, projectInfo.getStoreCount() + "个");
                MyUtils.setTextView(tv_rcbshj, projectInfo.getCouponCount() );
                MyUtils.setTextView(tv_scjehj, projectInfo.getReceiveCouponAmount() + "元");
                MyUtils.setTextView(tv_kfsbtze, projectInfo.getDevSubsidyAmount() + "元");
                L.i("-------------------------------权责收入"+projectInfo.getQuanzeAmount());
                MyUtils.setTextView(tv_qzsrhj, projectInfo.getQuanzeAmount() + "元");
                MyUtils.setTextView(tv_yfyhj, projectInfo.getAcySettlementAmount() + "元");
                MyUtils.setTextView(tv_jsrhj, projectInfo.getJinShouru() + "元");
            }
        }
    }

    /**
     * ButterKnife binds this one method to both ids, so the switch on getId picks the action.
     */
    @OnClick({R.id.tv_show_project, R.id.iv_cloase})
    public void onClick(View view) {
        switch (view.getId()) {


            case R.id.tv_show_project:
                // Passes the stored projectId under the same "projectId" key this activity reads
                // from its own Intent.
                startActivity(new Intent(this, StoreInProjectActivity.class)
                        .putExtra("projectId", projectId));


                break;

            case R.id.iv_cloase:
                // Closing goes through AppManager instead of a direct finish() call.
                AppManager.getAppManager().finishActivity();
                break;

        }
    }
}
