// Stand-in for the map SDK's MapView (no map tiles): a plain view that draws the markers and the
// location dot of its BaiduMap, reports the first layout as "map loaded", passes touches on and
// moves the map by a drag and hands a tap on a marker to the marker click listener.
package com.baidu.mapapi.map;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Point;
import android.view.MotionEvent;
import android.view.View;

import com.baidu.mapapi.model.LatLng;

public class MapView extends View {
    private static final int TAP_SLOP = 20;
    private final BaiduMap map = new BaiduMap(this);
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private boolean loadedPosted;
    private float downX, downY;

    public MapView(Context context) {
        super(context);
        setBackgroundColor(0xFFEDE8DC);
        paint.setColor(0xFF1E88E5);
    }

    public BaiduMap getMap() {
        return map;
    }

    /**
     * Empty here, like onResume; the SDK's MapView pauses and resumes its map rendering in these
     * calls.
     */
    public void onPause() {
    }

    public void onResume() {
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        if (!loadedPosted && w > 0 && h > 0) {
            loadedPosted = true;
            post(new Runnable() {
                @Override
                public void run() {
                    map.mapLoaded();
                }
            });
        }
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        Projection projection = map.getProjection();
        for (Marker m : map.markers) {
            Point p = projection.toScreenLocation(m.position);
            Bitmap b = m.icon.bitmap;
            canvas.drawBitmap(b, p.x - b.getWidth() / 2f, p.y - b.getHeight(), null);
        }
        if (map.myLocationEnabled && map.myLocationData != null) {
            Point p = projection.toScreenLocation(new LatLng(map.myLocationData.latitude, map.myLocationData.longitude));
            // A fixed 12 px dot: accuracy, direction and the configuration's custom marker go
            // unused, unlike the SDK's location layer.
            canvas.drawCircle(p.x, p.y, 12, paint);
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        map.touched(event);
        if (event.getAction() == MotionEvent.ACTION_DOWN) {
            downX = event.getX();
            downY = event.getY();
        } else if (event.getAction() == MotionEvent.ACTION_UP
                && Math.hypot(event.getX() - downX, event.getY() - downY) > TAP_SLOP) {
            // 拖动：地图中心跟着手指平移
            LatLng target = map.getProjection().fromScreenLocation(new Point(
                    Math.round(getWidth() / 2f - (event.getX() - downX)), Math.round(getHeight() / 2f - (event.getY() - downY))));
            // The map moves only when the finger lifts, by the whole drag; the SDK's map pans
            // while the finger moves.
            map.animateMapStatus(MapStatusUpdateFactory.newMapStatus(new MapStatus.Builder().target(target).build()));
        } else if (event.getAction() == MotionEvent.ACTION_UP) {
            Projection projection = map.getProjection();
            // 从最上层（最后画的）标记开始找
            for (int i = map.markers.size() - 1; i >= 0; i--) {
                Marker m = map.markers.get(i);
                Point p = projection.toScreenLocation(m.position);
                Bitmap b = m.icon.bitmap;
                if (Math.abs(event.getX() - p.x) <= b.getWidth() / 2f + TAP_SLOP
                        && event.getY() >= p.y - b.getHeight() - TAP_SLOP && event.getY() <= p.y + TAP_SLOP) {
                    map.markerClicked(m);
                    break;
                }
            }
        }
        return true;
    }
}
