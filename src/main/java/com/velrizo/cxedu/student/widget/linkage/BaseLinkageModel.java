/*
 * A serializable base for linkage list items, holding one selected flag that subclasses inherit.
 */
package com.velrizo.cxedu.student.widget.linkage;

import java.io.Serializable;

/**
 * 联动列表的数据项：记录是否选中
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
