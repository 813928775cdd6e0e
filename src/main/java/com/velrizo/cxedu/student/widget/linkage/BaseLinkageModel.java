package com.velrizo.cxedu.student.widget.linkage;

import java.io.Serializable;

/**
 * 联动列表中一项的基类，记录该项是否被选中。
 */
public class BaseLinkageModel implements Serializable {
    private boolean selected;

    public boolean isSelected() {
        return selected;
    }

    public void setSelected(boolean selected) {
        this.selected = selected;
    }
}
