package com.velrizo.cxedu.student.enity.conduct;

/**
 * 学生操行信息
 */
public class ConductInfo {
}
