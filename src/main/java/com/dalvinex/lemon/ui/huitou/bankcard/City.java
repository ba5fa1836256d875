package com.dalvinex.lemon.ui.huitou.bankcard;

/**
 * One city of a Province. Field names are the response keys.
 */
public class City {

    private String cityId;
    private String cityName;

    public String getCityId() {
        return cityId;
    }

    /**
     * SpinnerViewAdapter shows this text.
     */
    @Override
    public String toString() {
        return cityName;
    }
}
