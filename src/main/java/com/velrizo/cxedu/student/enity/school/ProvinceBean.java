/*
 * Forms the top level of the province, city and school hierarchy: a province name and its cities,
 * kept in the field spelled citys.
 */
package com.velrizo.cxedu.student.enity.school;

import com.velrizo.cxedu.student.widget.linkage.BaseLinkageModel;
import java.util.List;

/**
 * 省份及其城市
 */
public class ProvinceBean extends BaseLinkageModel {
    private String provinceName;
    private List<CityBean> citys;

    public String getProvinceName() {
        return provinceName;
    }

    public List<CityBean> getCitys() {
        return citys;
    }
}
