/*
 * Holds the data shown before an investment is confirmed: usable amount, minimum start amount,
 * available balance, cash-back and rate-raise coupons, contract name and URL, and the list of
 * usable coupons. Amounts are strings, and two of them also have a separate display form. Every
 * accessor reads or writes its field directly, with no conversion or checks.
 */
package com.dalvinex.lemon.ui.huitou.invest.dto;

import java.util.List;

public class InvestConfirmInfo {

    /**
     * Raw value; avalible_use_display holds its display form, and neither setter updates the
     * other.
     */
    private String avalible_use;        //可用金额
    private String start_money;         //起投金额
    private String avalible_use_display;
    /**
     * Display counterpart of available_invest_money; the two are set independently.
     */
    private String available_invest_money_display;
    private String available_invest_money;  //可用余额
    private String app_aval_reward;         //返现券
    private String app_aval_rewardquan;     //加息券
    private String contract_name;           //合同名称
    private String contract_url;            //合同URL
    /**
     * Null until setQuanList is called.
     */
    private List<Coupon> quanList;          //可用加息券
    public String getAvalible_use() {
        return avalible_use;
    }

    public void setAvalible_use(String avalible_use) {
        this.avalible_use = avalible_use;
    }

    public String getStart_money() {
        return start_money;
    }


    public void setStart_money(String start_money) {
        this.start_money = start_money;
    }

    public String getAvailable_invest_money() {
        return available_invest_money;
    }

    public void setAvailable_invest_money(String available_invest_money) {
        this.available_invest_money = available_invest_money;
    }

    public String getApp_aval_reward() {
        return app_aval_reward;
    }

    public void setApp_aval_reward(String app_aval_reward) {
        this.app_aval_reward = app_aval_reward;
    }

    public String getApp_aval_rewardquan() {
        return app_aval_rewardquan;
    }

    public void setApp_aval_rewardquan(String app_aval_rewardquan) {
        this.app_aval_rewardquan = app_aval_rewardquan;
    }

    public String getContract_name() {
        return contract_name;
    }

    public void setContract_name(String contract_name) {
        this.contract_name = contract_name;
    }

    public String getContract_url() {
        return contract_url;
    }

    public void setContract_url(String contract_url) {
        this.contract_url = contract_url;
    }

    /**
     * Returns the stored list itself, so changes made through it show up in this object.
     */
    public List<Coupon> getQuanList() {
        return quanList;
    }

    /**
     * Keeps the caller's list reference rather than a copy.
     */
    public void setQuanList(List<Coupon> quanList) {
        this.quanList = quanList;
    }

    public String getAvailable_invest_money_display() {
        return available_invest_money_display;
    }

    public void setAvailable_invest_money_display(String available_invest_money_display) {
        this.available_invest_money_display = available_invest_money_display;
    }

    public String getAvalible_use_display() {
        return avalible_use_display;
    }

    public void setAvalible_use_display(String avalible_use_display) {
        this.avalible_use_display = avalible_use_display;
    }
}
