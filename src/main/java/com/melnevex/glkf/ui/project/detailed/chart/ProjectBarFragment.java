/*
 * Shows a project's signing report as one bar group with a summary line below it. onCreateView
 * binds the views, reads projectId, reportType and projectType from the arguments, asks a new
 * ProjectChartPresenter for the report and then styles the chart. The presenter calls back through
 * the IProjectView methods. These show or hide the host activity's dialog, toast messages, or pass
 * the result to showChar. showChar draws the first bean with setBarData and writes its date, sign
 * count and sign area into tv_describ.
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

import com.github.mikephil.charting.charts.BarChart;
import com.github.mikephil.charting.components.Legend;
import com.github.mikephil.charting.components.XAxis;
import com.github.mikephil.charting.components.YAxis;
import com.github.mikephil.charting.data.BarData;
import com.github.mikephil.charting.data.BarDataSet;
import com.github.mikephil.charting.data.BarEntry;
import com.melnevex.glkf.R;
import com.melnevex.glkf.base.BaseActivity;
import com.melnevex.glkf.bean.ProjectChartBean;
import com.melnevex.glkf.bean.ProjectChartHttpResult;
import com.melnevex.glkf.utils.ToastUtils;

import java.util.ArrayList;
import java.util.List;

/**
 * 签约图表
 */
@SuppressLint("ValidFragment")
public class ProjectBarFragment extends Fragment implements ProjectChartContract.IProjectView {


    private BaseActivity activity;
    private ProjectChartPresenter projectPresenter;

    private String projectId;
    private String reportType;
    private String projectType;
    @InjectView(R.id.bc_chart)
    BarChart bc_chart;
    @InjectView(R.id.tv_decrib)
    TextView tv_describ;



    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_bar_chart, container, false);
        // The @InjectView fields stay null until this call, so it must come before initBarChart
        // and before any callback that touches the chart or text view.
        ButterKnife.inject(this, view);
        // The host must be a BaseActivity, because the progress methods call its showDialog and
        // hideDialog; any other host fails this cast.
        activity = (BaseActivity) getActivity();
        projectPresenter=new ProjectChartPresenter(this);
        projectId = getArguments().getString("projectId");
        reportType = getArguments().getString("reportType");
        projectType = getArguments().getString("projectType");
        // The request starts before initBarChart, but its result is delivered on the main thread
        // only after this method returns, so the chart is styled before setBarData fills it.
        projectPresenter.getProjectReport(projectId,reportType,projectType);
        initBarChart();
        return view;
    }

    /** The system re-creates the fragment through this constructor, with the arguments kept. */
    public ProjectBarFragment() {
    }

    /** The parameters go into the arguments Bundle, so they survive a re-creation. */
    @SuppressLint("ValidFragment")
    public ProjectBarFragment(String projectId,String reportType,String projectType) {
        Bundle args = new Bundle();
        args.putString("projectId", projectId);
        args.putString("reportType", reportType);
        args.putString("projectType", projectType);
        setArguments(args);
    }


    /**
     * Styles the empty chart. It shows the no-data text until data arrives and draws values above
     * the bars with no description. Only horizontal scaling is allowed, since pinch, Y and
     * double-tap zoom are off. X labels sit at the bottom, the legend uses circles, and a single
     * left axis starts at 0.
     */
    private void initBarChart() {
        bc_chart.setNoDataText("暂无报表数据");
        bc_chart.setDrawValueAboveBar(true);
        bc_chart.setDescription("");//去掉描述语句
        bc_chart.setPinchZoom(false);//可以分别设置X轴Y轴的缩放比例
        bc_chart.setDrawBarShadow(false);//柱状图的阴影
        bc_chart.setDrawGridBackground(false);//图标控件的背景颜色
        bc_chart.setScaleYEnabled(false);//Y轴方向缩放开关
        bc_chart.setDoubleTapToZoomEnabled(false);//双击放大
        XAxis xl = bc_chart.getXAxis();

        xl.setPosition(XAxis.XAxisPosition.BOTTOM);

        Legend l = bc_chart.getLegend();
        l.setPosition(Legend.LegendPosition.RIGHT_OF_CHART_INSIDE);
        l.setTextSize(10f); // 与测量长度有关
        l.setFormSize(10f); // 根据文字的大小去设置大小
        l.setForm(Legend.LegendForm.CIRCLE);
        l.setWordWrapEnabled(true); // 自动换行，根据控件大小换行
        // This second setPosition replaces the RIGHT_OF_CHART_INSIDE set above, so the legend ends
        // up below the chart.
        l.setPosition(Legend.LegendPosition.BELOW_CHART_CENTER); // 居中

        YAxis leftAxis = bc_chart.getAxisLeft();

        leftAxis.setDrawGridLines(false); // 除轴线外的线
        leftAxis.setSpaceTop(30f); //  距离顶部30,给柱子上方显示的数值留出空间

        // Fixes the axis minimum at 0 instead of letting it follow the smallest value.
        leftAxis.setAxisMinValue(0f);

        YAxis rightAxis = bc_chart.getAxisRight();
        // Only the left axis draws labels.
        rightAxis.setEnabled(false);

    }

    /**
     * 设置数据
     *
     * @param obj
     */
    private void setBarData(ProjectChartBean obj) {

        // Builds one x slot with an empty label and gives each data set a single entry at x index
        // 0. The chart then shows one group of two bars side by side, one per legend entry. For
        // example, a sign amount of 50 and a quanze amount of 30 draw a bar of 50 next to a bar of
        // 30, each with its value printed above.
        ArrayList<String> xVals = new ArrayList<>();



        xVals.add("");



        ArrayList<BarEntry> yVals3 = new ArrayList<>();
        ArrayList<BarEntry> yVals4 = new ArrayList<>();




        yVals3.add(new BarEntry(obj.getSignAmount(), 0));
        yVals4.add(new BarEntry(obj.getQuanzeAmount(), 0));


        BarDataSet set3;
        set3 = new BarDataSet(yVals3,"签约金额");
        set3.setColor(Color.parseColor("#FDC57A"));
        set3.setBarSpacePercent(50f);

        BarDataSet  set4 = new BarDataSet(yVals4, "权责收入");
        set4.setColor(Color.parseColor("#31CEE7"));
        // Both sets use the same spacing, so the two bars keep equal widths.
        set4.setBarSpacePercent(50f);

        ArrayList<BarDataSet> dataSets = new ArrayList<>();

        dataSets.add(set3);
        // The order added here is the left-to-right order of the bars in the group and of the
        // legend entries.
        dataSets.add(set4);


        // The entry indexes must fit the x-value list; both entries use index 0, which matches the
        // one empty label.
        BarData data = new BarData(xVals, dataSets);
        data.setDrawValues(true);
        //柱子上面文字颜色
        data.setValueTextColor(Color.BLACK);
        //柱子上面文字大小
        data.setValueTextSize(10f);
        // 设置每组的y之间的间距相对于x。大柱子之间的间距，
        data.setGroupSpace(150f);


        bc_chart.setData(data);
        bc_chart.animateXY(800, 800);
        // With a single x slot this cap of 15 does not narrow the view; it only matters if more x
        // values are added.
        bc_chart.setVisibleXRangeMaximum(15f);
        bc_chart.invalidate();

    }

    @Override
    public void onResume() {
        super.onResume();
        // Replays the 800 ms X and Y animation each time the fragment resumes, on whatever data
        // the chart holds at that moment.
        bc_chart.animateXY(800, 800);

    }

    @Override
    public Context getCurContext() {
        // Returns the activity captured in onCreateView, so it is null before the view is created.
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
    public void showChar(ProjectChartHttpResult projectChartHttpResult) {
        // Only the first bean is used. A null or empty list leaves the chart on its no-data text
        // and tv_describ unchanged.
        List<ProjectChartBean> list = projectChartHttpResult.getList();
        if (list!=null&&list.size()>0) {
            setBarData(list.get(0));
            ProjectChartBean bean =list.get(0);
            // The date, sign count and sign area are joined with fixed labels. For example, a
            // count of 3 and an area of 120.5 appear after the date in that order.
            tv_describ.setText(bean.getDate()+"，当日签约"+bean.getSignCount()+"套，签约面积"+bean.getSignArea() );
        }
    }



}
