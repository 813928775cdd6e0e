// Stand-in for AMap location: one fix (error code 0 = valid) with its address and city.
package com.amap.api.location;

public class AMapLocation {
    private final double mLatitude;
    private final double mLongitude;
    private final String mAddress;
    private final String mCity;

    public AMapLocation(double latitude, double longitude, String address, String city) {
        mLatitude = latitude;
        mLongitude = longitude;
        mAddress = address;
        mCity = city;
    }

    public double getLatitude() {
        return mLatitude;
    }

    public double getLongitude() {
        return mLongitude;
    }

    public String getAddress() {
        return mAddress;
    }

    public String getCity() {
        return mCity;
    }

    /** The stand-in's fix is always valid. */
    public int getErrorCode() {
        return 0;
    }

    public String getErrorInfo() {
        return "success";
    }
}
