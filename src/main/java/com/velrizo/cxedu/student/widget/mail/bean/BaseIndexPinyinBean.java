/*
 * Base class for list items that are sorted by pinyin. Subclasses supply the text, and the index
 * helper stores the derived pinyin and index letter here. Both cached fields are transient, so a
 * deserialized item has them null until the helper runs again.
 */
package com.velrizo.cxedu.student.widget.mail.bean;

import java.io.Serializable;

/**
 * 按拼音索引的列表项：子类给出要排序的文字（getTarget），这里缓存它的拼音和索引字母。
 */
public abstract class BaseIndexPinyinBean implements Serializable {

    /** target 的拼音（大写，无声调），由 IndexBarDataHelperImpl.convert 或搜索时填入 */
    private transient String baseIndexPinyin;
    /** 索引字母 A-Z 或 "#" */
    private transient String baseIndexTag;

    /**
     * A null target gives empty pinyin and the "#" tag in the helper.
     */
    public abstract String getTarget();

    public String getBaseIndexPinyin() {
        return baseIndexPinyin;
    }

    public void setBaseIndexPinyin(String baseIndexPinyin) {
        this.baseIndexPinyin = baseIndexPinyin;
    }

    public String getBaseIndexTag() {
        return baseIndexTag;
    }

    public void setBaseIndexTag(String baseIndexTag) {
        this.baseIndexTag = baseIndexTag;
    }
}
