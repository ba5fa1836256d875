/*
 * Holds one investment record for the history list as a plain bean whose thirteen private String
 * fields are read and written only through matching getters and setters. InvestHistoryAdapter
 * reads the project name, code, creation time, paid and unpaid amounts, tender amount, yield and
 * tid from each record to fill one row.
 */
package com.dalvinex.lemon.ui.huitou.history;

/**
 * 项目投资纪录
 */
public class InvestHistory {
    /**
     * Every value, including money amounts and the yield, is a String, so the adapter passes it
     * straight to TextView.setText with no parsing or formatting; a null value leaves that
     * TextView empty.
     */
    private String project_name;
    private String yield;
    private String status;
    private String tender_money;
    private String invest_paid;
    private String type;
    private String invest_type;
    private String invest_unpaid;
    private String addtime_asc;
    private String repaytime_up;
    private String create_time;
    private String project_code;
    /**
     * Sent by a row's button as the "tid" extra to TradingHistoryDetailActivity; a null here is
     * passed on as a null extra.
     */
    private String tid;

    public String getProject_name() {
        return project_name;
    }

    public void setProject_name(String project_name) {
        this.project_name = project_name;
    }

    public String getYield() {
        return yield;
    }

    public void setYield(String yield) {
        this.yield = yield;
    }

    public String getStatus() {
        return status;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    public String getTender_money() {
        return tender_money;
    }

    public void setTender_money(String tender_money) {
        this.tender_money = tender_money;
    }

    public String getInvest_paid() {
        return invest_paid;
    }

    public void setInvest_paid(String invest_paid) {
        this.invest_paid = invest_paid;
    }

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }

    public String getInvest_type() {
        return invest_type;
    }

    public void setInvest_type(String invest_type) {
        this.invest_type = invest_type;
    }

    public String getInvest_unpaid() {
        return invest_unpaid;
    }

    public void setInvest_unpaid(String invest_unpaid) {
        this.invest_unpaid = invest_unpaid;
    }

    public String getAddtime_asc() {
        return addtime_asc;
    }

    public void setAddtime_asc(String addtime_asc) {
        this.addtime_asc = addtime_asc;
    }

    public String getRepaytime_up() {
        return repaytime_up;
    }

    public void setRepaytime_up(String repaytime_up) {
        this.repaytime_up = repaytime_up;
    }

    public String getCreate_time() {
        return create_time;
    }

    public void setCreate_time(String create_time) {
        this.create_time = create_time;
    }

    public String getProject_code() {
        return project_code;
    }

    public void setProject_code(String project_code) {
        this.project_code = project_code;
    }

    public String getTid() {
        return tid;
    }

    public void setTid(String tid) {
        this.tid = tid;
    }
}
