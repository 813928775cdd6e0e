package com.velrizo.cxedu.student.enity.visit;

import java.io.Serializable;

/**
 * 家长会来访展示信息
 */
public class ParentMeetingDisplayModel implements Serializable {
}
