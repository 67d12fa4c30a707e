package com.melnevex.glkf;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Point;
import android.location.Location;
import android.location.LocationManager;
import android.os.Looper;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import com.baidu.mapapi.map.BaiduMap;
import com.baidu.mapapi.map.BitmapDescriptor;
import com.baidu.mapapi.map.BitmapDescriptorFactory;
import com.baidu.mapapi.map.MapStatus;
import com.baidu.mapapi.map.Marker;
import com.baidu.mapapi.model.LatLng;
import com.melnevex.glkf.ui.MainActivity;
import com.melnevex.glkf.ui.stores.detailed.StoresDetailedActivity;

import org.junit.Test;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowToast;

import java.lang.reflect.Field;
import java.time.Duration;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/** Job 1: the stores map (drawn for real, so that the names on the markers can be compared). */
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class StoresMapTest extends StoresTestBase {

    @Test
    public void mapLoadShowsTheStoresInViewAsNamedMarkersAndTapsOpenDetailOrCountAGroup() throws Exception {
        openStores();
        // the map starts on 30.6,104.06 at zoom 12: every store of 成都市 but 我爱我家青羊店 (north of it)
        Map<String, Bitmap> markers = markers();
        String[][] singles = {{"链家锦江店", "30.6312,104.0867"}, {"Q房网高新店", "30.5756,104.0659"}, {"安居客合作店", "30.6198,104.0996"},
                {"中原地产春熙路店", "30.6547,104.0815"}, {"房多多天府店", "30.5588,104.0701"}, {"百姓置业高新店", "30.5667,104.0542"}};
        for (String[] s : singles) {
            assertTrue(s[0], named(s[0]).sameAs(markers.get(s[1])));
        }
        // 21世纪不动产武侯店 and 易居武侯店 lie close together: one marker for both
        assertEquals(singles.length + 1, markers.size());
        Point group = screen((30.6021 + 30.5935) / 2, (104.0378 + 104.0457) / 2);
        tap(mapView, group.x, group.y - 10);
        assertEquals("有2个点", ShadowToast.getTextOfLatestToast());
        assertNull(shadowOf(main).getNextStartedActivity());

        Point store = screen(30.5667, 104.0542);
        tap(mapView, store.x, store.y - 10);
        assertEquals("百姓置业高新店", ShadowToast.getTextOfLatestToast());
        Intent detail = shadowOf(main).getNextStartedActivity();
        assertEquals(StoresDetailedActivity.class.getName(), detail.getComponent().getClassName());
        assertEquals("S10", detail.getStringExtra("storesId"));
        assertEquals("百姓置业高新店", detail.getStringExtra("storesName"));
    }

    @Test
    public void aTouchThenAMoveReloadsTheStoresInTheNewBounds() throws Exception {
        openStores();
        // a filter that no store meets moves nothing, so no viewport load follows it
        click(R.id.tv_select);
        click(R.id.cb_kjxy2);
        click(R.id.rb_hzxm2);
        click(R.id.btn_select_ok);
        assertEquals("0 / 共9个门店 ", nextAnswer());
        // the finger drags the map half its width to the left: the view now starts at 104.06
        drag(240, 170, 80, 170);
        assertEquals("5 / 共9个门店 [A]安居客合作店,[F]房多多天府店,[L]链家锦江店,[Q]Q房网高新店,[Z]中原地产春熙路店", nextAnswer());
        assertEquals(5, markers().size());
        assertTrue(markers().containsKey("30.6198,104.0996"));
    }

    @Test
    public void theFirstLocationFixCentresTheMapAtZoom16() throws Exception {
        MainActivity activity = login();
        Location fix = new Location(LocationManager.GPS_PROVIDER);
        fix.setLatitude(30.6547);
        fix.setLongitude(104.0815);
        fix.setAccuracy(30);
        shadowOf((LocationManager) activity.getSystemService(Context.LOCATION_SERVICE)).setLastKnownLocation(LocationManager.GPS_PROVIDER, fix);
        showStores(activity);
        assertCentre(30.6547, 104.0815, 16f);
        assertEquals(1, markers().size());
        assertTrue(named("中原地产春熙路店").sameAs(markers().get("30.6547,104.0815")));
        // the next fixes (every 10 s) leave the map where the user moved it
        drag(160, 100, 160, 200);
        MapStatus moved = mapView.getMap().getMapStatus();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(21));
        settle();
        assertCentre(moved.target.latitude, moved.target.longitude, 16f);
        assertTrue(moved.target.latitude > 30.6547);
    }

    private Point screen(double lat, double lng) {
        return mapView.getMap().getProjection().toScreenLocation(new LatLng(lat, lng));
    }

    /** A store's marker as the tab draws it: map_item with the store's name. */
    private Bitmap named(String name) {
        View view = LayoutInflater.from(main).inflate(R.layout.map_item, null, false);
        ((TextView) view.findViewById(R.id.tv_name)).setText(name);
        return BitmapDescriptorFactory.fromView(view).getBitmap();
    }

    /** The markers on the map by "lat,lng" (the map stand-in keeps them in package fields). */
    private Map<String, Bitmap> markers() throws Exception {
        Field list = BaiduMap.class.getDeclaredField("markers");
        Field icon = Marker.class.getDeclaredField("icon");
        list.setAccessible(true);
        icon.setAccessible(true);
        Map<String, Bitmap> markers = new HashMap<>();
        for (Object o : (List<?>) list.get(mapView.getMap())) {
            LatLng p = ((Marker) o).getPosition();
            markers.put(p.latitude + "," + p.longitude, ((BitmapDescriptor) icon.get(o)).getBitmap());
        }
        return markers;
    }
}
