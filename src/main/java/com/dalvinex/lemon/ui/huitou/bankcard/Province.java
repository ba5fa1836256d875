package com.dalvinex.lemon.ui.huitou.bankcard;

import java.util.List;

/**
 * One province of /free/area.json with its cities. Field names are the response keys.
 */
public class Province {

    private String provinceId;
    private String provinceName;
    /**
     * Declared as List<City> so Gson builds City items. The getter hands it out as a plain list
     * for the spinner adapter, so readers cast its items to City.
     */
    private List<City> cities;

    public String getProvinceId() {
        return provinceId;
    }

    public List<?> getCities() {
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
