/*
 * Screen for changing either the login password or the trade password, chosen by the IS_TRADE
 * extra. onCreate reads both extras, shows the old-password field only when HAS_OLD is true, and
 * attaches a watcher that lights strength bars as the new password is typed. submit validates the
 * fields in a fixed order and then posts them; a trade change stores the returned User and closes,
 * while a login change clears the stored account and opens LoginActivity.
 */
package com.dalvinex.lemon.ui.huitou.security;

import android.content.Intent;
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
import com.dalvinex.lemon.R;
import com.dalvinex.lemon.core.AccountInfo;
import com.dalvinex.lemon.core.NetCallBack;
import com.dalvinex.lemon.core.ResponseWrapper;
import com.dalvinex.lemon.core.User;
import com.dalvinex.lemon.ui.BaseActivity;
import com.dalvinex.lemon.ui.LoginActivity;
import com.dalvinex.lemon.util.Toaster;

import java.util.HashMap;
import java.util.Map;
import java.util.regex.Pattern;

public class SetPasswordActivity extends BaseActivity {

    /**
     * Intent extra keys read in onCreate; both default to false when absent.
     */
    public static final String HAS_OLD = "isSetTradePassword";
    public static final String IS_TRADE = "isTrade";

    @InjectView(R.id.old_password)
    EditText mOldPassword;

    @InjectView(R.id.new_password)
    EditText mNewPassword;

    @InjectView(R.id.new_password_confirm)
    EditText mNewPasswordConfirm;

    @InjectViews({R.id.weak, R.id.middle, R.id.strong})
    public RadioButton[] bars;

    @InjectView(R.id.old_password_view)
    LinearLayout mOldPasswordView;

    /**
     * Read once in onCreate; decides whether the old password is shown and compared in submit.
     */
    private boolean hasOld;

    /**
     * Picks the endpoint and the success handling in submit.
     */
    private boolean isTrade;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentLayout(R.layout.password_set_layout);
        setTitle("修改密码");
        hasOld = getIntent().getBooleanExtra(HAS_OLD, false);
        isTrade = getIntent().getBooleanExtra(IS_TRADE, false);
        mOldPasswordView.setVisibility(hasOld ? View.VISIBLE : View.GONE);

        mNewPassword.addTextChangedListener(new TextWatcher() {
            // Reassigned on every edit before use, so its value between calls does not matter; it
            // always ends between 1 and 3, which keeps bars[i] inside the three-element array.
            private int level = 1;
            String NUM_ONLY = "^[0-9]{8,}$";
            String CHAR_ONLY = "^[a-zA-Z]{8,}$";
            String NUM_CHAR = "^[0-9|a-z|A-Z]{8,}$";

            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {

                // strength level: 1 short or single kind, 2 letters and digits, 3 other characters included
                if (s.length() < 8) {
                    level = 1;
                }else{
                    // For example, 12345678 and abcdefgh give 1, abcd1234 gives 2, and abc_1234
                    // gives 3.
                    if(Pattern.matches(NUM_ONLY,s.toString()) || Pattern.matches(CHAR_ONLY,s.toString())){
                        level = 1;
                    }else if(Pattern.matches(NUM_CHAR,s.toString())){
                        level = 2;
                    }else{
                        level = 3;
                    }
                }
                // Checks the first level bars and clears the rest; for level 2, bars 0 and 1 turn
                // on and bar 2 turns off.
                for(int i = 0; i < level;i ++){
                    bars[i].setChecked(true);
                }
                for(int i = level; i < bars.length;i++){
                    bars[i].setChecked(false);
                }
            }
        });

    }


    @OnClick(R.id.action_submit)
    public void submit(View view) {

        // Runs before the confirm check, so a reused old password is reported even if the
        // confirmation also differs; it is skipped entirely when the old field is hidden.
        if (hasOld && mOldPassword.getText().toString().equals(mNewPassword.getText().toString()) ) {
            Toaster.show(this, "抱歉，新密码不能与原密码相同");
            return;
        }

        String newPassword = mNewPassword.getText().toString();
        String confirmPassword = mNewPasswordConfirm.getText().toString();
        if (!newPassword.equals(confirmPassword)) {
            Toaster.show(this, "请确认两次输入的密码是相同的");
        } else if(mNewPassword.getText().length() < 8 || mNewPassword.getText().length() > 16) {
            Toaster.show(this,"密码的长度必须限制在8-16位");
        }else{
            Map<String, Object> param = new HashMap<>();
            // Sent in both cases, including when the old-password field is hidden.
            param.put("currentpassword", mOldPassword.getText());
            param.put("password", mNewPassword.getText());
            if(isTrade) {
                httpWrapper.post(this, "/htz/updatepaypass.json", param, new NetCallBack<User>() {
                    @Override
                    public void success(User data) {
                        Toaster.show(getApplicationContext(), getString(R.string.success_modify));
                        // The server returns the updated User, which replaces the stored account
                        // info.
                        AccountInfo.save(data);
                        finish();
                    }
                    @Override
                    public void failed(String msg) {
                        Toaster.show(getApplicationContext(), msg);
                    }
                }, new TypeToken<ResponseWrapper<User>>() {});
            } else {
                httpWrapper.post(this, "/htz//updateloginpassword.json", param, new NetCallBack<String>() {
                    @Override
                    public void success(String data) {
                        Toaster.show(getApplicationContext(), getString(R.string.success_modify));
                        // Stores null as the account, then sends the user to LoginActivity to sign
                        // in again.
                        AccountInfo.save(null);
                        startActivity(new Intent(getApplication(), LoginActivity.class));
                        finish();
                    }
                    @Override
                    public void failed(String msg) {
                        Toaster.show(getApplicationContext(), msg);
                    }
                }, new TypeToken<ResponseWrapper<String>>() {});
            }
        }
    }
}
