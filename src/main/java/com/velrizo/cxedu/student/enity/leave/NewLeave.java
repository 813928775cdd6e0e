package com.velrizo.cxedu.student.enity.leave;

/**
 * 新建的请假单
 */
public class NewLeave {
}
