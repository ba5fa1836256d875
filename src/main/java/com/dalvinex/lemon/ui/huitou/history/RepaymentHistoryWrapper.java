package com.dalvinex.lemon.ui.huitou.history;

import java.util.List;

/**
 * Answer of /htz/repaymentLog.json: the investment record as header and its repayment schedule.
 */
public class RepaymentHistoryWrapper {

    private InvestHistory investLog;
    private List<RepaymentLog> list;

    public InvestHistory getInvestLog() {
        return investLog;
    }

    public List<RepaymentLog> getList() {
        return list;
    }
}
