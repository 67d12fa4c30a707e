package com.melnevex.glkf;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.baidu.mapapi.map.BaiduMap;
import com.baidu.mapapi.map.MapView;
import com.baidu.mapapi.map.Marker;
import com.baidu.mapapi.map.SupportMapFragment;
import com.baidu.mapapi.model.LatLng;
import com.melnevex.glkf.ui.MainActivity;
import com.melnevex.glkf.ui.project.ProjectFragment;

import org.robolectric.shadows.ShadowDialog;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.List;

/** Helpers shared by the projects-tab tests: the tab, its map, its markers, menu rows. */
public abstract class ProjectTestBase extends AppTestBase {

    /** Logs in and waits until the first map load has put its markers on the map. */
    protected static ProjectFragment projectTab() {
        MainActivity main = login();
        ProjectFragment tab = (ProjectFragment) main.getSupportFragmentManager().getFragments().get(0);
        idleUntil(() -> !markers(mapView(tab)).isEmpty() && text(tab, R.id.tv_number).length() > 0);
        return tab;
    }

    protected static MapView mapView(ProjectFragment tab) {
        return ((SupportMapFragment) tab.getChildFragmentManager().findFragmentById(R.id.bmapView)).getMapView();
    }

    protected static String text(ProjectFragment tab, int id) {
        return ((TextView) tab.getView().findViewById(id)).getText().toString();
    }

    /** The markers the stand-in map draws (it keeps them in a package-private list). */
    @SuppressWarnings("unchecked")
    protected static List<Marker> markers(MapView map) {
        try {
            Field f = BaiduMap.class.getDeclaredField("markers");
            f.setAccessible(true);
            return new ArrayList<>((List<Marker>) f.get(map.getMap()));
        } catch (ReflectiveOperationException e) {
            throw new AssertionError(e);
        }
    }

    /**
     * Waits until the request of the last choice has come back (its progress dialog is gone), then
     * a while longer so that any load that would follow it shows too, and checks the count label.
     */
    protected static void awaitSettled(ProjectFragment tab, String label) throws InterruptedException {
        idleUntil(() -> !ShadowDialog.getLatestDialog().isShowing());
        Thread.sleep(400);
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(label, text(tab, R.id.tv_number));
    }

    protected static void assertCentre(ProjectFragment tab, double lat, double lng) {
        LatLng target = mapView(tab).getMap().getMapStatus().target;
        assertEquals(lat, target.latitude, 1e-9);
        assertEquals(lng, target.longitude, 1e-9);
    }

    /** The texts of a menu's rows (the view with this id in each laid-out row). */
    protected static List<String> rows(RecyclerView rv, int textId) {
        layout(rv);
        List<String> list = new ArrayList<>();
        for (int i = 0; i < rv.getChildCount(); i++) {
            list.add(((TextView) rv.getChildAt(i).findViewById(textId)).getText().toString());
        }
        return list;
    }

    /** A click, then the main looper idles: ButterKnife's click debouncing re-enables clicks from a post. */
    protected static void click(View view) {
        view.performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Taps the row at this adapter position of a menu or list on screen, as a finger would. */
    protected static void tapRow(RecyclerView rv, int position) {
        layout(rv);
        assertTrue(rv.isShown());
        View row = rv.getLayoutManager().findViewByPosition(position);
        tap(rv, row.getLeft() + row.getWidth() / 2f, row.getTop() + row.getHeight() / 2f);
    }

    private static void layout(RecyclerView rv) {
        shadowOf(Looper.getMainLooper()).idle();
        if (rv.getChildCount() == 0 || rv.isLayoutRequested()) {
            rv.measure(View.MeasureSpec.makeMeasureSpec(320, View.MeasureSpec.EXACTLY),
                    View.MeasureSpec.makeMeasureSpec(2000, View.MeasureSpec.AT_MOST));
            rv.layout(rv.getLeft(), rv.getTop(), rv.getLeft() + 320, rv.getTop() + rv.getMeasuredHeight());
        }
    }

    /** Checks the screen the last tap started: the detail screen of a project and its type. */
    protected static void opened(Activity from, Class<?> screen, String projectId, String type) {
        Intent intent = shadowOf(from).getNextStartedActivity();
        assertEquals(screen.getName(), intent.getComponent().getClassName());
        assertEquals(projectId, intent.getStringExtra("projectId"));
        assertEquals(type, intent.getStringExtra("projectType"));
    }
}
