/*
 * Holds two BankCard lists, one for withdrawal cards and one for quick-pay cards, with a getter
 * and a setter for each and no other logic.
 */
package com.dalvinex.lemon.ui.huitou.bankcard;

import java.util.List;

public class BankListWrapper {

    private List<BankCard> withdrawbank;
    private List<BankCard> quickpaybank;

    public List<BankCard> getWithdrawbank() {
        return withdrawbank;
    }

    public void setWithdrawbank(List<BankCard> withdrawbank) {
        this.withdrawbank = withdrawbank;
    }

    public List<BankCard> getQuickpaybank() {
        return quickpaybank;
    }

    public void setQuickpaybank(List<BankCard> quickpaybank) {
        this.quickpaybank = quickpaybank;
    }
}
