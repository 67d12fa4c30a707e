// Stand-in for the map SDK's MapStatusUpdate: the status a map is asked to move to (may be null).
package com.baidu.mapapi.map;

public class MapStatusUpdate {
    final MapStatus status;

    MapStatusUpdate(MapStatus status) {
        this.status = status;
    }
}
