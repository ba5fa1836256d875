/*
 * Holds the figures of an investment calculation as plain strings: total rate, a notice message,
 * the coupon rate, whether a rebate applies, the rebate sum, the amount actually paid and the
 * principal. Each getter and setter passes its value through unchanged.
 */
package com.dalvinex.lemon.ui.huitou.invest.dto;

public class InvestCalcInfo {
    private String allRate;         //收益率
    private String mammonNotice;    //提示信息
    private String add_rate;       //加息券利率
    /**
     * Stored as a string, not a boolean; no method here interprets it.
     */
    private String is_rebate;      //是否抵扣
    private String rebate;         //抵扣总额
    /**
     * Kept separate from need_money; no method here relates the two amounts.
     */
    private String need_reward_money; //实际支付
    private String need_money;         //本金支付

    public String getAllRate() {
        return allRate;
    }

    public void setAllRate(String allRate) {
        this.allRate = allRate;
    }

    public String getMammonNotice() {
        return mammonNotice;
    }

    public void setMammonNotice(String mammonNotice) {
        this.mammonNotice = mammonNotice;
    }

    public String getAdd_rate() {
        return add_rate;
    }

    public void setAdd_rate(String add_rate) {
        this.add_rate = add_rate;
    }

    public String getIs_rebate() {
        return is_rebate;
    }

    public void setIs_rebate(String is_rebate) {
        this.is_rebate = is_rebate;
    }

    public String getRebate() {
        return rebate;
    }

    public void setRebate(String rebate) {
        this.rebate = rebate;
    }

    public String getNeed_reward_money() {
        return need_reward_money;
    }

    public void setNeed_reward_money(String need_reward_money) {
        this.need_reward_money = need_reward_money;
    }

    public String getNeed_money() {
        return need_money;
    }

    public void setNeed_money(String need_money) {
        this.need_money = need_money;
    }
}
