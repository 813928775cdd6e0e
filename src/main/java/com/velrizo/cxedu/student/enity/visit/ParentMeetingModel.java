/*
 * Holds one parents' meeting: identity, name and text, two codes each with a matching QR string,
 * and start, end and creation times as strings. It also keeps the creating teacher's name, a read
 * status and three counts. It is a plain serializable bean; VisitBody carries pages of it in a
 * PageModel.
 */
package com.velrizo.cxedu.student.enity.visit;

import java.io.Serializable;

public class ParentMeetingModel implements Serializable{

    private String id;
    private String meetingName;
    private String describe;
    /**
     * meetingCode and meetingQrCodeStr sit side by side, as do passCode and passQrCodeStr below.
     * Nothing links or checks either pair, so each setter changes only its own field.
     */
    private String meetingCode;
    private String meetingQrCodeStr;
    /**
     * The counts are plain ints with no bounds or cross-checks; for example, meetingReadCounts can
     * exceed meetingCounts if the data says so. An unset count reads as 0.
     */
    private int meetingCounts;
    /**
     * Times stay as strings; nothing here parses them or checks that endTime follows startTime.
     */
    private String startTime;
    private String endTime;
    private String createTeacherName;
    private String createTime;
    /**
     * readStatus is an integer code kept exactly as given.
     */
    private int readStatus;
    private String passCode;
    private String passQrCodeStr;
    private int meetingReadCounts;
    private int meetingAttendCounts;

    public String getMeetingName() {
        return meetingName;
    }

    public void setMeetingName(String meetingName) {
        this.meetingName = meetingName;
    }

    public String getDescribe() {
        return describe;
    }

    public void setDescribe(String describe) {
        this.describe = describe;
    }

    public int getMeetingCounts() {
        return meetingCounts;
    }

    public void setMeetingCounts(int meetingCounts) {
        this.meetingCounts = meetingCounts;
    }

    public String getStartTime() {
        return startTime;
    }

    public void setStartTime(String startTime) {
        this.startTime = startTime;
    }

    public String getEndTime() {
        return endTime;
    }

    public void setEndTime(String endTime) {
        this.endTime = endTime;
    }

    public String getCreateTeacherName() {
        return createTeacherName;
    }

    public void setCreateTeacherName(String createTeacherName) {
        this.createTeacherName = createTeacherName;
    }

    public String getCreateTime() {
        return createTime;
    }

    public void setCreateTime(String createTime) {
        this.createTime = createTime;
    }

    public int getReadStatus() {
        return readStatus;
    }

    public void setReadStatus(int readStatus) {
        this.readStatus = readStatus;
    }

    public String getPassCode() {
        return passCode;
    }

    public void setPassCode(String passCode) {
        this.passCode = passCode;
    }

    public String getPassQrCodeStr() {
        return passQrCodeStr;
    }

    public void setPassQrCodeStr(String passQrCodeStr) {
        this.passQrCodeStr = passQrCodeStr;
    }

    public int getMeetingReadCounts() {
        return meetingReadCounts;
    }

    public void setMeetingReadCounts(int meetingReadCounts) {
        this.meetingReadCounts = meetingReadCounts;
    }

    public int getMeetingAttendCounts() {
        return meetingAttendCounts;
    }

    public void setMeetingAttendCounts(int meetingAttendCounts) {
        this.meetingAttendCounts = meetingAttendCounts;
    }

    /**
     * id is returned as stored; nothing here keeps it unique or non-null.
     */
    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getMeetingCode() {
        return meetingCode;
    }

    public void setMeetingCode(String meetingCode) {
        this.meetingCode = meetingCode;
    }

    public String getMeetingQrCodeStr() {
        return meetingQrCodeStr;
    }

    public void setMeetingQrCodeStr(String meetingQrCodeStr) {
        this.meetingQrCodeStr = meetingQrCodeStr;
    }
}
