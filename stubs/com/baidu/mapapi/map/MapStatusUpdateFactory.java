// Stand-in for the Baidu Map SDK: builds MapStatusUpdate objects.
package com.baidu.mapapi.map;

public final class MapStatusUpdateFactory {
    private MapStatusUpdateFactory() {
    }

    public static MapStatusUpdate newMapStatus(MapStatus status) {
        if (status == null) throw new IllegalArgumentException("mapStatus can not be null");
        return new MapStatusUpdate(status);
    }
}
