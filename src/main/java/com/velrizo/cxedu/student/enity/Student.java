/*
 * A student record passed as a Parcelable, with a checked flag kept in its base class. Identity
 * rests on studentId alone, so two objects with the same id but different names are equal and hash
 * alike. The Parcel constructor reads the twelve strings and then the checked byte in exactly the
 * order writeToParcel writes them. deepClone hands the copying to a helper.
 */
package com.velrizo.cxedu.student.enity;

import android.os.Parcel;
import android.os.Parcelable;

import com.velrizo.cxedu.student.base.baseinterface.ISearchModel;
import com.velrizo.cxedu.student.http.model.BaseCheckModel;
import com.velrizo.cxedu.student.util.ClassUtil;

import java.util.Objects;

/**
 * 学生（孩子）：按 studentId 判断相同；既可 Serializable 也可 Parcelable 传递
 */
public class Student extends BaseCheckModel implements ISearchModel, Parcelable {
    private String studentId;
    private String name;
    private String sno;
    private String telephone;
    private String schoolId;
    private String schoolName;
    private String gradeClassId;
    private String gradeClassName;
    private String chargeTeacherId;
    private String chargeTeacherName;
    private String chargeTeacherTel;
    private String studentImage;

    /**
     * Leaves every field null, for callers that fill the object by other means.
     */
    public Student() {
    }

    protected Student(Parcel in) {
        studentId = in.readString();
        name = in.readString();
        sno = in.readString();
        telephone = in.readString();
        schoolId = in.readString();
        schoolName = in.readString();
        gradeClassId = in.readString();
        gradeClassName = in.readString();
        chargeTeacherId = in.readString();
        chargeTeacherName = in.readString();
        chargeTeacherTel = in.readString();
        studentImage = in.readString();
        // The checked flag travels as one byte, and any nonzero byte reads back as true.
        setChecked(in.readByte() != 0);
    }

    public String getStudentId() {
        return studentId;
    }

    public String getName() {
        return name;
    }

    public String getSno() {
        return sno;
    }

    public String getTelephone() {
        return telephone;
    }

    public String getSchoolId() {
        return schoolId;
    }

    public String getSchoolName() {
        return schoolName;
    }

    public String getGradeClassId() {
        return gradeClassId;
    }

    public String getGradeClassName() {
        return gradeClassName;
    }

    public String getChargeTeacherId() {
        return chargeTeacherId;
    }

    public String getChargeTeacherName() {
        return chargeTeacherName;
    }

    public String getChargeTeacherTel() {
        return chargeTeacherTel;
    }

    public String getStudentImage() {
        return studentImage;
    }

    /**
     * The clone compares equal to this object whenever its studentId matches, because equals looks
     * at nothing else.
     */
    public Student deepClone() {
        return ClassUtil.getDeepCloneObject(this);
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        // instanceof rejects null and other types and lets subclasses match; two students whose
        // ids are both null are also equal, since Objects.equals treats two nulls as equal.
        return o instanceof Student && Objects.equals(studentId, ((Student) o).studentId);
    }

    @Override
    public int hashCode() {
        // Kept in step with equals: a null id hashes to 0, so all students without an id share one
        // bucket in a HashMap or HashSet.
        return Objects.hashCode(studentId);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(studentId);
        dest.writeString(name);
        dest.writeString(sno);
        dest.writeString(telephone);
        dest.writeString(schoolId);
        dest.writeString(schoolName);
        dest.writeString(gradeClassId);
        dest.writeString(gradeClassName);
        dest.writeString(chargeTeacherId);
        dest.writeString(chargeTeacherName);
        dest.writeString(chargeTeacherTel);
        dest.writeString(studentImage);
        // Written last to match the final read in the Parcel constructor; a new field must be
        // added at the same position in both places.
        dest.writeByte((byte) (isChecked() ? 1 : 0));
    }

    /**
     * Android looks up this static CREATOR field to rebuild students from a Parcel.
     */
    public static final Creator<Student> CREATOR = new Creator<Student>() {
        @Override
        public Student createFromParcel(Parcel in) {
            return new Student(in);
        }

        @Override
        public Student[] newArray(int size) {
            return new Student[size];
        }
    };
}
