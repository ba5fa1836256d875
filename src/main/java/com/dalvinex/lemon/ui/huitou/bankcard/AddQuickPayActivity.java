/*
 * Lets the user bind a card for quick payment. On create it requests the quick-pay bank list and
 * fills a spinner with it, and the spinner's selected index is kept as the user changes it. On
 * submit, the entered card number and the selected bank's id go into a signing URL, which a
 * WebViewActivity opens before this screen finishes. bankList and selectedBankIndex are shared by
 * the network callback, the selection handler and submit.
 */
package com.dalvinex.lemon.ui.huitou.bankcard;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.Spinner;

import butterknife.InjectView;
import butterknife.OnClick;
import butterknife.OnItemSelected;

import com.google.gson.reflect.TypeToken;
import com.dalvinex.lemon.R;
import com.dalvinex.lemon.core.Constants;
import com.dalvinex.lemon.core.NetCallBack;
import com.dalvinex.lemon.core.ResponseWrapper;
import com.dalvinex.lemon.ui.BaseActivity;
import com.dalvinex.lemon.ui.huitou.WebViewActivity;
import com.dalvinex.lemon.ui.view.SpinnerViewAdapter;
import com.dalvinex.lemon.util.Toaster;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class AddQuickPayActivity extends BaseActivity {

    @InjectView(R.id.bank_card_selector)
    Spinner bankSelector;
    @InjectView(R.id.bank_card_no)
    EditText etBankNo;

    /**
     * Null until the bank request succeeds; onAddQuickPay refuses to submit while it is null or
     * empty.
     */
    private List<Bank> bankList;
    /**
     * Starts at 0 and follows the spinner; at submit it is the index into bankList.
     */
    private int selectedBankIndex;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The layout and the bank request are set up on every create, including after recreation.
        setContentLayout(R.layout.activity_add_quickpay);
        setTitle(R.string.label_quick_pay);

        getBankList();
    }

    private void getBankList() {
        Map<String, Object> parameters = new HashMap<>();
        // This screen sends QUICK_PAY_TYPE. AddWithDrawActivity sends WITH_DRAW_TYPE to the same
        // endpoint.
        parameters.put("type", Constants.QUICK_PAY_TYPE);
        httpWrapper.post(this, "/htz/bankCodeList.json", parameters, new NetCallBack<BankList>() {
            @Override
            public void success(BankList result) {
                // The spinner rows follow bankList order, so a spinner position is also an index
                // into bankList.
                bankList = result.getBankList();
                bankSelector.setAdapter(new SpinnerViewAdapter(getApplicationContext(),
                        R.layout.spinner_item, R.id.text1, bankList));
            }

            @Override
            public void failed(String msg) {
                // On failure bankList stays null, so a later submit shows the no-bank toast.
                Toaster.show(getApplicationContext(), msg);
            }
        }, new TypeToken<ResponseWrapper<BankList>>() {
        });
    }


    @OnItemSelected(R.id.bank_card_selector)
    public void onChooseBank(int pos) {
        selectedBankIndex = pos;
    }

    @OnClick(R.id.action_submit)
    public void onAddQuickPay(View v) {
        String bankCardNo = getString(etBankNo);
        // Only an empty card number or a missing bank list is rejected. No format check is made
        // here.
        if (TextUtils.isEmpty(bankCardNo)) {
            Toaster.show(this, "请输入银行卡号");
        } else if (bankList == null || bankList.size() == 0) {
            Toaster.show(this, "没有选择银行");
        } else {
            //签约页面
            Intent intent = new Intent(this, WebViewActivity.class);
            intent.putExtra("title", "快捷绑卡");
            // The card number and bank id are appended as query parameters. For example, card 123
            // with bank id 7 gives URL_BASE + "/htz/androidsign.json?paycard=123&bank_id=7".
            String url = Constants.Http.URL_BASE + "/htz/androidsign.json" + "?paycard=" +  bankCardNo + "&bank_id=" +  bankList.get(selectedBankIndex).getBank_id();
            intent.putExtra("url", url);
            startActivity(intent);
            // finish() takes this screen off the back stack, so leaving the web page returns to
            // the screen before it.
            finish();
        }
    }
}
