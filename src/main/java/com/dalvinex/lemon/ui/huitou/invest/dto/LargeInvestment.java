/*
 * Holds one large-bid project as shown in a list: its id, name, annual yield, number of days, and
 * whether joining is allowed.
 */
package com.dalvinex.lemon.ui.huitou.invest.dto;

public class LargeInvestment {
    /**
     * The id, yield and days stay strings and are never parsed here.
     */
    private String project_id;  //标的ID
    private String pname;       //标的名称
    private String year_revenue;//年化收益
    /**
     * An int flag, unlike the string fields; it reads 0 until set.
     */
    private int is_allow_invest;//是否允许加入
    private String project_days;    //项目天数

    public String getProject_id() {
        return project_id;
    }

    public void setProject_id(String project_id) {
        this.project_id = project_id;
    }

    public String getPname() {
        return pname;
    }

    public void setPname(String pname) {
        this.pname = pname;
    }

    public String getYear_revenue() {
        return year_revenue;
    }

    public void setYear_revenue(String year_revenue) {
        this.year_revenue = year_revenue;
    }

    /**
     * Returns the raw flag; no method here decides which values mean allowed.
     */
    public int getIs_allow_invest() {
        return is_allow_invest;
    }

    public void setIs_allow_invest(int is_allow_invest) {
        this.is_allow_invest = is_allow_invest;
    }

    public String getProject_days() {
        return project_days;
    }

    public void setProject_days(String project_days) {
        this.project_days = project_days;
    }
}
