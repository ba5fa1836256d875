package com.dalvinex.lemon.ui.huitou.bankcard;

/**
 * One bank of the bank code list, offered in the bank spinner. Field names are the response keys.
 */
public class Bank {

    private String bank_id;
    private String bank_name;

    public String getBank_id() {
        return bank_id;
    }

    /**
     * SpinnerViewAdapter shows this text.
     */
    @Override
    public String toString() {
        return bank_name;
    }
}
