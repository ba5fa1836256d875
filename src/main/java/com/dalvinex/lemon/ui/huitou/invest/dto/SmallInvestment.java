/*
 * Holds one small-bid project for a list: its id, name, annual yield, start amount, total,
 * progress, status code and a new-user flag. getState turns the status code into a display label;
 * the other members only get and set fields.
 */
package com.dalvinex.lemon.ui.huitou.invest.dto;

public class SmallInvestment {
    private String project_id;  //标的ID
    private String pname;       //标的名称
    private String year_revenue;//年化收益
    private String financing_limit; //起投金额
    private String financing_amount_wanyuan; //标的总额
    /**
     * A plain int with no range check here; it reads 0 until set.
     */
    private int progress;   //进度
    /**
     * Compared as text in getState, so "03" or " 3" falls through to the empty default label.
     */
    private String project_status;  //项目状态
    /**
     * An int flag that reads 0 until set.
     */
    private int is_new; //是否新手标

    /**
     * Maps the codes "1" to "7" to their Chinese labels; for example, "3" gives 正在募集, and any
     * other code gives an empty string. A null status throws NullPointerException in the switch,
     * so project_status must be set first.
     */
    public String getState() {
        String stateName = "";
        switch (getProject_status()) {
            case "1":
                stateName = "即将上线";
                break;
            case "2":
                stateName = "项目预告";
                break;
            case "3":
                stateName = "正在募集";
                break;
            case "4":
                stateName = "募集截止";
                break;
            case "5":
                stateName = "募集完毕";
                break;
            case "6":
                stateName = "正在还款";
                break;
            case "7":
                stateName = "还款完毕";
                break;
            default:
                stateName = "";
                break;
        }
        return stateName;
    }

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

    public String getFinancing_limit() {
        return financing_limit;
    }

    public void setFinancing_limit(String financing_limit) {
        this.financing_limit = financing_limit;
    }

    public String getFinancing_amount_wanyuan() {
        return financing_amount_wanyuan;
    }

    public void setFinancing_amount_wanyuan(String financing_amount_wanyuan) {
        this.financing_amount_wanyuan = financing_amount_wanyuan;
    }

    public int getProgress() {
        return progress;
    }

    public void setProgress(int progress) {
        this.progress = progress;
    }

    public String getProject_status() {
        return project_status;
    }

    public void setProject_status(String project_status) {
        this.project_status = project_status;
    }

    public int getIs_new() {
        return is_new;
    }

    public void setIs_new(int is_new) {
        this.is_new = is_new;
    }
}
