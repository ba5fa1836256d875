/*
 * Data holder for one withdrawal record: fourteen String fields, each with a getter and setter
 * that store and return the value as is, with no parsing. Money amounts and times stay as text.
 * WithdrawalLogActivity's adapter reads the bank name, card tail number, the cash, handle and
 * accept amounts, the creation time, the bank picture and the status to fill a row, and formats
 * nothing beyond inserting these strings into resources.
 */
package com.dalvinex.lemon.ui.huitou.history;

public class WithDrawLog {

    private String uid;
    private String bank_name;
    /**
     * The adapter compares this with one exact literal to pick the red text colour; null or any
     * other value gets the gray colour, and the text itself is shown unchanged.
     */
    private String status;
    /**
     * Money values are strings inserted into the placeholder_unit resource without numeric
     * conversion, so whatever text arrives is what the row shows.
     */
    private String handle_money;
    private String pay_time;
    private String cid;
    private String cash_money;
    private String accept_money;
    /**
     * Shown verbatim in the row's create_time view.
     */
    private String createtime;
    private String bank_card;
    /**
     * Only this tail value reaches the screen, through the tail_num_placeholder format resource;
     * bank_card is not read by the adapter.
     */
    private String bank_card_tail_number;
    private String banktype;
    private String investrpay_money;
    /**
     * Passed straight to Picasso.load as the image source; its format is not checked in these
     * files.
     */
    private String bankpic;

    public String getUid() {
        return uid;
    }

    public void setUid(String uid) {
        this.uid = uid;
    }

    public String getBank_name() {
        return bank_name;
    }

    public void setBank_name(String bank_name) {
        this.bank_name = bank_name;
    }

    public String getStatus() {
        return status;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    public String getHandle_money() {
        return handle_money;
    }

    public void setHandle_money(String handle_money) {
        this.handle_money = handle_money;
    }

    public String getPay_time() {
        return pay_time;
    }

    public void setPay_time(String pay_time) {
        this.pay_time = pay_time;
    }

    public String getCid() {
        return cid;
    }

    public void setCid(String cid) {
        this.cid = cid;
    }

    public String getCash_money() {
        return cash_money;
    }

    public void setCash_money(String cash_money) {
        this.cash_money = cash_money;
    }

    public String getAccept_money() {
        return accept_money;
    }

    public void setAccept_money(String accept_money) {
        this.accept_money = accept_money;
    }

    public String getCreatetime() {
        return createtime;
    }

    public void setCreatetime(String createtime) {
        this.createtime = createtime;
    }

    public String getBank_card() {
        return bank_card;
    }

    public void setBank_card(String bank_card) {
        this.bank_card = bank_card;
    }

    public String getBank_card_tail_number() {
        return bank_card_tail_number;
    }

    public void setBank_card_tail_number(String bank_card_tail_number) {
        this.bank_card_tail_number = bank_card_tail_number;
    }

    public String getBanktype() {
        return banktype;
    }

    public void setBanktype(String banktype) {
        this.banktype = banktype;
    }

    public String getInvestrpay_money() {
        return investrpay_money;
    }

    public void setInvestrpay_money(String investrpay_money) {
        this.investrpay_money = investrpay_money;
    }

    public String getBankpic() {
        return bankpic;
    }

    public void setBankpic(String bankpic) {
        this.bankpic = bankpic;
    }
}
