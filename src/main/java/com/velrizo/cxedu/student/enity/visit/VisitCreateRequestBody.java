/*
 * Gathers the input for registering one visit: contact phone, date, guest name and count,
 * registration number, reason, and the teacher visited, by id and by name. Every field is stored
 * as given, with no format or range checks. An unset count reads as 0 and unset strings read as
 * null.
 */
package com.velrizo.cxedu.student.enity.visit;

import java.io.Serializable;

public class VisitCreateRequestBody implements Serializable {

    private String phoneNumber;
    private String visitDate;
    private String guestName;
    /**
     * numberOfGuest is an int, so a missing value cannot be told apart from an explicit 0.
     */
    private int numberOfGuest;
    private String registrationNumber;
    private String visitReason;
    /**
     * The teacher id and name are separate fields, and setting one does not update the other;
     * keeping them consistent is left to whoever fills the body.
     */
    private String visitTeacherId;
    private String visitTeacherName;

    public String getPhoneNumber() {
        return phoneNumber;
    }

    public void setPhoneNumber(String phoneNumber) {
        this.phoneNumber = phoneNumber;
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

    public int getNumberOfGuest() {
        return numberOfGuest;
    }

    public void setNumberOfGuest(int numberOfGuest) {
        this.numberOfGuest = numberOfGuest;
    }

    public String getRegistrationNumber() {
        return registrationNumber;
    }

    public void setRegistrationNumber(String registrationNumber) {
        this.registrationNumber = registrationNumber;
    }

    public String getVisitReason() {
        return visitReason;
    }

    public void setVisitReason(String visitReason) {
        this.visitReason = visitReason;
    }

    public String getVisitTeacherId() {
        return visitTeacherId;
    }

    public void setVisitTeacherId(String visitTeacherId) {
        this.visitTeacherId = visitTeacherId;
    }

    public String getVisitTeacherName() {
        return visitTeacherName;
    }

    public void setVisitTeacherName(String visitTeacherName) {
        this.visitTeacherName = visitTeacherName;
    }
}
