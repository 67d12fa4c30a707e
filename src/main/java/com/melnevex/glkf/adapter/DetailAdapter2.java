/*
 * Binds a list of HzzjBean entries into the same item_hzxm row layout for a RecyclerView. Each row
 * shows the name with its address in parentheses, a date range, four counts and a settlement
 * amount divided by 10000. Backgrounds alternate by position. Tapping the name passes that entry's
 * id and name to the listener. Rows appear only after setMlist supplies data and the view is told
 * to refresh.
 */
package com.melnevex.glkf.adapter;

import android.content.Context;
import android.graphics.Color;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.melnevex.glkf.R;
import com.melnevex.glkf.bean.HzzjBean;

import java.text.DecimalFormat;
import java.util.List;

public class DetailAdapter2 extends RecyclerView.Adapter<DetailAdapter2.MyHolder> {
    private Context mContext;
    /**
     * Entries to show. This stays null until setMlist runs, which getItemCount treats as zero
     * rows.
     */
    private List<HzzjBean> mlist;
    private int selectedPosition;
    /**
     * Formats the scaled amount with exactly two decimals, using half-even rounding by default.
     */
    DecimalFormat decimalFormat = new DecimalFormat("0.00");

    /**
     * Gets the id and plain name of the tapped entry, without the address suffix shown in the row.
     */
    public interface TextOnClickListener {
        public void onTextClick(String id, String codeName);
    }

    private TextOnClickListener listener;


    public DetailAdapter2(Context mContext) {
        this.mContext = mContext;

    }


    /**
     * Stores the list reference only. Call a RecyclerView notify method afterwards so rows are
     * rebuilt.
     */
    public void setMlist(List<HzzjBean> mlist) {
        this.mlist = mlist;

    }


    /**
     * onBindViewHolder's click handler calls this listener without a check, so register it before
     * taps can occur.
     */
    public void setTextOnClickListener(TextOnClickListener listener) {

        this.listener = listener;

    }

    public void setPosition(int position) {
        selectedPosition = position;
    }

    @Override
    public MyHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // attachToRoot is false because RecyclerView adds the view itself. Passing parent keeps
        // its layout params.
        View view = LayoutInflater.from(mContext).inflate(R.layout.item_hzxm, parent, false);
        return new MyHolder(view);

    }

    @Override
    public void onBindViewHolder(MyHolder holder, final int position) {
        // The colours alternate so each separator contrasts with its own row. Position 0 gets a
        // white row with a #f4f3f3 line, and position 1 gets the reverse.
        if (position % 2 == 0) {
            holder.itemView.setBackgroundColor(Color.WHITE);
            holder.tvLine.setBackgroundColor(Color.parseColor("#f4f3f3"));
        } else {
            holder.itemView.setBackgroundColor(Color.parseColor("#f4f3f3"));
            holder.tvLine.setBackgroundColor(Color.WHITE);
        }
        // An entry with name "N" and address "A" is shown as "N(A)".
        holder.tvName.setText(mlist.get(position).getName() + "(" + mlist.get(position).getAddress() + ")");
        // Prints start, "~" and end on separate lines.
        holder.tvData.setText(mlist.get(position).getCoopExpiryDateS() + "\n" + "~" + "\n" + mlist.get(position).getCoopExpiryDateE());
        holder.tvBaobei.setText(mlist.get(position).getRecordCount());
        holder.tvDaikan.setText(mlist.get(position).getGuideCount());
        holder.tvRenchou.setText(mlist.get(position).getCouponCount());
        holder.tvQianyue.setText(mlist.get(position).getSignCount());
        // An empty amount empties the cell without parsing, because parseFloat("") would throw. The
        // value is divided by 10000 and shown with two decimals, e.g. "50000" gives "5.00".
        if (!"".equals(mlist.get(position).getAcySettlementAmount())) {
            holder.tvFanyong.setText(decimalFormat.format(Float.parseFloat(mlist.get(position).getAcySettlementAmount()) / 10000));
        } else {
            holder.tvFanyong.setText("");
        }
        // Only the name cell is clickable. The final position is captured, and mlist is read at
        // tap time.
        holder.tvName.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                listener.onTextClick(mlist.get(position).getId(), mlist.get(position).getName());
            }
        });


    }

    @Override
    public int getItemCount() {

        // Reports zero rows while no list has been set.
        return mlist == null ? 0 : mlist.size();
    }

    /**
     * Caches the row's TextViews once per inflated view, so rebinding skips the lookups.
     */
    class MyHolder extends RecyclerView.ViewHolder {

        private TextView tvName;
        private TextView tvData;
        private TextView tvBaobei;
        private TextView tvDaikan;
        private TextView tvRenchou;
        private TextView tvQianyue;
        private TextView tvFanyong;
        private TextView tvLine;

        public MyHolder(View itemView) {
            super(itemView);

            tvName = (TextView) itemView.findViewById(R.id.tv_item_name);
            tvData = (TextView) itemView.findViewById(R.id.tv_item_data);
            tvBaobei = (TextView) itemView.findViewById(R.id.tv_item_baobei);
            tvDaikan = (TextView) itemView.findViewById(R.id.tv_item_daikan);
            tvRenchou = (TextView) itemView.findViewById(R.id.tv_item_renchou);
            tvQianyue = (TextView) itemView.findViewById(R.id.tv_item_qianyue);
            tvFanyong = (TextView) itemView.findViewById(R.id.tv_item_fanyong);
            tvLine = (TextView) itemView.findViewById(R.id.tv_show_line);


        }
    }

}
