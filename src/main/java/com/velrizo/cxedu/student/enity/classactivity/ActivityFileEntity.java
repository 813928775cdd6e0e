package com.velrizo.cxedu.student.enity.classactivity;

import java.io.Serializable;

/**
 * Serializable with only String fields, so Java serialization of it needs nothing further.
 */
public class ActivityFileEntity implements Serializable {

    public String id;
    public String activityId;
    public String url;
    public String schoolId;
}
