package com.sp.helper.mine.bean;

import com.contrarywind.interfaces.IPickerViewData;

import java.util.List;

/**
 * One province of assets/city.json: its name, shown in the picker's first column, and its cities.
 */
public class CityBean implements IPickerViewData {

    private String name;
    private List<String> city_list;

    public String getName() {
        return name;
    }

    public List<String> getCity_list() {
        return city_list;
    }

    @Override
    public String getPickerViewText() {
        return name;
    }
}
