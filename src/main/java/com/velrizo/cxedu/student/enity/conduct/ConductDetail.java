package com.velrizo.cxedu.student.enity.conduct;

/**
 * 操行评分详情
 */
public class ConductDetail {
}
