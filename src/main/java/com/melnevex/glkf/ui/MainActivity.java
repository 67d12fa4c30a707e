/*
 * Hosts the three tab fragments. It builds them in a fixed order and hands them to
 * FragmentTabAdapter, which shows the first at once and swaps the others in as rg_tab changes.
 */
package com.melnevex.glkf.ui;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.widget.RadioGroup;

import com.melnevex.glkf.R;
import com.melnevex.glkf.adapter.FragmentTabAdapter;
import com.melnevex.glkf.base.BaseActivity;
import com.melnevex.glkf.ui.project.ProjectFragment;
import com.melnevex.glkf.ui.report.ReportFragment;
import com.melnevex.glkf.ui.stores.StoresFragment;

import java.util.ArrayList;
import java.util.List;

/** 主界面: 项目, 门店, 报表 三个标签 */
public class MainActivity extends BaseActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);
        // List order must match the order of the radio buttons inside rg_tab, because the adapter
        // maps button index to fragment index.
        List<Fragment> fragments = new ArrayList<>();
        fragments.add(new ProjectFragment());
        fragments.add(new StoresFragment());
        fragments.add(new ReportFragment());
        // No reference is kept; the RadioGroup holds the adapter as its listener.
        new FragmentTabAdapter(this, fragments, R.id.realtabcontent, (RadioGroup) findViewById(R.id.rg_tab));
    }
}
