/*
 * Declares a class with no fields or methods.
 */
package com.velrizo.cxedu.student.enity;

public class StudentCourse {
}
