/*
 * Fills the tv_text view of main_city_item with the name of each office ListBean. BaseQuickAdapter
 * calls convert with a holder for every item it binds.
 */
package com.melnevex.glkf.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.melnevex.glkf.R;
import com.melnevex.glkf.base.OfficeBean;
import com.melnevex.glkf.utils.L;

import java.util.List;

public class OfficeItemAdapter extends BaseQuickAdapter<OfficeBean.ListBean> {
    public OfficeItemAdapter(List<OfficeBean.ListBean> mDatas) {
        super(R.layout.main_city_item, mDatas);
    }

    @Override
    protected void convert(BaseViewHolder helper, OfficeBean.ListBean item) {
        // The name is read once and used for both calls below.
        String name = item.getName();
        L.i("==============-----------"+name);
        helper.setText(R.id.tv_text, name);
    }


}
