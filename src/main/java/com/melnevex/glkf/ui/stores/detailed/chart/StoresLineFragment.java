/*
 * Shows a store report as four lines over time, one point per bean in the returned list, with a
 * text summary. onCreateView reads storesId and reportType from the arguments, asks a new
 * StoresChartPresenter for the report and styles the chart. On success the presenter calls
 * showChar. showChar summarises the last bean, passes the whole list to setLineData, and installs
 * a selection listener that rewrites the summary for the tapped point. getLineDataSet gives the
 * four lines the same style apart from label and color.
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

import com.github.mikephil.charting.charts.LineChart;
import com.github.mikephil.charting.components.Legend;
import com.github.mikephil.charting.components.XAxis;
import com.github.mikephil.charting.components.YAxis;
import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.data.LineData;
import com.github.mikephil.charting.data.LineDataSet;
import com.github.mikephil.charting.highlight.Highlight;
import com.github.mikephil.charting.listener.OnChartValueSelectedListener;
import com.melnevex.glkf.R;
import com.melnevex.glkf.base.BaseActivity;
import com.melnevex.glkf.bean.StoresChartBean;
import com.melnevex.glkf.bean.StoresChartHttpResult;
import com.melnevex.glkf.utils.ToastUtils;

import java.util.ArrayList;
import java.util.List;

/**
 * 折线图
 *
 */


@SuppressLint("ValidFragment")
public class StoresLineFragment extends Fragment implements StoresChartContract.IStoresView{

    @InjectView(R.id.tv_decrib)
    TextView tv_decrib;
    @InjectView(R.id.lc_chart)
    LineChart lc_chart;
    private BaseActivity activity;
    private StoresChartPresenter storesPresenter;
    /**
     * Read from the arguments in onCreateView, so a re-created fragment has them too.
     */
    private String storesId;
    private String reportType;

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_line_chart, container, false);
        ButterKnife.inject(this, view);
        // The hosting activity must be a BaseActivity; the progress and toast calls depend on this
        // cast.
        activity = (BaseActivity) getActivity();
        storesPresenter = new StoresChartPresenter(this);
        // The arguments must already be set, as the two-argument constructor does; getArguments()
        // returns null otherwise.
        storesId = getArguments().getString("storesId");
        reportType = getArguments().getString("reportType");
        // The reply is delivered on the main thread after this method returns, so initLineChart
        // has styled the chart by the time showChar runs.
        storesPresenter.getAcyStoreReport(storesId,reportType);
        initLineChart();
        return view;
    }



    /** The system re-creates the fragment through this constructor, with the arguments kept. */
    public StoresLineFragment() {
    }

    /** The parameters go into the arguments Bundle, so they survive a re-creation. */
    @SuppressLint("ValidFragment")
    public StoresLineFragment(String storesId, String reportType) {
        Bundle args = new Bundle();
        args.putString("storesId", storesId);
        args.putString("reportType", reportType);
        setArguments(args);
    }

    private void initLineChart(){
        lc_chart.setNoDataText("暂无报表数据");
        lc_chart.setDescription("");
        lc_chart.setPinchZoom(false);
        lc_chart.setDrawGridBackground(false);
        lc_chart.setScaleYEnabled(false);
        lc_chart.setDoubleTapToZoomEnabled(false);
        XAxis xAxis = lc_chart.getXAxis();
        xAxis.setPosition(XAxis.XAxisPosition.BOTTOM);
        xAxis.setDrawGridLines(false);
        // Keeps the first and last date labels from being cut off at the chart edges.
        xAxis.setAvoidFirstLastClipping(true);


        Legend l = lc_chart.getLegend();
        // BELOW_CHART_CENTER, set further down, replaces this position.
        l.setPosition(Legend.LegendPosition.RIGHT_OF_CHART_INSIDE);
        l.setTextSize(10f);
        l.setFormSize(10f);
        l.setForm(Legend.LegendForm.CIRCLE);
        l.setWordWrapEnabled(true);
        l.setPosition(Legend.LegendPosition.BELOW_CHART_CENTER);

        YAxis leftAxis = lc_chart.getAxisLeft();
        leftAxis.setDrawGridLines(false);
        leftAxis.setGridLineWidth(0.5f);
        leftAxis.setSpaceTop(30f);
        leftAxis.setAxisMinValue(0f);

        YAxis rightAxis = lc_chart.getAxisRight();
        rightAxis.setEnabled(false);
    }


    /**
     * Bean i becomes point x=i on each of the four lines, and its date becomes x label i, so
     * labels and points stay aligned by list index. For example, three beans give x indexes 0, 1
     * and 2, labelled with the dates of beans 0, 1 and 2.
     */
    private void setLineData(List<StoresChartBean> list ){
        List<Entry> yVals1 = new ArrayList<>();
        List<Entry> yVals2 = new ArrayList<>();
        List<Entry> yVals3 = new ArrayList<>();
        List<Entry> yVals4 = new ArrayList<>();
        List<String> quarterStrs = new ArrayList<>();
        for(int i=0;i<list.size();i++){
            StoresChartBean storesChartBean = list.get(i);
            yVals1.add(new Entry(storesChartBean.getCustRecordsNumber(), i));
            yVals2.add(new Entry(storesChartBean.getCustGuideNumber(), i));
            yVals3.add(new Entry(storesChartBean.getCustSigningNumber(), i));
            yVals4.add(new Entry(storesChartBean.getCustCouponNumber(), i));
            quarterStrs.add(storesChartBean.getDate());
        }
        // The order in which the sets are added fixes the legend order: records, guide, signing,
        // coupon.
        LineData data = new LineData(quarterStrs);
        data.setDrawValues(true);
        data.setValueTextColor(Color.BLACK);
        data.setValueTextSize(10f);
        data.setHighlightEnabled(true);
        data.addDataSet(getLineDataSet(yVals1, "报备", Color.parseColor("#FFC639")));
        data.addDataSet(getLineDataSet(yVals2, "带看", Color.parseColor("#F76B39")));
        data.addDataSet(getLineDataSet(yVals3, "签约", Color.parseColor("#31E7BD")));
        data.addDataSet(getLineDataSet(yVals4, "认筹", Color.parseColor("#A62844")));

        lc_chart.setData(data);
        lc_chart.animateXY(800,800);
        // The view shows between 3 and 5 x values at once. With more than five beans, the user
        // drags sideways to see the rest.
        lc_chart.setVisibleXRangeMaximum(5);
        lc_chart.setVisibleXRangeMinimum(3);
        lc_chart.invalidate();
    }

    /**
     * Every line gets the same width, circle size and text size. The line, its circles, its
     * highlight and its value text all take the given color.
     */
    public LineDataSet getLineDataSet(List<Entry> yVals,String label,int color){
        LineDataSet dataSet = new LineDataSet(yVals,label);
        dataSet.setLineWidth(2.0f);//线宽
        dataSet.setCircleSize(5.0f);//显示的圆形大小
        dataSet.setCircleColor(color);//显示圆圈颜色
        dataSet.setHighLightColor(color);
        dataSet.setDrawValues(true);
        dataSet.setValueTextColor(color);
        // This later call wins, so these lines draw no value labels.
        dataSet.setDrawValues(false);
        dataSet.setValueTextSize(12);
        dataSet.setColor(color);
        return dataSet;
    }

    @Override
    public void onResume() {
        super.onResume();
        // Replays the animation on every resume. lc_chart is bound in onCreateView, which runs
        // before onResume.
        lc_chart.animateXY(800,800);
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
        List<StoresChartBean> list = storesChartHttpResult.getList();

        if (list!=null && list.size()>0){
            // The summary starts on the last bean, which is the rightmost point on the chart.
            StoresChartBean obj = storesChartHttpResult.getList().get(list.size()-1);
            tv_decrib.setText(obj.getDate()+",报备数"+obj.getCustRecordsNumber()+",带客数"+obj.getCustGuideNumber()+",认筹数"+obj.getCustCouponNumber()+",签约数"+obj.getCustSigningNumber());
            setLineData(list);
        }

        // The listener is installed even for an empty list, and it reads the result object
        // captured by this call.
        lc_chart.setOnChartValueSelectedListener(new OnChartValueSelectedListener(){

            @Override
            public void onValueSelected(Entry e, int dataSetIndex, Highlight h) {
                // setLineData used the list index as x, so e.getXIndex() is the bean's index. For
                // example, tapping the third point (x index 2) shows bean 2.
                StoresChartBean obj = storesChartHttpResult.getList().get(e.getXIndex());
                tv_decrib.setText(obj.getDate()+",报备数"+obj.getCustRecordsNumber()+",带客数"+obj.getCustGuideNumber()+",认筹数"+obj.getCustCouponNumber()+",签约数"+obj.getCustSigningNumber());

            }

            @Override
            public void onNothingSelected() {

            }
        });

    }
}
