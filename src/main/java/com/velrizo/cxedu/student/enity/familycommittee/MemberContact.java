package com.velrizo.cxedu.student.enity.familycommittee;

/**
 * 家委会成员联系人
 */
public class MemberContact {
}
