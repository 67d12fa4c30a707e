/*
 * Reaches the project detail screens by searching 城 in the project search and tapping a row, then
 * compares what they show with the backend's data. It checks the header fields, the description
 * line of each chart tab, the line after a tap on the week chart, the bars of a daily chart, and
 * the cooperating-store list with its row colours and link. shownTab insists that exactly one
 * chart fragment is visible. Each tab switch waits until that fragment's description has text,
 * since reports arrive off the main thread. The 代理 and 电商 tests also close the screen and check
 * that a recreated copy restores every chart.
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
import android.support.v4.app.FragmentActivity;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.github.mikephil.charting.charts.Chart;
import com.github.mikephil.charting.data.BarData;
import com.github.mikephil.charting.data.BarDataSet;
import com.melnevex.glkf.adapter.DetailAdapter2;
import com.melnevex.glkf.base.BaseActivity;
import com.melnevex.glkf.bean.HzzjBean;
import com.melnevex.glkf.ui.project.ProjectFragment;
import com.melnevex.glkf.ui.project.detailed.ProjectDetailedActivity;
import com.melnevex.glkf.ui.project.detailed.ProjectDetailedDianActivity;
import com.melnevex.glkf.ui.project.hzzj.StoreInProjectActivity;
import com.melnevex.glkf.ui.project.search.ProjectSearchActivity;
import com.melnevex.glkf.ui.stores.detailed.StoresDetailedActivity;

import org.junit.Test;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/** The project detail screens (代理, and 电商/分销), their chart tabs, and the cooperating stores. */
public class ProjectDetailTest extends ProjectTestBase {

    /** Opens a project's detail screen from the search, row `row` of the projects named with 城. */
    private static <T extends BaseActivity> T openDetail(int row, Class<T> screen) {
        ProjectFragment tab = projectTab();
        click(tab.getView().findViewById(R.id.tv_title));
        ProjectSearchActivity search = next(tab.getActivity(), ProjectSearchActivity.class);
        RecyclerView rv = search.findViewById(R.id.rv_stores);
        ((EditText) search.findViewById(R.id.mClearEditText)).setText("城");
        // Waits for all five projects matching 城; rows 0 and 3 used below open 电商 screens and row
        // 2 opens the 代理 screen.
        idleUntil(() -> rv.getAdapter() != null && rv.getAdapter().getItemCount() == 5);
        tapRow(rv, row);
        T detail = next(search, screen);
        // The title fills only once the detail request has answered, so waiting on it means the
        // fields are ready to read.
        idleUntil(() -> ((TextView) detail.findViewById(R.id.tv_title)).length() > 0);
        return detail;
    }

    private static String text(View root, int id) {
        return ((TextView) root.findViewById(id)).getText().toString();
    }

    private static List<String> fields(FragmentActivity screen, int... ids) {
        List<String> list = new ArrayList<>();
        // Reads through the decor view so that ids in both the activity layout and its fragments
        // are found.
        for (int id : ids) list.add(text(screen.getWindow().getDecorView(), id));
        return list;
    }

    /** Checks the radio button, and checks the description line of the one chart tab on show. */
    private static void chartTab(FragmentActivity detail, int radioId, String description) {
        click(detail.findViewById(radioId));
        // Waiting for text matters because the newly shown fragment fills its description only
        // after its report answers.
        idleUntil(() -> shownTab(detail).length() > 0);
        assertEquals(description, shownTab(detail));
    }

    private static String shownTab(FragmentActivity detail) {
        List<String> shown = new ArrayList<>();
        for (Fragment f : detail.getSupportFragmentManager().getFragments()) {
            // Only fragments on show count; hidden chart fragments are skipped.
            if (f.isVisible()) shown.add(text(f.getView(), R.id.tv_decrib));
        }
        // The message lists every visible description, so a failure shows how many tabs were on
        // show.
        assertEquals(shown.toString(), 1, shown.size());
        return shown.get(0);
    }

    /** Taps the line chart on show near its right edge: the 5th of the 7 days in view. */
    private static void tapChartDay5(FragmentActivity detail) {
        for (Fragment f : detail.getSupportFragmentManager().getFragments()) {
            if (!f.isVisible()) continue;
            View chart = f.getView().findViewById(R.id.lc_chart);
            // Draws the chart once into an offscreen bitmap of its own size, so it has gone
            // through a drawing pass before the tap.
            chart.draw(new Canvas(Bitmap.createBitmap(chart.getWidth(), chart.getHeight(), Bitmap.Config.ARGB_8888)));
            // The tap lands 10 pixels in from the right edge, at half the height.
            tap(chart, chart.getWidth() - 10, chart.getHeight() / 2f);
        }
    }

    @Test
    public void agencyDetailFillsTheFieldsSwitchesChartTabsShowsATappedDayAndCloses() {
        ProjectDetailedActivity detail = openDetail(2, ProjectDetailedActivity.class);
        // The expected values follow the order of the ids passed to fields.
        assertEquals(Arrays.asList("中海城南一号", "代理", "中海城南一号", "高新区天府三街21号", "城南办事处", "赵磊    13800000004", "中海地产",
                "1.8", "0.05", "4套", "431.3㎡", "5822549元", "104805.88元"),
                fields(detail, R.id.tv_title, R.id.tv_xmxz, R.id.tv_xmmc, R.id.tv_xmdz, R.id.tv_sssyb, R.id.tv_acjl, R.id.tv_kfs,
                        R.id.tv_dlfbl, R.id.tv_lcdlfl, R.id.tv_ljqyts, R.id.tv_ljqymj, R.id.tv_ljqyje, R.id.tv_ljqzsr));

        // 日报 (report "0"): a bar chart of the last day
        chartTab(detail, R.id.rb_chart1, "2016-10-09，当日签约1套，签约面积136.9");
        // 周报 (report "1"): the last day described until a day is tapped
        chartTab(detail, R.id.rb_chart2, "2016-10-09，当日签约1套，签约面积136.9，签约金额184.81万元，权责收入3.33万元");
        // Before the tap the 周报 line describes the last day; afterwards it describes the tapped
        // day, which had no signings.
        tapChartDay5(detail);
        assertEquals("2016-10-07，当日签约0套，签约面积0.0，签约金额0.0万元，权责收入0.0万元", shownTab(detail));
        // 月报 (report "2"): the last month
        chartTab(detail, R.id.rb_chart3, "2016-10，当日签约1套，签约面积136.9，签约金额184.81万元，权责收入3.33万元");
        // Going back to 日报 after the other tabs gives the same description as the first time.
        chartTab(detail, R.id.rb_chart1, "2016-10-09，当日签约1套，签约面积136.9");

        click(detail.findViewById(R.id.iv_cloase));
        // The close button finishes the screen.
        assertTrue(detail.isFinishing());
        // Because this screen is finishing, the rotation check builds a fresh one from its intent,
        // checks the 周报 tab and recreates it.
        rotateShowsEveryChart(detail, R.id.rb_chart2);
    }

    @Test
    public void onlineSaleDetailFillsTheFieldsSwitchesChartTabsShowsATappedDayAndCloses() {
        ProjectDetailedDianActivity detail = openDetail(0, ProjectDetailedDianActivity.class);
        assertEquals(Arrays.asList("碧桂园天府城", "电商", "碧桂园天府城", "武侯区天府大道北段88号", "城南办事处", "王强   13800000001", "碧桂园集团",
                "2016-06-01——2017-06-01", "3个", "6", "120000元", "9000元", "47295.6元", "23647元", "32648.6元"),
                fields(detail, R.id.tv_title, R.id.tv_xmxz, R.id.tv_xmmc, R.id.tv_xmdz, R.id.tv_sssyb, R.id.tv_acjl, R.id.tv_kfs, R.id.tv_wtqx,
                        R.id.tv_hzzj, R.id.tv_rcbshj, R.id.tv_scjehj, R.id.tv_kfsbtze, R.id.tv_qzsrhj, R.id.tv_yfyhj, R.id.tv_jsrhj));

        // The 电商 lines count 认筹 and list amounts in 元, where the 代理 lines count signings and area.
        chartTab(detail, R.id.rb_chart2, "2016-10-09，当日认筹0笔，收筹金额0元，开发商补贴0元，权责收入0.0元，应返佣合计0元，净收入0元");
        tapChartDay5(detail);
        assertEquals("2016-10-07，当日认筹1笔，收筹金额20000元，开发商补贴0元，权责收入0.0元，应返佣合计0元，净收入0元", shownTab(detail));
        // The 月报 line sums the month, e.g. 3 认筹 for 60000 collected.
        chartTab(detail, R.id.rb_chart3, "2016-10，当日认筹3笔，收筹金额60000元，开发商补贴3000元，权责收入15985.2元，应返佣合计7992元，净收入10993元");

        click(detail.findViewById(R.id.iv_cloase));
        assertTrue(detail.isFinishing());
        rotateShowsEveryChart(detail, R.id.rb_chart2);

        // 日报 of 华润二十四城, whose last day had 4 认筹 and 1 签约: each bar under its own label
        ProjectDetailedDianActivity other = openDetail(3, ProjectDetailedDianActivity.class);
        chartTab(other, R.id.rb_chart1, "2016-10-08，当日认筹4笔");
        // Five label=value pairs mean five data sets of one bar each, so every figure sits under
        // its own label.
        assertEquals("收筹金额=80000.0,开发商补贴=3000.0,权责收入=16646.5,应返拥合计=7683.0,净收入=11964.0", bars(other));
    }

    /** The bars of the 日报 chart on show, as label=value. */
    private static String bars(FragmentActivity detail) {
        try {
            // The chart's data is read by reflection from the field declared on Chart.
            Field data = Chart.class.getDeclaredField("data");
            data.setAccessible(true);
            StringBuilder sb = new StringBuilder();
            for (Fragment f : detail.getSupportFragmentManager().getFragments()) {
                if (!f.isVisible()) continue;
                for (BarDataSet set : ((BarData) data.get(f.getView().findViewById(R.id.bc_chart))).dataSets) {
                    // Only the first value of each set is read; sets are joined with commas, with
                    // none before the first.
                    sb.append(sb.length() > 0 ? "," : "").append(set.label).append('=').append(set.values.get(0).getVal());
                }
            }
            return sb.toString();
        } catch (ReflectiveOperationException e) {
            // Reflection failures become assertion errors, so the test fails rather than throwing
            // a checked exception.
            throw new AssertionError(e);
        }
    }

    @Test
    public void cooperatingStoresListTheirFiguresInShadedRowsAndANameOpensTheStore() {
        ProjectDetailedDianActivity detail = openDetail(0, ProjectDetailedDianActivity.class);
        // This link opens the cooperating-store list for the project.
        click(detail.findViewById(R.id.tv_show_project));
        StoreInProjectActivity stores = next(detail, StoreInProjectActivity.class);
        assertEquals("合作中介", text(stores.getWindow().getDecorView(), R.id.tv_title));
        RecyclerView rv = stores.findViewById(R.id.rv_hzxm);
        // Waits for all three cooperating stores to be bound.
        idleUntil(() -> rv.getAdapter() != null && rv.getAdapter().getItemCount() == 3);
        // The list starts with the name column of every row, and then gets one combined line per
        // row view.
        List<String> rows = rows(rv, R.id.tv_item_name);
        // Walks the row views that exist, so the expected list assumes all three rows are laid
        // out.
        for (int i = 0; i < rv.getChildCount(); i++) {
            View row = rv.getChildAt(i);
            // Each line joins the period and five figures with |, then gives the row background
            // and the separator colour in hex.
            rows.add(text(row, R.id.tv_item_data) + "|" + text(row, R.id.tv_item_baobei) + "|" + text(row, R.id.tv_item_daikan) + "|"
                    + text(row, R.id.tv_item_renchou) + "|" + text(row, R.id.tv_item_qianyue) + "|" + text(row, R.id.tv_item_fanyong)
                    + "|" + Integer.toHexString(((ColorDrawable) row.getBackground()).getColor())
                    + "/" + Integer.toHexString(((ColorDrawable) row.findViewById(R.id.tv_show_line).getBackground()).getColor()));
        }
        // Backgrounds alternate white and light grey by position, and each row's separator takes
        // the other colour.
        assertEquals(Arrays.asList("链家锦江店(锦江区红星路三段1号)", "Q房网高新店(高新区天府大道中段199号)", "房多多天府店(高新区天府二街138号)",
                "2016-06-01\n~\n2017-06-01|9|1|1|0|0.00|ffffffff/fff4f3f3",
                "2016-06-08\n~\n2017-06-08|16|6|1|0|0.00|fff4f3f3/ffffffff",
                "2016-06-15\n~\n2017-06-15|14|6|4|3|2.36|ffffffff/fff4f3f3"), rows);

        click(rv.getChildAt(2).findViewById(R.id.tv_item_name));
        // Tapping a name starts the store screen; the intent carries the store id and the name
        // without the address shown in the row.
        Intent intent = shadowOf(stores).getNextStartedActivity();
        assertEquals(StoresDetailedActivity.class.getName(), intent.getComponent().getClassName());
        assertEquals("S07", intent.getStringExtra("storesId"));
        assertEquals("房多多天府店", intent.getStringExtra("storesName"));

        // rows rebound to stores without an amount show none, not the amounts they had
        HzzjBean none = new HzzjBean();
        // Only the settlement amount is set, to an empty string, and the one bean is reused for
        // all three rows.
        none.setAcySettlementAmount("");
        ((DetailAdapter2) rv.getAdapter()).setMlist(Arrays.asList(none, none, none));
        rv.getAdapter().notifyDataSetChanged();
        // Each rebound row shows an empty figure instead of the value it showed before.
        assertEquals(Arrays.asList("", "", ""), rows(rv, R.id.tv_item_fanyong));
    }
}
