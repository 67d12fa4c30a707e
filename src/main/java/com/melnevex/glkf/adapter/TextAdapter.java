/*
 * Shows each string in the list as-is in tv_text of main_city_item, with one row per string.
 */
package com.melnevex.glkf.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.melnevex.glkf.R;

import java.util.List;

public class TextAdapter extends BaseQuickAdapter<String> {
    public TextAdapter(List<String> mDatas) {
        super(R.layout.main_city_item, mDatas);
    }

    @Override
    protected void convert(BaseViewHolder helper, String item) {
        helper.setText(R.id.tv_text, item);
    }


}
