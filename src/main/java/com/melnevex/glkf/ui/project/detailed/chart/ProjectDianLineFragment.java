/*
 * Shows a project's report as a two-line chart of getQuanzeAmount and getSignAmount per date, with
 * tv_decrib spelling out one date's figures. onCreateView binds the views, reads projectId,
 * reportType and projectType from the arguments, asks a ProjectChartPresenter for the report and
 * styles the chart. The presenter reports back through the IProjectView methods. showChar fills
 * tv_decrib from the last bean, charts the list via setLineData and installs a tap listener that
 * rewrites tv_decrib for the tapped date. Progress and messages go through the hosting
 * BaseActivity.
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
 * ValidFragment is suppressed because the class declares a constructor with parameters next to the
 * empty one.
 */
@SuppressLint("ValidFragment")
public class ProjectDianLineFragment extends Fragment implements ProjectChartContract.IProjectView{

    private String projectId;
    private String reportType;
    private String projectType;
    /**
     * Cast in onCreateView; getCurContext and the progress and message methods use it, so they
     * depend on onCreateView having run.
     */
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
        // Must come first: lc_chart and tv_decrib are null until bound here, and initLineChart and
        // showChar use both.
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
    public ProjectDianLineFragment() {
    }

    /** The parameters go into the arguments Bundle, so they survive a re-creation. */
    @SuppressLint("ValidFragment")
    public ProjectDianLineFragment(String projectId, String reportType,String projectType) {
        Bundle args = new Bundle();
        args.putString("projectId", projectId);
        args.putString("reportType", reportType);
        args.putString("projectType", projectType);
        setArguments(args);
    }

    private void initLineChart() {
        // This text stays until setData runs, which happens only when showChar gets a non-empty
        // list.
        lc_chart.setNoDataText("暂无报表数据");
        lc_chart.setDescription("");
        lc_chart.setPinchZoom(false);
        lc_chart.setDrawGridBackground(false);
        lc_chart.setScaleYEnabled(false);
        lc_chart.setDoubleTapToZoomEnabled(false);

        XAxis xAxis = lc_chart.getXAxis();
        xAxis.setPosition(XAxis.XAxisPosition.BOTTOM);
        xAxis.setDrawGridLines(false);

        Legend l = lc_chart.getLegend();
        l.setPosition(Legend.LegendPosition.RIGHT_OF_CHART_INSIDE);
        l.setTextSize(10f);
        l.setFormSize(10f);
        l.setForm(Legend.LegendForm.CIRCLE);
        l.setWordWrapEnabled(true);
        // This later call replaces the position set above, so the legend sits centered below the
        // chart.
        l.setPosition(Legend.LegendPosition.BELOW_CHART_CENTER);

        YAxis leftAxis = lc_chart.getAxisLeft();
        leftAxis.setDrawGridLines(false);
        leftAxis.setGridLineWidth(0.5f);
        leftAxis.setSpaceTop(30f); // 顶部空余空间
        // The left axis starts at zero and adds 30 percent of the range above the top value, so
        // data peaking at 1000 gives an axis reaching about 1300; the right axis is off so only
        // one scale shows.
        leftAxis.setAxisMinValue(0f);
        lc_chart.getAxisRight().setEnabled(false);
    }

    /**
     * Each bean adds one entry to both series at x index i, its list position, and its date
     * becomes the label at i. Example: three beans give indices 0, 1 and 2 on both lines, labeled
     * with their dates; the tap listener in showChar reads the bean back by that index.
     */
    private void setLineData(List<ProjectChartBean> list) {

        List<Entry> yVals1 = new ArrayList<>();
        List<Entry> yVals3 = new ArrayList<>();

        List<String> quarterStrs = new ArrayList<>();
        for (int i = 0; i < list.size(); i++) {
            ProjectChartBean projectChartBean = list.get(i);
            yVals1.add(new Entry(projectChartBean.getQuanzeAmount(), i));
            yVals3.add(new Entry(projectChartBean.getSignAmount(), i));
            quarterStrs.add(projectChartBean.getDate());
        }


        LineData data = new LineData(quarterStrs);
        data.setDrawValues(true);
        data.setValueTextColor(Color.BLACK);
        data.setValueTextSize(10f);
        data.setHighlightEnabled(true);

        data.addDataSet(getLineDataSet(yVals1, "权责收入(元)", Color.parseColor("#13b5b1")));
        data.addDataSet(getLineDataSet(yVals3, "签约金额(元)", Color.parseColor("#64a9f7")));
        lc_chart.setData(data);
        lc_chart.animateXY(800, 800);
        // Set after setData, as they act on the loaded data: at most 5 and at least 3 x positions
        // fit the view, so with 8 dates the user sees 5 and scrolls for the rest.
        lc_chart.setVisibleXRangeMaximum(5);
        lc_chart.setVisibleXRangeMinimum(3);
        lc_chart.invalidate();
    }

    /**
     * Gives line, circles, highlight and value text the one color passed in; of the two
     * setDrawValues calls the later one, false, is the one that holds, so this set draws no point
     * labels.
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
        // Replays the 800 ms animation on every resume; lc_chart is bound by then, since
        // onCreateView runs before onResume.
        lc_chart.animateXY(800, 800);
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
            ToastUtils.toastMessage(activity,info);
    }

    @Override
    public void showErrorMsg(String msg) {
        ToastUtils.toastMessage(activity,msg);
    }

    @Override
    public void showChar(final ProjectChartHttpResult projectChartHttpResult) {
        // A null or empty list leaves text and chart unchanged, so the no-data text stays; the
        // listener is attached either way.
        List<ProjectChartBean> list = projectChartHttpResult.getList();
        if (list != null && list.size() > 0){
            // The default description comes from the last bean, the rightmost point on the chart.
            ProjectChartBean bean = projectChartHttpResult.getList().get(list.size()-1);
            tv_decrib.setText(bean.getDate() + "，当日认筹" + bean.getCouponCount() +
                    "笔，收筹金额" + bean.getReceiveCouponAmount() + "元，开发商补贴" + bean.getDevSubsidyAmount()+
                    "元，权责收入" + bean.getQuanzeAmount()  + "元，应返佣合计" +bean.getAcySettlementAmount() +
                    "元，净收入" + bean.getJinShouru() + "元");
            setLineData(list);
        }
        // A chart keeps one such listener, so each showChar call replaces the previous one and
        // taps then read the latest result.
        lc_chart.setOnChartValueSelectedListener(new OnChartValueSelectedListener() {
            @Override
            public void onValueSelected(Entry e, int dataSetIndex, Highlight h) {
                // Looks the bean up by the entry's x index, which is valid only while
                // projectChartHttpResult still holds the list that was charted.
                ProjectChartBean bean = projectChartHttpResult.getList().get(e.getXIndex());
                // With three beans, tapping the point at x index 1 on either line shows the second
                // bean; which line was tapped does not matter.
                tv_decrib.setText(bean.getDate() + "，当日认筹" + bean.getCouponCount() +
                        "笔，收筹金额" + bean.getReceiveCouponAmount() + "元，开发商补贴" + bean.getDevSubsidyAmount()+
                        "元，权责收入" + bean.getQuanzeAmount() + "元，应返佣合计" +bean.getAcySettlementAmount() +
                        "元，净收入" + bean.getJinShouru() + "元");
            }

            @Override
            public void onNothingSelected() {
            }
        });
    }
}
