package com.melnevex.glkf.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.melnevex.glkf.R;
import com.melnevex.glkf.bean.CityHttpResult;

import java.util.List;

/**
 * Shows region names in R.layout.main_city_item.
 */
public class RegionItemAdapter extends BaseQuickAdapter<CityHttpResult.MunicipalBean.RegionBean> {
    public RegionItemAdapter(List<CityHttpResult.MunicipalBean.RegionBean> mDatas) {
        super(R.layout.main_city_item, mDatas);
    }

    @Override
    protected void convert(BaseViewHolder helper, CityHttpResult.MunicipalBean.RegionBean item) {
        helper.getLayoutPosition();
        // Each CR-LF pair is replaced by the four visible characters \r\n, so the name stays on
        // one line. A lone "\n" is left as it is.
        helper.setText(R.id.tv_text, item.getName().replace("\r\n", "\\r\\n"));

    }


}
