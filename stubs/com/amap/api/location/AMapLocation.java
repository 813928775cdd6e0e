// Stand-in for AMap location: one fix (error code 0 = valid) with its address and city.
package com.amap.api.location;

public class AMapLocation {
    private final double mLatitude;
    private final double mLongitude;
    private final String mAddress;
    private final String mCity;
    private int mErrorCode;
    private String mErrorInfo = "success";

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

    public int getErrorCode() {
        return mErrorCode;
    }

    public void setErrorCode(int errorCode) {
        mErrorCode = errorCode;
    }

    public String getErrorInfo() {
        return mErrorInfo;
    }

    public void setErrorInfo(String errorInfo) {
        mErrorInfo = errorInfo;
    }
}
