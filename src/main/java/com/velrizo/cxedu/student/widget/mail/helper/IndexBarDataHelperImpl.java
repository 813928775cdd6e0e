/*
 * Implements the index pipeline over a list of pinyin beans. convert writes each target's
 * uppercase pinyin, fillIndexTag derives a letter or "#" from it, sortSourceDatas runs both and
 * then sorts in place, and getSortedIndexDatas collects the distinct tags in list order. Each step
 * returns this, so calls can be chained. Because sortSourceDatas refills pinyin and tags itself,
 * calling it before getSortedIndexDatas is enough.
 */
package com.velrizo.cxedu.student.widget.mail.helper;

import com.github.promeg.pinyinhelper.Pinyin;
import com.velrizo.cxedu.student.widget.mail.bean.BaseIndexPinyinBean;

import java.util.Collections;
import java.util.List;

public class IndexBarDataHelperImpl implements IIndexBarDataHelper {

    public static final String TAG_OTHER = "#";

    @Override
    public IIndexBarDataHelper convert(List<? extends BaseIndexPinyinBean> datas) {
        if (datas == null) {
            return this;
        }
        for (BaseIndexPinyinBean bean : datas) {
            String target = bean.getTarget();
            StringBuilder sb = new StringBuilder();
            if (target != null) {
                for (int i = 0; i < target.length(); i++) {
                    // Characters are converted one at a time and joined with no separator. A null
                    // target leaves an empty string, which tagOf later maps to "#".
                    sb.append(Pinyin.toPinyin(target.charAt(i)).toUpperCase());
                }
            }
            bean.setBaseIndexPinyin(sb.toString());
        }
        return this;
    }

    @Override
    public IIndexBarDataHelper fillIndexTag(List<? extends BaseIndexPinyinBean> datas) {
        if (datas == null) {
            return this;
        }
        for (BaseIndexPinyinBean bean : datas) {
            bean.setBaseIndexTag(tagOf(bean.getBaseIndexPinyin()));
        }
        return this;
    }

    @Override
    public IIndexBarDataHelper sortSourceDatas(List<? extends BaseIndexPinyinBean> datas) {
        if (datas == null || datas.isEmpty()) {
            return this;
        }
        // 排序前先保证拼音和索引字母都有
        convert(datas);
        fillIndexTag(datas);
        // Every "#" item sorts after all lettered ones. Within one tag, items order by their full
        // pinyin string, e.g. two "B" items "BAI" and "BEN" give BAI first. ta is never null here
        // because fillIndexTag just set it.
        Collections.sort(datas, (a, b) -> {
            String ta = a.getBaseIndexTag();
            String tb = b.getBaseIndexTag();
            boolean oa = TAG_OTHER.equals(ta);
            boolean ob = TAG_OTHER.equals(tb);
            if (oa != ob) {
                return oa ? 1 : -1;
            }
            int c = ta.compareTo(tb);
            return c != 0 ? c : a.getBaseIndexPinyin().compareTo(b.getBaseIndexPinyin());
        });
        return this;
    }

    @Override
    public IIndexBarDataHelper getSortedIndexDatas(List<? extends BaseIndexPinyinBean> sourceDatas,
                                                   List<String> indexDatas) {
        if (sourceDatas == null || indexDatas == null) {
            return this;
        }
        for (BaseIndexPinyinBean bean : sourceDatas) {
            String tag = bean.getBaseIndexTag();
            // Keeps first-appearance order, so on a sorted list the result is letters A to Z and
            // then "#". Items whose tag is still null are skipped.
            if (tag != null && !indexDatas.contains(tag)) {
                indexDatas.add(tag);
            }
        }
        return this;
    }

    /**
     * Takes the first pinyin character in upper case: "ZHANG" gives "Z", while "1A" or an empty
     * string gives "#".
     */
    static String tagOf(String pinyin) {
        if (pinyin == null || pinyin.isEmpty()) {
            return TAG_OTHER;
        }
        char c = Character.toUpperCase(pinyin.charAt(0));
        return c >= 'A' && c <= 'Z' ? String.valueOf(c) : TAG_OTHER;
    }
}
