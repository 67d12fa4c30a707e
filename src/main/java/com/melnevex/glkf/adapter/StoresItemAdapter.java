/*
 * Fills tv_text of activity_stores_item with each StoresBean's store name. BaseQuickAdapter calls
 * convert for every bound item.
 */
package com.melnevex.glkf.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.melnevex.glkf.R;
import com.melnevex.glkf.bean.StoresBean;

import java.util.List;

public class StoresItemAdapter extends BaseQuickAdapter<StoresBean> {
    public StoresItemAdapter(List<StoresBean> mDatas) {
        super(R.layout.activity_stores_item, mDatas);
    }

    @Override
    protected void convert(BaseViewHolder helper, StoresBean item) {
        helper.setText(R.id.tv_text, item.getStoreName());
    }


}
