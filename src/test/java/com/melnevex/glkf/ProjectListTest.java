/*
 * Robolectric tests of the projects tab's list mode and its search screen, driven through the
 * ProjectTestBase helpers. projectTab logs in and waits for the first map load, click and tapRow
 * work the UI, awaitSettled waits for the request and checks the count label, and opened reads the
 * next started intent. The list test picks 全部, reads every row's header letter and title from the
 * adapter, then slides on the side bar with raw touch events and watches the first visible row.
 * The search test types keywords, compares the result rows and taps one.
 */
package com.melnevex.glkf;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.os.SystemClock;
import android.support.v7.widget.RecyclerView;
import android.view.MotionEvent;
import android.view.View;
import android.widget.EditText;
import android.widget.ListAdapter;
import android.widget.ListView;
import android.widget.TextView;

import com.melnevex.glkf.ui.project.ProjectFragment;
import com.melnevex.glkf.ui.project.detailed.ProjectDetailedActivity;
import com.melnevex.glkf.ui.project.detailed.ProjectDetailedDianActivity;
import com.melnevex.glkf.ui.project.search.ProjectSearchActivity;
import com.melnevex.glkf.widget.SideBar;

import org.junit.Test;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/** The projects tab's list mode and the project search. */
public class ProjectListTest extends ProjectTestBase {

    @Test
    public void listModeSortsByPinyinUnderLetterHeadersJumpsBySideBarAndOpensDetails() throws Exception {
        ProjectFragment tab = projectTab();
        View view = tab.getView();
        // Entering list mode must hide the map container completely (GONE), not merely cover it.
        click(view.findViewById(R.id.iv_list_bt));
        assertEquals(View.VISIBLE, view.findViewById(R.id.layout_list).getVisibility());
        assertEquals(View.GONE, view.findViewById(R.id.tmap_parent).getVisibility());
        // type 全部: the whole city
        click(view.findViewById(R.id.tv_agent_list));
        tapRow(view.findViewById(R.id.rv_region_agent_list), 0);
        // With 全部 chosen, the label must read all 9 of the city's 9 projects.
        awaitSettled(tab, "9 / 共9个项目");

        ListView list = view.findViewById(R.id.sortListView);
        ListAdapter adapter = list.getAdapter();
        List<String> rows = new ArrayList<>();
        // Rows are built from fresh adapter views rather than laid-out children, so all rows count
        // even if the ListView has laid out only some of them.
        for (int i = 0; i < adapter.getCount(); i++) {
            View row = adapter.getView(i, null, list);
            TextView letter = row.findViewById(R.id.tv_catalog);
            // A header letter is prefixed only when tv_catalog is VISIBLE, which happens on the
            // first row of each letter group.
            rows.add((letter.getVisibility() == View.VISIBLE ? letter.getText() + " " : "") + ((TextView) row.findViewById(R.id.tv_title)).getText());
        }
        // 龙湖时代天街 has no header because it shares L with 蓝光雍锦湾, and 88号公馆 starts with a digit and
        // so sorts last under #.
        assertEquals(Arrays.asList("B 碧桂园天府城", "H 华润二十四城", "J 金地格林小城", "L 蓝光雍锦湾", "龙湖时代天街",
                "S SOHO天府", "W 万科城市花园", "Z 中海城南一号", "# 88号公馆"), rows);

        // the side bar: A has no rows and the list stays; sliding on to L jumps to its first row
        SideBar sideBar = view.findViewById(R.id.sideBar);
        TextView shown = view.findViewById(R.id.dialog);
        // The bar's height is split into 27 equal slots, and y = letter * (k + 0.5) hits the
        // middle of slot k: 0.5 is slot 0 (A) and 11.5 is slot 11 (L).
        float letter = sideBar.getHeight() / 27f;
        touch(sideBar, MotionEvent.ACTION_DOWN, letter * 0.5f);
        assertEquals(0, list.getFirstVisiblePosition());
        assertEquals("A", shown.getText().toString());
        touch(sideBar, MotionEvent.ACTION_MOVE, letter * 11.5f);
        // L's first row is position 3, after the B, H and J rows at 0 to 2.
        assertEquals(3, list.getFirstVisiblePosition());
        assertEquals("L", shown.getText().toString());
        assertEquals(View.VISIBLE, shown.getVisibility());
        touch(sideBar, MotionEvent.ACTION_UP, letter * 11.5f);
        // Lifting the finger hides the letter bubble again.
        assertEquals(View.INVISIBLE, shown.getVisibility());

        // a row opens the detail screen of its project's type
        tapListRow(list, 0);
        opened(tab.getActivity(), ProjectDetailedDianActivity.class, "P01", "1");
        tapListRow(list, 3);
        opened(tab.getActivity(), ProjectDetailedActivity.class, "P02", "2");
        tapListRow(list, 8);
        opened(tab.getActivity(), ProjectDetailedDianActivity.class, "P06", "3");

        click(view.findViewById(R.id.iv_map_bt));
        assertEquals(View.GONE, view.findViewById(R.id.layout_list).getVisibility());
        assertEquals(View.VISIBLE, view.findViewById(R.id.tmap_parent).getVisibility());
    }

    /**
     * Sends one single-pointer event at the view's horizontal centre and the given y, then idles
     * the main looper so posted updates to the list and the bubble apply before the asserts.
     */
    private static void touch(View view, int action, float y) {
        long t = SystemClock.uptimeMillis();
        view.dispatchTouchEvent(MotionEvent.obtain(t, t, action, view.getWidth() / 2f, y, 0));
        shadowOf(Looper.getMainLooper()).idle();
    }

    private static void tapListRow(ListView list, int position) {
        // Fires the item click with a freshly made row view and the position as both position and
        // id, so the row need not be on screen.
        list.performItemClick(list.getAdapter().getView(position, null, list), position, position);
    }

    @Test
    public void searchListsTheMatchingProjectsAndATapOpensItsDetailScreen() throws Exception {
        ProjectFragment tab = projectTab();
        // The tab's title bar opens the search screen; next returns that started activity.
        click(tab.getView().findViewById(R.id.tv_title));
        ProjectSearchActivity search = next(tab.getActivity(), ProjectSearchActivity.class);
        RecyclerView rv = search.findViewById(R.id.rv_stores);
        ((EditText) search.findViewById(R.id.mClearEditText)).setText("城");
        // The search answers asynchronously, so the test waits until all 5 matches for 城 are in
        // the adapter.
        idleUntil(() -> rv.getAdapter() != null && rv.getAdapter().getItemCount() == 5);
        assertEquals(Arrays.asList("碧桂园天府城", "万科城市花园", "中海城南一号", "华润二十四城", "金地格林小城"), rows(rv, R.id.tv_text));
        // Row 2 is 中海城南一号, project P04 of type 2.
        tapRow(rv, 2);
        opened(search, ProjectDetailedActivity.class, "P04", "2");

        // typed quickly: the late answer for 天 does not replace the one for 天府
        typeQuickly(search.findViewById(R.id.mClearEditText), "天", "天府");
        assertEquals(Arrays.asList("碧桂园天府城", "SOHO天府"), rows(rv, R.id.tv_text));
        tapRow(rv, 0);
        opened(search, ProjectDetailedDianActivity.class, "P01", "1");
        // Each tap started exactly one screen: opened took it, and nothing else is queued.
        assertNull(shadowOf(search).getNextStartedActivity());
    }
}
