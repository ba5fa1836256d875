package com.dalvinex.lemon.ui.huitou.bankcard;

import java.util.List;

/**
 * Answer of /htz/bankCodeList.json: the banks a card can be bound with.
 */
public class BankList {

    private List<Bank> bankList;

    public List<Bank> getBankList() {
        return bankList;
    }
}
