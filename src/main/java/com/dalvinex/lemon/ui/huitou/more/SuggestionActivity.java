/*
 * Feedback screen: the user types into mContent, and submit checks the text length before posting
 * it to the server. On success a toast is shown and the screen closes; on failure the server's
 * message is shown and the text stays for another try.
 */
package com.dalvinex.lemon.ui.huitou.more;

import android.os.Bundle;
import android.view.View;
import android.widget.EditText;

import butterknife.InjectView;
import butterknife.OnClick;

import com.google.gson.reflect.TypeToken;
import com.dalvinex.lemon.R;
import com.dalvinex.lemon.core.NetCallBack;
import com.dalvinex.lemon.core.ResponseWrapper;
import com.dalvinex.lemon.ui.BaseActivity;
import com.dalvinex.lemon.util.Toaster;

import java.util.HashMap;
import java.util.Map;

public class SuggestionActivity extends BaseActivity {

    @InjectView(R.id.content)
    EditText mContent;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentLayout(R.layout.suggestion_layout);
        setTitle(R.string.label_suggest);
    }

    @OnClick(R.id.action_login)
    public void submit(View view){
        // Accepted lengths are 11 to 250 characters: exactly 10 characters falls into this branch,
        // 250 is sent, and 251 is refused.
        if(mContent.length() <= 10 ){
            Toaster.show(this,"评论内容至少10个字");
        }else if(mContent.length() > 250){
            Toaster.show(this,"十分感谢您对我们的支持，但请将文字限制在250以内，谢谢");
        }else{
            Map<String, Object> param = new HashMap<>();
            param.put("content",mContent.getText());
            // The TypeToken parses the reply as a ResponseWrapper of String, and the returned data
            // value is not used.
            httpWrapper.post(this, "/htz/saveSuggest.json", param, new NetCallBack<String>() {
                @Override
                public void success(String data) {
                    Toaster.show(getApplicationContext(),"十分感谢您对我们的支持，\n\t您的支持是我们前进的动力");
                    finish();
                }
                @Override
                public void failed(String msg) {
                    Toaster.show(getApplicationContext(),msg);
                }
            }, new TypeToken<ResponseWrapper<String>>(){});
        }
    }
}
