/*
 * Holds only the FormatType enum of picker modes; the private constructor blocks instances.
 */
package com.velrizo.cxedu.student.widget.datepicker;

/**
 * 日期选择器的显示模式。
 */
public class DateFormatUtils {

    public enum FormatType {
        /** 年月日 */
        MODE_YMD,
        /** 年月日 时分 */
        MODE_YMD_HM
    }

    private DateFormatUtils() {
    }
}
