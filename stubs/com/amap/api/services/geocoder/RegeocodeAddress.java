// Stand-in for AMap search: the address found for a point.
package com.amap.api.services.geocoder;

public class RegeocodeAddress {
    private final String mCity;
    private final String mNeighborhood;

    RegeocodeAddress(String city, String neighborhood) {
        mCity = city;
        mNeighborhood = neighborhood;
    }

    public String getCity() {
        return mCity;
    }

    public String getNeighborhood() {
        return mNeighborhood;
    }
}
