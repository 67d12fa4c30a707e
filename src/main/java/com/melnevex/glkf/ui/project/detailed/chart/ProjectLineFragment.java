/*
 * Shows a project's signing report as a four-line chart, one line each for getSignCount,
 * getSignArea, getSignAmount and getQuanzeAmount per date, with tv_decrib describing one date.
 * onCreateView binds the views, takes projectId, reportType and projectType from the arguments,
 * requests the report through a ProjectChartPresenter and styles the chart. Results come back
 * through the IProjectView methods. showChar describes the last bean, charts the list with
 * setLineData and adds a tap listener that describes the tapped date instead. Dialogs and toasts
 * are delegated to the hosting BaseActivity.
 */
package com.melnevex.glkf.ui.project.detailed.chart;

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
import com.melnevex.glkf.bean.ProjectChartBean;
import com.melnevex.glkf.bean.ProjectChartHttpResult;
import com.melnevex.glkf.utils.ToastUtils;

import java.util.ArrayList;
import java.util.List;

/**
 * Lint's ValidFragment check is off here because of the constructor that takes the three report
 * keys.
 */
@SuppressLint("ValidFragment")
public class ProjectLineFragment extends Fragment implements ProjectChartContract.IProjectView{

    /**
     * Read from the arguments in onCreateView and passed on to the presenter as they are.
     */
    private String projectId;
    private String reportType;
    private String projectType;
    private BaseActivity activity;

    @InjectView(R.id.lc_chart)
    LineChart lc_chart;
    @InjectView(R.id.tv_decrib)
    TextView tv_decrib;

    private ProjectChartPresenter projectPresenter;

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_line_chart, container, false);
        // Binds lc_chart and tv_decrib; every later step of this method and of showChar needs them
        // non-null.
        ButterKnife.inject(this, view);
        activity = (BaseActivity) getActivity();
        projectPresenter = new ProjectChartPresenter(this);
        projectId = getArguments().getString("projectId");
        reportType = getArguments().getString("reportType");
        projectType = getArguments().getString("projectType");
        projectPresenter.getProjectReport(projectId,reportType,projectType);
        initLineChart();
        return view;
    }
    /** The system re-creates the fragment through this constructor, with the arguments kept. */
    public ProjectLineFragment() {
    }

    /** The parameters go into the arguments Bundle, so they survive a re-creation. */
    @SuppressLint("ValidFragment")
    public ProjectLineFragment(String projectId, String reportType,String projectType) {
        Bundle args = new Bundle();
        args.putString("projectId", projectId);
        args.putString("reportType", reportType);
        args.putString("projectType", projectType);
        setArguments(args);
    }

    private void initLineChart() {
        lc_chart.setNoDataText("暂无报表数据");
        lc_chart.setDescription("");
        lc_chart.setPinchZoom(false);
        lc_chart.setDrawGridBackground(false);
        // Zoom is left only along x: pinch zoom, vertical scaling and double-tap zoom are all off.
        lc_chart.setScaleYEnabled(false);
        lc_chart.setDoubleTapToZoomEnabled(false);



        XAxis xAxis = lc_chart.getXAxis();
        xAxis.setPosition(XAxis.XAxisPosition.BOTTOM);
        xAxis.setDrawGridLines(false);
        // Shifts the first and last date labels inward so they are not clipped at the chart edges.
        xAxis.setAvoidFirstLastClipping(true);

        Legend l = lc_chart.getLegend();
        l.setPosition(Legend.LegendPosition.RIGHT_OF_CHART_INSIDE);
        l.setTextSize(10f);
        l.setFormSize(10f);
        l.setForm(Legend.LegendForm.CIRCLE);
        l.setWordWrapEnabled(true);
        // Overrides the position set a few lines above, so the legend ends up centered below the
        // chart, where word wrap lets the four entries break onto more rows.
        l.setPosition(Legend.LegendPosition.BELOW_CHART_CENTER);

        YAxis leftAxis = lc_chart.getAxisLeft();
        leftAxis.setDrawGridLines(false);
        leftAxis.setGridLineWidth(0.5f);
        leftAxis.setSpaceTop(30f); // 顶部空余空间
        // Zero is the axis floor, so all four series share one scale starting there; the right
        // axis is hidden.
        leftAxis.setAxisMinValue(0f);
        lc_chart.getAxisRight().setEnabled(false);
    }

    /**
     * Fills four parallel series from the same beans, each entry at x index i, the bean's list
     * position, with the bean's date as the label at i. Example: beans for two dates give entries
     * at 0 and 1 in all four sets, and a tap at index 1 maps back to the second bean.
     */
    private void setLineData(List<ProjectChartBean> list) {

        List<Entry> yVals1 = new ArrayList<>();
        List<Entry> yVals2 = new ArrayList<>();
        List<Entry> yVals3 = new ArrayList<>();
        List<Entry> yVals4 = new ArrayList<>();

        List<String> quarterStrs = new ArrayList<>();
        for (int i = 0; i < list.size(); i++) {
            ProjectChartBean projectChartBean = list.get(i);
            yVals1.add(new Entry(projectChartBean.getSignCount(), i));
            yVals2.add(new Entry(projectChartBean.getSignArea(), i));
            yVals3.add(new Entry(projectChartBean.getSignAmount(), i));
            yVals4.add(new Entry(projectChartBean.getQuanzeAmount(), i));
            quarterStrs.add(projectChartBean.getDate());
        }


        // The labels list must be as long as the entry lists, one date per x index.
        LineData data = new LineData(quarterStrs);
        data.setDrawValues(true);
        data.setValueTextColor(Color.BLACK);
        data.setValueTextSize(10f);
        data.setHighlightEnabled(true);

        data.addDataSet(getLineDataSet(yVals1, "签约套数", Color.parseColor("#FFC639")));
        data.addDataSet(getLineDataSet(yVals2, "签约面积", Color.parseColor("#F76B39")));
        data.addDataSet(getLineDataSet(yVals3, "签约金额", Color.parseColor("#31E7BD")));
        data.addDataSet(getLineDataSet(yVals4, "权责收入", Color.parseColor("#31CEE7")));
        lc_chart.setData(data);
        lc_chart.animateXY(800, 800);
        // Applied after setData: the view holds 3 to 5 dates at once, so 10 dates need scrolling
        // to reach the rest.
        lc_chart.setVisibleXRangeMaximum(5);
        lc_chart.setVisibleXRangeMinimum(3);
        lc_chart.invalidate();
    }

    /**
     * Uses the given color for line, circles, highlight and value text; setDrawValues is called
     * twice and the later false wins, so no per-point labels are drawn.
     */
    public LineDataSet getLineDataSet(List<Entry> yVals, String label, int color) {
        LineDataSet dataSet = new LineDataSet(yVals, label);
        dataSet.setLineWidth(2f);
        dataSet.setCircleSize(5f);
        dataSet.setCircleColor(color);
        dataSet.setHighLightColor(color);
        dataSet.setDrawValues(true);
        dataSet.setValueTextColor(color);

        dataSet.setDrawValues(false);
        dataSet.setValueTextSize(12f);
        dataSet.setColor(color);
        return dataSet;
    }

    @Override
    public void onResume() {
        super.onResume();
        // Runs each time the fragment resumes, after onCreateView has bound lc_chart.
        lc_chart.animateXY(800, 800);
    }

    @Override
    public Context getCurContext() {
        // Null before onCreateView stores the activity.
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
            ToastUtils.toastMessage(activity,info);
    }

    @Override
    public void showErrorMsg(String msg) {
        ToastUtils.toastMessage(activity,msg);
    }

    @Override
    public void showChar(final ProjectChartHttpResult projectChartHttpResult) {
        // Nothing is described or charted for a null or empty list, leaving the no-data text, but
        // the listener below is still set.
        List<ProjectChartBean> list = projectChartHttpResult.getList();
        if (list != null && list.size() > 0){
            // Built from the last bean, the rightmost point; amounts carry the 万元 unit, area none.
            tv_decrib.setText(projectChartHttpResult.getList().get(list.size()-1).getDate() + "，当日签约" +projectChartHttpResult.getList().get(list.size()-1).getSignCount() +
                    "套，签约面积" + projectChartHttpResult.getList().get(list.size()-1).getSignArea() + "，签约金额" + projectChartHttpResult.getList().get(list.size()-1).getSignAmount()+
                    "万元，权责收入" + projectChartHttpResult.getList().get(list.size()-1).getQuanzeAmount() + "万元");
            setLineData(list);
        }
        // Setting a listener replaces the one from any earlier showChar call, so taps read the
        // most recent result.
        lc_chart.setOnChartValueSelectedListener(new OnChartValueSelectedListener() {
            @Override
            public void onValueSelected(Entry e, int dataSetIndex, Highlight h) {
                // Looks the bean up by the tapped entry's x index; with four lines sharing
                // indices, a tap on any line at index 2 shows the third bean.
                tv_decrib.setText(projectChartHttpResult.getList().get(e.getXIndex()).getDate() + "，当日签约" +projectChartHttpResult.getList().get(e.getXIndex()).getSignCount() +
                        "套，签约面积" + projectChartHttpResult.getList().get(e.getXIndex()).getSignArea() + "，签约金额" + projectChartHttpResult.getList().get(e.getXIndex()).getSignAmount()+
                        "万元，权责收入" + projectChartHttpResult.getList().get(e.getXIndex()).getQuanzeAmount() + "万元");
            }

            @Override
            public void onNothingSelected() {
            }
        });
    }
}
