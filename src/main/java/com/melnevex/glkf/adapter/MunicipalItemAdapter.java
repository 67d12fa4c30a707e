/*
 * Shows each MunicipalBean's name in the tv_text view of main_city_item. BaseQuickAdapter inflates
 * that layout and calls convert once for each item it binds.
 */
package com.melnevex.glkf.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.melnevex.glkf.R;
import com.melnevex.glkf.bean.CityHttpResult;

import java.util.List;

public class MunicipalItemAdapter extends BaseQuickAdapter<CityHttpResult.MunicipalBean> {
    public MunicipalItemAdapter(List<CityHttpResult.MunicipalBean> mDatas) {
        super(R.layout.main_city_item, mDatas);
    }

    @Override
    protected void convert(BaseViewHolder helper, CityHttpResult.MunicipalBean item) {
        helper.setText(R.id.tv_text, item.getName());
    }


}
