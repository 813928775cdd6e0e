/*
 * Gives list items a checked flag that is both Parcelable and Serializable. writeToParcel writes
 * only that flag, as one byte. The subclasses shown override it and write the byte themselves
 * after their own fields.
 */
package com.velrizo.cxedu.student.http.model;

import android.os.Parcel;
import android.os.Parcelable;

import java.io.Serializable;

/**
 * 可选中的数据
 */
public class BaseCheckModel implements Serializable, Parcelable {
    private boolean checked;

    public boolean isChecked() {
        return checked;
    }

    public void setChecked(boolean checked) {
        this.checked = checked;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeByte(checked ? (byte) 1 : (byte) 0);
    }
}
