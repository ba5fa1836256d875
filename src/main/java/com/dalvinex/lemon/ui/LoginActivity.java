/*
 * Checks that both fields are filled, posts them to the login URL and, on success, stores the user
 * and closes with RESULT_OK. The other two buttons open registration and password recovery on top
 * of this screen.
 */
package com.dalvinex.lemon.ui;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.EditText;

import butterknife.InjectView;
import butterknife.OnClick;

import com.google.gson.reflect.TypeToken;
import com.dalvinex.lemon.R;
import com.dalvinex.lemon.core.AccountInfo;
import com.dalvinex.lemon.core.Constants;
import com.dalvinex.lemon.core.NetCallBack;
import com.dalvinex.lemon.core.ResponseWrapper;
import com.dalvinex.lemon.core.User;
import com.dalvinex.lemon.util.Toaster;

import java.util.HashMap;
import java.util.Map;

/**
 * Logs in with user name and password; the returned user is kept by AccountInfo and the session
 * cookie by HttpWrapper.
 */
public class LoginActivity extends BaseActivity {

    @InjectView(R.id.user_name) EditText mUserName;
    @InjectView(R.id.password) EditText mPassword;

    @Override protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentLayout(R.layout.login_layout);
        setTitle(R.string.login);
    }

    @OnClick(R.id.action_login)
    public void login(View view) {
        // The user name is checked before the password, so with both empty only the user-name
        // prompt shows and nothing is sent.
        if (mUserName.length() == 0) {
            Toaster.show(this, "请填写用户名");
        } else if (mPassword.length() == 0) {
            Toaster.show(this, "请填写密码");
        } else {
            Map<String, Object> param = new HashMap<>();
            param.put("username", mUserName.getText());
            param.put("password", mPassword.getText());
            // The anonymous TypeToken subclass keeps ResponseWrapper<User> at runtime, so Gson
            // parses the data field as a User rather than as a generic map.
            httpWrapper.post(this, Constants.Http.LOGIN_URL, param, new NetCallBack<User>() {
                @Override public void success(User data) {
                    AccountInfo.save(data);
                    // RESULT_OK tells a caller that started this screen for a result that the
                    // login went through.
                    setResult(RESULT_OK);
                    finish();
                }

                @Override public void failed(String msg) {
                    Toaster.show(getApplicationContext(), msg);
                }
            }, new TypeToken<ResponseWrapper<User>>() {});
        }
    }

    @OnClick(R.id.to_registry)
    public void registry(View view) {
        // Started without finishing this screen, so back from registration returns to the login
        // form.
        startActivity(new Intent(this, RegistryActivity.class));
    }

    @OnClick(R.id.forgot_password)
    public void forgotPassword(View view) {
        startActivity(new Intent(this, ForgotPasswordActivity.class));
    }
}
