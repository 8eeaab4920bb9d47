// Stand-in for the Baidu Map SDK: the settings of a marker to add.
package com.baidu.mapapi.map;

import com.baidu.mapapi.model.LatLng;

public final class MarkerOptions {
    public enum MarkerAnimateType { none, drop, grow, jump }

    LatLng position;
    BitmapDescriptor icon;
    MarkerAnimateType animateType = MarkerAnimateType.none;

    public MarkerOptions position(LatLng position) {
        if (position == null) throw new IllegalArgumentException("marker's position can not be null");
        this.position = position;
        return this;
    }

    public MarkerOptions icon(BitmapDescriptor icon) {
        this.icon = icon;
        return this;
    }

    public MarkerOptions animateType(MarkerAnimateType animateType) {
        this.animateType = animateType != null ? animateType : MarkerAnimateType.none;
        return this;
    }
}
