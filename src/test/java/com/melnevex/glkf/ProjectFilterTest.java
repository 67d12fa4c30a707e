package com.melnevex.glkf;

import static org.junit.Assert.assertEquals;

import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.melnevex.glkf.ui.project.ProjectFragment;

import org.junit.Test;

import java.util.Arrays;

/** The projects tab's filters: city, region, office and type, on the map bar and on the list bar. */
public class ProjectFilterTest extends ProjectTestBase {

    private static void click(ProjectFragment tab, int id) {
        click(tab.getView().findViewById(id));
    }

    private static RecyclerView menu(ProjectFragment tab, int id) {
        return tab.getView().findViewById(id);
    }

    /** The filter label as shown on the map bar and on the list bar. */
    private static void assertLabels(ProjectFragment tab, String label, int mapBarId, int listBarId) {
        assertEquals(label, text(tab, mapBarId));
        assertEquals(label, text(tab, listBarId));
    }

    @Test
    public void aResultWithoutAListCountsAsNoProjects() throws Exception {
        ProjectFragment tab = projectTab();
        answerAllWith("{\"result\":1,\"allCount\":0}");
        click(tab, R.id.tv_municipal);
        tapRow(menu(tab, R.id.rv_municipal), 2);
        awaitToast("暂无数据");
        awaitSettled(tab, "0 / 共0个项目");
    }

    @Test
    public void mapBarCityRegionAndTypeReloadByAreaAndRecentre() throws Exception {
        ProjectFragment tab = projectTab();
        click(tab, R.id.tv_municipal);
        assertEquals(Arrays.asList("成都市", "德阳市", "眉山市"), rows(menu(tab, R.id.rv_municipal), R.id.tv_text));
        tapRow(menu(tab, R.id.rv_municipal), 0);
        // a city with regions opens its region menu, 全部 first
        assertEquals(View.VISIBLE, menu(tab, R.id.rv_region).getVisibility());
        assertEquals(Arrays.asList("全部", "锦江区", "青羊区", "武侯区", "高新区"), rows(menu(tab, R.id.rv_region), R.id.tv_text));
        assertLabels(tab, "成都市", R.id.tv_municipal, R.id.tv_municipal_list);

        tapRow(menu(tab, R.id.rv_region), 1);
        awaitSettled(tab, "3 / 共9个项目");
        assertLabels(tab, "锦江区", R.id.tv_municipal, R.id.tv_municipal_list);
        assertEquals(View.INVISIBLE, menu(tab, R.id.rv_region).getVisibility());
        assertCentre(tab, 30.6385, 104.0952);

        // a city without regions loads at once, over all its area
        click(tab, R.id.tv_municipal);
        tapRow(menu(tab, R.id.rv_municipal), 2);
        awaitSettled(tab, "1 / 共1个项目");
        assertLabels(tab, "眉山市", R.id.tv_municipal, R.id.tv_municipal_list);
        assertEquals(View.INVISIBLE, menu(tab, R.id.rv_municipal).getVisibility());
        assertCentre(tab, 30.0756, 103.8489);

        // the next choice keeps the whole city, not the region of the city before
        click(tab, R.id.tv_agent);
        assertEquals(Arrays.asList("全部", "电商", "代理", "分销"), rows(menu(tab, R.id.rv_agent), R.id.tv_text));
        tapRow(menu(tab, R.id.rv_agent), 3);
        awaitSettled(tab, "1 / 共1个项目");
        assertLabels(tab, "分销", R.id.tv_agent, R.id.tv_agent_list);

        // region 全部 ("0"): the whole city, with the type chosen
        click(tab, R.id.tv_municipal);
        tapRow(menu(tab, R.id.rv_municipal), 0);
        tapRow(menu(tab, R.id.rv_region), 0);
        awaitSettled(tab, "2 / 共2个项目");
        assertLabels(tab, "成都市", R.id.tv_municipal, R.id.tv_municipal_list);
        assertCentre(tab, 30.6711, 104.0338);
    }

    @Test
    public void listBarOfficeTypeAndRegionReloadByAreaAndRecentre() throws Exception {
        ProjectFragment tab = projectTab();
        click(tab, R.id.iv_list_bt);
        click(tab, R.id.tv_region_list);
        assertEquals(Arrays.asList("全部", "城南办事处", "城北办事处", "外埠办事处"), rows(menu(tab, R.id.rv_region_office_list), R.id.tv_text));
        tapRow(menu(tab, R.id.rv_region_office_list), 2);
        awaitSettled(tab, "4 / 共4个项目");
        assertLabels(tab, "城北办事处", R.id.tv_region, R.id.tv_region_list);
        assertCentre(tab, 30.6711, 104.0338);

        click(tab, R.id.tv_agent_list);
        tapRow(menu(tab, R.id.rv_region_agent_list), 1);
        awaitSettled(tab, "2 / 共2个项目");
        assertLabels(tab, "电商", R.id.tv_agent, R.id.tv_agent_list);
        assertCentre(tab, 30.6529, 104.0147);

        click(tab, R.id.tv_municipal_list);
        tapRow(menu(tab, R.id.rv_municipal_list), 0);
        // 全部 is already first in the city's regions after the map bar's menu: not added twice
        assertEquals(Arrays.asList("全部", "锦江区", "青羊区", "武侯区", "高新区"), rows(menu(tab, R.id.rv_region_list), R.id.tv_text));
        tapRow(menu(tab, R.id.rv_region_list), 2);
        awaitSettled(tab, "1 / 共2个项目");
        assertLabels(tab, "青羊区", R.id.tv_municipal, R.id.tv_municipal_list);
        assertEquals(1, ((android.widget.ListView) tab.getView().findViewById(R.id.sortListView)).getAdapter().getCount());
    }
}
