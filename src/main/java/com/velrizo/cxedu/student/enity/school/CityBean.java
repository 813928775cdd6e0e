/*
 * Describes a city and its schools as one level of the linkage widget, between ProvinceBean above
 * and SchoolBean below.
 */
package com.velrizo.cxedu.student.enity.school;

import com.velrizo.cxedu.student.widget.linkage.BaseLinkageModel;
import java.util.List;

/**
 * 城市及其学校
 */
public class CityBean extends BaseLinkageModel {
    private String cityName;
    private List<SchoolBean> schools;

    public String getCityName() {
        return cityName;
    }

    public List<SchoolBean> getSchools() {
        return schools;
    }
}
