/*
 * Feeds a ListView with SortModel rows that are expected to be sorted already, so rows sharing a
 * first letter sit together. Each row shows the project name, and the catalog letter appears only
 * on the first row of its letter group, found by scanning from the top.
 */
package com.melnevex.glkf.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ListView;
import android.widget.TextView;

import com.melnevex.glkf.R;
import com.melnevex.glkf.bean.SortModel;

import java.util.List;

/** 按拼音首字母排好序的列表, 每个字母的第一行显示字母标题 */
public class SortAdapter extends BaseAdapter {
    private Context mContext;
    private List<SortModel> list;
    private ListView listView;

    public SortAdapter(Context mContext, List<SortModel> list, ListView listView) {
        this.mContext = mContext;
        this.list = list;
        this.listView = listView;
    }

    @Override
    public int getCount() {
        return list.size();
    }

    @Override
    public Object getItem(int position) {
        return list.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View view, ViewGroup parent) {
        // Reuses a recycled row when the ListView offers one. The catalog view is set visible or
        // gone on every bind, so a recycled header does not linger.
        if (view == null) {
            view = LayoutInflater.from(mContext).inflate(R.layout.item_sort, listView, false);
        }
        TextView tvLetter = (TextView) view.findViewById(R.id.tv_catalog);
        TextView tvTitle = (TextView) view.findViewById(R.id.tv_title);
        SortModel model = list.get(position);
        // 该字母第一次出现的行显示字母标题
        if (position == getPositionForSection(model.getSortLetters().charAt(0))) {
            tvLetter.setVisibility(View.VISIBLE);
            tvLetter.setText(model.getSortLetters());
        } else {
            tvLetter.setVisibility(View.GONE);
        }
        tvTitle.setText(model.getProjectName());
        return view;
    }

    /** 某个首字母第一次出现的位置, 没有时为 -1 */
    public int getPositionForSection(int section) {
        // A linear scan per call, so each bind costs O(n). Example: letters A, A, B give 0 for A
        // and 2 for B, so rows 0 and 2 show headers.
        for (int i = 0; i < getCount(); i++) {
            if (list.get(i).getSortLetters().toUpperCase().charAt(0) == section) {
                return i;
            }
        }
        return -1;
    }
}
