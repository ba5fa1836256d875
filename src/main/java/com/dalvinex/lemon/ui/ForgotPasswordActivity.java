/*
 * Recovers a login password by phone in two steps: getAuthCode asks the server to text a code to
 * the entered number, and next sends the number and code for checking, opening
 * ResetLoginPasswordActivity on success. After a successful send a two-minute CountDownTimer locks
 * the code button and shows the seconds left; onPause cancels it and unlocks the button. Each
 * request disables an input, and failed() re-enables it.
 */
package com.dalvinex.lemon.ui;

import android.content.Intent;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.InjectView;
import butterknife.OnClick;

import com.google.gson.reflect.TypeToken;
import com.dalvinex.lemon.R;
import com.dalvinex.lemon.core.NetCallBack;
import com.dalvinex.lemon.core.ResponseWrapper;
import com.dalvinex.lemon.util.Toaster;

import java.util.HashMap;
import java.util.Map;

public class ForgotPasswordActivity extends BaseActivity {

    @InjectView(R.id.phone)
    EditText mPhone;
    @InjectView(R.id.sms_code)
    EditText mSmsCode;
    @InjectView(R.id.get_auth_code)
    TextView mGetAuthCode;
    private CountDownTimer timer;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentLayout(R.layout.forgot_password_layout);
        setTitle("手机找回");
        // 2 * 60 * 1000 ms with 1000 ms ticks: the label counts down from about 120, e.g.
        // millisUntilFinished 119500 shows "119" followed by the seconds suffix.
        timer = new CountDownTimer(2 * 60 * 1000, 1000) {

            @Override
            public void onTick(long millisUntilFinished) {
                mGetAuthCode.setText(String.valueOf(millisUntilFinished / 1000) + "秒");
            }

            @Override
            public void onFinish() {
                // Once the two minutes pass, the button is clickable again and shows its original
                // label.
                mGetAuthCode.setClickable(true);
                mGetAuthCode.setText(R.string.label_sms_code);
            }
        };
    }

    @OnClick(R.id.get_auth_code)
    public void getAuthCode(View view) {
        // Locks the number so it cannot change between sending and checking the code; it is
        // re-enabled only by a failed() here or in next.
        mPhone.setEnabled(false);
        Map<String, Object> param = new HashMap<>();
        // Passes the Editable itself; HttpWrapper.post sends it as String.valueOf, which is its
        // current text.
        param.put("phone", mPhone.getText());
        param.put("innerType", "8");
        httpWrapper.post(this, "/free/getPhoneMsgCode.json", param, new NetCallBack<String>() {
            @Override
            public void success(String data) {
                Toaster.show(getApplicationContext(), "短信验证码发送成功，请注意查收短信");
                // The button stays unclickable until the timer finishes or onPause runs.
                mGetAuthCode.setClickable(false);
                timer.start();
            }

            @Override
            public void failed(String msg) {
                Toaster.show(getApplicationContext(), msg);
                mPhone.setEnabled(true);
            }
        }, new TypeToken<ResponseWrapper<String>>() {
        });
    }

    @OnClick(R.id.action_submit)
    public void next(View view) {
        // Only empty fields are rejected here; checking the number and code is left to the server.
        if (mPhone.length() == 0) {
            Toaster.show(this, "请填写绑定的手机号");
        } else if (mSmsCode.length() == 0) {
            Toaster.show(this, "请填写获取到的验证码");
        } else {
            // Disabled until failed() runs, so the code cannot be submitted twice while a check is
            // pending.
            mSmsCode.setEnabled(false);
            Map<String, Object> param = new HashMap<>();
            param.put("phone", mPhone.getText());
            param.put("phonecode", mSmsCode.getText());
            httpWrapper.post(this, "/free/findloginpass/byphone.json", param, new NetCallBack<String>() {
                @Override
                public void success(String data) {
                    // The phone text goes to the next screen as the "phone" extra; this screen
                    // stays open with the code field still disabled.
                    Intent intent = new Intent(getApplication(), ResetLoginPasswordActivity.class);
                    intent.putExtra("phone", mPhone.getText().toString());
                    startActivity(intent);
                }

                @Override
                public void failed(String msg) {
                    Toaster.show(getApplicationContext(), msg);
                    mSmsCode.setEnabled(true);
                    mPhone.setEnabled(true);
                }
            }, new TypeToken<ResponseWrapper<String>>() {
            });
        }
    }

    @Override
    protected void onPause() {
        super.onPause();
        // Leaving the screen stops the countdown and unlocks the button, so on return a new code
        // can be requested at once; the phone field is not re-enabled here.
        if (timer != null) {
            mGetAuthCode.setClickable(true);
            mGetAuthCode.setText(R.string.label_sms_code);
            timer.cancel();
        }
    }
}
