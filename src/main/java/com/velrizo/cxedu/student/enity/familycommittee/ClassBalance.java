/*
 * Holds a single class-fund balance as a double, which is 0.0 when unset.
 */
package com.velrizo.cxedu.student.enity.familycommittee;

/**
 * 班费余额
 */
public class ClassBalance {
    private double money;

    public double getMoney() {
        return money;
    }
}
