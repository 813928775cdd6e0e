package com.velrizo.cxedu.student.widget.mail.helper;

import com.velrizo.cxedu.student.widget.mail.bean.BaseIndexPinyinBean;

import java.util.List;

/**
 * 索引数据处理：汉字转拼音、填索引字母、排序、取出用到的索引字母。
 */
public interface IIndexBarDataHelper {

    /** 每项的 target 转成拼音 */
    IIndexBarDataHelper convert(List<? extends BaseIndexPinyinBean> datas);

    /** 每项按拼音首字母填索引字母（非字母为 "#"） */
    IIndexBarDataHelper fillIndexTag(List<? extends BaseIndexPinyinBean> datas);

    /** 按索引字母、再按拼音排序，"#" 在最后 */
    IIndexBarDataHelper sortSourceDatas(List<? extends BaseIndexPinyinBean> datas);

    /** 把数据里出现的索引字母按顺序加进 indexDatas */
    IIndexBarDataHelper getSortedIndexDatas(List<? extends BaseIndexPinyinBean> sourceDatas,
                                            List<String> indexDatas);
}
