/*
 * One comment record: a link, type and score as ints, and the template name, author and createTime
 * as raw strings. No range or meaning of type or score is checked, so any int in the data is kept.
 */
package com.velrizo.cxedu.student.enity;

import java.io.Serializable;

/**
 * 老师评语记录
 */
public class TeacherComment implements Serializable {
    private String url;
    private int type;
    private int score;
    private String templateName;
    private String createUserName;
    private String createTime;

    public String getUrl() {
        return url;
    }

    public int getType() {
        return type;
    }

    public int getScore() {
        return score;
    }

    public String getTemplateName() {
        return templateName;
    }

    public String getCreateUserName() {
        return createUserName;
    }

    public String getCreateTime() {
        return createTime;
    }
}
