package com.dalvinex.lemon.ui.huitou;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.View;

import butterknife.OnClick;

import com.dalvinex.lemon.R;
import com.dalvinex.lemon.core.AccountInfo;
import com.dalvinex.lemon.ui.TopPageFragment;
import com.dalvinex.lemon.ui.huitou.security.SetPasswordActivity;
import com.dalvinex.lemon.ui.huitou.security.SetRealNameActivity;

/**
 * Entries to real-name verification and to changing the login and the trade password.
 */
public class SecurityCentreFragment extends TopPageFragment {

    @Override
    protected int onCreateChildLayout() {
        return R.layout.security_centre_layout;
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        setTitle(R.string.nav_security);
    }

    @OnClick(R.id.real_name_entry)
    public void onclickRealName(View v) {
        startActivity(new Intent(getActivity(), SetRealNameActivity.class));
    }

    /**
     * A login password always exists, so the old one is asked for.
     */
    @OnClick(R.id.login_password_entry)
    public void onclickLoginPassword(View v) {
        Intent intent = new Intent(getActivity(), SetPasswordActivity.class);
        intent.putExtra(SetPasswordActivity.IS_TRADE, false);
        intent.putExtra(SetPasswordActivity.HAS_OLD, true);
        startActivity(intent);
    }

    /**
     * The old trade password is asked for only when the user has set one (status 2).
     */
    @OnClick(R.id.trade_password_entry)
    public void onclickTradePassword(View v) {
        Intent intent = new Intent(getActivity(), SetPasswordActivity.class);
        intent.putExtra(SetPasswordActivity.IS_TRADE, true);
        intent.putExtra(SetPasswordActivity.HAS_OLD, AccountInfo.isLogin() && AccountInfo.getUser().getHas_payment_pwd() == 2);
        startActivity(intent);
    }
}
