package com.melnevex.glkf;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.view.View;
import android.widget.CheckBox;

import com.melnevex.glkf.ui.stores.StoresFragment;

import org.junit.Test;

import java.util.Arrays;

/** Jobs 2 and 3: the city and region menus of both bars, and the filter panel. */
public class StoresFilterTest extends StoresTestBase {

    private static final int[] BOXES = {R.id.cb_kjxy1, R.id.cb_kjxy2, R.id.rb_ssfp1, R.id.rb_ssfp2, R.id.rb_xsp1, R.id.rb_xsp2,
            R.id.rb_hzxm1, R.id.rb_hzxm2, R.id.rb_jyfw1, R.id.rb_jyfw2, R.id.rb_jyfw3, R.id.rb_jyfw4, R.id.rb_jyfw5, R.id.rb_jyfw6};

    @Test
    public void aResultWithoutAListCountsAsNoStores() throws Exception {
        openStores();
        answerAllWith("{\"result\":1,\"allCount\":0}");
        click(R.id.tv_region);
        tapRow(recycler(R.id.rv_region), 1);
        awaitToast("暂无数据");
        assertEquals("0 / 共0个门店", text(R.id.tv_number).getText().toString());
    }

    @Test
    public void cityAndRegionMenusOnBothBarsReloadTheirStoresAndMirrorTheLabels() {
        openStores();
        // map bar: the first city's regions after 全部, the line break of 高新区 removed
        click(R.id.tv_region);
        assertEquals(Arrays.asList("全部", "锦江区", "青羊区", "武侯区", "高新区"), menu(recycler(R.id.rv_region)));
        tapRow(recycler(R.id.rv_region), 4);
        assertEquals("3 / 共9个门店 [B]百姓置业高新店,[F]房多多天府店,[Q]Q房网高新店", nextAnswer());
        assertLabels("城市", "高新区");
        assertCentre(30.5756, 104.0659, 12f);
        // list bar: a city pick resets the region, so all the city's stores come back
        click(R.id.iv_list_bt);
        click(R.id.tv_municipal_list);
        assertEquals(Arrays.asList("成都市", "德阳市", "眉山市"), menu(recycler(R.id.rv_municipal_list)));
        tapRow(recycler(R.id.rv_municipal_list), 0);
        assertEquals("9 / 共9个门店 [A]安居客合作店,[B]百姓置业高新店,[F]房多多天府店,[L]链家锦江店,[Q]Q房网高新店,[W]我爱我家青羊店,"
                + "[Y]易居武侯店,[Z]中原地产春熙路店,[#]21世纪不动产武侯店", nextAnswer());
        assertLabels("成都市", "区域");
        click(R.id.tv_region_list);
        tapRow(recycler(R.id.rv_region_list), 1);
        assertEquals("3 / 共9个门店 [A]安居客合作店,[L]链家锦江店,[Z]中原地产春熙路店", nextAnswer());
        assertLabels("成都市", "锦江区");
        // map bar: another city, its one store, not filtered by 锦江区
        click(R.id.iv_map_bt);
        click(R.id.tv_municipal);
        tapRow(recycler(R.id.rv_municipal), 1);
        assertEquals("1 / 共1个门店 [D]德佑德阳店", nextAnswer());
        assertLabels("德阳市", "区域");
        assertCentre(31.1335, 104.4021, 12f);
        click(R.id.tv_region);
        assertEquals(Arrays.asList("全部", "旌阳区"), menu(recycler(R.id.rv_region)));
    }

    @Test
    public void filterPanelPairsExcludeOkSendsRegionAndFiltersResetClearsWithoutARequest() {
        openStores();
        click(R.id.tv_region);
        tapRow(recycler(R.id.rv_region), 1);
        assertEquals("3 / 共9个门店 [A]安居客合作店,[L]链家锦江店,[Z]中原地产春熙路店", nextAnswer());
        // the panel from the list bar: each box of a pair unticks its twin
        click(R.id.iv_list_bt);
        click(R.id.tv_office_list);
        assertEquals(View.VISIBLE, root.findViewById(R.id.fragment_select).getVisibility());
        assertEquals(View.INVISIBLE, text(R.id.tv_number).getVisibility());
        for (int i = 0; i < 8; i += 2) {
            click(BOXES[i]);
            click(BOXES[i + 1]);
            assertFalse(box(BOXES[i]).isChecked());
            click(BOXES[i]);
            assertTrue(box(BOXES[i]).isChecked());
            assertFalse(box(BOXES[i + 1]).isChecked());
        }
        // 已签署, 有 and the scopes 二手房 and 新房 within 锦江区
        click(R.id.btn_select_reset);
        click(R.id.cb_kjxy2);
        click(R.id.rb_hzxm1);
        click(R.id.rb_jyfw2);
        click(R.id.rb_jyfw1);
        click(R.id.btn_select_ok);
        assertEquals("2 / 共9个门店 [L]链家锦江店,[Z]中原地产春熙路店", nextAnswer());
        assertEquals(View.GONE, root.findViewById(R.id.fragment_select).getVisibility());
        assertEquals(View.VISIBLE, text(R.id.tv_number).getVisibility());
        assertCentre(30.6312, 104.0867, 12f);
        // reset from the map bar: every box clear, no request, and the next pick is not filtered
        click(R.id.iv_map_bt);
        click(R.id.tv_select);
        for (int id : BOXES) {
            click(id);
        }
        int shown = answers.size();
        click(R.id.btn_select_reset);
        for (int id : BOXES) {
            assertFalse(box(id).isChecked());
        }
        settle();
        assertEquals(shown, answers.size());
        click(R.id.tv_show_black);
        click(R.id.tv_region);
        tapRow(recycler(R.id.rv_region), 4);
        assertEquals("3 / 共9个门店 [B]百姓置业高新店,[F]房多多天府店,[Q]Q房网高新店", nextAnswer());
    }

    @Test
    public void eachPairBoxSendsItsOwnCode() {
        openStores();
        // 成都市's stores: 未签署 4, 否 4, 是 5, 未安装 3, 待安装 2, 无 (no project) 1
        int[] boxes = {R.id.cb_kjxy1, R.id.rb_ssfp1, R.id.rb_ssfp2, R.id.rb_xsp1, R.id.rb_xsp2, R.id.rb_hzxm2};
        int[] counts = {4, 4, 5, 3, 2, 1};
        for (int i = 0; i < boxes.length; i++) {
            click(R.id.tv_select);
            click(R.id.btn_select_reset);
            click(boxes[i]);
            click(R.id.btn_select_ok);
            String answer = nextAnswer();
            assertTrue(answer, answer.startsWith(counts[i] + " / 共9个门店 "));
        }
    }

    @Test
    public void scopeCodesAreJoinedWithCommasAndAnUntickedScopeIsDropped() {
        openStores();
        click(R.id.tv_select);
        click(R.id.rb_jyfw3);
        click(R.id.rb_jyfw1);
        click(R.id.btn_select_ok);
        // only 我爱我家青羊店 has both 租赁 and 新房; the codes go out in the order ticked
        assertEquals("1 / 共9个门店 [W]我爱我家青羊店", nextAnswer());
        assertEquals("3,1", sentScope());
        click(R.id.tv_select);
        click(R.id.rb_jyfw3);
        click(R.id.btn_select_ok);
        assertEquals("6 / 共9个门店 [B]百姓置业高新店,[F]房多多天府店,[L]链家锦江店,[Q]Q房网高新店,[W]我爱我家青羊店,[Z]中原地产春熙路店", nextAnswer());
    }

    /** The business-scope value that the stores tab sent with its last list request. */
    private String sentScope() {
        try {
            java.lang.reflect.Field scope = StoresFragment.class.getDeclaredField("buinessScope");
            scope.setAccessible(true);
            return (String) scope.get(main.getSupportFragmentManager().getFragments().get(1));
        } catch (ReflectiveOperationException e) {
            throw new AssertionError(e);
        }
    }

    private CheckBox box(int id) {
        return (CheckBox) root.findViewById(id);
    }

    private void assertLabels(String city, String region) {
        assertEquals(city, text(R.id.tv_municipal).getText().toString());
        assertEquals(city, text(R.id.tv_municipal_list).getText().toString());
        assertEquals(region, text(R.id.tv_region).getText().toString().trim());
        assertEquals(region, text(R.id.tv_region_list).getText().toString().trim());
    }
}
