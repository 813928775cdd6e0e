/*
 * Describes a conduct scoring category with two separate identifiers, id and typeId, plus a name
 * and an intro. It is Serializable and exposes its values only through getters.
 */
package com.velrizo.cxedu.student.enity.conduct;

import java.io.Serializable;

/**
 * 操行评分类别
 */
public class ConductType implements Serializable {
    private String id;
    private String typeId;
    private String typeName;
    private String intro;

    public String getId() {
        return id;
    }

    public String getTypeId() {
        return typeId;
    }

    public String getTypeName() {
        return typeName;
    }

    public String getIntro() {
        return intro;
    }
}
