/*
 * Holds the withdrawal page figures returned by cashapplypage.json, which WithDrawActivity reads
 * to fill its labels and to check the requested amount.
 */
package com.dalvinex.lemon.ui.huitou.withdraw;

public class WithDrawPageBean {

    private String name;

    /**
     * Kept as text; WithDrawActivity parses it with Double.parseDouble for the balance check, so
     * it has to be plain numeric text.
     */
    private String available_money;

    private String available_money_format;

    /**
     * Shown as the frozen amount on the withdrawal page.
     */
    private String withdraw;

    private String investrpay_money;

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getAvailable_money() {
        return available_money;
    }

    public void setAvailable_money(String available_money) {
        this.available_money = available_money;
    }

    public String getAvailable_money_format() {
        return available_money_format;
    }

    public void setAvailable_money_format(String available_money_format) {
        this.available_money_format = available_money_format;
    }

    public String getWithdraw() {
        return withdraw;
    }

    public void setWithdraw(String withdraw) {
        this.withdraw = withdraw;
    }

    public String getInvestrpay_money() {
        return investrpay_money;
    }

    public void setInvestrpay_money(String investrpay_money) {
        this.investrpay_money = investrpay_money;
    }
}
