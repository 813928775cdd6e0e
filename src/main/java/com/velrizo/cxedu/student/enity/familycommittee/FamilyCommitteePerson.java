/*
 * Carries one selectable committee candidate between screens, as a Parcelable for Intent extras
 * and also as a Serializable, with the checked flag inherited from BaseCheckModel. The CREATOR and
 * the Parcel constructor rebuild an object from the exact field order that writeToParcel writes,
 * including the checked byte at the end. Identity for list lookups rests on id alone through
 * equals and hashCode.
 */
package com.velrizo.cxedu.student.enity.familycommittee;

import android.os.Parcel;
import android.os.Parcelable;

import com.velrizo.cxedu.student.http.model.BaseCheckModel;

import java.io.Serializable;
import java.util.Objects;

/**
 * 可选择的家委会成员
 */
public class FamilyCommitteePerson extends BaseCheckModel implements Parcelable, Serializable {
    /**
     * Android uses this public static CREATOR to rebuild instances from a Parcel; newArray only
     * sizes the array, and its slots stay null.
     */
    public static final Parcelable.Creator<FamilyCommitteePerson> CREATOR = new Parcelable.Creator<FamilyCommitteePerson>() {
        @Override
        public FamilyCommitteePerson createFromParcel(Parcel in) {
            return new FamilyCommitteePerson(in);
        }

        @Override
        public FamilyCommitteePerson[] newArray(int size) {
            return new FamilyCommitteePerson[size];
        }
    };

    private String id;
    private String userName;
    private int userType;
    private String headerImage;
    private String telephone;

    public FamilyCommitteePerson() {
    }

    /**
     * Reads fields in the order writeToParcel wrote them: id, userName, userType, headerImage,
     * telephone, then one byte for checked. Any change on one side must be mirrored on the other,
     * or later values are read from the wrong position.
     */
    protected FamilyCommitteePerson(Parcel in) {
        id = in.readString();
        userName = in.readString();
        userType = in.readInt();
        headerImage = in.readString();
        telephone = in.readString();
        setChecked(in.readByte() != 0);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Does not call the superclass writeToParcel, which would also write the checked byte;
        // this class writes that byte itself as the last value, so the constructor above can read
        // it.
        dest.writeString(id);
        dest.writeString(userName);
        dest.writeInt(userType);
        dest.writeString(headerImage);
        dest.writeString(telephone);
        dest.writeByte((byte) (isChecked() ? 1 : 0));
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getUserName() {
        return userName;
    }

    public void setUserName(String userName) {
        this.userName = userName;
    }

    public int getUserType() {
        return userType;
    }

    public void setUserType(int userType) {
        this.userType = userType;
    }

    public String getHeaderImage() {
        return headerImage;
    }

    public void setHeaderImage(String headerImage) {
        this.headerImage = headerImage;
    }

    public String getTelephone() {
        return telephone;
    }

    public void setTelephone(String telephone) {
        this.telephone = telephone;
    }

    /**
     * 按 id 判断相同（列表 contains 用）
     */
    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (!(o instanceof FamilyCommitteePerson)) return false;
        // Only id is compared, so checked, name and phone are ignored; two objects whose ids are
        // both null also count as equal, because Objects.equals(null, null) is true.
        return Objects.equals(id, ((FamilyCommitteePerson) o).id);
    }

    @Override
    public int hashCode() {
        // Hashes the same single field that equals uses, so equal objects land in the same bucket
        // of a HashSet or HashMap; a null id hashes to 0.
        return Objects.hashCode(id);
    }
}
