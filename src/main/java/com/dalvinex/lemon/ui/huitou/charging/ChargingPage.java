/*
 * Lets the user top up funds through a bound quick-pay card. It loads the quick-pay cards into a
 * spinner, tracks the chosen position, and on submit opens a web page for the payment. The spinner
 * selection and the loaded list must line up, because submit uses the stored index to pick the
 * card id from the list. Submitting closes this screen after starting the web page.
 */
package com.dalvinex.lemon.ui.huitou.charging;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.Spinner;

import butterknife.InjectView;
import butterknife.OnClick;
import butterknife.OnItemSelected;

import com.google.gson.reflect.TypeToken;
import com.dalvinex.lemon.R;
import com.dalvinex.lemon.core.Constants;
import com.dalvinex.lemon.core.NetCallBack;
import com.dalvinex.lemon.core.ResponseWrapper;
import com.dalvinex.lemon.ui.BaseActivity;
import com.dalvinex.lemon.ui.huitou.WebViewActivity;
import com.dalvinex.lemon.ui.huitou.bankcard.AddQuickPayActivity;
import com.dalvinex.lemon.ui.huitou.bankcard.BankCard;
import com.dalvinex.lemon.ui.huitou.bankcard.BankListWrapper;
import com.dalvinex.lemon.ui.view.SpinnerViewAdapter;
import com.dalvinex.lemon.util.Toaster;

import java.util.List;

public class ChargingPage extends BaseActivity {

    @InjectView(R.id.bank_card_selector)
    Spinner mBankCardSelector;
    @InjectView(R.id.cash_amount)
    EditText mCashAmount;
    private List<BankCard> quickPayBanks;
    /**
     * Defaults to 0, so the first card is used until the user picks another.
     */
    private int selectedBankCardIndex;

    @Override
    protected void onCreate(final Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentLayout(R.layout.changing_request_layout);
        setTitle(R.string.label_quick_pay_request);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Uses the same bank list request as the card management screen, but only the quick-pay
        // cards are used here. It runs on every resume, so a card bound from here shows up on
        // return.
        httpWrapper.post(this, "/htz/banklist.json", null, new NetCallBack<BankListWrapper>() {
            @Override
            public void success(final BankListWrapper wrapper) {
                quickPayBanks = wrapper.getQuickpaybank();
                // With no quick-pay cards the spinner gets no adapter, and submit refuses on the
                // empty list.
                if (quickPayBanks.size() != 0) {
                    showQuickPays(quickPayBanks);
                }
            }

            @Override
            public void failed(final String errorMessage) {
                Toaster.show(getApplicationContext(), errorMessage);
            }

        }, new TypeToken<ResponseWrapper<BankListWrapper>>() {
        });
    }

    private void showQuickPays(List<BankCard> quickpays) {
        // Each resume replaces the adapter with one built from the freshly fetched list.
        mBankCardSelector.setAdapter(new SpinnerViewAdapter(this, R.layout.spinner_item, R.id.text1, quickpays));
    }

    @OnItemSelected(R.id.bank_card_selector)
    public void onChooseBankCard(int position) {
        selectedBankCardIndex = position;
    }


    @OnClick(R.id.add_quick_pay)
    public void addQuickPay(View v) {
        Intent i = new Intent(this, AddQuickPayActivity.class);
        startActivity(i);
    }

    @OnClick(R.id.action_submit)
    public void onSubmit(View v) {
        // A null list means the bank list request has not succeeded yet.
        if (quickPayBanks == null || quickPayBanks.size() == 0) {
            Toaster.show(this, "请先绑定银行卡");
            return;
        }
        String amount = getString(mCashAmount);
        if (TextUtils.isEmpty(amount)) {
            Toaster.show(this, "请输入充值金额");
            return;
        }
        Intent i = new Intent(this, WebViewActivity.class);
        i.putExtra("title", "第三方支付页面");
        // Example: amount 100 with card id 7 gives URL_BASE +
        // "/htz/androidrecharge.json?money=100&bindbankid=7"; the amount is appended exactly as
        // typed.
        i.putExtra("url", Constants.Http.URL_BASE + "/htz/androidrecharge.json?money=" + amount + "&bindbankid=" + quickPayBanks.get(selectedBankCardIndex).getCard_id());
        startActivity(i);
        // finish removes this screen, so backing out of the payment page skips the form.
        finish();
    }
}
