/*
 * Shows region names in main_city_item rows and marks one of them as selected. The row at
 * selectedPosition gets red text and a visible check icon, and every other row gets black text
 * with the icon hidden. Taps report the row position to an optional listener. The caller decides
 * which row is selected by calling setPosition, then refreshing the list.
 */
package com.melnevex.glkf.adapter;

import android.content.Context;
import android.graphics.Color;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.melnevex.glkf.R;
import com.melnevex.glkf.bean.CityHttpResult;
import com.melnevex.glkf.utils.L;

import java.util.List;

public class RegionAdapter extends RecyclerView.Adapter<RegionAdapter.MyHolder> {
    private Context mContext;
    private List<CityHttpResult.MunicipalBean.RegionBean> mlist;
    /**
     * Index of the highlighted row. It defaults to 0, so the first row is marked until setPosition
     * changes it.
     */
    private int selectedPosition;

    public interface TextOnClickListener {
        public void onTextClick(int position);
    }

    private TextOnClickListener listener;




    /**
     * Swaps the reference only. A notify call is needed before rows reflect the new list.
     */
    public void setMlist(List<CityHttpResult.MunicipalBean.RegionBean> mlist) {
        this.mlist = mlist;
    }


    public RegionAdapter(Context mContext) {
        this.mContext = mContext;

    }


    public void setTextOnClickListener(TextOnClickListener listener) {

        this.listener = listener;

    }

    /**
     * Only records the index. The highlight moves once the affected rows are rebound, for example
     * after notifyDataSetChanged.
     */
    public void setPosition(int position) {
        selectedPosition = position;
    }

    @Override
    public MyHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(mContext).inflate(R.layout.main_city_item, parent, false);
        return new MyHolder(view);

    }

    @Override
    public void onBindViewHolder(MyHolder holder, final int position) {
        L.i("----------------" + mlist.get(position).getName().length());
        // Both branches set visibility, text and colour, so a recycled row never keeps an earlier
        // row's highlight. "\r\n" is removed before "\n", because removing "\n" first would leave
        // a stray "\r". For example "A\r\nB \n" becomes "AB \n", then "AB ", then "AB".
        if (position == selectedPosition) {
            holder.iv.setVisibility(View.VISIBLE);
            holder.tv.setText(mlist.get(position).getName().replace("\r\n", "").replace("\n", "").trim());
            holder.tv.setTextColor(Color.RED);

        } else {
            holder.iv.setVisibility(View.GONE);
            holder.tv.setText(mlist.get(position).getName().replace("\r\n", "").replace("\n", "").trim());
            holder.tv.setTextColor(Color.BLACK);

        }

        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The listener is optional, so taps are ignored until one is set.
                if (listener != null) {

                    listener.onTextClick(position);
                }

            }


        });


    }

    @Override
    public int getItemCount() {

        return mlist == null ? 0 : mlist.size();
    }

    /**
     * Caches the name text and the check icon once per inflated row.
     */
    class MyHolder extends RecyclerView.ViewHolder {

        private TextView tv;
        private ImageView iv;

        public MyHolder(View itemView) {
            super(itemView);

            tv = (TextView) itemView.findViewById(R.id.tv_text);
            iv = (ImageView) itemView.findViewById(R.id.iv_check);


        }
    }

}
