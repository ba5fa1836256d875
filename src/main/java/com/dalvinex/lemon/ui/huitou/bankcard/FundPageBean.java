/*
 * Carries an account fund summary as documented on each field: pending income, total assets,
 * available balance, amount being withdrawn, a reward amount, and counts of bound cards and unused
 * coupons. Every value, counts included, is a String, so callers must parse before doing
 * arithmetic. The accessors pass references through with no conversion or checks.
 */
package com.dalvinex.lemon.ui.huitou.bankcard;

public class FundPageBean {

    /**
     * 待收金额(待收收益)
     */
    private String accept_interest;
    /**
     * 总资产
     */
    private String all_money;
    /**
     * 可用余额
     */
    private String available_money;
    /**
     * 已绑定的银行卡数
     */
    private String bank_num;
    /**
     * 未使用的红包数量
     */
    private String num_of_coupon;
    /**
     * 在提金额(提现中)
     */
    private String withdraw;
    private String reward_money;

    public String getReward_money() {
        return reward_money;
    }

    public void setReward_money(final String reward_money) {
        this.reward_money = reward_money;
    }

    public String getAll_money() {
        return all_money;
    }

    public void setAll_money(final String all_money) {
        this.all_money = all_money;
    }

    public String getAvailable_money() {
        return available_money;
    }

    public void setAvailable_money(final String available_money) {
        this.available_money = available_money;
    }

    public String getNum_of_coupon() {
        return num_of_coupon;
    }

    public void setNum_of_coupon(final String num_of_coupon) {
        this.num_of_coupon = num_of_coupon;
    }

    public String getWithdraw() {
        return withdraw;
    }

    public void setWithdraw(final String withdraw) {
        this.withdraw = withdraw;
    }

    public String getAccept_interest() {
        return accept_interest;
    }

    public void setAccept_interest(final String accept_interest) {
        this.accept_interest = accept_interest;
    }

    /**
     * A count of bound cards held as text, e.g. "2"; Integer.parseInt on it throws on null or
     * non-numeric input.
     */
    public String getBank_num() {
        return bank_num;
    }

    public void setBank_num(final String bank_num) {
        this.bank_num = bank_num;
    }
}
