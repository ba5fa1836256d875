/*
 * Registers an account in two steps. The user first requests an SMS code for the entered phone,
 * then submits a name, password, phone and code. A successful code request starts a 120-second
 * countdown on the request button, which stays unclickable until the countdown ends or the screen
 * pauses. A successful registration saves the returned user through AccountInfo, returns
 * RESULT_OK, and finishes this screen and LoginActivity.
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
import com.dalvinex.lemon.AppManager;
import com.dalvinex.lemon.R;
import com.dalvinex.lemon.core.Constants;
import com.dalvinex.lemon.core.AccountInfo;
import com.dalvinex.lemon.core.NetCallBack;
import com.dalvinex.lemon.core.ResponseWrapper;
import com.dalvinex.lemon.core.User;
import com.dalvinex.lemon.ui.huitou.WebViewActivity;
import com.dalvinex.lemon.util.Toaster;

import java.util.HashMap;
import java.util.Map;

public class RegistryActivity extends BaseActivity {

    @InjectView(R.id.user_name) EditText mUserName;
    @InjectView(R.id.password) EditText mPassword;
    @InjectView(R.id.phone) EditText mPhone;
    @InjectView(R.id.sms_auth_code) EditText mSmsAuthCode;
    @InjectView(R.id.get_auth_code) TextView mGetAuthCode;
    /**
     * Created once in onCreate and reused for each code request; start is called only after the
     * server confirms the code was sent.
     */
    private CountDownTimer timer;

    @Override protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentLayout(R.layout.regist_activity);
        setTitle("注册");
        timer = new CountDownTimer(120000, 1000) {
            @Override public void onTick(long millisUntilFinished) {
                // Shows whole seconds left; 119500 ms becomes 119 because integer division drops
                // the remainder.
                mGetAuthCode.setText(String.valueOf(millisUntilFinished / 1000) + "秒");
            }

            @Override public void onFinish() {
                mGetAuthCode.setClickable(true);
                mGetAuthCode.setText(R.string.label_sms_code);
            }
        };
    }

    /**
     * Pausing cancels the countdown and makes the button clickable again with its default label.
     */
    @Override protected void onPause() {
        super.onPause();
        if (timer != null) {
            mGetAuthCode.setClickable(true);
            mGetAuthCode.setText(R.string.label_sms_code);
            timer.cancel();
        }
    }

    @OnClick(R.id.get_auth_code)
    public void getAuthCode(View view) {
        // Only emptiness is checked here; the number's format is not validated.
        if (mPhone.length() == 0) {
            Toaster.show(this, "请填写用于接收验证码的手机号");
        } else {
            // Keeps the number that receives the code from being edited; only a failed request
            // enables the field again.
            mPhone.setEnabled(false);
            final Map<String, Object> param = new HashMap<>();
            param.put("phone", mPhone.getText());
            param.put("innerType", "12");

            httpWrapper.post(
                    this,
                    "/free/getPhoneMsgCode.json",
                    param,
                    new NetCallBack<String>() {
                        @Override public void success(String data) {
                            Toaster.show(getApplicationContext(), "短信验证码发送成功，请注意查收短信");
                            mGetAuthCode.setClickable(false);
                            // The button becomes unclickable before the timer starts; onFinish or
                            // onPause makes it clickable again.
                            timer.start();
                        }

                        @Override public void failed(String msg) {
                            Toaster.show(getApplicationContext(), msg);
                            mPhone.setEnabled(true);
                        }
                    },
                    new TypeToken<ResponseWrapper<String>>() {}
            );
        }
    }

    @OnClick(R.id.action_submit)
    public void registry(View view) {
        // Checks stop at the first empty field, in the order name, password, code; the phone is
        // not checked again here.
        if (mUserName.length() == 0) {
            Toaster.show(this, "请填写用户名");
        } else if (mPassword.length() == 0) {
            Toaster.show(this, "请为账户设置一个密码");
        } else if (mSmsAuthCode.length() == 0) {
            Toaster.show(this, "请先获取或填写验证码");
        } else {
            Map<String, Object> param = new HashMap<>();
            param.put("username", mUserName.getText());
            param.put("password", mPassword.getText());
            param.put("phone", mPhone.getText());
            param.put("phoneCheckCode", mSmsAuthCode.getText());

            httpWrapper.post(
                    this,
                    Constants.Http.URL_REGISTRY_FRAG,
                    param,
                    new NetCallBack<User>() {
                        @Override public void success(User data) {
                            // The returned user is saved before the screen finishes, so it is
                            // stored by the time the previous screen resumes.
                            AccountInfo.save(data);
                            setResult(RESULT_OK);
                            finish();
                            AppManager.getAppManager().finishActivity(LoginActivity.class);
                        }

                        @Override public void failed(String msg) {
                            Toaster.show(getApplicationContext(), msg);
                        }
                    },
                    new TypeToken<ResponseWrapper<User>>() {}
            );
        }
    }

    @OnClick(R.id.agreement)
    public void agreement(View view) {
        // Opens WebViewActivity with a fixed title and the agreement URL from Constants, passed as
        // the title and url extras.
        Intent intent = new Intent(this, WebViewActivity.class);
        intent.putExtra("title", "示例平台用户协议");
        intent.putExtra("url", Constants.Http.AGREEMENT_REGISTRY);
        startActivity(intent);
    }

}
