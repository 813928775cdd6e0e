/*
 * Holds one committee function entry, a key and a display name, readable only through getters and
 * Serializable so it can be passed whole.
 */
package com.velrizo.cxedu.student.enity.familycommittee;

import java.io.Serializable;

/**
 * 家委会功能
 */
public class FamilyCommitteeFunction implements Serializable {
    private String key;
    private String name;

    public String getKey() {
        return key;
    }

    public String getName() {
        return name;
    }
}
