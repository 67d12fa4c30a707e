/*
 * Puts each ProjectBean's project name into tv_text of activity_stores_item. BaseQuickAdapter
 * calls convert for every bound item.
 */
package com.melnevex.glkf.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.melnevex.glkf.R;
import com.melnevex.glkf.bean.ProjectBean;

import java.util.List;

public class ProjectItemAdapter extends BaseQuickAdapter<ProjectBean> {
    public ProjectItemAdapter(List<ProjectBean> mDatas) {
        super(R.layout.activity_stores_item, mDatas);
    }

    @Override
    protected void convert(BaseViewHolder helper, ProjectBean item) {
        helper.setText(R.id.tv_text, item.getProjectName());
    }


}
