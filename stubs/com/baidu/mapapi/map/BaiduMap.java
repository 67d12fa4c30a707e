// Stand-in for the map SDK's BaiduMap (the map renderer is not served): keeps the map status, the
// markers and the location layer data, and calls the registered listeners. MapView draws it.
package com.baidu.mapapi.map;

import android.view.MotionEvent;

import com.baidu.mapapi.model.LatLng;

import java.util.ArrayList;
import java.util.List;

public class BaiduMap {
    private final MapView mapView;
    // 默认成都市中心，12级
    private MapStatus status = new MapStatus(new LatLng(30.6, 104.06), 12f);
    final List<Marker> markers = new ArrayList<>();
    boolean myLocationEnabled;
    MyLocationConfiguration myLocationConfiguration;
    MyLocationData myLocationData;
    private OnMapTouchListener touchListener;
    private OnMapLoadedCallback loadedCallback;
    private OnMapStatusChangeListener statusListener;
    private OnMarkerClickListener markerClickListener;

    BaiduMap(MapView mapView) {
        this.mapView = mapView;
    }

    public void setOnMapTouchListener(OnMapTouchListener l) {
        touchListener = l;
    }

    public void setMyLocationEnabled(boolean enabled) {
        myLocationEnabled = enabled;
        mapView.invalidate();
    }

    public void setMyLocationConfigeration(MyLocationConfiguration configuration) {
        myLocationConfiguration = configuration;
    }

    public void setMyLocationData(MyLocationData data) {
        myLocationData = data;
        mapView.invalidate();
    }

    public void setOnMapLoadedCallback(OnMapLoadedCallback callback) {
        loadedCallback = callback;
    }

    public void setOnMapStatusChangeListener(OnMapStatusChangeListener l) {
        statusListener = l;
    }

    public void setOnMarkerClickListener(OnMarkerClickListener l) {
        markerClickListener = l;
    }

    /** 立即移到新状态（未设置的字段保持当前值），并依次报告 start、change、finish。 */
    public void animateMapStatus(MapStatusUpdate update) {
        // Unlike the real SDK, which animates over time and reports changes as the animation runs,
        // this stub sets the new status and calls all three listener methods before it returns.
        if (update == null || update.status == null) return;
        MapStatus s = update.status;
        status = new MapStatus(s.target != null ? s.target : status.target,
                Float.isNaN(s.zoom) ? status.zoom : s.zoom);
        mapView.invalidate();
        if (statusListener != null) {
            statusListener.onMapStatusChangeStart(status);
            statusListener.onMapStatusChange(status);
            statusListener.onMapStatusChangeFinish(status);
        }
    }

    public MapStatus getMapStatus() {
        return status;
    }

    public Projection getProjection() {
        return new Projection(status, mapView.getWidth(), mapView.getHeight());
    }

    /**
     * The real BaiduMap adds markers through addOverlay with MarkerOptions; this stub takes the
     * position and icon directly and returns the Marker.
     */
    public Marker addMarker(LatLng position, BitmapDescriptor icon) {
        Marker marker = new Marker(this, position, icon);
        markers.add(marker);
        mapView.invalidate();
        return marker;
    }

    void removeMarker(Marker marker) {
        markers.remove(marker);
        mapView.invalidate();
    }

    void mapLoaded() {
        if (loadedCallback != null) loadedCallback.onMapLoaded();
    }

    void touched(MotionEvent event) {
        if (touchListener != null) touchListener.onTouch(event);
    }

    boolean markerClicked(Marker marker) {
        return markerClickListener != null && markerClickListener.onMarkerClick(marker);
    }

    public interface OnMapTouchListener {
        void onTouch(MotionEvent event);
    }

    public interface OnMapLoadedCallback {
        void onMapLoaded();
    }

    public interface OnMapStatusChangeListener {
        void onMapStatusChangeStart(MapStatus status);

        void onMapStatusChange(MapStatus status);

        void onMapStatusChangeFinish(MapStatus status);
    }

    public interface OnMarkerClickListener {
        boolean onMarkerClick(Marker marker);
    }
}
