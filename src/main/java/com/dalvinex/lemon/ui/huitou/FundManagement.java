/*
 * Top page of account funds: on each resume it posts to the fund page endpoint and writes the
 * seven returned figures into the bound TextViews, or toasts the server message on failure. Its
 * three buttons open top-up, withdraw and bank card management.
 */
package com.dalvinex.lemon.ui.huitou;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.View;
import android.widget.TextView;

import butterknife.InjectView;
import butterknife.OnClick;

import com.google.gson.reflect.TypeToken;
import com.dalvinex.lemon.Injector;
import com.dalvinex.lemon.R;
import com.dalvinex.lemon.core.NetCallBack;
import com.dalvinex.lemon.core.ResponseWrapper;
import com.dalvinex.lemon.network.HttpWrapper;
import com.dalvinex.lemon.ui.TopPageFragment;
import com.dalvinex.lemon.ui.huitou.bankcard.BankcardManagementActivity;
import com.dalvinex.lemon.ui.huitou.bankcard.FundPageBean;
import com.dalvinex.lemon.ui.huitou.charging.ChargingPage;
import com.dalvinex.lemon.ui.huitou.withdraw.WithDrawActivity;
import com.dalvinex.lemon.util.Toaster;

import javax.inject.Inject;

/**
 * The account's money figures, with the entries to top-up, withdraw and bank cards.
 */
public class FundManagement extends TopPageFragment {

    @Inject HttpWrapper httpWrapper;
    @InjectView(R.id.all_money) TextView mAllMoney;
    @InjectView(R.id.available_money) TextView mAvailableMoney;
    @InjectView(R.id.accept_interest) TextView mAcceptInterest;
    @InjectView(R.id.withdraw_money) TextView mWithdrawMoney;
    @InjectView(R.id.reward_money) TextView mRewardMoney;
    @InjectView(R.id.num_of_coupon) TextView mNumOfCoupon;
    @InjectView(R.id.bank_num) TextView mBankNum;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Injects httpWrapper here, before onResume first needs it; Injector must already hold the
        // graph AppApplication builds.
        Injector.inject(this);
    }

    @Override
    protected int onCreateChildLayout() {
        // Inflated below the title bar by TopPageFragment.onCreateView.
        return R.layout.fund_management_layout;
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        setTitle(R.string.nav_funds);
    }

    /**
     * Fetched on every resume, so the figures follow a top-up, withdrawal, investment or log-in
     * made on another screen.
     */
    @Override
    public void onResume() {
        super.onResume();
        // The parameter map is null, so the request carries no form fields of its own.
        httpWrapper.post(getActivity(), "/htz/fundpage.json", null, new NetCallBack<FundPageBean>() {
            @Override
            public void success(FundPageBean data) {
                // The figures are shown as the bean returns them, with no formatting, and each
                // resume overwrites the previous values.
                mAllMoney.setText(data.getAll_money());
                mAvailableMoney.setText(data.getAvailable_money());
                mAcceptInterest.setText(data.getAccept_interest());
                mWithdrawMoney.setText(data.getWithdraw());
                mRewardMoney.setText(data.getReward_money());
                mNumOfCoupon.setText(data.getNum_of_coupon());
                mBankNum.setText(data.getBank_num());
            }

            @Override
            public void failed(String msg) {
                // On failure the figures keep their previous text; only the message is shown.
                Toaster.show(getActivity(), msg);
            }
        }, new TypeToken<ResponseWrapper<FundPageBean>>() {});
    }

    /**
     * These screens start on top of MainActivity; when one closes, this page resumes and the
     * figures are fetched again.
     */
    @OnClick(R.id.action_charge)
    public void onclickCharge(View v) {
        startActivity(new Intent(getActivity(), ChargingPage.class));
    }

    @OnClick(R.id.action_withdraw)
    public void onclickWithdraw(View v) {
        startActivity(new Intent(getActivity(), WithDrawActivity.class));
    }

    @OnClick(R.id.bank_cards)
    public void onclickBankCards(View v) {
        startActivity(new Intent(getActivity(), BankcardManagementActivity.class));
    }
}
