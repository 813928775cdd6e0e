/*
 * Holds one visit record, as found in a page inside VisitBody. It has the same guest, phone, date,
 * reason and teacher-name fields as VisitCreateRequestBody, plus an id, an invite flag, a visit
 * code with its QR string, and a status. It also keeps approvalTime, checkTime, checkOutTime and
 * createTime. It is a plain serializable bean with unchecked accessors.
 */
package com.velrizo.cxedu.student.enity.visit;

import java.io.Serializable;

public class VisitModel implements Serializable {

    private String id;
    /**
     * invite and status are integer codes held as given; this class does not map them to meanings.
     */
    private int invite;
    private String visitDate;
    private String guestName;
    private String registrationNumber;
    private int numberOfGuest;
    private String visitReason;
    /**
     * visitCode and qrCodeStr are separate strings; changing one does not update the other.
     */
    private String visitCode;
    private String qrCodeStr;
    private String phoneNumber;
    /**
     * The times are unparsed strings, so an unset time reads as null rather than a default date.
     * The order of approvalTime, checkTime and checkOutTime is not checked.
     */
    private String approvalTime;
    private String checkTime;
    private String checkOutTime;
    private int status;
    /**
     * Unlike the create body, this record keeps only the teacher's name, not the teacher id.
     */
    private String visitTeacherName;
    private String createTime;


    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public int getInvite() {
        return invite;
    }

    public void setInvite(int invite) {
        this.invite = invite;
    }

    public String getVisitDate() {
        return visitDate;
    }

    public void setVisitDate(String visitDate) {
        this.visitDate = visitDate;
    }

    public String getGuestName() {
        return guestName;
    }

    public void setGuestName(String guestName) {
        this.guestName = guestName;
    }

    public String getRegistrationNumber() {
        return registrationNumber;
    }

    public void setRegistrationNumber(String registrationNumber) {
        this.registrationNumber = registrationNumber;
    }

    public int getNumberOfGuest() {
        return numberOfGuest;
    }

    public void setNumberOfGuest(int numberOfGuest) {
        this.numberOfGuest = numberOfGuest;
    }

    public String getVisitReason() {
        return visitReason;
    }

    public void setVisitReason(String visitReason) {
        this.visitReason = visitReason;
    }

    public String getVisitCode() {
        return visitCode;
    }

    public void setVisitCode(String visitCode) {
        this.visitCode = visitCode;
    }

    public String getQrCodeStr() {
        return qrCodeStr;
    }

    public void setQrCodeStr(String qrCodeStr) {
        this.qrCodeStr = qrCodeStr;
    }

    public String getPhoneNumber() {
        return phoneNumber;
    }

    public void setPhoneNumber(String phoneNumber) {
        this.phoneNumber = phoneNumber;
    }

    public String getApprovalTime() {
        return approvalTime;
    }

    public void setApprovalTime(String approvalTime) {
        this.approvalTime = approvalTime;
    }

    public String getCheckTime() {
        return checkTime;
    }

    public void setCheckTime(String checkTime) {
        this.checkTime = checkTime;
    }

    public String getCheckOutTime() {
        return checkOutTime;
    }

    public void setCheckOutTime(String checkOutTime) {
        this.checkOutTime = checkOutTime;
    }

    public int getStatus() {
        return status;
    }

    /**
     * setStatus accepts any int without comparing it against the other fields; for example, the
     * status can change while checkOutTime stays null.
     */
    public void setStatus(int status) {
        this.status = status;
    }

    public String getVisitTeacherName() {
        return visitTeacherName;
    }

    public void setVisitTeacherName(String visitTeacherName) {
        this.visitTeacherName = visitTeacherName;
    }

    public String getCreateTime() {
        return createTime;
    }

    public void setCreateTime(String createTime) {
        this.createTime = createTime;
    }
}
