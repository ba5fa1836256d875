/*
 * Carries the InvestHistory rows of one investment-log page under the key list.
 */
package com.dalvinex.lemon.ui.huitou.history;

import java.util.List;

/**
 * One page of /htz/investLog.json.
 */
public class InvestHistoryWrapper {

    private List<InvestHistory> list;

    public List<InvestHistory> getList() {
        return list;
    }
}
