/*
 * Real-name verification screen: submit checks that a name is entered and that the ID number has
 * an accepted length, then posts both. On success the returned User is saved and the screen
 * closes; on failure the server message is shown.
 */
package com.dalvinex.lemon.ui.huitou.security;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;

import butterknife.InjectView;
import butterknife.OnClick;

import com.google.gson.reflect.TypeToken;
import com.dalvinex.lemon.R;
import com.dalvinex.lemon.core.AccountInfo;
import com.dalvinex.lemon.core.NetCallBack;
import com.dalvinex.lemon.core.ResponseWrapper;
import com.dalvinex.lemon.core.User;
import com.dalvinex.lemon.ui.BaseActivity;
import com.dalvinex.lemon.util.Toaster;

import java.util.HashMap;
import java.util.Map;

public class SetRealNameActivity extends BaseActivity {


    @InjectView(R.id.name)
    EditText mName;

    @InjectView(R.id.identifier)
    EditText mIdentifier;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentLayout(R.layout.real_name_set_layout);
        setTitle("实名认证");
    }

    @OnClick(R.id.action_submit)
    public void submit(View view){
        // TextUtils.isEmpty treats a null or zero-length name as missing, so a name of only spaces
        // still passes.
        if(TextUtils.isEmpty(mName.getText())){
            Toaster.show(this,"请填写你的真实姓名");
        }else{
            String idNumber = mIdentifier.getText().toString();
            // Only the length is checked, 15 or 18 characters; for example, 17 characters goes to
            // the error toast, and letters are not rejected here.
            if(idNumber.length() == 15 || idNumber.length() == 18){

                Map<String, Object> param = new HashMap<>();
                param.put("realname", mName.getText());
                param.put("card_id", mIdentifier.getText());
                httpWrapper.post(this, "/htz/realNameInterfaceAuth.json", param, new NetCallBack<User>() {
                    @Override
                    public void success(User data) {
                        Toaster.show(getApplicationContext(), "实名认证成功");
                        // Saving the returned User refreshes the stored account after
                        // verification.
                        AccountInfo.save(data);
                        finish();
                    }
                    @Override
                    public void failed(String msg) {
                        Toaster.show(getApplicationContext(), msg);
                    }
                }, new TypeToken<ResponseWrapper<User>>() {});

            }else{
                Toaster.show(this,"请输入合法的身份证号");
            }
        }
    }
}
