package com.velrizo.cxedu.student.enity.visit;

import java.io.Serializable;

/**
 * 家长会来访
 */
public class ParentMeetingRequestBody implements Serializable {
}
