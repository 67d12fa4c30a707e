/*
 * Backs a RecyclerView of cities. The caller supplies the list with setMlist and the chosen index
 * with setPosition. Each bind compares its row index with that index: the selected row gets the
 * check icon and red text, every other row hides the icon and uses black. A tap on any row passes
 * its index to the registered TextOnClickListener. The list and the selected index are the only
 * state the rows read, and neither setter refreshes the view by itself.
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

import java.util.List;

/**
 * City list with one highlighted row, the twin of RegionAdapter: the row at selectedPosition
 * shows the check icon and red text.
 */
public class CityAdapter extends RecyclerView.Adapter<CityAdapter.MyHolder> {
    private Context mContext;
    private List<CityHttpResult.MunicipalBean> mlist;
    /**
     * Starts at 0, so the first row is highlighted until setPosition says otherwise.
     */
    private int selectedPosition;

    public interface TextOnClickListener {
        public void onTextClick(int position);
    }

    private TextOnClickListener listener;

    public CityAdapter(Context mContext) {
        this.mContext = mContext;
    }

    public void setMlist(List<CityHttpResult.MunicipalBean> mlist) {
        this.mlist = mlist;
    }

    public void setTextOnClickListener(TextOnClickListener listener) {
        this.listener = listener;
    }

    /**
     * Only stores the index. Rows pick it up when they are next bound, so the caller refreshes the
     * adapter afterwards to move the highlight.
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
        boolean selected = position == selectedPosition;
        holder.iv.setVisibility(selected ? View.VISIBLE : View.GONE);
        holder.tv.setText(mlist.get(position).getName());
        holder.tv.setTextColor(selected ? Color.RED : Color.BLACK);
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Taps made before a listener is set are ignored.
                if (listener != null) {
                    listener.onTextClick(position);
                }
            }
        });
    }

    @Override
    public int getItemCount() {
        // A null list counts as empty, so the adapter can be attached before setMlist is called.
        return mlist == null ? 0 : mlist.size();
    }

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
