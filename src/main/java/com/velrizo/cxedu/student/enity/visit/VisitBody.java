/*
 * Bundles every kind of visit data in one serializable object: an id, two integer type codes, a
 * remark, and request objects for a teacher visit, a parent visit and a parents' meeting. It also
 * holds display models for an ordinary visit and a meeting, paged lists of VisitModel and
 * ParentMeetingModel, and a list of visit codes. The class does not tie any slot to keyType or
 * userType or require one to be set, so any number of them may be null at once.
 */
package com.velrizo.cxedu.student.enity.visit;

import com.velrizo.cxedu.student.http.model.PageModel;

import java.io.Serializable;
import java.util.List;

public class VisitBody implements Serializable {

    private String id;
    /**
     * keyType and userType are bare ints; their meaning is fixed by the code that fills or reads
     * them.
     */
    private int keyType;
    private int userType;
    private String remark;
    /**
     * The request and display slots are independent fields. Setting one does not clear another, so
     * a reused instance can still carry values from an earlier use.
     */
    private TeacherVisitCreateRequestBody ordinaryVisitTeacherDto;
    private VisitCreateRequestBody ordinaryVisitParentDto;
    private ParentMeetingRequestBody parentsMeetingDto;
    private VisitDisplayModel ordinaryVisitorVo;
    private ParentMeetingDisplayModel parentsMeetingVisitorVo;
    /**
     * Each page result is typed by its element, so a page of VisitModel and a page of
     * ParentMeetingModel are held in separate fields rather than one shared page.
     */
    private PageModel<VisitModel> ordinaryVisitPageVoPageResult;
    private PageModel<ParentMeetingModel> parentsMeetingPageVoPageResult;
    /**
     * Stored as given; duplicates and empty strings are not filtered.
     */
    private List<String> visitCodes;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public int getKeyType() {
        return keyType;
    }

    public void setKeyType(int keyType) {
        this.keyType = keyType;
    }

    public int getUserType() {
        return userType;
    }

    public void setUserType(int userType) {
        this.userType = userType;
    }

    public String getRemark() {
        return remark;
    }

    public void setRemark(String remark) {
        this.remark = remark;
    }

    public TeacherVisitCreateRequestBody getOrdinaryVisitTeacherDto() {
        return ordinaryVisitTeacherDto;
    }

    public void setOrdinaryVisitTeacherDto(
            TeacherVisitCreateRequestBody ordinaryVisitTeacherDto) {
        this.ordinaryVisitTeacherDto = ordinaryVisitTeacherDto;
    }

    public VisitCreateRequestBody getOrdinaryVisitParentDto() {
        return ordinaryVisitParentDto;
    }

    public void setOrdinaryVisitParentDto(VisitCreateRequestBody ordinaryVisitParentDto) {
        this.ordinaryVisitParentDto = ordinaryVisitParentDto;
    }

    public ParentMeetingRequestBody getParentsMeetingDto() {
        return parentsMeetingDto;
    }

    public void setParentsMeetingDto(ParentMeetingRequestBody parentsMeetingDto) {
        this.parentsMeetingDto = parentsMeetingDto;
    }

    public VisitDisplayModel getOrdinaryVisitorVo() {
        return ordinaryVisitorVo;
    }

    public void setOrdinaryVisitorVo(VisitDisplayModel ordinaryVisitorVo) {
        this.ordinaryVisitorVo = ordinaryVisitorVo;
    }

    public ParentMeetingDisplayModel getParentsMeetingVisitorVo() {
        return parentsMeetingVisitorVo;
    }

    public void setParentsMeetingVisitorVo(
            ParentMeetingDisplayModel parentsMeetingVisitorVo) {
        this.parentsMeetingVisitorVo = parentsMeetingVisitorVo;
    }

    public PageModel<VisitModel> getOrdinaryVisitPageVoPageResult() {
        return ordinaryVisitPageVoPageResult;
    }

    public void setOrdinaryVisitPageVoPageResult(
            PageModel<VisitModel> ordinaryVisitPageVoPageResult) {
        this.ordinaryVisitPageVoPageResult = ordinaryVisitPageVoPageResult;
    }

    public PageModel<ParentMeetingModel> getParentsMeetingPageVoPageResult() {
        return parentsMeetingPageVoPageResult;
    }

    public void setParentsMeetingPageVoPageResult(PageModel<ParentMeetingModel> parentsMeetingPageVoPageResult) {
        this.parentsMeetingPageVoPageResult = parentsMeetingPageVoPageResult;
    }

    public List<String> getVisitCodes() {
        return visitCodes;
    }

    /**
     * The setter stores the caller's list itself, so later changes the caller makes to that list
     * show through here.
     */
    public void setVisitCodes(List<String> visitCodes) {
        this.visitCodes = visitCodes;
    }
}
