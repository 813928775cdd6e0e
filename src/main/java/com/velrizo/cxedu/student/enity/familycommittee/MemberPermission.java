/*
 * Represents one permission entry that can be ticked, with id, key, name and remarks, while its
 * checked state is held in BaseCheckModel. It travels in Parcels, either on its own or inside the
 * typed list of MemberWithPermission, and equality uses id alone. The fields have getters but no
 * setters, so outside the Parcel constructor they receive values only by reflection, such as from
 * a JSON converter.
 */
package com.velrizo.cxedu.student.enity.familycommittee;

import android.os.Parcel;
import android.os.Parcelable;

import com.velrizo.cxedu.student.http.model.BaseCheckModel;

import java.util.Objects;

/**
 * 家委会权限项，key 为菜单 key
 */
public class MemberPermission extends BaseCheckModel implements Parcelable {
    public static final Parcelable.Creator<MemberPermission> CREATOR = new Parcelable.Creator<MemberPermission>() {
        @Override
        public MemberPermission createFromParcel(Parcel in) {
            return new MemberPermission(in);
        }

        @Override
        public MemberPermission[] newArray(int size) {
            return new MemberPermission[size];
        }
    };

    private String id;
    private String key;
    private String name;
    private String remarks;

    public MemberPermission() {
    }

    /**
     * The read order mirrors writeToParcel: four strings, then the checked byte. That byte goes
     * through setChecked because the base class holds the flag.
     */
    protected MemberPermission(Parcel in) {
        id = in.readString();
        key = in.readString();
        name = in.readString();
        remarks = in.readString();
        setChecked(in.readByte() != 0);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(id);
        dest.writeString(key);
        dest.writeString(name);
        dest.writeString(remarks);
        dest.writeByte((byte) (isChecked() ? 1 : 0));
    }

    public String getId() {
        return id;
    }

    public String getKey() {
        return key;
    }

    public String getName() {
        return name;
    }

    public String getRemarks() {
        return remarks;
    }

    /**
     * 按 id 判断相同（列表 contains 用）
     */
    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (!(o instanceof MemberPermission)) return false;
        // key, name and checked are ignored; a permission matches another only by id, and two null
        // ids match.
        return Objects.equals(id, ((MemberPermission) o).id);
    }

    @Override
    public int hashCode() {
        return Objects.hashCode(id);
    }
}
