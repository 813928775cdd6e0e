/*
 * Holds a parent who either already belongs to the committee or is an ordinary parent, told apart
 * by type. It keeps a checked flag of its own rather than inheriting one from BaseCheckModel. It
 * goes between screens as a Parcelable, getTarget feeds parentName to the pinyin-index base class,
 * and list lookups match on id only.
 */
package com.velrizo.cxedu.student.enity.familycommittee;

import android.os.Parcel;
import android.os.Parcelable;

import com.velrizo.cxedu.student.widget.mail.bean.BaseIndexPinyinBean;

import java.util.Objects;

/**
 * 家委会成员或普通家长，type 1 表示已是成员
 */
public class MemberAndNormalPerson extends BaseIndexPinyinBean implements Parcelable {
    public static final Parcelable.Creator<MemberAndNormalPerson> CREATOR = new Parcelable.Creator<MemberAndNormalPerson>() {
        @Override
        public MemberAndNormalPerson createFromParcel(Parcel in) {
            return new MemberAndNormalPerson(in);
        }

        @Override
        public MemberAndNormalPerson[] newArray(int size) {
            return new MemberAndNormalPerson[size];
        }
    };

    private String id;
    private String parentName;
    private int type;
    private boolean checked;

    public MemberAndNormalPerson() {
    }

    /**
     * The order must match writeToParcel: id, parentName, type, then one byte in which any nonzero
     * value means checked.
     */
    protected MemberAndNormalPerson(Parcel in) {
        id = in.readString();
        parentName = in.readString();
        type = in.readInt();
        checked = in.readByte() != 0;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(id);
        dest.writeString(parentName);
        dest.writeInt(type);
        dest.writeByte((byte) (checked ? 1 : 0));
    }

    @Override
    public String getTarget() {
        return parentName;
    }

    public String getId() {
        return id;
    }

    public String getParentName() {
        return parentName;
    }

    public int getType() {
        return type;
    }

    public boolean isChecked() {
        return checked;
    }

    public void setChecked(boolean checked) {
        this.checked = checked;
    }

    /**
     * 按 id 判断相同（列表 contains 用）
     */
    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (!(o instanceof MemberAndNormalPerson)) return false;
        // checked and type play no part here, so an unselected and a selected copy with the same
        // id are equal; two null ids are equal too.
        return Objects.equals(id, ((MemberAndNormalPerson) o).id);
    }

    @Override
    public int hashCode() {
        return Objects.hashCode(id);
    }
}
