/*
 * Builds the main screen directly, without logging in and without the base class's backend. It
 * checks that the radio group shows one tab fragment at a time: first projects, with its map and
 * city labels, then stores, then the report tab with a visible web view. Each switch hides the tab
 * shown before it.
 */
package com.melnevex.glkf;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.view.View;
import android.webkit.WebView;
import android.widget.RadioButton;

import com.baidu.mapapi.map.SupportMapFragment;
import com.melnevex.glkf.ui.MainActivity;
import com.melnevex.glkf.ui.project.ProjectFragment;
import com.melnevex.glkf.ui.report.ReportFragment;
import com.melnevex.glkf.ui.stores.StoresFragment;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class MainTabsTest {

    @Test
    public void radioGroupSwitchesTheThreeTabs() {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        // Idles so that work posted during setup, such as fragment transactions, has run before
        // the fragments are read.
        shadowOf(Looper.getMainLooper()).idle();

        // Fragments are read by their index in the manager: 0 is projects, 1 is stores, 2 is
        // report.
        ProjectFragment project = (ProjectFragment) main.getSupportFragmentManager().getFragments().get(0);
        assertTrue(project.isVisible());
        // The map is held in the project fragment's child manager, not in the activity's.
        assertTrue(project.getChildFragmentManager().findFragmentById(R.id.bmapView) instanceof SupportMapFragment);
        assertNotNull(project.getView().findViewById(R.id.tv_municipal));
        assertNotNull(project.getView().findViewById(R.id.tv_municipal_list));

        ((RadioButton) main.findViewById(R.id.rb_stores)).performClick();
        // Each click needs an idle before the next fragment is looked up or its visibility is
        // checked.
        shadowOf(Looper.getMainLooper()).idle();
        StoresFragment stores = (StoresFragment) main.getSupportFragmentManager().getFragments().get(1);
        assertTrue(stores.isVisible());
        assertTrue(project.isHidden());

        ((RadioButton) main.findViewById(R.id.rb_report)).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        ReportFragment report = (ReportFragment) main.getSupportFragmentManager().getFragments().get(2);
        assertTrue(report.isVisible());
        assertTrue(stores.isHidden());
        View web = report.getView().findViewById(R.id.webview);
        assertTrue(web instanceof WebView);
        // The web view must be visible, not just present in the layout.
        assertEquals(View.VISIBLE, web.getVisibility());
    }
}
