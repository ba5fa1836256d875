/*
 * Carries the SmallInvestment rows of one page under the response key list.
 */
package com.dalvinex.lemon.ui.huitou.invest.dto;

import java.util.List;

/**
 * One page of /free/sanProject/list.json.
 */
public class SmallInvestments {

    private List<SmallInvestment> list;

    public List<SmallInvestment> getList() {
        return list;
    }
}
