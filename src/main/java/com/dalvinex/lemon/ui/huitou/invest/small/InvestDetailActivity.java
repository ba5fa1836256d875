/*
 * Shows a project page in the inherited web view layout and, when the invest button is pressed,
 * opens the confirmation screen that matches the "type" extra, passing the project's "pid" along.
 */
package com.dalvinex.lemon.ui.huitou.invest.small;

import android.content.Intent;
import android.view.View;

import butterknife.OnClick;

import com.dalvinex.lemon.R;
import com.dalvinex.lemon.ui.huitou.WebViewActivity;
import com.dalvinex.lemon.ui.huitou.invest.large.LargeInvestConfirmActivity;

public class InvestDetailActivity extends WebViewActivity {
    @Override
    protected int getWebViewLayout() {
        return R.layout.invest_detail_activity;
    }

    @OnClick(R.id.btn_invest)
    public void invest(View view) {
        String type = getIntent().getStringExtra("type");
        Intent intent = new Intent();
        // A missing "type" extra makes this string switch throw NullPointerException;
        // SmallBidFragment sends "san", which selects the small confirmation screen.
        switch (type) {
            case "san":
                intent.setClass(this, SmallInvestConfirmActivity.class);
                break;
            case "plan":
                intent.setClass(this, LargeInvestConfirmActivity.class);
                break;
            default:
                // Any type other than the two cases stops the click with an exception, so no
                // confirmation screen opens.
                throw new IllegalArgumentException("位置的投资类型");
        }
        intent.putExtra("title", "投资确认");
        intent.putExtra("pid", getIntent().getStringExtra("pid"));
        startActivity(intent);
    }
}
