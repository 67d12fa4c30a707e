/*
 * Lists RegionBean names in main_city_item rows with no selection state. BaseQuickAdapter calls
 * convert once per item it binds. Text such as "X\r\nY" is shown as "XY".
 */
package com.melnevex.glkf.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.melnevex.glkf.R;
import com.melnevex.glkf.bean.CityHttpResult;

import java.util.List;

public class RegionItemAdapter extends BaseQuickAdapter<CityHttpResult.MunicipalBean.RegionBean> {
    public RegionItemAdapter(List<CityHttpResult.MunicipalBean.RegionBean> mDatas) {
        super(R.layout.main_city_item, mDatas);
    }

    @Override
    protected void convert(BaseViewHolder helper, CityHttpResult.MunicipalBean.RegionBean item) {
        // Line breaks are removed, as in RegionAdapter, so the name stays on one line.
        helper.setText(R.id.tv_text, item.getName().replace("\r\n", "").replace("\n", "").trim());

    }


}
