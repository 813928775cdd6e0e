/*
 * Wraps an AMap search PoiItem in a BaseCheckModel subclass and makes it Parcelable. Writing and
 * reading pass only the PoiItem through the Parcel.
 */
package com.velrizo.cxedu.student.enity;

import android.os.Parcel;
import android.os.Parcelable;

import com.amap.api.services.core.PoiItem;
import com.velrizo.cxedu.student.http.model.BaseCheckModel;

public class LocationPoiItem extends BaseCheckModel {
    private PoiItem poiItem;

    public PoiItem getPoiItem() {
        return poiItem;
    }

    public void setPoiItem(PoiItem poiItem) {
        this.poiItem = poiItem;
    }

    public LocationPoiItem() {
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Only poiItem goes into the Parcel, and the Parcel constructor reads back just that one
        // value.
        dest.writeParcelable(this.poiItem, flags);
    }

    protected LocationPoiItem(Parcel in) {
        // readParcelable needs PoiItem's class loader to find the PoiItem creator when
        // unparcelling.
        this.poiItem = in.readParcelable(PoiItem.class.getClassLoader());
    }

    public static final Parcelable.Creator<LocationPoiItem> CREATOR = new Parcelable.Creator<LocationPoiItem>() {
        @Override
        public LocationPoiItem createFromParcel(Parcel source) {
            return new LocationPoiItem(source);
        }

        @Override
        public LocationPoiItem[] newArray(int size) {
            return new LocationPoiItem[size];
        }
    };

    @Override
    public int describeContents() {
        return 0;
    }
}
