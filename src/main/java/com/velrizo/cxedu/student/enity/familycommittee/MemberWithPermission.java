/*
 * Pairs a member's userId and name with a permissions string and a list of MemberPermission
 * entries, and moves them between components as a Parcelable. The list is written with
 * writeTypedList and read back with createTypedArrayList using MemberPermission.CREATOR. Each
 * entry therefore goes through that class's own Parcel code.
 */
package com.velrizo.cxedu.student.enity.familycommittee;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.ArrayList;

/**
 * 家委会成员及其权限说明
 */
public class MemberWithPermission implements Parcelable {
    public static final Parcelable.Creator<MemberWithPermission> CREATOR = new Parcelable.Creator<MemberWithPermission>() {
        @Override
        public MemberWithPermission createFromParcel(Parcel in) {
            return new MemberWithPermission(in);
        }

        @Override
        public MemberWithPermission[] newArray(int size) {
            return new MemberWithPermission[size];
        }
    };

    private String userId;
    private String memberName;
    private String permissions;
    private ArrayList<MemberPermission> permissionList;

    public MemberWithPermission() {
    }

    protected MemberWithPermission(Parcel in) {
        userId = in.readString();
        memberName = in.readString();
        permissions = in.readString();
        // The list must stay last and must use MemberPermission.CREATOR to match writeToParcel; a
        // null list written by writeTypedList comes back as null, not as an empty list.
        permissionList = in.createTypedArrayList(MemberPermission.CREATOR);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(userId);
        dest.writeString(memberName);
        dest.writeString(permissions);
        dest.writeTypedList(permissionList);
    }

    public String getUserId() {
        return userId;
    }

    public String getMemberName() {
        return memberName;
    }

    public String getPermissions() {
        return permissions;
    }

    /**
     * Returns the stored list itself, so changes a caller makes to it show up in this object.
     */
    public ArrayList<MemberPermission> getPermissionList() {
        return permissionList;
    }
}
