// Stand-in for the cluster utility's ClusterManager (not served): groups items that fall in the
// same 60 px grid cell at the current zoom and puts one marker per group on the map (the item's
// own bitmap, or a count bubble for a group). It passes status changes on to its listener and
// routes marker taps to the cluster or item click listener.
package com.baidu.mapapi.clusterutil.clustering;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.view.Gravity;
import android.widget.TextView;

import com.baidu.mapapi.map.BaiduMap;
import com.baidu.mapapi.map.BitmapDescriptor;
import com.baidu.mapapi.map.BitmapDescriptorFactory;
import com.baidu.mapapi.map.MapStatus;
import com.baidu.mapapi.map.Marker;
import com.baidu.mapapi.map.Projection;
import com.baidu.mapapi.model.LatLng;

import java.util.ArrayList;
import java.util.Collection;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

public class ClusterManager<T extends ClusterItem> implements BaiduMap.OnMapStatusChangeListener, BaiduMap.OnMarkerClickListener {
    private static final int GRID_PX = 60;
    private final OnMapStatusChangeListener listener;
    private final Context context;
    private final BaiduMap map;
    private final List<T> items = new ArrayList<>();
    private final Map<Marker, StaticCluster<T>> markers = new HashMap<>();
    private float clusteredZoom = Float.NaN;
    private OnClusterClickListener<T> clusterClickListener;
    private OnClusterItemClickListener<T> itemClickListener;

    public ClusterManager(OnMapStatusChangeListener listener, Context context, BaiduMap map) {
        this.listener = listener;
        this.context = context;
        this.map = map;
    }

    public void clearItems() {
        items.clear();
    }

    public void addItems(Collection<T> c) {
        items.addAll(c);
    }

    /**
     * Regroups and redraws at once on the calling thread; the library's cluster() groups with a
     * distance-based algorithm in a background task and draws the result later.
     */
    public void cluster() {
        for (Marker m : markers.keySet()) m.remove();
        markers.clear();
        clusteredZoom = map.getMapStatus().zoom;
        double cell = Projection.degreesPerPixel(clusteredZoom) * GRID_PX;
        Map<String, StaticCluster<T>> cells = new LinkedHashMap<>();
        for (T item : items) {
            LatLng p = item.getPosition();
            String key = (long) Math.floor(p.longitude / cell) + "," + (long) Math.floor(p.latitude / cell);
            StaticCluster<T> c = cells.get(key);
            if (c == null) cells.put(key, c = new StaticCluster<>());
            c.items.add(item);
        }
        for (StaticCluster<T> c : cells.values()) {
            BitmapDescriptor icon = c.getSize() == 1 ? c.items.get(0).getBitmapDescriptor() : bubble(c.getSize());
            markers.put(map.addMarker(c.getPosition(), icon), c);
        }
    }

    private BitmapDescriptor bubble(int count) {
        TextView tv = new TextView(context);
        tv.setText(String.valueOf(count));
        tv.setTextColor(Color.WHITE);
        tv.setGravity(Gravity.CENTER);
        GradientDrawable bg = new GradientDrawable();
        bg.setShape(GradientDrawable.OVAL);
        bg.setColor(0xFF5E35B1);
        tv.setBackground(bg);
        int size = (int) (40 * context.getResources().getDisplayMetrics().density);
        tv.setWidth(size);
        tv.setHeight(size);
        return BitmapDescriptorFactory.fromView(tv);
    }

    public void setOnClusterClickListener(OnClusterClickListener<T> l) {
        clusterClickListener = l;
    }

    public void setOnClusterItemClickListener(OnClusterItemClickListener<T> l) {
        itemClickListener = l;
    }

    @Override
    public void onMapStatusChangeStart(MapStatus status) {
        if (listener != null) listener.onMapStatusChangeStart(status);
    }

    @Override
    public void onMapStatusChange(MapStatus status) {
        if (listener != null) listener.onMapStatusChange(status);
    }

    @Override
    public void onMapStatusChangeFinish(MapStatus status) {
        if (status.zoom != clusteredZoom) cluster();
        if (listener != null) listener.onMapStatusChangeFinish(status);
    }

    @Override
    public boolean onMarkerClick(Marker marker) {
        StaticCluster<T> c = markers.get(marker);
        if (c == null) return false;
        if (c.getSize() == 1) {
            return itemClickListener != null && itemClickListener.onClusterItemClick(c.items.get(0));
        }
        return clusterClickListener != null && clusterClickListener.onClusterClick(c);
    }

    private static class StaticCluster<T extends ClusterItem> implements Cluster<T> {
        final List<T> items = new ArrayList<>();

        @Override
        public LatLng getPosition() {
            double lat = 0, lng = 0;
            for (T item : items) {
                lat += item.getPosition().latitude;
                lng += item.getPosition().longitude;
            }
            return new LatLng(lat / items.size(), lng / items.size());
        }

        @Override
        public Collection<T> getItems() {
            return items;
        }

        @Override
        public int getSize() {
            return items.size();
        }
    }

    public interface OnMapStatusChangeListener {
        void onMapStatusChangeStart(MapStatus status);

        void onMapStatusChange(MapStatus status);

        void onMapStatusChangeFinish(MapStatus status);
    }

    public interface OnClusterClickListener<T extends ClusterItem> {
        boolean onClusterClick(Cluster<T> cluster);
    }

    public interface OnClusterItemClickListener<T extends ClusterItem> {
        boolean onClusterItemClick(T item);
    }
}
