package com.velrizo.cxedu.student.http.model;

import java.io.Serializable;

/**
 * 可选中的数据
 */
public class BaseCheckModel implements Serializable {
    private boolean checked;

    public boolean isChecked() {
        return checked;
    }

    public void setChecked(boolean checked) {
        this.checked = checked;
    }
}
