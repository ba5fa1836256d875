package com.dalvinex.lemon.ui.huitou.bankcard;

import java.io.Serializable;

/**
 * A card bound to the account. Serializable, as WithDrawActivity passes it to WithDrawConfirmPage
 * in an Intent. Field names are the response keys.
 */
public class BankCard implements Serializable {

    private String bank_name;
    private String cardno;
    /**
     * URL of the bank's logo, loaded with Picasso.
     */
    private String bankpic;
    private String card_id;

    public String getBank_name() {
        return bank_name;
    }

    public String getCardno() {
        return cardno;
    }

    public String getBankpic() {
        return bankpic;
    }

    public String getCard_id() {
        return card_id;
    }

    /**
     * SpinnerViewAdapter shows this text: the bank and the last four digits, e.g. "工商银行 尾号1234".
     */
    @Override
    public String toString() {
        return bank_name + " 尾号" + cardno.substring(cardno.length() - 4);
    }
}
