/*
 * Carries the LargeInvestment rows of one page under the response key list.
 */
package com.dalvinex.lemon.ui.huitou.invest.dto;

import java.util.List;

/**
 * One page of /free/gunxueqiu/list.json.
 */
public class LargeInvestments {

    private List<LargeInvestment> list;

    public List<LargeInvestment> getList() {
        return list;
    }
}
