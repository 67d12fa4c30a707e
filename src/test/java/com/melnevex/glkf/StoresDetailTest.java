/*
 * Robolectric tests of a store's detail screen, its charts and the list of its cooperating
 * projects. detail reaches a store through the title-bar search, types a keyword, taps the first
 * result and waits for the store name to arrive. texts joins TextView texts with '|' in id order,
 * so a whole screen or row is compared as one string. shown waits for the visible chart fragment
 * whose description has filled, and tapChart draws the line chart before tapping one of n equal x
 * slots.
 */
package com.melnevex.glkf;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.drawable.ColorDrawable;
import android.support.v4.app.Fragment;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.github.mikephil.charting.charts.BarChart;
import com.github.mikephil.charting.charts.LineChart;
import com.melnevex.glkf.adapter.DetailAdapter;
import com.melnevex.glkf.bean.DetailsBean;
import com.melnevex.glkf.ui.project.detailed.ProjectDetailedActivity;
import com.melnevex.glkf.ui.project.detailed.ProjectDetailedDianActivity;
import com.melnevex.glkf.ui.stores.detailed.StoresDetailedActivity;
import com.melnevex.glkf.ui.stores.hzxm.ProjectInStoreActivity;
import com.melnevex.glkf.ui.stores.search.StoresSearchActivity;

import org.junit.Test;

import java.util.Arrays;

/** Jobs 6 and 7: a store's detail screen, its charts and its cooperating projects. */
public class StoresDetailTest extends StoresTestBase {

    /**
     * The order of these ids fixes the order of the fields in the expected '|' strings.
     */
    private static final int[] FIELDS = {R.id.tv_mdmc, R.id.tv_ssgs, R.id.tv_fwqy, R.id.tv_mddz, R.id.tv_lsqk, R.id.tv_jjrs, R.id.tv_kzqd,
            R.id.tv_kjxy, R.id.tv_sffp, R.id.tv_xsp, R.id.tv_hzxm, R.id.tv_ljbbs, R.id.tv_ljdks, R.id.tv_ljrcs, R.id.tv_ljqys};
    /**
     * The columns of one cooperating-project row: name, date range and five figures.
     */
    private static final int[] ROW = {R.id.tv_item_name, R.id.tv_item_data, R.id.tv_item_baobei, R.id.tv_item_daikan,
            R.id.tv_item_renchou, R.id.tv_item_qianyue, R.id.tv_item_fanyong};

    @Test
    public void detailShowsTheStoreAndTheRadioGroupSwitchesItsCharts() {
        openStores();
        StoresDetailedActivity detail = detail("链家");
        assertEquals("链家锦江店", ((TextView) detail.findViewById(R.id.tv_title)).getText().toString());
        assertEquals("链家锦江店|链家地产有限公司|锦江区|锦江区红星路三段1号|直营连锁|18|王小明|已签署|是|已安装|3|36|12|9|3",
                texts(detail.getWindow().getDecorView(), FIELDS));
        // 日报: the bar chart of the last day with records
        View bar = shown(detail);
        // The daily chart fragment holds a BarChart; the weekly and monthly ones are tapped
        // through tapChart's LineChart.
        assertTrue(bar.findViewById(R.id.bc_chart) instanceof BarChart);
        assertEquals("2016-10-09,报备数2,带客数0,认筹数0,签约数0", describe(bar));
        // 周报: the seven days up to it; a tapped point shows that day
        detail.findViewById(R.id.rb_chart2).performClick();
        View week = shown(detail);
        // The weekly chart first describes the same last day as the daily one.
        assertEquals("2016-10-09,报备数2,带客数0,认筹数0,签约数0", describe(week));
        // Slot 2 of 5 is tapped at width * 2.5 / 5, the chart's horizontal middle, which selects
        // 2016-10-05.
        tapChart(week, 2, 5);
        assertEquals("2016-10-05,报备数5,带客数3,认筹数3,签约数0", describe(week));
        // 月报: one point a month
        detail.findViewById(R.id.rb_chart3).performClick();
        View month = shown(detail);
        assertEquals("2016-10,报备数12,带客数6,认筹数6,签约数2", describe(month));
        // Slot 0 of 3 is tapped at width / 6, which selects 2016-08.
        tapChart(month, 0, 3);
        assertEquals("2016-08,报备数6,带客数1,认筹数0,签约数0", describe(month));
        // Switching charts hides the daily chart's view (GONE).
        assertEquals(View.GONE, bar.getVisibility());
        rotateShowsEveryChart(detail, R.id.rb_chart3);
    }

    @Test
    public void theOtherCodesShowAsTheirWords() {
        openStores();
        // The substrings check the 看房协议, 分配 and 显示屏 fields together; the leading and trailing '|'
        // pin them to whole fields.
        assertTrue(texts(detail("安居客").getWindow().getDecorView(), FIELDS).contains("|未签署|否|未安装|"));
        assertTrue(texts(detail("我爱我家").getWindow().getDecorView(), FIELDS).contains("|已签署|否|待安装|"));
    }

    @Test
    public void cooperatingProjectsListWithFiguresAndANameOpensTheProjectByType() {
        openStores();
        StoresDetailedActivity detail = detail("链家");
        detail.findViewById(R.id.tv_show_project).performClick();
        ProjectInStoreActivity projects = next(detail, ProjectInStoreActivity.class);
        RecyclerView rv = (RecyclerView) projects.findViewById(R.id.rv_hzxm);
        // The list answers asynchronously, so the test waits for the adapter first.
        idleUntil(() -> rv.getAdapter() != null);
        layout(rv);
        assertEquals(3, rv.getChildCount());
        // amounts: 0, 7299 and 12306 yuan in 万元
        assertEquals("碧桂园天府城|2016-06-01\n~\n2017-06-01|9|1|1|0|0.00", texts(rv.getChildAt(0), ROW));
        // Amounts are shown in 万元 with two decimals: 7299 / 10000 = 0.7299 gives 0.73, and 12306
        // gives 1.23.
        assertEquals("蓝光雍锦湾|2016-05-22\n~\n2017-05-22|10|3|2|1|0.73", texts(rv.getChildAt(1), ROW));
        assertEquals("金地格林小城|2016-10-10\n~\n2017-10-10|17|8|6|2|1.23", texts(rv.getChildAt(2), ROW));
        for (int i = 0; i < 3; i++) {
            // Even rows are white and odd rows are 0xfff4f3f3.
            assertEquals(i % 2 == 0 ? 0xffffffff : 0xfff4f3f3, ((ColorDrawable) rv.getChildAt(i).getBackground()).getColor());
        }
        rv.getChildAt(1).findViewById(R.id.tv_item_name).performClick();
        // A name tap opens the project by its type: P02 of type 2 opens ProjectDetailedActivity.
        assertProject(shadowOf(projects).getNextStartedActivity(), ProjectDetailedActivity.class, "P02", "2");
        rv.getChildAt(0).findViewById(R.id.tv_item_name).performClick();
        assertProject(shadowOf(projects).getNextStartedActivity(), ProjectDetailedDianActivity.class, "P01", "1");
        // rows rebound to projects without an amount show none, not the amounts they had
        DetailsBean none = new DetailsBean();
        // An empty amount string stands for a project without an amount.
        none.setAcySettlementAmount("");
        ((DetailAdapter) rv.getAdapter()).setMlist(Arrays.asList(none, none, none));
        rv.getAdapter().notifyDataSetChanged();
        layout(rv);
        for (int i = 0; i < 3; i++) {
            // Each amount cell must be cleared on rebind rather than keep the 0.00, 0.73 or 1.23
            // it held.
            assertEquals("", ((TextView) rv.getChildAt(i).findViewById(R.id.tv_item_fanyong)).getText().toString());
        }
    }

    /** Searches the title bar for a keyword and opens the first store found. */
    private StoresDetailedActivity detail(String keyword) {
        click(R.id.tv_title);
        StoresSearchActivity search = next(main, StoresSearchActivity.class);
        ((EditText) search.findViewById(R.id.mClearEditText)).setText(keyword);
        RecyclerView rv = (RecyclerView) search.findViewById(R.id.rv_stores);
        idleUntil(() -> rv.getAdapter() != null);
        tapRow(rv, 0);
        StoresDetailedActivity detail = next(search, StoresDetailedActivity.class);
        // The detail loads asynchronously, so the test waits until the store name field is filled.
        idleUntil(() -> ((TextView) detail.findViewById(R.id.tv_mdmc)).length() > 0);
        return detail;
    }

    private static String texts(View view, int[] ids) {
        StringBuilder sb = new StringBuilder();
        for (int id : ids) {
            // A separator goes only between fields, and an empty text still takes its place, so
            // positions in the string stay fixed.
            sb.append(sb.length() > 0 ? "|" : "").append(((TextView) view.findViewById(id)).getText());
        }
        return sb.toString();
    }

    /** The chart fragment on show, once its report has come. */
    private static View shown(StoresDetailedActivity detail) {
        // A one-element array lets the lambda hand the found view back out, because a lambda
        // cannot assign a local variable.
        View[] view = new View[1];
        idleUntil(() -> {
            for (Fragment f : detail.getSupportFragmentManager().getFragments()) {
                // Hidden fragments are skipped. The first visible fragment with a non-empty
                // description wins, and its view is kept in view[0].
                if (f.isVisible() && describe(view[0] = f.getView()).length() > 0) return true;
            }
            return false;
        });
        return view[0];
    }

    private static String describe(View chartView) {
        return ((TextView) chartView.findViewById(R.id.tv_decrib)).getText().toString();
    }

    /** Draws the line chart as the screen would (Robolectric draws no window), then taps x slot i of n. */
    private static void tapChart(View chartView, int i, int n) {
        LineChart chart = (LineChart) chartView.findViewById(R.id.lc_chart);
        chart.draw(new Canvas(Bitmap.createBitmap(chart.getWidth(), chart.getHeight(), Bitmap.Config.ARGB_8888)));
        // Taps the middle of slot i, for example i = 0 and n = 3 gives x = width / 6, at half the
        // chart's height.
        tap(chart, chart.getWidth() * (i + 0.5f) / n, chart.getHeight() / 2f);
    }

    /**
     * Makes the same checks as ProjectTestBase.opened, but on an intent that is passed in.
     */
    private static void assertProject(Intent intent, Class<?> screen, String id, String type) {
        assertEquals(screen.getName(), intent.getComponent().getClassName());
        assertEquals(id, intent.getStringExtra("projectId"));
        assertEquals(type, intent.getStringExtra("projectType"));
    }
}
