package com.velrizo.cxedu.student.enity.visit;

import java.io.Serializable;

/**
 * 来访展示信息
 */
public class VisitDisplayModel implements Serializable {
}
