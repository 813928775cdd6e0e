/*
 * Wraps a list of teacher entries. Each entry extends BaseIndexPinyinBean and returns the
 * teacher's name from getTarget, which is the text handed to that index base class. Only the inner
 * bean is Serializable, not the wrapper.
 */
package com.velrizo.cxedu.student.enity;

import com.velrizo.cxedu.student.widget.mail.bean.BaseIndexPinyinBean;

import java.io.Serializable;
import java.util.List;

/**
 * 班级及其老师列表（来访对象）
 */
public class GradeClassesTeacherInfoWrapper {
    private List<UserSimpleVosBean> teacherSimpleVos;

    public List<UserSimpleVosBean> getTeacherSimpleVos() {
        return teacherSimpleVos;
    }

    public static class UserSimpleVosBean extends BaseIndexPinyinBean implements Serializable {
        private String teacherId;
        private String name;

        @Override
        public String getTarget() {
            // A null name yields a null target, because the field is returned as is.
            return name;
        }

        public String getTeacherId() {
            return teacherId;
        }

        public String getName() {
            return name;
        }
    }
}
