/*
 * Shows the user's bound quick-pay and withdrawal bank cards, refetching them on each resume, and
 * routes taps to add either kind. One bank list request returns both lists in a single wrapper.
 * Each non-empty list is rendered by inflating one row per card into its container, replacing
 * earlier rows. Adding a quick-pay card opens its add screen directly from two different views,
 * while adding a withdrawal card first checks login and real-name status.
 */
package com.dalvinex.lemon.ui.huitou.bankcard;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.InjectView;
import butterknife.OnClick;

import com.google.gson.reflect.TypeToken;
import com.dalvinex.lemon.R;
import com.dalvinex.lemon.core.AccountInfo;
import com.dalvinex.lemon.core.NetCallBack;
import com.dalvinex.lemon.core.ResponseWrapper;
import com.dalvinex.lemon.core.User;
import com.dalvinex.lemon.ui.BaseActivity;
import com.dalvinex.lemon.ui.huitou.security.SetRealNameActivity;
import com.dalvinex.lemon.util.Toaster;
import com.squareup.picasso.Picasso;

import java.util.List;

public class BankcardManagementActivity extends BaseActivity {

    @InjectView(R.id.quick_pay_list)
    LinearLayout quickPayList;
    @InjectView(R.id.with_draw_list)
    LinearLayout withDrawList;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentLayout(R.layout.bankcard_list);
        setTitle(R.string.my_banks);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Fetching here rather than in onCreate means a card added on another screen appears when
        // the user returns.
        queryBoundedBankList();
    }

    private void queryBoundedBankList() {
        httpWrapper.post(this, "/htz/banklist.json", null, new NetCallBack<BankListWrapper>() {
            @Override
            public void success(final BankListWrapper wrapper) {
                List<BankCard> quickpays = wrapper.getQuickpaybank();
                // Empty lists are skipped, leaving the container as it was.
                if (quickpays.size() != 0) {
                    showQuickPays(quickpays);
                }
                List<BankCard> withdrawbanks = wrapper.getWithdrawbank();
                if (withdrawbanks.size() != 0) {
                    showWithDraws(withdrawbanks);
                }
            }

            @Override
            public void failed(final String errorMessage) {
                Toaster.show(getApplicationContext(), errorMessage);
            }

        }, new TypeToken<ResponseWrapper<BankListWrapper>>() {
        });
    }

    private void showWithDraws(List<BankCard> withDrawBanks) {
        // Only the withdrawal container is made visible here; the quick-pay container keeps
        // whatever visibility the layout gives it.
        withDrawList.setVisibility(View.VISIBLE);
        showList(withDrawBanks, withDrawList);
    }

    private void showQuickPays(List<BankCard> quickPays) {
        showList(quickPays, quickPayList);
    }

    private void showList(List<BankCard> cardList, LinearLayout container) {
        // Clearing first keeps repeated resumes from stacking duplicate rows.
        container.removeAllViews();

        for (BankCard card : cardList) {
            // Passing the container with attachToRoot false applies its layout params but leaves
            // adding the row to the explicit addView below.
            View view = getLayoutInflater().inflate(R.layout.bank_card_item, container, false);
            CardViewHolder cardViewHolder = new CardViewHolder(view);
            cardViewHolder.bankName.setText(card.getBank_name());
            cardViewHolder.bankNo.setText(card.getCardno());
            // Picasso loads the card's bank image URL asynchronously into the logo view.
            Picasso.with(view.getContext())
                    .load(card.getBankpic())
                    .into(cardViewHolder.bankLogo);
            container.addView(view);
        }
    }

    @OnClick(R.id.quick_pay_list_placeholder)
    public void onclickPlaceholder(final View view) {
        addQuickPay();
    }

    @OnClick(R.id.quick_pay)
    public void onclickQuickPay(final View view) {
        addQuickPay();
    }

    private void addQuickPay() {
        Intent i = new Intent(this, AddQuickPayActivity.class);
        startActivity(i);
    }

    @OnClick(R.id.add_redeem_card)
    public void onclickAddRedeemCard(final View view) {
        // 添加提现卡前要先实名验证
        final boolean login = AccountInfo.isLogin();
        if (login) {
            User user = AccountInfo.getUser();
            // Only a real-name status of exactly 2 lets the user continue to the withdrawal card
            // screen; any other value shows a dialog offering to start real-name verification.
            // When the user is not logged in, nothing happens.
            if (user.getIs_realname() != 2) {
                new AlertDialog.Builder(this)
                        .setMessage("你还没有经过实名认证,无法绑定提现银行卡")
                        .setPositiveButton("去实名认证", new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(final DialogInterface dialogInterface, final int i) {
                                Intent intent = new Intent(BankcardManagementActivity.this
                                        .getApplication(), SetRealNameActivity.class);
                                startActivity(intent);
                            }
                        })
                        .setNegativeButton("取消", null)
                        .show();
            } else {
                Intent i = new Intent(this, AddWithDrawActivity.class);
                startActivity(i);
            }
        }
    }

    /**
     * Binds one inflated bank_card_item row's number, name and logo views on construction, so each
     * row gets its own holder.
     */
    class CardViewHolder {
        @InjectView(R.id.bank_card_no)
        TextView bankNo;
        @InjectView(R.id.bank_name)
        TextView bankName;
        @InjectView(R.id.bank_logo)
        ImageView bankLogo;

        public CardViewHolder(View view) {
            ButterKnife.inject(this, view);
        }
    }
}
