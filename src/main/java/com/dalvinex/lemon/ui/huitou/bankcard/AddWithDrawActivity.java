/*
 * Lets the user bind a card for withdrawals. On create it sends two requests, one for the
 * withdrawal bank list and one for the provinces with their cities, and each callback fills its
 * own spinner. Choosing a province refills the city spinner from that province, so a city is read
 * through currentProvince. A get-code tap requests an SMS code for the logged-in user's phone and
 * starts a 120-second countdown on the button. Submit checks bank, card number, code and
 * province/city in that order, posts them, and closes the screen on success. onPause cancels the
 * countdown and restores the button.
 */
package com.dalvinex.lemon.ui.huitou.bankcard;

import android.os.Bundle;
import android.os.CountDownTimer;
import android.view.View;
import android.widget.EditText;
import android.widget.Spinner;
import android.widget.TextView;

import butterknife.InjectView;
import butterknife.OnClick;
import butterknife.OnItemSelected;

import com.google.gson.reflect.TypeToken;
import com.dalvinex.lemon.R;
import com.dalvinex.lemon.core.AccountInfo;
import com.dalvinex.lemon.core.Constants;
import com.dalvinex.lemon.core.NetCallBack;
import com.dalvinex.lemon.core.ResponseWrapper;
import com.dalvinex.lemon.ui.BaseActivity;
import com.dalvinex.lemon.ui.view.SpinnerViewAdapter;
import com.dalvinex.lemon.util.Toaster;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class AddWithDrawActivity extends BaseActivity {

    @InjectView(R.id.bank_card_selector)
    Spinner bankSelector;
    @InjectView(R.id.province_selector)
    Spinner provinceSelector;
    @InjectView(R.id.city_selector)
    Spinner citySelector;
    @InjectView(R.id.bank_card_no)
    EditText etBankNo;
    @InjectView(R.id.sms_auth_code)
    EditText etAuthCode;
    @InjectView(R.id.get_auth_code)
    TextView mGetAuthCode;

    /**
     * Filled by the bank request; spinner positions index into it.
     */
    private List<Bank> bankList;
    /**
     * Each Province carries its own city list, so there is no separate city request.
     */
    private List<Province> provinceList;
    /**
     * Set on selection; submit refuses to post while it is null.
     */
    private Bank selectedBank;
    /**
     * Submit posts only when both this and currentProvince are non-null.
     */
    private City currentCity;
    private Province currentProvince;
    /**
     * Built in onCreate and started only after a code has been sent successfully.
     */
    private CountDownTimer timer;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentLayout(R.layout.add_withdraw_layout);
        setTitle(R.string.label_with_draw);
        getBankList();
        getAreaList();

        // A 120000 ms run with a 1000 ms interval counts down about 120 seconds. onTick shows
        // whole seconds by integer division, so 119500 ms left shows 119 followed by the seconds
        // suffix.
        timer = new CountDownTimer(120000, 1000) {

            @Override
            public void onTick(long millisUntilFinished) {
                mGetAuthCode.setText(String.valueOf(millisUntilFinished / 1000) + "秒");
            }

            @Override
            public void onFinish() {
                // Re-enables the button that onGetAuthCode disabled and restores its label.
                mGetAuthCode.setEnabled(true);
                mGetAuthCode.setText(R.string.label_sms_code);
            }
        };
    }

    private void getAreaList() {
        NetCallBack<List<Province>> callBack = new NetCallBack<List<Province>>() {
            @Override
            public void success(List<Province> data) {
                provinceList = data;

                // Spinner positions follow provinceList order, which onChooseProvince relies on.
                provinceSelector.setAdapter(new SpinnerViewAdapter(getApplicationContext(),
                        R.layout.spinner_item, R.id.text1, provinceList));
            }

            @Override
            public void failed(String msg) {
                Toaster.show(getApplicationContext(), msg);
            }
        };
        httpWrapper.post(this, "/free/area.json", null, callBack, new TypeToken<ResponseWrapper<List<Province>>>() {
        });
    }

    private void getBankList() {
        Map<String, Object> parameters = new HashMap<>();
        // This screen sends WITH_DRAW_TYPE. AddQuickPayActivity sends QUICK_PAY_TYPE to the same
        // endpoint.
        parameters.put("type", Constants.WITH_DRAW_TYPE);
        httpWrapper.post(this, "/htz/bankCodeList.json", parameters, new NetCallBack<BankList>() {
            @Override
            public void success(BankList result) {
                bankList = result.getBankList();
                bankSelector.setAdapter(new SpinnerViewAdapter(getApplicationContext(),
                        R.layout.spinner_item, R.id.text1, bankList));
            }

            @Override
            public void failed(String msg) {
                Toaster.show(getApplicationContext(), msg);
            }
        }, new TypeToken<ResponseWrapper<BankList>>() {
        });
    }


    @OnItemSelected(R.id.bank_card_selector)
    public void onChooseBank(int pos) {
        selectedBank = bankList.get(pos);
    }

    @OnItemSelected(R.id.province_selector)
    public void onChooseProvince(int pos) {
        currentProvince = provinceList.get(pos);

        // The new adapter shows the chosen province's cities. currentCity is not reset here, so it
        // keeps its earlier value until onChooseCity runs for the new list.
        citySelector.setAdapter(new SpinnerViewAdapter(this,
                R.layout.spinner_item, R.id.text1, currentProvince.getCities()));
    }

    @OnItemSelected(R.id.city_selector)
    public void onChooseCity(int pos) {
        // Reads from currentProvince, so it relies on onChooseProvince having set the province
        // whose cities are now in the spinner.
        currentCity = currentProvince.getCities().get(pos);
    }

    @OnClick(R.id.get_auth_code)
    public void onGetAuthCode(View v) {
        // Disabled before the request so repeated taps send no further requests; it is enabled
        // again only by the failure callback, the countdown's end or onPause.
        mGetAuthCode.setEnabled(false);
        Map<String, Object> parameters = new HashMap<>();
        // The phone number comes from the stored user, not from a field on this screen.
        parameters.put("phone", AccountInfo.getUser().getPhone());
        parameters.put("innerType", Constants.SMS.BANK);
        httpWrapper.post(this, "/free/getPhoneMsgCode.json", parameters, new NetCallBack<Object>() {
            @Override
            public void success(Object data) {
                Toaster.show(getApplicationContext(), "验证码已成功发送，请注意查收");
                // The countdown starts only after the send succeeds; on failure the button is
                // enabled straight away instead.
                timer.start();
            }

            @Override
            public void failed(String msg) {
                mGetAuthCode.setEnabled(true);
                Toaster.show(getApplicationContext(), msg);
            }
        }, new TypeToken<ResponseWrapper<String>>() {
        });
    }

    @OnClick(R.id.action_submit)
    public void onSubmit(View v) {
        // Checks run in this order: bank, card number, code, then province and city. The first one
        // that fails shows its toast and stops the submit.
        if (selectedBank == null) {
            Toaster.show(this, "没有选择银行");
            return;
        }

        if (etBankNo.length() == 0) {
            Toaster.show(this, "请输入银行卡号");
            return;
        }
        if (etAuthCode.length() == 0) {
            Toaster.show(this, "请先获取验证码");
            return;
        }

        if (currentProvince != null && currentCity != null) {
            Map<String, Object> parameters = new HashMap<>();
            parameters.put("bank_id", selectedBank.getBank_id());
            parameters.put("bankcard", etBankNo.getText());
            // The card number and code are read from the fields at submit time.
            parameters.put("phonecode", etAuthCode.getText());
            parameters.put("provinceId", currentProvince.getProvinceId());
            parameters.put("cityId", currentCity.getCityId());

            httpWrapper.post(this, "/htz/withdrawbank.json", parameters, new NetCallBack<Object>() {
                @Override
                public void success(Object data) {
                    Toaster.show(getApplicationContext(), "绑卡成功了");
                    // The screen closes only on success; on failure it stays open with the entered
                    // values.
                    finish();
                }

                @Override
                public void failed(String msg) {
                    Toaster.show(getApplicationContext(), msg);
                }
            }, new TypeToken<ResponseWrapper<String>>() {
            });


        } else {
            Toaster.show(this, "请选择开户省市");
        }
    }

    @Override
    protected void onPause() {
        super.onPause();

        // Cancelling and restoring the label means that after a pause no countdown is left running
        // and the user can request a new code at once.
        if (timer != null) {
            mGetAuthCode.setEnabled(true);
            mGetAuthCode.setText(R.string.label_sms_code);
            timer.cancel();
        }
    }
}
