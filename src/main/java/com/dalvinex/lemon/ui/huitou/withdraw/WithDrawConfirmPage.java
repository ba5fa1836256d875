/*
 * Shows the amount and bank card chosen on WithDrawActivity, fetches the handling fee, and submits
 * the withdrawal with the user's pay password. onCreate and onclickConfirm both read the amount
 * and card from the launching Intent's AMOUNT and BANK_CARD extras, so the page depends on being
 * started with both set. A successful submit shows a toast and closes the page.
 */
package com.dalvinex.lemon.ui.huitou.withdraw;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import butterknife.InjectView;
import butterknife.OnClick;

import com.google.gson.reflect.TypeToken;
import com.dalvinex.lemon.R;
import com.dalvinex.lemon.core.NetCallBack;
import com.dalvinex.lemon.core.ResponseWrapper;
import com.dalvinex.lemon.ui.BaseActivity;
import com.dalvinex.lemon.ui.huitou.bankcard.BankCard;
import com.dalvinex.lemon.util.Toaster;

import java.util.HashMap;
import java.util.Map;

public class WithDrawConfirmPage extends BaseActivity {

    /**
     * Extra keys shared with WithDrawActivity, which writes them when it starts this page.
     */
    public final static String AMOUNT = "amount";
    public final static String BANK_CARD = "bank";

    @InjectView(R.id.cash_amount)
    TextView mCashAmount;

    @InjectView(R.id.fee_amount)
    TextView mFeeAmount;

    @InjectView(R.id.bank_card)
    TextView mBankCard;

    @InjectView(R.id.pay_password)
    TextView mPassword;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentLayout(R.layout.withdraw_confirm_layout);
        setTitle(R.string.label_with_draw_confirm);
        Intent intent = getIntent();
        // Falls back to 0.0 when the extra is absent.
        double cash = intent.getDoubleExtra(AMOUNT, 0.0);
        BankCard bankCard = (BankCard) intent.getSerializableExtra(BANK_CARD);
        mCashAmount.setText(getString(R.string.placeholder_unit, cash));
        String cardno = bankCard.getCardno();
        int length = cardno.length();
        // Only the last four digits are shown: card number "6222021234567890" displays as the bank
        // name followed by 尾号7890.
        mBankCard.setText(bankCard.getBank_name() + " 尾号" + cardno.substring(length - 4));
        // The fee reads "--" until the confirm request answers, and it stays that way on failure
        // because failed() does nothing.
        mFeeAmount.setText(getString(R.string.placeholder_unit, "--"));
        httpWrapper.post(this, "/htz/cashapplyconfirm.json", null, new NetCallBack<Map<String, Object>>() {
            @Override
            public void success(Map<String, Object> data) {
                // handleMoney comes back as an untyped map value and is formatted as it is through
                // placeholder_unit.
                Object fee = data.get("handleMoney");
                mFeeAmount.setText(getString(R.string.placeholder_unit, fee));
            }

            @Override
            public void failed(String msg) {

            }
        }, new TypeToken<ResponseWrapper<Map>>() {
        });
    }


    @OnClick(R.id.action_submit)
    public void onclickConfirm(View view) {
        String password = getString(mPassword);
        // An empty password stops the submit with a toast, and nothing is sent.
        if (TextUtils.isEmpty(password)) {
            Toaster.show(this, "请输入支付密码");
        } else {
            // Request body for cashapply.json: the amount, the card id from the serialized
            // BankCard, and the password as entered.
            Map<String,Object> param = new HashMap<>();
            param.put("cashmoney", getIntent().getDoubleExtra(AMOUNT, 0.0));
            param.put("cashbankId", ((BankCard) getIntent().getSerializableExtra(BANK_CARD)).getCard_id());
            param.put("paypassword", password);
            httpWrapper.post(this, "/htz/cashapply.json", param, new NetCallBack<String>() {
                @Override
                public void success(String data) {
                    Toaster.show(getApplicationContext(), "申请提现成功");
                    // WithDrawActivity finished itself before starting this page, so closing here
                    // returns to whatever screen opened the withdrawal form.
                    finish();
                }

                @Override
                public void failed(String msg) {
                    Toaster.show(getApplicationContext(),msg);
                }
            }, new TypeToken<ResponseWrapper<String>>() {
            });
        }

    }
}
