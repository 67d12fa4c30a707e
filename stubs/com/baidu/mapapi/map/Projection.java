// Stand-in for the map SDK's Projection: converts between view pixels and LatLng by plain linear
// arithmetic around the map's status (degrees per pixel = 360 / (256 * 2^zoom), north is up).
package com.baidu.mapapi.map;

import android.graphics.Point;

import com.baidu.mapapi.model.LatLng;

public class Projection {
    private final MapStatus status;
    private final int width;
    private final int height;

    Projection(MapStatus status, int width, int height) {
        this.status = status;
        this.width = width;
        this.height = height;
    }

    public static double degreesPerPixel(float zoom) {
        return 360.0 / (256.0 * Math.pow(2, zoom));
    }

    public LatLng fromScreenLocation(Point p) {
        double d = degreesPerPixel(status.zoom);
        return new LatLng(status.target.latitude + (height / 2.0 - p.y) * d,
                status.target.longitude + (p.x - width / 2.0) * d);
    }

    public Point toScreenLocation(LatLng ll) {
        double d = degreesPerPixel(status.zoom);
        return new Point((int) Math.round(width / 2.0 + (ll.longitude - status.target.longitude) / d),
                (int) Math.round(height / 2.0 - (ll.latitude - status.target.latitude) / d));
    }
}
