/*
 * Lets the user confirm a small investment in one project. On each resume it fetches the project's
 * confirmation details by pid, fills in the balances and the agreement name, and shows the
 * reward-currency and coupon sections only when the server flags them with "1". The server
 * recalculates profit when the amount field loses focus, when the reward-currency box changes or
 * when a coupon is picked. Those steps leave the chosen reward and coupon id in fields that the
 * final invest request reuses. Submitting checks the agreement, amount and password on the device,
 * posts the order, and on success closes this screen and InvestDetailActivity.
 */
package com.dalvinex.lemon.ui.huitou.invest.small;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.Spinner;
import android.widget.TextView;

import butterknife.InjectView;
import butterknife.OnCheckedChanged;
import butterknife.OnClick;

import com.google.gson.reflect.TypeToken;
import com.dalvinex.lemon.AppManager;
import com.dalvinex.lemon.R;
import com.dalvinex.lemon.core.NetCallBack;
import com.dalvinex.lemon.core.ResponseWrapper;
import com.dalvinex.lemon.ui.BaseActivity;
import com.dalvinex.lemon.ui.huitou.WebViewActivity;
import com.dalvinex.lemon.ui.huitou.invest.dto.Coupon;
import com.dalvinex.lemon.ui.huitou.invest.dto.InvestCalcInfo;
import com.dalvinex.lemon.ui.huitou.invest.dto.InvestConfirmInfo;
import com.dalvinex.lemon.ui.view.SpinnerViewAdapter;
import com.dalvinex.lemon.util.Toaster;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class SmallInvestConfirmActivity extends BaseActivity {

    @InjectView(R.id.tv_available_use)
    TextView mTvAvailableUse;
    @InjectView(R.id.tv_available_invest)
    TextView mTvAvailableInvest;
    @InjectView(R.id.et_invest_amount)
    EditText mEtInvestAmount;
    @InjectView(R.id.tv_reward_currency)
    TextView mTvRewardCurrency;
    @InjectView(R.id.cb_reward_currency)
    CheckBox mCbRewardCurrency;
    @InjectView(R.id.ll_reward_currency)
    LinearLayout mLlRewardCurrency;
    @InjectView(R.id.ll_reward_coupon)
    LinearLayout mLlRewardCoupon;
    @InjectView(R.id.tv_reward_coupon)
    Spinner mTvRewardCoupon;
    @InjectView(R.id.tv_future_profit)
    TextView mTvFutureProfit;
    @InjectView(R.id.tv_need_amount)
    TextView mTvNeedAmount;
    @InjectView(R.id.et_password)
    EditText mEtPassword;
    @InjectView(R.id.cb_agreement_checked)
    CheckBox mCbAgreementChecked;
    @InjectView(R.id.tv_agreement)
    TextView mTvAgreement;

    /**
     * Re-read from the intent by initData on every resume; getSureParam, calcProfit and invest all
     * send it.
     */
    private String pid;

    /**
     * Holds the latest confirmation details and stays null until the first successful fetch;
     * agreementShow checks for that null before using it.
     */
    private InvestConfirmInfo result;
    @InjectView(R.id.tv_first)
    TextView mTvFirst;
    @InjectView(R.id.ll_first)
    LinearLayout mLlFirst;
    @InjectView(R.id.tv_second)
    TextView mTvSecond;
    @InjectView(R.id.ll_second)
    LinearLayout mLlSecond;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentLayout(R.layout.invest_small_confirm);
        setTitle("投资确认");
    }

    @Override
    protected void onResume() {
        super.onResume();
        initData();
    }

    private void initData() {
        pid = getIntent().getStringExtra("pid");
        // getSureParam reads pid, so pid has to be assigned on the line above before this request
        // is built.
        httpWrapper.get(this, "/free/invest/detail.json", getSureParam(), new NetCallBack<InvestConfirmInfo>() {
            @Override
            public void success(InvestConfirmInfo data) {
                // A null payload leaves result and the views unchanged, and no message is shown.
                if (data != null) {
                    result = data;
                    setUpData();
                }
            }

            @Override
            public void failed(String msg) {
                Toaster.show(SmallInvestConfirmActivity.this, msg);
            }
        }, new TypeToken<ResponseWrapper<InvestConfirmInfo>>() {
        });
    }

    @OnCheckedChanged(R.id.cb_reward_currency)
    public void rewardCurrencyCheckedChanged(CompoundButton view, boolean isChecked) {
        calcProfit();
    }

    /**
     * Coupon id sent as mid to the calculation and as user_quan_id to invest; it stays "0" until a
     * coupon is selected.
     */
    private String mid = "0";
    /**
     * Reward amount last sent to tender_calc and reused as virtual_money by invest; calcProfit
     * sets it back to "0" before deciding it again.
     */
    private String reward = "0";

    private void setUpData() {
        mTvAvailableUse.setText(result.getAvalible_use_display());
        mTvAvailableInvest.setText(result.getAvailable_invest_money_display());
        mTvAgreement.setText(result.getContract_name());

        // Only leaving the amount field triggers a recalculation; gaining focus does nothing. The
        // listener is replaced on each successful fetch.
        mEtInvestAmount.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View v, boolean hasFocus) {
                if (!hasFocus) {
                    calcProfit();
                }
            }
        });

        // 设置回惠币和优惠券
        setUpRewardCurrency();
        setUpRewardCoupon();
    }

    private void setUpRewardCoupon() {
        // Only the exact string "1" shows the coupon section; any other value, null included,
        // hides it.
        if ("1".equals(result.getApp_aval_rewardquan())) {
            mLlRewardCoupon.setVisibility(View.VISIBLE);
            final List<Coupon> couponList = result.getQuanList();
            mTvRewardCoupon.setAdapter(new SpinnerViewAdapter(getApplicationContext(), R.layout.spinner_item, R.id.text1, couponList));
            // Android normally reports the spinner's initial selection through onItemSelected, so
            // calcProfit can run as soon as coupons are shown and give the empty-amount toast
            // before anything has been typed.
            mTvRewardCoupon.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
                @Override
                public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                    // position indexes couponList directly, so the spinner rows must match that
                    // list one to one.
                    mid = couponList.get(position).getId();
                    calcProfit();
                }

                @Override
                public void onNothingSelected(AdapterView<?> parent) {

                }
            });
        } else {
            mLlRewardCoupon.setVisibility(View.GONE);
        }
    }

    private void setUpRewardCurrency() {
        // The same "1" rule as the coupon section decides whether the reward-currency row is
        // shown.
        if ("1".equals(result.getApp_aval_reward())) {
            mLlRewardCurrency.setVisibility(View.VISIBLE);
        } else {
            mLlRewardCurrency.setVisibility(View.GONE);
        }
    }

    /**
     * 计算收益
     */
    private void calcProfit() {
        String amount = mEtInvestAmount.getText().toString();
        // reward is reset before the empty check, so an empty amount also clears the reward that
        // invest would send.
        reward = "0";
        if (amount.isEmpty()) {
            Toaster.show(this, "请输入投资金额");
        } else {
            if (mCbRewardCurrency.isChecked()) {
                // The reward comes from the label text, which each successful calculation
                // overwrites with need_reward_money; before that it is whatever the label already
                // shows.
                reward = mTvRewardCurrency.getText().toString();
            } else {
                reward = "0";
            }

            Map<String, Object> param = new HashMap<String, Object>();
            param.put("pid", pid);
            // This screen always sends isRepeat as "0".
            param.put("isRepeat", "0");
            param.put("reward", reward);
            param.put("mid", mid);
            param.put("amount", amount);

            httpWrapper.post(this, "/free/invest/tender_calc.json", param, new NetCallBack<InvestCalcInfo>() {
                @Override
                public void success(InvestCalcInfo data) {
                    mTvFutureProfit.setText(data.getAllRate());
                    mTvNeedAmount.setText(data.getNeed_money());
                    // Writing need_reward_money back into this label means the next calculation
                    // with the box checked sends this server value as reward.
                    mTvRewardCurrency.setText(data.getNeed_reward_money());
                    // mammonNotice "1" shows the add_rate row and is_rebate "1" shows the rebate
                    // row; any other value hides the matching row.
                    if ("1".equals(data.getMammonNotice())) {
                        mLlFirst.setVisibility(View.VISIBLE);
                        mTvFirst.setText(data.getAdd_rate());
                    } else {
                        mLlFirst.setVisibility(View.GONE);
                    }
                    if ("1".equals(data.getIs_rebate())) {
                        mLlSecond.setVisibility(View.VISIBLE);
                        mTvSecond.setText(data.getRebate());
                    } else {
                        mLlSecond.setVisibility(View.GONE);
                    }
                }

                @Override
                public void failed(String msg) {
                    Toaster.show(SmallInvestConfirmActivity.this, msg);
                }
            }, new TypeToken<ResponseWrapper<InvestCalcInfo>>() {
            });
        }
    }

    @OnClick(R.id.tv_agreement)
    public void agreementShow(View view) {
        // Ignored until the details have loaded, because the contract URL comes from result.
        if (result != null) {
            Intent intent = new Intent(this, WebViewActivity.class);
            intent.putExtra("url", result.getContract_url());
            startActivity(intent);
        }
    }

    @OnClick(R.id.btn_invest)
    public void invest(View view) {
        // The checks run in order (agreement, then amount, then password), and the first failure
        // shows a toast and stops.
        if (!mCbAgreementChecked.isChecked()) {
            Toaster.show(this, "请同意协议");
        } else {
            String amount = mEtInvestAmount.getText().toString();
            String password = mEtPassword.getText().toString();
            if (amount.isEmpty()) {
                Toaster.show(this, "请输入投资金额");
            } else if (password.isEmpty()) {
                Toaster.show(this, "密码不能为空");
            } else {
                Map<String, Object> param = new HashMap<String, Object>();
                param.put("pid", pid);
                param.put("invest_amount", amount);
                param.put("paypassword", password);
                // reward and mid come from the last calcProfit run and coupon selection, not from
                // the amount currently in the field.
                param.put("virtual_money", reward);
                param.put("user_quan_id", mid);
                // source is the only value sent as an integer; the others are strings.
                param.put("source", 4);
                httpWrapper.post(this, "/htz/invest/ajaxsave.json", param, new NetCallBack<Map<String, String>>() {
                    @Override
                    public void success(Map<String, String> data) {
                        new AlertDialog.Builder(SmallInvestConfirmActivity.this)
                                .setTitle("投资成功")
                                .setPositiveButton("确定", new DialogInterface.OnClickListener() {
                                    @Override
                                    public void onClick(DialogInterface dialog, int which) {
                                        // Finishes this screen and then asks AppManager to finish
                                        // InvestDetailActivity, so both confirmation and detail
                                        // close together.
                                        finish();
                                        AppManager.getAppManager().finishActivity(InvestDetailActivity.class);
                                    }
                                })
                                .show();
                    }

                    @Override
                    public void failed(String msg) {
                        Toaster.show(SmallInvestConfirmActivity.this, msg);
                    }
                }, new TypeToken<ResponseWrapper<Map<String, String>>>() {
                });
            }
        }
    }

    /**
     * Builds a fresh map on each call holding only the current pid, which is null if initData has
     * not assigned it yet.
     */
    public Map<String, Object> getSureParam() {
        Map<String, Object> param = new HashMap<String, Object>();
        param.put("pid", pid);
        return param;
    }
}
