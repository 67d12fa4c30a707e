/*
 * Robolectric tests of the projects-tab map, run with native graphics so marker bitmaps have real
 * pixels. shown turns the map's markers into a sorted map from rounded "lat,lng" to a colour read
 * from one icon pixel, so a whole marker set is compared in one assertEquals against map(...). The
 * tests cover the first load by visible bounds, a drag that reloads, an office pick that recentres
 * without a further bounds load, the first location fix, and marker taps, including a group bubble
 * after zooming out. tapMarker finds a marker by latitude prefix, projects it to screen and taps
 * near its icon.
 */
package com.melnevex.glkf;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Point;
import android.location.Location;
import android.location.LocationManager;
import android.os.Looper;
import android.os.SystemClock;
import android.support.v7.widget.RecyclerView;
import android.view.MotionEvent;
import android.view.View;

import com.baidu.mapapi.map.BitmapDescriptor;
import com.baidu.mapapi.map.MapStatus;
import com.baidu.mapapi.map.MapStatusUpdateFactory;
import com.baidu.mapapi.map.MapView;
import com.baidu.mapapi.map.Marker;
import com.melnevex.glkf.ui.project.ProjectFragment;
import com.melnevex.glkf.ui.project.detailed.ProjectDetailedActivity;
import com.melnevex.glkf.ui.project.detailed.ProjectDetailedDianActivity;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowToast;

import java.lang.reflect.Field;
import java.time.Duration;
import java.util.Arrays;
import java.util.Map;
import java.util.TreeMap;

/** The projects tab's map: the load by visible bounds, moves, the location fix, marker taps. */
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class ProjectMapTest extends ProjectTestBase {

    /** Marker position -> colour of its icon (red 电商, blue 代理, green 分销), or "group". */
    private static Map<String, String> shown(MapView map) {
        // A TreeMap sorts by key, so the order in which the map holds its markers does not affect
        // equality with map(...).
        Map<String, String> shown = new TreeMap<>();
        for (Marker m : markers(map)) {
            Bitmap b = icon(m);
            // Samples the pixel at the icon's horizontal centre, 12 px up from its bottom edge.
            int c = b.getPixel(b.getWidth() / 2, b.getHeight() - 12);
            // A square icon counts as a group. Other icons must match one exact ARGB value, and an
            // unknown colour is kept as hex so a failing assert shows what was drawn.
            String colour = b.getWidth() == b.getHeight() ? "group" // the round count bubble
                    : c == 0xFFE53935 ? "red" : c == 0xFF1E88E5 ? "blue" : c == 0xFF43A047 ? "green" : Integer.toHexString(c);
            shown.put(key(m), colour);
        }
        return shown;
    }

    private static String key(Marker m) {
        // Four decimals give keys such as "30.5702,104.0431"; tapMarker matches markers by a
        // prefix of this key.
        return String.format("%.4f,%.4f", m.getPosition().latitude, m.getPosition().longitude);
    }

    private static Map<String, String> map(String... kv) {
        Map<String, String> m = new TreeMap<>();
        // Arguments alternate key and value; an odd count throws ArrayIndexOutOfBoundsException at
        // kv[i + 1].
        for (int i = 0; i < kv.length; i += 2) m.put(kv[i], kv[i + 1]);
        return m;
    }

    @Test
    public void loadShowsTheProjectsInTheVisibleBoundsAsTypedMarkersAndFillsTheMenus() {
        ProjectFragment tab = projectTab();
        MapView map = mapView(tab);
        // 30.6,104.06 at zoom 12 over 320 x 334 px: the city's projects but 万科城市花园 (north of the view)
        assertEquals(map("30.5702,104.0431", "red", "30.6385,104.0952", "blue", "30.5503,104.0625", "blue",
                "30.6529,104.0147", "red", "30.6152,104.0890", "green", "30.5824,104.0702", "blue",
                "30.6043,104.0289", "red", "30.6278,104.1103", "red"), shown(map));
        // the area load of the whole city races the bounds load for the label: 8 in view, 9 in the city
        assertTrue(text(tab, R.id.tv_number), text(tab, R.id.tv_number).matches("[89] / 共9个项目"));

        // Opens the city menu of the map bar.
        click(tab.getView().findViewById(R.id.tv_municipal));
        RecyclerView cities = tab.getView().findViewById(R.id.rv_municipal);
        assertEquals(View.VISIBLE, cities.getVisibility());
        assertEquals(Arrays.asList("成都市", "德阳市", "眉山市"), rows(cities, R.id.tv_text));
        click(tab.getView().findViewById(R.id.tv_region));
        RecyclerView offices = tab.getView().findViewById(R.id.rv_office);
        // Opening the region menu hides the city menu (INVISIBLE) rather than stacking them.
        assertEquals(View.INVISIBLE, cities.getVisibility());
        assertEquals(Arrays.asList("全部", "城南办事处", "城北办事处", "外埠办事处"), rows(offices, R.id.tv_text));
        // The list bar's menus are filled too: 3 cities and 4 office rows, 全部 included.
        assertEquals(3, ((RecyclerView) tab.getView().findViewById(R.id.rv_municipal_list)).getAdapter().getItemCount());
        assertEquals(4, ((RecyclerView) tab.getView().findViewById(R.id.rv_region_office_list)).getAdapter().getItemCount());
    }

    @Test
    public void aTouchedMoveReloadsByTheNewBoundsButTheMoveAfterAFilterChoiceDoesNot() throws Exception {
        ProjectFragment tab = projectTab();
        MapView map = mapView(tab);
        // drag the map 100 px to the right: the view now spans 103.971..104.081 E
        drag(map, 160, 167, 260, 167);
        // After the drag, 5 of the 9 projects remain within the new bounds.
        awaitSettled(tab, "5 / 共9个项目");
        assertEquals(map("30.5702,104.0431", "red", "30.5503,104.0625", "blue", "30.6529,104.0147", "red",
                "30.5824,104.0702", "blue", "30.6043,104.0289", "red"), shown(map));
        // A map move picks no city, so the city label keeps its default.
        assertEquals("区域", text(tab, R.id.tv_municipal));

        // 城北办事处: the area load recentres on its first project, and that move loads nothing more
        click(tab.getView().findViewById(R.id.tv_region));
        // Office row 2 is 城北办事处; row 0 is 全部.
        tapRow(tab.getView().findViewById(R.id.rv_office), 2);
        awaitSettled(tab, "4 / 共4个项目");
        // The centre must equal that project's coordinates within 1e-9, and only its 4 projects
        // show; the bounds load of the move has not replaced them.
        assertCentre(tab, 30.6711, 104.0338);
        assertEquals(map("30.6711,104.0338", "green", "30.6529,104.0147", "red", "30.6152,104.0890", "green",
                "30.6043,104.0289", "red"), shown(map));
    }

    @Test
    public void theFirstLocationFixCentresTheMapAtZoom13AndLaterFixesDoNot() {
        LocationManager lm = (LocationManager) RuntimeEnvironment.getApplication().getSystemService(Context.LOCATION_SERVICE);
        // The fix is set before the tab is created, so it is the first fix the tab sees.
        shadowOf(lm).setLastKnownLocation(LocationManager.GPS_PROVIDER, fix(30.65, 104.08));
        ProjectFragment tab = projectTab();
        assertCentre(tab, 30.65, 104.08);
        // Zoom must be exactly 13.
        assertEquals(13f, mapView(tab).getMap().getMapStatus().zoom, 0f);

        shadowOf(lm).setLastKnownLocation(LocationManager.GPS_PROVIDER, fix(30.55, 104.0));
        // After a different fix and 21 s of looper time, the unchanged centre shows that later
        // fixes do not move the map.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(21));
        assertCentre(tab, 30.65, 104.08);
    }

    private static Location fix(double lat, double lng) {
        Location l = new Location(LocationManager.GPS_PROVIDER);
        l.setLatitude(lat);
        l.setLongitude(lng);
        // An accuracy of 30 m is given with the fix.
        l.setAccuracy(30);
        return l;
    }

    @Test
    public void tappingAMarkerOpensItsDetailScreenByTypeAndAGroupTellsItsSize() throws Exception {
        ProjectFragment tab = projectTab();
        MapView map = mapView(tab);
        // A marker tap first toasts the project's name and then opens its detail screen, here P01
        // of type 1.
        tapMarker(map, "30.5702", 0);
        assertTrue(ShadowToast.showedToast("碧桂园天府城"));
        opened(tab.getActivity(), ProjectDetailedDianActivity.class, "P01", "1");
        tapMarker(map, "30.5503", 0);
        opened(tab.getActivity(), ProjectDetailedActivity.class, "P04", "2");
        tapMarker(map, "30.6152", 0);
        opened(tab.getActivity(), ProjectDetailedDianActivity.class, "P06", "3");

        // the stand-in map has no pinch: zoom out to 11 as a pinch would end
        map.getMap().animateMapStatus(MapStatusUpdateFactory.newMapStatus(new MapStatus.Builder().zoom(11f).build()));
        // At zoom 11, all 9 projects fall within the bounds again.
        awaitSettled(tab, "9 / 共9个项目");
        // 碧桂园天府城 and 龙湖时代天街, 蓝光雍锦湾 and 88号公馆 now lie within one 60 px cell each
        assertEquals(map("30.5872,104.0360", "group", "30.6269,104.0921", "group", "30.6711,104.0338", "green",
                "30.5503,104.0625", "blue", "30.6529,104.0147", "red", "30.5824,104.0702", "blue",
                "30.6278,104.1103", "red"), shown(map));
        // on the bubble's left edge, clear of SOHO天府's name beside it
        tapMarker(map, "30.5872", -16);
        // A group tap toasts the number of points it holds.
        assertTrue(ShadowToast.showedToast("有2个点"));
        // A group tap opens no detail screen.
        assertEquals(null, shadowOf(tab.getActivity()).getNextStartedActivity());
    }

    /**
     * Taps the first marker whose key starts with lat, at dx px sideways and half the icon's
     * height above its projected position. If no marker matches, it fails and lists the markers
     * shown.
     */
    private static void tapMarker(MapView map, String lat, float dx) {
        for (Marker m : markers(map)) {
            if (key(m).startsWith(lat)) {
                Point p = map.getMap().getProjection().toScreenLocation(m.getPosition());
                tap(map, p.x + dx, p.y - icon(m).getHeight() / 2f);
                return;
            }
        }
        throw new AssertionError("no marker at " + lat + ": " + shown(map));
    }

    private static Bitmap icon(Marker marker) {
        try {
            // Reads Marker's private icon field; if the field is missing, the test fails with an
            // AssertionError rather than a skipped check.
            Field f = Marker.class.getDeclaredField("icon");
            f.setAccessible(true);
            return ((BitmapDescriptor) f.get(marker)).getBitmap();
        } catch (ReflectiveOperationException e) {
            throw new AssertionError(e);
        }
    }

    /** A finger drag from one point to another. */
    private static void drag(View view, float x1, float y1, float x2, float y2) {
        // DOWN at t, a single MOVE straight to the end point at t + 100 and UP at t + 150, then
        // the looper idles so the map's move callbacks run.
        long t = SystemClock.uptimeMillis();
        view.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, x1, y1, 0));
        view.dispatchTouchEvent(MotionEvent.obtain(t, t + 100, MotionEvent.ACTION_MOVE, x2, y2, 0));
        view.dispatchTouchEvent(MotionEvent.obtain(t, t + 150, MotionEvent.ACTION_UP, x2, y2, 0));
        shadowOf(Looper.getMainLooper()).idle();
    }
}
