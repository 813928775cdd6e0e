package com.velrizo.cxedu.student.enity.familycommittee;

/**
 * 新增家委会活动
 */
public class CommitteeActivityRequestModel {
}
