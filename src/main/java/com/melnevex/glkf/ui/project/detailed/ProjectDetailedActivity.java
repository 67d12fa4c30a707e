/*
 * Shows the details of one project. onCreate binds the views, creates a ProjectDetailedPresenter
 * with this activity as its view, and reads projectId and projectType from the launching Intent.
 * It then asks the presenter for the project info and builds three chart tabs for the same
 * project. The presenter calls back through the IProjectView methods: showProgress and
 * hideProgress around the load, showInfo and showErrorMsg for messages, and showProjectInfo with
 * the result, which fills the title and the detail text views. Tapping the close icon hands the
 * activity to AppManager to finish.
 */
package com.melnevex.glkf.ui.project.detailed;

import android.content.Context;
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
import com.melnevex.glkf.ui.project.detailed.chart.ProjectBarFragment;
import com.melnevex.glkf.ui.project.detailed.chart.ProjectLineFragment;
import com.melnevex.glkf.utils.AppManager;
import com.melnevex.glkf.utils.L;
import com.melnevex.glkf.utils.MyUtils;
import com.melnevex.glkf.utils.ToastUtils;

import java.util.ArrayList;
import java.util.List;

/**
 * 功    能：项目详情
 */
public class ProjectDetailedActivity extends BaseActivity implements ProjectDetailedContract.IProjectView {
    /**
     * ButterKnife.inject fills these view fields in onCreate. They are null before that call and
     * again after the injector's reset.
     */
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
    @InjectView(R.id.tv_dlfbl)
    TextView tv_dlfbl;
    @InjectView(R.id.tv_lcdlfl)
    TextView tv_lcdlfl;
    @InjectView(R.id.tv_ljqyts)
    TextView tv_ljqyts;
    @InjectView(R.id.tv_ljqymj)
    TextView tv_ljqymj;
    @InjectView(R.id.tv_ljqyje)
    TextView tv_ljqyje;
    @InjectView(R.id.tv_ljqzsr)
    TextView tv_ljqzsr;

    /**
     * Created once in onCreate with this activity as its view, so every callback below lands on
     * this instance.
     */
    private ProjectDetailedPresenter mProjectDetailedPresenter;
    /**
     * Holds the tab fragments in radio-button order, because FragmentTabAdapter maps each list
     * position to a tab index. initFragment only appends, so it must run once per instance or the
     * tabs would be duplicated.
     */
    private List<Fragment> fragments = new ArrayList<>();


    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_project_detailed);
        // This must come after setContentView, so the ids can be found in the inflated layout. It
        // must also come before iv_cloase is used on the next line, or that field is still null.
        ButterKnife.inject(this);
        iv_cloase.setVisibility(View.VISIBLE);
        mProjectDetailedPresenter = new ProjectDetailedPresenter(this);
        // getStringExtra returns null when the extra is absent, and such nulls are passed
        // unchanged to the presenter and to all three fragments.
        String projectId = getIntent().getStringExtra("projectId");
        String projectType = getIntent().getStringExtra("projectType");
        L.i("=============================得到项目=" + projectType);
        // The load starts before the tabs are built. Its result arrives asynchronously through
        // showProjectInfo, so the text views keep their layout text until then.
        mProjectDetailedPresenter.getProjectInfo(projectId, projectType);
        initFragment(projectId, projectType);
    }

    public void initFragment(String projectId, String projectType) {
        // Every fragment gets the same projectId and projectType. Only the second argument differs
        // ("0", "1", "2"), and it pairs the bar chart with the first tab and line charts with the
        // other two.
        fragments.add(new ProjectBarFragment(projectId,"0",projectType));
        fragments.add(new ProjectLineFragment(projectId,"1",projectType));
        fragments.add(new ProjectLineFragment(projectId,"2",projectType));
        // The adapter swaps the fragments inside R.id.realtabcontent as radioGroup's checked
        // button changes. The index it reports is the position in fragments.
        FragmentTabAdapter tabAdapter = new FragmentTabAdapter(this, fragments, R.id.realtabcontent, radioGroup);
        //附带Extra事件：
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
        if (projectInfoHttpResult != null) {
            ProjectInfo data = projectInfoHttpResult.getData();
            if (data != null) {
                tv_title.setText(data.getProjectName());
                MyUtils.setTextView(tv_xmxz, "代理");
                MyUtils.setTextView(tv_xmmc, data.getProjectName());
                MyUtils.setTextView(tv_xmdz, data.getProjectAddress());
                MyUtils.setTextView(tv_sssyb, data.getOfficeName());
                // Name and phone are joined with four spaces into one view.
                MyUtils.setTextView(tv_acjl, data.getResponsibleFullname() + "    " + data.getResponsibleTelephone());
                MyUtils.setTextView(tv_kfs, data.getDeveloper());
                MyUtils.setTextView(tv_dlfbl, data.getAgreementAgentRate());
                MyUtils.setTextView(tv_lcdlfl, data.getAgencyRemainingRate());
                MyUtils.setTextView(tv_ljqyts, data.getSignCount() + "套");
                MyUtils.setTextView(tv_ljqymj, data.getSignArea() + "㎡");
                MyUtils.setTextView(tv_ljqyje, data.getSignAmount() + "元");
                MyUtils.setTextView(tv_ljqzsr, data.getQuanzeAmount() + "元");
            }
        }
    }

    @OnClick({R.id.iv_cloase})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.iv_cloase:
                AppManager.getAppManager().finishActivity();
                break;
        }
    }


}
