package com.dalvinex.lemon.ui.huitou.bankcard;

import java.util.List;

/**
 * One province of /free/area.json with its cities. Field names are the response keys.
 */
public class Province {

    private String provinceId;
    private String provinceName;
    private List<City> cities;

    public String getProvinceId() {
        return provinceId;
    }

    public List<City> getCities() {
        return cities;
    }

    /**
     * SpinnerViewAdapter shows this text.
     */
    @Override
    public String toString() {
        return provinceName;
    }
}
