package com.velrizo.cxedu.student.enity.visit;

import java.io.Serializable;

/**
 * 老师发起的来访
 */
public class TeacherVisitCreateRequestBody implements Serializable {
}
