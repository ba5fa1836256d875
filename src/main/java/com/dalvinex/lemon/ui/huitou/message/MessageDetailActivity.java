/*
 * Shows one message in full. The message id arrives as the MID intent extra and is posted to the
 * message detail endpoint. The reply's title, send time and content fill the three injected text
 * views. On failure, the returned message text is shown as a toast.
 */
package com.dalvinex.lemon.ui.huitou.message;

import android.os.Bundle;
import android.widget.TextView;

import butterknife.InjectView;

import com.google.gson.reflect.TypeToken;
import com.dalvinex.lemon.R;
import com.dalvinex.lemon.core.NetCallBack;
import com.dalvinex.lemon.core.ResponseWrapper;
import com.dalvinex.lemon.ui.BaseActivity;
import com.dalvinex.lemon.util.Toaster;

import java.util.HashMap;
import java.util.Map;

public class MessageDetailActivity extends BaseActivity {

    public static final String MID = "mid";

    @InjectView(R.id.title)
    TextView mTitle;
    @InjectView(R.id.sendtime)
    TextView mSendTime;
    @InjectView(R.id.content)
    TextView mContent;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentLayout(R.layout.message_detai_layout);
        setTitle("消息详情");
        // If the extra is absent, mid is null and is still sent under the mid key.
        String mid = getIntent().getStringExtra(MID);
        Map<String, Object> param = new HashMap<>();
        param.put("mid", mid);
        // The trailing TypeToken gives the JSON parser the full generic reply type,
        // ResponseWrapper of MessageDetail, which type erasure would otherwise lose.
        httpWrapper.post(this, "/htz/messageDetail.json", param, new NetCallBack<MessageDetail>() {
            @Override
            public void success(MessageDetail data) {
                mTitle.setText(data.getTitle());
                mSendTime.setText(data.getSendtime());
                mContent.setText(data.getContent());
            }

            @Override
            public void failed(String msg) {
                Toaster.show(getApplicationContext(), msg);
            }
        }, new TypeToken<ResponseWrapper<MessageDetail>>() {
        });
    }
}
