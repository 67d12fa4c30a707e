/*
 * Shows one store's details. It reads the store id and name from the starting Intent, asks the
 * presenter to load the store record, and builds three chart tabs for the same id. The presenter
 * calls back into the IStoresView methods here to show or hide the progress dialog, toast errors,
 * and finally fill the text fields. The store id from that response is kept and passed on when the
 * user opens the store's cooperation projects; the close icon finishes the screen.
 */
package com.melnevex.glkf.ui.stores.detailed;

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
import com.melnevex.glkf.bean.StoresInfoBean;
import com.melnevex.glkf.bean.StoresInfoHttpResult;
import com.melnevex.glkf.ui.stores.detailed.chart.StoresBarFragment;
import com.melnevex.glkf.ui.stores.detailed.chart.StoresLineFragment;
import com.melnevex.glkf.ui.stores.hzxm.ProjectInStoreActivity;
import com.melnevex.glkf.utils.MyUtils;
import com.melnevex.glkf.utils.ToastUtils;

import java.util.ArrayList;
import java.util.List;

public class StoresDetailedActivity extends BaseActivity implements StoresDetailedContract.IStoresView {

    @InjectView(R.id.iv_cloase)
    ImageView iv_cloase;
    @InjectView(R.id.tv_title)
    TextView tv_title;
    @InjectView(R.id.radioGroup)
    RadioGroup radioGroup;
    @InjectView(R.id.tv_mdmc)
    TextView tv_mdmc;//名称
    @InjectView(R.id.tv_ssgs)
    TextView tv_ssgs;//所属公司
    @InjectView(R.id.tv_fwqy)
    TextView tv_fwqy;//服务区域
    @InjectView(R.id.tv_mddz)
    TextView tv_mddz;//门店详细地址
    @InjectView(R.id.tv_lsqk)
    TextView tv_lsqk;//链锁情况
    @InjectView(R.id.tv_jjrs)
    TextView tv_jjrs;//经纪人数量
    @InjectView(R.id.tv_kzqd)
    TextView tv_kzqd;
    @InjectView(R.id.tv_kjxy)
    TextView tv_kjxy;//框架协议
    @InjectView(R.id.tv_sffp)
    TextView tv_sffp;//是否加盟品牌战略伙伴
    @InjectView(R.id.tv_xsp)
    TextView tv_xsp;//是否在店内安装大屏
    @InjectView(R.id.tv_hzxm)
    TextView tv_hzxm;//门店合作项目数量
    @InjectView(R.id.tv_ljbbs)
    TextView tv_ljbbs;
    @InjectView(R.id.tv_ljdks)
    TextView tv_ljdks;//累计带客数
    @InjectView(R.id.tv_ljrcs)
    TextView tv_ljrcs;//累计认筹数
    @InjectView(R.id.tv_ljqys)
    TextView tv_ljqys;//累计签约数
    @InjectView(R.id.tv_show_project)
    TextView tv_show_project;//查看门店合作项目


    private StoresDetailedPresenter mStoresDetailedPresenter;
    /**
     * Holds the chart pages in tab order: index 0 is the bar chart, and 1 and 2 are line charts.
     */
    private List<Fragment> fragments = new ArrayList<>();
    /**
     * Set only from a successful response, so it stays null until store info arrives.
     */
    private String storeId;//门店id

    /**
     * setContentView must run before ButterKnife.inject, and inject must run before any field is
     * used, or the fields are still null. The fixed title is replaced by the Intent's store name
     * at the end; the store data itself arrives later through showStoreInfo.
     */
    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_stores_detailed);
        ButterKnife.inject(this);
        iv_cloase.setVisibility(View.VISIBLE);
        tv_title.setText("门店");
        mStoresDetailedPresenter = new StoresDetailedPresenter(this);
        // The extra key here is "storesId", while the project screen below is started with the key
        // "storeId".
        String storesId = getIntent().getStringExtra("storesId");
        String storesName = getIntent().getStringExtra("storesName");
        mStoresDetailedPresenter.getAcyStoreInfo(storesId);
        initFragment(storesId);
        tv_title.setText(storesName);
    }

    /**
     * Each page gets the same store id plus a type string "0", "1" or "2". The adapter receives
     * the pages, the realtabcontent container and radioGroup.
     */
    public void initFragment(String storesId){
        fragments.add(new StoresBarFragment(storesId,"0"));
        fragments.add(new StoresLineFragment(storesId,"1"));
        fragments.add(new StoresLineFragment(storesId,"2"));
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
    public void showInfo(String string) {
        ToastUtils.toastMessage(this,string);
    }
    @Override
    public void showErrorMsg(String msg) {
        ToastUtils.toastMessage(this,msg);
    }

    /**
     * Both the wrapper and its data are null-checked; if either is null, no field changes and
     * storeId keeps its old value. Otherwise each getter's value goes through MyUtils.setTextView
     * into one TextView; for example, getDirectorNumber fills tv_jjrs.
     */
    @Override
    public void showStoreInfo(StoresInfoHttpResult storesInfoHttpResult) {
        if (storesInfoHttpResult!=null){
            StoresInfoBean data = storesInfoHttpResult.getData();
            if (data!=null){
                storeId = data.getStoreId();
                MyUtils.setTextView(tv_mdmc,data.getStoreName());
                MyUtils.setTextView(tv_ssgs,data.getCompanyName());
                MyUtils.setTextView(tv_fwqy,data.getAreaName());
                MyUtils.setTextView(tv_mddz,data.getAddressDetail());
                MyUtils.setTextView(tv_lsqk,data.getLiansuoCase());
                MyUtils.setTextView(tv_jjrs,data.getDirectorNumber());
                MyUtils.setTextView(tv_kzqd,data.getQdUserName());
                MyUtils.setTextView(tv_kjxy,data.getFrameworkAgreement());
                MyUtils.setTextView(tv_sffp,data.getBrandStrategy());
                MyUtils.setTextView(tv_xsp,data.getScreenInstall());
                MyUtils.setTextView(tv_hzxm,data.getB2cProjectNumber());
                MyUtils.setTextView(tv_ljbbs,data.getCustRecordsNumber());
                MyUtils.setTextView(tv_ljdks,data.getCustGuideNumber());
                MyUtils.setTextView(tv_ljrcs,data.getCustCouponNumber());
                MyUtils.setTextView(tv_ljqys,data.getCustSigningNumber());
            }
        }
    }

    /**
     * Serves both bound clicks by view id; any other id does nothing.
     */
    @OnClick({R.id.tv_show_project, R.id.iv_cloase})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.tv_show_project:
                // If tapped before showStoreInfo has run, storeId is still null and the extra
                // carries null.
                startActivity(new Intent(this,ProjectInStoreActivity.class).putExtra("storeId",storeId));
                break;
            case R.id.iv_cloase:
                finish();
                break;
        }
    }
}
