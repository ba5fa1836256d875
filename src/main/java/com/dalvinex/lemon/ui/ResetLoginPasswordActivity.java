/*
 * Sets a new login password for the phone number passed in the launching intent, without asking
 * for the old one. A text watcher rates the new password as it is typed and checks one to three
 * strength bars. submit requires both entries to match and be 8 to 16 characters long, then posts
 * them to the server, and on success it finishes itself and ForgotPasswordActivity.
 */
package com.dalvinex.lemon.ui;

import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RadioButton;

import butterknife.InjectView;
import butterknife.InjectViews;
import butterknife.OnClick;

import com.google.gson.reflect.TypeToken;
import com.dalvinex.lemon.AppManager;
import com.dalvinex.lemon.R;
import com.dalvinex.lemon.core.NetCallBack;
import com.dalvinex.lemon.core.ResponseWrapper;
import com.dalvinex.lemon.util.Toaster;

import java.util.HashMap;
import java.util.Map;
import java.util.regex.Pattern;

public class ResetLoginPasswordActivity extends BaseActivity {
    @InjectView(R.id.old_password_view) LinearLayout mOldPasswordView;
    @InjectView(R.id.new_password) EditText mNewPassword;
    @InjectView(R.id.new_password_confirm) EditText mNewPasswordConfirm;
    @InjectViews({R.id.weak, R.id.middle, R.id.strong}) public RadioButton[] bars;
    private String phone;

    @Override protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentLayout(R.layout.password_set_layout);
        setTitle("重置登录密码");
        // The shared password layout includes an old-password row, which this reset screen hides.
        mOldPasswordView.setVisibility(View.GONE);

        mNewPassword.addTextChangedListener(new TextWatcher() {

            // Each pattern needs at least 8 characters, and Pattern.matches tests it against the
            // whole text.
            String NUM_ONLY = "^[0-9]{8,}$";
            String CHAR_ONLY = "^[a-zA-Z]{8,}$";
            String NUM_CHAR = "^[0-9|a-z|A-Z]{8,}$";

            private int level = 1;

            @Override public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            // Examples: "abc" rates 1 because it is under 8 characters, "12345678" rates 1 as
            // digits only, "abcd1234" rates 2, and "abcd123!" rates 3 because the ! matches none
            // of the patterns.
            @Override public void afterTextChanged(Editable s) {
                if (s.length() < 8) {
                    level = 1;
                } else if (Pattern.matches(NUM_ONLY, s.toString())
                        || Pattern.matches(CHAR_ONLY, s.toString())) {
                    level = 1;
                } else if (Pattern.matches(NUM_CHAR, s.toString())) {
                    level = 2;
                } else {
                    level = 3;
                }
                // Checks the first level bars and unchecks the rest; for example, level 2 checks
                // weak and middle and unchecks strong.
                for (int i = 0; i < level; i++) {
                    bars[i].setChecked(true);
                }
                for (int j = level; j < bars.length; j++) {
                    bars[j].setChecked(false);
                }
            }
        });
        // Read once from the intent and sent unchanged on submit; getStringExtra returns null if
        // the extra is absent.
        phone = getIntent().getStringExtra("phone");
    }

    @OnClick(R.id.action_submit)
    public void submit() {
        Editable newPassWord = mNewPassword.getText();
        Editable newPassWordConfirm = mNewPasswordConfirm.getText();
        // The texts of both fields are compared first, and the length is checked only when they
        // match.
        if (!newPassWord.toString().equals(newPassWordConfirm.toString())) {
            Toaster.show(this, "请确认两次输入的密码是相同的");
        } else if (mNewPassword.getText().length() < 8 || mNewPassword.getText().length() > 16) {
            Toaster.show(this, "密码的长度必须限制在8-16位");
        } else {
            //提交重置登录密码
            Map<String, Object> param = new HashMap<>();
            param.put("phone", phone);
            param.put("password", mNewPassword.getText());
            param.put("comfirmpassword", mNewPasswordConfirm.getText());
            // On failure the server's message is shown and the form is left as it is, so the user
            // can try again.
            httpWrapper.post(this, "/free/updateloginpassword.json", param, new NetCallBack<String>() {
                @Override public void success(String data) {
                    Toaster.show(getApplicationContext(), "重置登录密码成功");
                    finish();
                    AppManager.getAppManager().finishActivity(ForgotPasswordActivity.class);
                }

                @Override public void failed(String msg) {
                    Toaster.show(getApplicationContext(), msg);
                }
            }, new TypeToken<ResponseWrapper<String>>() {});
        }
    }

}
