/*
 * Drives the confirmation step for investing in a large project whose id arrives as the pid intent
 * extra. Every time the screen resumes it fetches the project detail, and each successful fetch
 * fills the balance, available amount and contract name and starts watching the amount field.
 * Leaving the amount field or toggling the reward currency box posts the amount to a calculator
 * that returns the expected return and the money needed. The invest button checks agreement,
 * amount and password before posting the order, and the success dialog closes both this screen and
 * the project detail screen.
 */
package com.dalvinex.lemon.ui.huitou.invest.large;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.EditText;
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
import com.dalvinex.lemon.ui.huitou.invest.dto.InvestCalcInfo;
import com.dalvinex.lemon.ui.huitou.invest.dto.InvestConfirmInfo;
import com.dalvinex.lemon.ui.huitou.invest.small.InvestDetailActivity;
import com.dalvinex.lemon.util.Toaster;

import java.util.HashMap;
import java.util.Map;

/**
 * 文件描述：大额投资确认界面
 */

public class LargeInvestConfirmActivity extends BaseActivity {
    /**
     * 我的可用
     */
    @InjectView(R.id.tv_available_use)
    TextView mTvAvailableUse;
    /**
     * 项目可投金额
     */
    @InjectView(R.id.tv_available_invest)
    TextView mTvAvailableInvest;
    /**
     * 投资金额
     */
    @InjectView(R.id.et_invest_amount)
    EditText mEtInvestAmount;
    /**
     * 预期收益
     */
    @InjectView(R.id.tv_future_profit)
    TextView mTvFutureProfit;
    /**
     * 所需金额
     */
    @InjectView(R.id.tv_need_amount)
    TextView mTvNeedAmount;
    /**
     * 同意协议 CheckBox
     */
    @InjectView(R.id.cb_agreement_checked)
    CheckBox mCbAgreementChecked;
    /**
     * 协议链接
     */
    @InjectView(R.id.tv_agreement)
    TextView mTvAgreement;
    /**
     * 交易密码
     */
    @InjectView(R.id.et_password)
    EditText mEtPassword;
    /**
     * Project detail from the last successful fetch; it stays null until then, which is why
     * agreementShow checks it.
     */
    private InvestConfirmInfo result;
    /**
     * Project id read from the intent on each detail fetch and sent with the detail, calculation
     * and order requests.
     */
    private String pid;


    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentLayout(R.layout.invest_small_confirm);
        setTitle("投资确认");
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Fetching here rather than in onCreate refreshes the shown figures each time the screen
        // returns to the foreground.
        initData();
    }

    private void initData() {
        // pid has to be set before getSureParam runs, since that method copies the field at call
        // time.
        pid = getIntent().getStringExtra("pid");
        httpWrapper.get(this, "/free/invest/detail.json", getSureParam(), new NetCallBack<InvestConfirmInfo>() {
            @Override
            public void success(InvestConfirmInfo data) {
                // A null body leaves the earlier result and the views as they were.
                if (data != null) {
                    result = data;
                    //初始化数据
                    setUpData();
                }
            }

            @Override
            public void failed(String msg) {
                Toaster.show(LargeInvestConfirmActivity.this, msg);
            }
        }, new TypeToken<ResponseWrapper<InvestConfirmInfo>>() {});


    }

    /**
     * 使用vb抵扣 CheckBox
     */
    @OnCheckedChanged(R.id.cb_reward_currency)
    public void rewardCurrencyCheckedChanged(CompoundButton view, boolean isChecked) {
        // Any toggle triggers a fresh calculation from the current amount field, with the same
        // empty-amount check.
        calcProfit();
    }

    /**
     * 初始化数据
     */
    private void setUpData() {
        mTvAvailableUse.setText(result.getAvalible_use_display());
        mTvAvailableInvest.setText(result.getAvailable_invest_money_display());
        mTvAgreement.setText(result.getContract_name());
        //监听投资失焦
        mEtInvestAmount.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View v, boolean hasFocus) {
                // Only focus loss triggers the request, so the amount is sent once the user leaves
                // the field rather than on each keystroke.
                if (!hasFocus) {
                    LargeInvestConfirmActivity.this.calcProfit();
                }
            }
        });
    }

    /**
     * 换算预期收益
     */
    private void calcProfit() {
        String amount = mEtInvestAmount.getText().toString();
        // An empty field shows a prompt and sends nothing; non-empty text is sent as typed,
        // without any local parsing.
        if (amount.isEmpty()) {
            Toaster.show(LargeInvestConfirmActivity.this, "请输入投资金额");
        } else {
            Map<String, Object> param = new HashMap<>();
            param.put("pid", pid);
            param.put("isRepeat", "1");
            param.put("amount", amount);
            param.put("reward", "0");
            param.put("mid", "0");
            httpWrapper.post(this, "/free/invest/tender_calc.json", param, new NetCallBack<InvestCalcInfo>() {
                @Override
                public void success(InvestCalcInfo data) {
                    // Both results are shown as the strings the server returned, with no local
                    // formatting.
                    mTvFutureProfit.setText(data.getAllRate());
                    mTvNeedAmount.setText(data.getNeed_money());
                }

                @Override
                public void failed(String msg) {
                    Toaster.show(LargeInvestConfirmActivity.this, msg);
                }
            }, new TypeToken<ResponseWrapper<InvestCalcInfo>>() {});
        }
    }

    /**
     * 协议预览 TextView
     */
    @OnClick(R.id.tv_agreement)
    public void agreementShow(View view) {
        if (result != null) {
            Intent intent = new Intent(this, WebViewActivity.class);
            intent.putExtra("title", "投资协议");
            intent.putExtra("url", result.getContract_url());
            startActivity(intent);
        }
    }

    /**
     * 投资 Button
     */
    @OnClick(R.id.btn_invest)
    public void invest(View view) {
        // Checks run agreement first, then amount, then password, and only the first failing one
        // is reported: with the box unchecked and both fields empty the user sees only the
        // agreement prompt.
        if (!mCbAgreementChecked.isChecked()) {
            Toaster.show(LargeInvestConfirmActivity.this, "请同意协议");
        } else {
            String amount = mEtInvestAmount.getText().toString();
            String password = mEtPassword.getText().toString();
            if (amount.isEmpty()) {
                Toaster.show(LargeInvestConfirmActivity.this, "请输入投资金额");
            } else if (password.isEmpty()) {
                Toaster.show(LargeInvestConfirmActivity.this, "密码不能为空");
            } else {
                Map<String, Object> param = new HashMap<>();
                param.put("pid", pid);
                param.put("invest_amount", amount);
                param.put("paypassword", password);
                param.put("handleType", "1");
                // source is sent as an integer while the other values are strings.
                param.put("source", 4);
                httpWrapper.post(this, "/htz/fixincome/ajaxsave.json", param, new NetCallBack<Map<String, String>>() {
                    @Override
                    public void success(Map<String, String> data) {
                        new AlertDialog.Builder(LargeInvestConfirmActivity.this)
                                .setTitle("投资成功")
                                .setPositiveButton("确定", new DialogInterface.OnClickListener() {
                                    @Override
                                    public void onClick(DialogInterface dialog, int which) {
                                        // After the user confirms, this screen finishes and
                                        // AppManager is asked to finish the project detail
                                        // activity as well.
                                        finish();
                                        AppManager.getAppManager().finishActivity(InvestDetailActivity.class);
                                    }
                                })
                                .show();
                    }

                    @Override
                    public void failed(String msg) {
                        Toaster.show(LargeInvestConfirmActivity.this, msg);
                    }
                }, new TypeToken<ResponseWrapper<Map<String, String>>>() {});
            }
        }
    }

    /**
     * Builds the detail request parameters from the current value of pid.
     */
    public Map<String, Object> getSureParam() {
        Map<String, Object> params = new HashMap<>();
        params.put("pid", pid);
        return params;
    }

}
