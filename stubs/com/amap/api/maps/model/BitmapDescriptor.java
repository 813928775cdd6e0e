// Stand-in for AMap maps: a marker's picture (the placeholder map draws none).
package com.amap.api.maps.model;

public class BitmapDescriptor {
}
