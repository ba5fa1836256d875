/*
 * Collects a withdrawal amount and a payout bank card, checks the amount against the server's
 * figures, then hands both to WithDrawConfirmPage. onCreate fires two posts whose callbacks fill
 * withDrawInfo and withdrawbanks, and the spinner reports its position into selectedBankCard.
 * next() reads all three and starts the confirmation screen only when every check passes, then
 * finishes this screen.
 */
package com.dalvinex.lemon.ui.huitou.withdraw;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.Spinner;
import android.widget.TextView;

import butterknife.InjectView;
import butterknife.OnClick;
import butterknife.OnItemSelected;

import com.google.gson.reflect.TypeToken;
import com.dalvinex.lemon.R;
import com.dalvinex.lemon.core.NetCallBack;
import com.dalvinex.lemon.core.ResponseWrapper;
import com.dalvinex.lemon.ui.BaseActivity;
import com.dalvinex.lemon.ui.huitou.bankcard.BankCard;
import com.dalvinex.lemon.ui.huitou.bankcard.BankListWrapper;
import com.dalvinex.lemon.ui.view.SpinnerViewAdapter;
import com.dalvinex.lemon.util.Toaster;

import java.util.List;

public class WithDrawActivity extends BaseActivity {

    @InjectView(R.id.real_name)
    TextView mRealName; //真实姓名

    @InjectView(R.id.available_cash)
    TextView mAvailableCash; //可提现金额

    @InjectView(R.id.cash_amount)
    EditText mCashAmount;//提现金额

    @InjectView(R.id.frozen_amount)
    TextView mFrozenAmount;

    @InjectView(R.id.free_available_amount)
    TextView mFreeAvailableAmount;


    @InjectView(R.id.bank_selector)
    Spinner bankSelector;

    /**
     * Spinner position of the chosen card, used as an index into withdrawbanks; it starts at 0,
     * which points at the first card until the spinner reports a selection.
     */
    private int selectedBankCard;

    /**
     * Null until the cashapplypage.json response arrives; next() refuses to continue while it is
     * null.
     */
    private WithDrawPageBean withDrawInfo;

    /**
     * Payout cards from banklist.json; null until that response arrives, and next() treats null or
     * empty as no card bound.
     */
    private List<BankCard> withdrawbanks;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentLayout(R.layout.activity_withdraw);
        setTitle(R.string.label_with_draw_request);
        // The two requests run independently and either may answer first, so next() checks
        // withDrawInfo and withdrawbanks before using them.
        httpWrapper.post(this, "/htz/banklist.json", null, new NetCallBack<BankListWrapper>() {
            @Override
            public void success(BankListWrapper data) {
                withdrawbanks = data.getWithdrawbank();
                // An empty list leaves the spinner without an adapter, so no card can be chosen
                // and next() asks the user to bind one.
                if (withdrawbanks.size() != 0) showWithDraws(withdrawbanks);
            }

            @Override
            public void failed(String msg) {
                Toaster.show(getApplicationContext(),msg);
            }
        }, new TypeToken<ResponseWrapper<BankListWrapper>>() {});

        httpWrapper.post(this, "/htz/cashapplypage.json", null, new NetCallBack<WithDrawPageBean>() {
            @Override
            public void success(WithDrawPageBean data) {
                withDrawInfo = data;
                mRealName.setText(data.getName());
                // Each amount goes through the placeholder_unit format string, the same one the
                // confirmation page uses for the cash and fee labels.
                mAvailableCash.setText(getString(R.string.placeholder_unit,data.getAvailable_money()));
                mFrozenAmount.setText(getString(R.string.placeholder_unit,data.getWithdraw()));
                mFreeAvailableAmount.setText(getString(R.string.placeholder_unit,data.getInvestrpay_money()));
            }

            @Override
            public void failed(String msg) {
                Toaster.show(getApplicationContext(),msg);
            }
        },new TypeToken<ResponseWrapper<WithDrawPageBean>>(){});
    }

    private void showWithDraws(final List<BankCard> withdrawbanks) {
        // Spinner positions match list indexes because the adapter is built directly on
        // withdrawbanks, which next() indexes with selectedBankCard.
        bankSelector.setAdapter(new SpinnerViewAdapter<BankCard>(this, R.layout.spinner_item, R.id.text1, withdrawbanks));
    }

    @OnItemSelected(R.id.bank_selector)
    public void onChooseBankCard(int position){
        selectedBankCard = position;
    }


    @OnClick(R.id.action_submit)
    public void next(View view){
        // Checks run in a fixed order (empty input, minimum of 50, page data loaded, available
        // balance, bound card), and the first one that fails shows a toast and stops.
        String cashAmount = getString(mCashAmount);
        if(TextUtils.isEmpty(cashAmount)){
            Toaster.show(this,"请输入提现金额");
        }
        else {
            double cash = 0.0;
            // Only plain digit strings are parsed; anything else leaves cash at 0.0 and lands in
            // the under-50 message. For example "120" gives 120.0, while "50.5" is not digits-only
            // and is refused as below 50.
            if(TextUtils.isDigitsOnly(cashAmount)) cash = Double.parseDouble(cashAmount);
            if(cash < 50.0){
                Toaster.show(this,"提现金额不能小于50元");
            }
            else if(withDrawInfo == null){
                Toaster.show(this,"数据还在路上,请稍等……");
            }
            else {
                // The balance arrives as text and is compared numerically: with available_money
                // "80.00", an entry of 100 is refused and 60 passes.
                double availableAmount = Double.parseDouble(withDrawInfo.getAvailable_money());
                if(cash > availableAmount){
                    Toaster.show(this,"提现金额不能超过可提现金额");
                }
                else if(withdrawbanks == null || withdrawbanks.size() == 0){
                    Toaster.show(this,"请先绑定提现银行卡");
                }
                else{
                     BankCard bankCard = withdrawbanks.get(selectedBankCard);
                     Intent intent = new Intent(this, WithDrawConfirmPage.class);
                     // The confirmation page reads these extras back under the same AMOUNT and
                     // BANK_CARD keys, with BankCard passed as a Serializable.
                     intent.putExtra(WithDrawConfirmPage.AMOUNT,cash);
                     intent.putExtra(WithDrawConfirmPage.BANK_CARD,bankCard);
                     startActivity(intent);
                     // Finishing here takes the form off the back stack, so leaving the
                     // confirmation page does not return to it.
                     finish();
                }
            }
        }
    }
}
