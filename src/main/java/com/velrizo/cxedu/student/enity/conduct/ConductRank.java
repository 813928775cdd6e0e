package com.velrizo.cxedu.student.enity.conduct;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

/**
 * Serializable, but StudentBean is not, so student must be null for Java serialization of a
 * ConductRank to succeed.
 */
public class ConductRank implements Serializable {

    /**
     * A float holds about seven significant digits, so a score of 0.1 is stored as roughly
     * 0.10000000149. It stays 0 when the JSON has no value for it.
     */
    private float countScore;
    private StudentBean student;

    public float getCountScore() {
        return countScore;
    }

    public void setCountScore(float countScore) {
        this.countScore = countScore;
    }

    public StudentBean getStudent() {
        return student;
    }

    public void setStudent(StudentBean student) {
        this.student = student;
    }

    /**
     * Static, so it needs no enclosing ConductRank instance to be constructed.
     */
    public static class StudentBean {

        /**
         * Object-typed fields take whatever Gson finds: a String, a Double for any number, a map
         * for an object, or null. Check the type before casting.
         */
        private Object idCard;
        private Object bedNo;
        private Object domicileAddress;
        /**
         * studentState, gender, resident and localDomicile are ints that stay 0 when the key is
         * absent, so 0 cannot be told apart from missing.
         */
        private int studentState;
        private Object homePlace;
        /**
         * createTime is kept as the raw string; no date parsing happens here.
         */
        private String createTime;
        private String createUserId;
        private int gender;
        private Object sourceSchool;
        private Object birthdate;
        private String residentChs;
        private Object dormitoryId;
        private Object primarySchool;
        private Object middleSchool;
        /**
         * Maps the JSON key id to idX; renaming the field is harmless, but changing this string
         * breaks parsing.
         */
        @SerializedName("id")
        private String idX;
        private int resident;
        private Object nationality;
        private Object healthState;
        private String schoolId;
        private int localDomicile;
        private String genderChs;
        private Object telephone;
        private Object roomNo;
        /**
         * The Chs strings arrive beside their int codes; nothing here keeps each pair in step.
         */
        private String studentStateChs;
        private String sno;
        private Object remark;
        private String name;
        private Object studentCode;
        /**
         * Same mapping as idX: the JSON key stays gradeClassId.
         */
        @SerializedName("gradeClassId")
        private String gradeClassIdX;
        private Object nativePlace;
        private String gradeId;
        private Object studentImage;

        /**
         * Accessors keep the X suffix, so callers use getIdX and getGradeClassIdX, not getId.
         */
        public String getIdX() {
            return idX;
        }

        public void setIdX(String idX) {
            this.idX = idX;
        }

        public String getSchoolId() {
            return schoolId;
        }

        public void setSchoolId(String schoolId) {
            this.schoolId = schoolId;
        }

        public String getGradeId() {
            return gradeId;
        }

        public void setGradeId(String gradeId) {
            this.gradeId = gradeId;
        }

        public String getGradeClassIdX() {
            return gradeClassIdX;
        }

        public void setGradeClassIdX(String gradeClassIdX) {
            this.gradeClassIdX = gradeClassIdX;
        }

        public String getSno() {
            return sno;
        }

        public void setSno(String sno) {
            this.sno = sno;
        }

        public String getName() {
            return name;
        }

        public void setName(String name) {
            this.name = name;
        }

        public int getGender() {
            return gender;
        }

        public void setGender(int gender) {
            this.gender = gender;
        }

        public int getResident() {
            return resident;
        }

        public void setResident(int resident) {
            this.resident = resident;
        }

        public Object getIdCard() {
            return idCard;
        }

        public void setIdCard(Object idCard) {
            this.idCard = idCard;
        }

        public Object getStudentCode() {
            return studentCode;
        }

        public void setStudentCode(Object studentCode) {
            this.studentCode = studentCode;
        }

        public Object getTelephone() {
            return telephone;
        }

        public void setTelephone(Object telephone) {
            this.telephone = telephone;
        }

        public Object getStudentImage() {
            return studentImage;
        }

        public void setStudentImage(Object studentImage) {
            this.studentImage = studentImage;
        }

        public Object getDormitoryId() {
            return dormitoryId;
        }

        public void setDormitoryId(Object dormitoryId) {
            this.dormitoryId = dormitoryId;
        }

        public Object getRoomNo() {
            return roomNo;
        }

        public void setRoomNo(Object roomNo) {
            this.roomNo = roomNo;
        }

        public Object getBedNo() {
            return bedNo;
        }

        public void setBedNo(Object bedNo) {
            this.bedNo = bedNo;
        }

        public Object getBirthdate() {
            return birthdate;
        }

        public void setBirthdate(Object birthdate) {
            this.birthdate = birthdate;
        }

        public Object getNativePlace() {
            return nativePlace;
        }

        public void setNativePlace(Object nativePlace) {
            this.nativePlace = nativePlace;
        }

        public Object getNationality() {
            return nationality;
        }

        public void setNationality(Object nationality) {
            this.nationality = nationality;
        }

        public Object getDomicileAddress() {
            return domicileAddress;
        }

        public void setDomicileAddress(Object domicileAddress) {
            this.domicileAddress = domicileAddress;
        }

        public int getLocalDomicile() {
            return localDomicile;
        }

        public void setLocalDomicile(int localDomicile) {
            this.localDomicile = localDomicile;
        }

        public Object getHomePlace() {
            return homePlace;
        }

        public void setHomePlace(Object homePlace) {
            this.homePlace = homePlace;
        }

        public Object getSourceSchool() {
            return sourceSchool;
        }

        public void setSourceSchool(Object sourceSchool) {
            this.sourceSchool = sourceSchool;
        }

        public Object getPrimarySchool() {
            return primarySchool;
        }

        public void setPrimarySchool(Object primarySchool) {
            this.primarySchool = primarySchool;
        }

        public Object getMiddleSchool() {
            return middleSchool;
        }

        public void setMiddleSchool(Object middleSchool) {
            this.middleSchool = middleSchool;
        }

        public Object getHealthState() {
            return healthState;
        }

        public void setHealthState(Object healthState) {
            this.healthState = healthState;
        }

        public int getStudentState() {
            return studentState;
        }

        public void setStudentState(int studentState) {
            this.studentState = studentState;
        }

        public Object getRemark() {
            return remark;
        }

        public void setRemark(Object remark) {
            this.remark = remark;
        }

        public String getCreateUserId() {
            return createUserId;
        }

        public void setCreateUserId(String createUserId) {
            this.createUserId = createUserId;
        }

        public String getCreateTime() {
            return createTime;
        }

        public void setCreateTime(String createTime) {
            this.createTime = createTime;
        }

        public String getGenderChs() {
            return genderChs;
        }

        public void setGenderChs(String genderChs) {
            this.genderChs = genderChs;
        }

        public String getResidentChs() {
            return residentChs;
        }

        public void setResidentChs(String residentChs) {
            this.residentChs = residentChs;
        }

        public String getStudentStateChs() {
            return studentStateChs;
        }

        public void setStudentStateChs(String studentStateChs) {
            this.studentStateChs = studentStateChs;
        }
    }
}
