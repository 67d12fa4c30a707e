/*
 * Shows one store report as a single group of four bars, with a one-line text summary.
 * onCreateView inflates the layout, binds the views, reads storesId and reportType from the
 * arguments and asks a new StoresChartPresenter for the report, then styles the chart. The
 * presenter later calls showProgress, hideProgress and either showChar or showErrorMsg. showChar
 * charts only the first bean of the returned list by passing it to setBarData, which writes the
 * summary and builds the bar data. The hosting activity must be a BaseActivity, because the
 * progress dialog and the toasts go through it.
 */
package com.melnevex.glkf.ui.stores.detailed.chart;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.Color;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.InjectView;

import com.github.mikephil.charting.charts.BarChart;
import com.github.mikephil.charting.components.Legend;
import com.github.mikephil.charting.components.XAxis;
import com.github.mikephil.charting.components.YAxis;
import com.github.mikephil.charting.data.BarData;
import com.github.mikephil.charting.data.BarDataSet;
import com.github.mikephil.charting.data.BarEntry;
import com.melnevex.glkf.R;
import com.melnevex.glkf.base.BaseActivity;
import com.melnevex.glkf.bean.StoresChartBean;
import com.melnevex.glkf.bean.StoresChartHttpResult;
import com.melnevex.glkf.utils.ToastUtils;

import java.util.ArrayList;
import java.util.List;

/**
 * Keeps storesId and reportType in its arguments, so a framework re-creation of the fragment
 * (through the no-argument constructor) carries them over; the lint check is suppressed for the
 * constructor that takes them.
 */
@SuppressLint("ValidFragment")
public class StoresBarFragment extends Fragment implements StoresChartContract.IStoresView{
    @InjectView(R.id.bc_chart)
    BarChart bc_chart;
    @InjectView(R.id.tv_decrib)
    TextView tv_decrib;
    /**
     * Set in onCreateView before the request starts, so it is ready when the presenter calls
     * showProgress straight away.
     */
    private BaseActivity activity;
    private StoresChartPresenter storesPresenter;

    private String storesId;
    private String reportType;

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_bar_chart, container, false);
        ButterKnife.inject(this, view);
        activity = (BaseActivity) getActivity();
        // A new presenter, with this fragment as its view, is made each time the view is created.
        storesPresenter = new StoresChartPresenter(this);
        // The arguments must already be set, as the two-argument constructor does; getArguments()
        // returns null otherwise and this line throws.
        storesId = getArguments().getString("storesId");
        reportType = getArguments().getString("reportType");
        // The reply comes through a subscriber that observes on the main thread, so it is handled
        // after this method returns and after initBarChart has styled the chart.
        storesPresenter.getAcyStoreReport(storesId,reportType);
        initBarChart();
        return view;
    }


    /** The system re-creates the fragment through this constructor, with the arguments kept. */
    public StoresBarFragment() {
    }

    /** The parameters go into the arguments Bundle, so they survive a re-creation. */
    @SuppressLint("ValidFragment")
    public StoresBarFragment(String storesId, String reportType) {
        Bundle args = new Bundle();
        args.putString("storesId", storesId);
        args.putString("reportType", reportType);
        setArguments(args);
    }

    private void initBarChart() {
        // The chart shows this text until showChar supplies a non-empty list.
        bc_chart.setNoDataText("暂无报表数据");


        bc_chart.setDrawValueAboveBar(true);
        bc_chart.setDescription("");
        bc_chart.setPinchZoom(false);

        bc_chart.setDrawBarShadow(false);
        bc_chart.setDrawGridBackground(false);
        bc_chart.setScaleYEnabled(false);
        bc_chart.setDoubleTapToZoomEnabled(false);
        XAxis xAxis = bc_chart.getXAxis();
        xAxis.setPosition(XAxis.XAxisPosition.BOTTOM);

        Legend l = bc_chart.getLegend();
        // BELOW_CHART_CENTER, set a few lines below, replaces this position and is the one in
        // effect.
        l.setPosition(Legend.LegendPosition.RIGHT_OF_CHART_INSIDE);
        l.setTextSize(10f);
        l.setFormSize(10f);
        l.setForm(Legend.LegendForm.CIRCLE);
        l.setWordWrapEnabled(true);
        l.setPosition(Legend.LegendPosition.BELOW_CHART_CENTER);

        YAxis leftAxis = bc_chart.getAxisLeft();
        leftAxis.setDrawGridLines(false);
        // The y axis starts at zero and leaves 30 percent of the range free above the tallest bar,
        // so the values drawn above the bars stay inside the chart.
        leftAxis.setSpaceTop(30f);
        leftAxis.setAxisMinValue(0f);

        YAxis rightAxis = bc_chart.getAxisRight();
        rightAxis.setEnabled(false);

    }

    private void setBarData(StoresChartBean obj){
        // The summary lists records, guide, coupon, then signing counts. For example, date D with
        // counts 5, 3, 2, 1 reads "D,报备数5,带客数3,认筹数2,签约数1".
        tv_decrib.setText(obj.getDate()+",报备数"+obj.getCustRecordsNumber()+",带客数"+obj.getCustGuideNumber()+",认筹数"+obj.getCustCouponNumber()+",签约数"+obj.getCustSigningNumber());
        ArrayList<String> xVals = new ArrayList<String>();
        // There is one empty x label. Each of the four data sets holds one entry at x index 0, so
        // the bars form one group.
        xVals.add("");
        ArrayList<BarEntry> yVals1 = new ArrayList<BarEntry>();
        ArrayList<BarEntry> yVals2 = new ArrayList<BarEntry>();
        ArrayList<BarEntry> yVals3 = new ArrayList<BarEntry>();
        ArrayList<BarEntry> yVals4 = new ArrayList<BarEntry>();

        // BarEntry takes the value first and the x index second. The bar order is records, guide,
        // signing, coupon, which differs from the summary order.
        yVals1.add(new BarEntry(obj.getCustRecordsNumber(), 0));
        yVals2.add(new BarEntry(obj.getCustGuideNumber(), 0));
        yVals3.add(new BarEntry(obj.getCustSigningNumber(), 0));
        yVals4.add(new BarEntry(obj.getCustCouponNumber(), 0));

        // The label of each set becomes its legend entry, and the color tells the bars apart.
        BarDataSet set1 = new BarDataSet(yVals1, "报备");
        set1.setColor(Color.parseColor("#FFC639"));
        set1.setBarSpacePercent(50f);

        BarDataSet set2 = new BarDataSet(yVals2, "带看");
        set2.setColor(Color.parseColor("#F76B39"));
        set2.setBarSpacePercent(50f);

        BarDataSet set3 = new BarDataSet(yVals3, "签约");
        set3.setColor(Color.parseColor("#31E7BD"));
        set3.setBarSpacePercent(50f);

        BarDataSet set4 = new BarDataSet(yVals4, "认筹");
        set4.setColor(Color.parseColor("#A62844"));
        set4.setBarSpacePercent(50f);

        ArrayList<BarDataSet> dataSets = new ArrayList<BarDataSet>();
        dataSets.add(set1);
        dataSets.add(set2);
        dataSets.add(set3);
        dataSets.add(set4);

        BarData data = new BarData(xVals, dataSets);

        data.setDrawValues(true);
        data.setValueTextColor(Color.BLACK);
        data.setValueTextSize(10f);

        // This chart API measures group space as a percentage of the bar width. With a single
        // group, it widens the space around the four bars.
        data.setGroupSpace(180f);
        bc_chart.setData(data);
        // invalidate, called after the animation and range settings, redraws the chart with the
        // new data.
        bc_chart.animateXY(800, 800);
        bc_chart.setVisibleXRangeMaximum(15);
        bc_chart.invalidate();
    }

    @Override
    public void onResume() {
        super.onResume();
        // Replays the entry animation on every resume. bc_chart is bound in onCreateView, which
        // runs before onResume.
        bc_chart.animateXY(800,800);
    }

    @Override
    public Context getCurContext() {
        return activity;
    }

    @Override
    public void showProgress() {
        activity.showDialog();
    }

    @Override
    public void hideProgress() {
        activity.hideDialog();
    }

    @Override
    public void showInfo(String info) {
        ToastUtils.toastMessage(activity, info);
    }

    @Override
    public void showErrorMsg(String msg) {
        ToastUtils.toastMessage(activity, msg);
    }

    @Override
    public void showChar(final StoresChartHttpResult storesChartHttpResult) {
        // Only the first bean is charted. A null or empty list leaves the chart on its no-data
        // text and the summary unchanged.
        List<StoresChartBean> list = storesChartHttpResult.getList();
        if (list !=null && list.size()>0){
            StoresChartBean obj = list.get(0);
            setBarData(obj);
        }

    }
}
