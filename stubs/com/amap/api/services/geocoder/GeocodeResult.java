// Stand-in for AMap search: the answer to a forward geocode (the stand-in makes none).
package com.amap.api.services.geocoder;

public class GeocodeResult {
}
