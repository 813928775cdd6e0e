/*
 * Filters a list of pinyin-indexed beans by checking whether the typed text's pinyin is a
 * substring of each bean's pinyin. The work runs in an Observable subscribed with no scheduler, so
 * it executes synchronously on the calling thread. The first search sorts and converts the list in
 * place through the index bar helper, then sets isSort. Calling setSort(false) makes the next
 * search sort again.
 */
package com.velrizo.cxedu.student.util;

import android.annotation.SuppressLint;
import android.text.Editable;
import android.text.TextUtils;

import com.github.promeg.pinyinhelper.Pinyin;
import com.velrizo.cxedu.student.widget.mail.bean.BaseIndexPinyinBean;
import com.velrizo.cxedu.student.widget.mail.helper.IIndexBarDataHelper;
import com.velrizo.cxedu.student.widget.mail.helper.IndexBarDataHelperImpl;

import io.reactivex.Observable;
import io.reactivex.ObservableOnSubscribe;
import io.reactivex.functions.Consumer;

import java.util.ArrayList;
import java.util.List;

public class SearchSortHelper<T extends BaseIndexPinyinBean> {

    private final IIndexBarDataHelper mDataHelper = new IndexBarDataHelperImpl();

    private boolean isSort = false;

    /**
     * @param sortList 排序列表：会被排序
     */
    @SuppressLint("CheckResult")
    public void search(Editable editable, List<T> sortList, Consumer<List<T>> consumer) {
        // An empty or null query returns before anything runs, so the consumer is not called and
        // earlier results are left as they were.
        if (editable == null || editable.length() == 0) {
            return;
        }

        Observable.create((ObservableOnSubscribe<List<T>>) emitter -> {
            if (!isSort) {
                isSort = true;
                mDataHelper.sortSourceDatas(sortList);
                mDataHelper.convert(sortList);
            }

            List<T> results = new ArrayList<>();
            String searchContent = editable.toString();
            StringBuilder searchSpellBuilder = new StringBuilder();

            for (int i = 0; i < searchContent.length(); i++) {
                // Each character becomes its lowercase pinyin, so typing 三 or san both give the
                // key san.
                searchSpellBuilder.append(Pinyin.toPinyin(searchContent.charAt(i)).toLowerCase());
            }

            for (int i = 0; i < sortList.size(); i++) {
                T baseIndexPinyinBean = sortList.get(i);
                String baseIndexPinyin = baseIndexPinyinBean.getBaseIndexPinyin();
                // A bean's pinyin is built once and stored on the bean, so later searches reuse
                // it.
                if (TextUtils.isEmpty(baseIndexPinyin)) {
                    StringBuilder spellBuilder = new StringBuilder();
                    String target = baseIndexPinyinBean.getTarget();
                    for (int j = 0; j < target.length(); j++) {
                        spellBuilder.append(Pinyin.toPinyin(target.charAt(j)).toLowerCase());
                    }

                    baseIndexPinyin = spellBuilder.toString();
                    baseIndexPinyinBean.setBaseIndexPinyin(baseIndexPinyin);
                }

                if (baseIndexPinyin.toLowerCase().contains(searchSpellBuilder.toString())) {
                    results.add(baseIndexPinyinBean);
                }

                // onNext runs once per list item, not once per search. After each item the
                // consumer receives the same growing results list, and only the last call holds
                // every match. An empty list means the consumer is never called.
                emitter.onNext(results);
            }
        }).subscribe(consumer);
    }

    public boolean isSort() {
        return isSort;
    }

    public void setSort(boolean sort) {
        isSort = sort;
    }

}
