package com.dalvinex.lemon.ui.huitou.invest.dto;

/**
 * A coupon offered on the invest confirmation screen. Field names are the response keys.
 */
public class Coupon {

    /**
     * Sent back as "mid" and "user_quan_id" once chosen.
     */
    private String id;
    private String name;

    public String getId() {
        return id;
    }

    /**
     * SpinnerViewAdapter shows this text.
     */
    @Override
    public String toString() {
        return name;
    }
}
