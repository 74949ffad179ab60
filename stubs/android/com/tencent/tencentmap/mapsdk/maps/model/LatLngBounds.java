// Stand-in for the Tencent map SDK's LatLngBounds (SDK not served by any registry here; a renderer,
// replaced by a plain stand-in).
package com.tencent.tencentmap.mapsdk.maps.model;

import java.util.ArrayList;
import java.util.List;

public class LatLngBounds {
    public final LatLng southwest;
    public final LatLng northeast;

    LatLngBounds(LatLng southwest, LatLng northeast) {
        this.southwest = southwest;
        this.northeast = northeast;
    }

    public static class Builder {
        private final List<LatLng> points = new ArrayList<>();

        public Builder include(List<LatLng> list) {
            points.addAll(list);
            return this;
        }

        public LatLngBounds build() {
            LatLng first = points.get(0);
            double south = first.latitude, north = first.latitude, west = first.longitude, east = first.longitude;
            for (LatLng p : points) {
                south = Math.min(south, p.latitude);
                north = Math.max(north, p.latitude);
                west = Math.min(west, p.longitude);
                east = Math.max(east, p.longitude);
            }
            return new LatLngBounds(new LatLng(south, west), new LatLng(north, east));
        }
    }
}
