/*
 * Binds a list of DetailsBean rows into item_hzxm views for a RecyclerView. Each row shows a
 * project name, a start-to-end date range, four counts and a settlement amount scaled down by
 * 10000. Rows alternate their backgrounds. Tapping a name hands that row's project id and type to
 * the registered listener. The list must be set with setMlist, and the view told to refresh,
 * before any rows appear.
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
import com.melnevex.glkf.bean.DetailsBean;

import java.text.DecimalFormat;
import java.util.List;

public class DetailAdapter extends RecyclerView.Adapter<DetailAdapter.MyHolder> {
    private Context mContext;
    /**
     * Rows to show. This is null until setMlist runs, and getItemCount reports that as zero rows.
     */
    private List<DetailsBean> mlist;
    private int selectedPosition;
    /**
     * Always gives two decimal places. It rounds with DecimalFormat's default half-even mode.
     */
    DecimalFormat decimalFormat = new DecimalFormat("0.00");

    /**
     * Receives the project id and project type of the row whose name was tapped.
     */
    public interface TextOnClickListener {
        public void onTextClick(String projectId, String projectType);
    }

    private TextOnClickListener listener;


    public DetailAdapter(Context mContext) {
        this.mContext = mContext;

    }


    /**
     * Only replaces the reference. RecyclerView redraws after a notify call such as
     * notifyDataSetChanged.
     */
    public void setMlist(List<DetailsBean> mlist) {
        this.mlist = mlist;

    }


    /**
     * The click handler in onBindViewHolder calls this listener directly, so set it before rows
     * can be tapped.
     */
    public void setTextOnClickListener(TextOnClickListener listener) {

        this.listener = listener;

    }

    public void setPosition(int position) {
        selectedPosition = position;
    }

    @Override
    public MyHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // attachToRoot is false because RecyclerView attaches the row itself. Passing parent still
        // applies its layout params.
        View view = LayoutInflater.from(mContext).inflate(R.layout.item_hzxm, parent, false);
        return new MyHolder(view);

    }

    @Override
    public void onBindViewHolder(MyHolder holder, final int position) {
        // Even rows are white with a #f4f3f3 separator, and odd rows swap the two colours. Row 0
        // is white and row 1 is #f4f3f3, so the separator always contrasts with its own row.
        if (position % 2 == 0) {
            holder.itemView.setBackgroundColor(Color.WHITE);
            holder.tvLine.setBackgroundColor(Color.parseColor("#f4f3f3"));
        } else {
            holder.itemView.setBackgroundColor(Color.parseColor("#f4f3f3"));
            holder.tvLine.setBackgroundColor(Color.WHITE);
        }
        holder.tvName.setText(mlist.get(position).getProjectName());
        // Stacks start, "~" and end on three lines, e.g. "S", "~", "E".
        holder.tvData.setText(mlist.get(position).getCoopExpiryDateS() + "\n" + "~" + "\n" + mlist.get(position).getCoopExpiryDateE());
        holder.tvBaobei.setText(mlist.get(position).getRecordCount());
        holder.tvDaikan.setText(mlist.get(position).getGuideCount());
        holder.tvRenchou.setText(mlist.get(position).getCouponCount());
        holder.tvQianyue.setText(mlist.get(position).getSignCount());
        // An empty amount empties the cell without parsing, because Float.parseFloat("") would
        // throw. The amount is divided by 10000 and shown with two decimals, e.g. "123456" gives
        // 12.3456, shown as "12.35".
        if (!"".equals(mlist.get(position).getAcySettlementAmount())) {
            holder.tvFanyong.setText(decimalFormat.format(Float.parseFloat(mlist.get(position).getAcySettlementAmount()) / 10000));
        } else {
            holder.tvFanyong.setText("");
        }
        // position is final so the anonymous handler can capture it. mlist is read only when the
        // name is tapped.
        holder.tvName.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                listener.onTextClick( mlist.get(position).getProjectId(),mlist.get(position).getProjectType());
            }
        });


    }

    @Override
    public int getItemCount() {

        // A null list counts as empty, so the RecyclerView can render before setMlist is called.
        return mlist == null ? 0 : mlist.size();
    }

    /**
     * Looks up the eight TextViews once per inflated row. Binding a recycled row then only sets
     * text and colours.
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
