package com.melnevex.glkf;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.os.SystemClock;
import android.support.v7.widget.RecyclerView;
import android.view.MotionEvent;
import android.view.View;
import android.widget.EditText;
import android.widget.ListView;

import com.melnevex.glkf.ui.stores.detailed.StoresDetailedActivity;
import com.melnevex.glkf.ui.stores.search.StoresSearchActivity;
import com.melnevex.glkf.widget.SideBar;

import org.junit.Test;

import java.util.Arrays;

/** Jobs 4 and 5: list mode and the search. */
public class StoresListTest extends StoresTestBase {

    @Test
    public void listModeSortsByPinyinWithHeadersJumpsByTheSideBarAndOpensTheDetail() {
        openStores();
        // a small move of the map: the list holds the stores in view
        drag(180, 170, 150, 170);
        String shown = nextAnswer();
        click(R.id.iv_list_bt);
        assertEquals(View.VISIBLE, root.findViewById(R.id.layout_list).getVisibility());
        assertEquals(View.GONE, root.findViewById(R.id.tmap_parent).getVisibility());
        assertEquals("8 / 共9个门店 [A]安居客合作店,[B]百姓置业高新店,[F]房多多天府店,[L]链家锦江店,[Q]Q房网高新店,[Y]易居武侯店,"
                + "[Z]中原地产春熙路店,[#]21世纪不动产武侯店", shown);
        // a finger on L of the side bar shows L and brings 链家锦江店 to the top
        SideBar sideBar = (SideBar) root.findViewById(R.id.sideBar);
        ListView list = (ListView) root.findViewById(R.id.sortListView);
        long t = SystemClock.uptimeMillis();
        float y = sideBar.getHeight() * 11.5f / 27;
        sideBar.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, 10, y, 0));
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("L", text(R.id.dialog).getText().toString());
        assertEquals(View.VISIBLE, text(R.id.dialog).getVisibility());
        assertEquals(3, list.getFirstVisiblePosition());
        sideBar.dispatchTouchEvent(MotionEvent.obtain(t, t + 50, MotionEvent.ACTION_UP, 10, y, 0));
        assertEquals(View.INVISIBLE, text(R.id.dialog).getVisibility());
        // a row opens that store's detail
        list.performItemClick(list.getChildAt(0), 3, 3);
        Intent detail = shadowOf(main).getNextStartedActivity();
        assertEquals(StoresDetailedActivity.class.getName(), detail.getComponent().getClassName());
        assertEquals("S01", detail.getStringExtra("storesId"));
        assertEquals("链家锦江店", detail.getStringExtra("storesName"));
    }

    @Test
    public void searchListsTheMatchesAndATapOpensTheDetailAndClosesTheSearch() throws Exception {
        openStores();
        click(R.id.tv_title);
        StoresSearchActivity search = next(main, StoresSearchActivity.class);
        // 店 deleted quickly: the late answer for 高新店 does not replace the one for 高新
        typeQuickly((EditText) search.findViewById(R.id.mClearEditText), "高新店", "高新");
        RecyclerView rv = (RecyclerView) search.findViewById(R.id.rv_stores);
        // by name, or by address (房多多天府店 is in 高新区)
        assertEquals(Arrays.asList("Q房网高新店", "房多多天府店", "百姓置业高新店"), menu(rv));
        tapRow(rv, 1);
        Intent detail = shadowOf(search).getNextStartedActivity();
        assertEquals(StoresDetailedActivity.class.getName(), detail.getComponent().getClassName());
        assertEquals("S07", detail.getStringExtra("storesId"));
        assertEquals("房多多天府店", detail.getStringExtra("storesName"));
        assertTrue(search.isFinishing());
    }
}
