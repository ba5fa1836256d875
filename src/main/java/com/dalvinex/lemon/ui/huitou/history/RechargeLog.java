package com.dalvinex.lemon.ui.huitou.history;

/**
 * One row of /htz/rechargeLog.json. Field names are the response keys; values are kept as the
 * received text and shown unchanged.
 */
public class RechargeLog {

    private String bank_name;
    private String money;
    private String createtime;
    private String serial_number;
    /**
     * Status text, e.g. "成功", which the row draws in red.
     */
    private String status;

    public String getBank_name() {
        return bank_name;
    }

    public String getMoney() {
        return money;
    }

    public String getCreatetime() {
        return createtime;
    }

    public String getSerial_number() {
        return serial_number;
    }

    public String getStatus() {
        return status;
    }
}
