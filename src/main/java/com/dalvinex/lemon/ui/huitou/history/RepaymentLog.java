/*
 * Plain data holder for one repayment entry: three double amounts, three strings for times and
 * status, and three ints, each reached through a getter and setter that store and return the value
 * unchanged. TradingHistoryDetailActivity's adapter reads the time, status and the three amounts
 * to fill one list row.
 */
package com.dalvinex.lemon.ui.huitou.history;

public class RepaymentLog {

    /**
     * The three amounts are passed as raw doubles into format string resources by the adapter, so
     * how they are rounded or shown depends on those resources, not on this class.
     */
    private double repay_benjin;
    private double repay_allmoney;
    private double repay_lixi;
    private String repay_time;
    private String value_date_up;
    /**
     * The adapter compares this with one exact literal to decide the checkbox state; null or any
     * other text shows the box unchecked.
     */
    private String pay_status;
    private int days;
    private int tid;
    private int cid;

    public double getRepay_benjin() {
        return repay_benjin;
    }

    public void setRepay_benjin(double repay_benjin) {
        this.repay_benjin = repay_benjin;
    }

    public double getRepay_allmoney() {
        return repay_allmoney;
    }

    public void setRepay_allmoney(double repay_allmoney) {
        this.repay_allmoney = repay_allmoney;
    }

    public double getRepay_lixi() {
        return repay_lixi;
    }

    public void setRepay_lixi(double repay_lixi) {
        this.repay_lixi = repay_lixi;
    }

    public String getRepay_time() {
        return repay_time;
    }

    public void setRepay_time(String repay_time) {
        this.repay_time = repay_time;
    }

    public String getValue_date_up() {
        return value_date_up;
    }

    public void setValue_date_up(String value_date_up) {
        this.value_date_up = value_date_up;
    }

    public String getPay_status() {
        return pay_status;
    }

    public void setPay_status(String pay_status) {
        this.pay_status = pay_status;
    }

    public int getDays() {
        return days;
    }

    public void setDays(int days) {
        this.days = days;
    }

    public int getTid() {
        return tid;
    }

    public void setTid(int tid) {
        this.tid = tid;
    }

    public int getCid() {
        return cid;
    }

    public void setCid(int cid) {
        this.cid = cid;
    }
}
