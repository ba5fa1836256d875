/*
 * Declares how the app's shared services are built for injection: one event bus and one HTTP
 * wrapper per graph, plus a Gson instance created on each request. The @Module annotation lists
 * the classes whose fields the graph may fill and marks AccountInfo for static injection.
 * HttpWrapper is built from the Gson binding and a SharedPreferences binding that this module does
 * not provide, which is why the module is declared incomplete.
 */
package com.dalvinex.lemon;

import android.content.SharedPreferences;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.dalvinex.lemon.core.AccountInfo;
import com.dalvinex.lemon.core.PostFromAnyThreadBus;
import com.dalvinex.lemon.network.HttpWrapper;
import com.dalvinex.lemon.ui.ForgotPasswordActivity;
import com.dalvinex.lemon.ui.LoginActivity;
import com.dalvinex.lemon.ui.MainActivity;
import com.dalvinex.lemon.ui.NavigationDrawerFragment;
import com.dalvinex.lemon.ui.RegistryActivity;
import com.dalvinex.lemon.ui.ResetLoginPasswordActivity;
import com.dalvinex.lemon.ui.SplashActivity;
import com.dalvinex.lemon.ui.huitou.FundManagement;
import com.dalvinex.lemon.ui.huitou.MoreFragment;
import com.dalvinex.lemon.ui.huitou.SecurityCentreFragment;
import com.dalvinex.lemon.ui.huitou.SysMessageFragment;
import com.dalvinex.lemon.ui.huitou.TradingHistoryFragment;
import com.dalvinex.lemon.ui.huitou.WebViewActivity;
import com.dalvinex.lemon.ui.huitou.bankcard.AddQuickPayActivity;
import com.dalvinex.lemon.ui.huitou.bankcard.AddWithDrawActivity;
import com.dalvinex.lemon.ui.huitou.bankcard.BankcardManagementActivity;
import com.dalvinex.lemon.ui.huitou.charging.ChargingPage;
import com.dalvinex.lemon.ui.huitou.history.InvestHistoryActivity;
import com.dalvinex.lemon.ui.huitou.history.RechargeLogActivity;
import com.dalvinex.lemon.ui.huitou.history.TradingHistoryDetailActivity;
import com.dalvinex.lemon.ui.huitou.history.WithdrawalLogActivity;
import com.dalvinex.lemon.ui.huitou.invest.BidFragment;
import com.dalvinex.lemon.ui.huitou.invest.InvestingListFragment;
import com.dalvinex.lemon.ui.huitou.invest.large.LargeBidFragment;
import com.dalvinex.lemon.ui.huitou.invest.large.LargeInvestConfirmActivity;
import com.dalvinex.lemon.ui.huitou.invest.small.InvestDetailActivity;
import com.dalvinex.lemon.ui.huitou.invest.small.SmallBidFragment;
import com.dalvinex.lemon.ui.huitou.invest.small.SmallInvestConfirmActivity;
import com.dalvinex.lemon.ui.huitou.message.MessageDetailActivity;
import com.dalvinex.lemon.ui.huitou.message.MessageListFragment;
import com.dalvinex.lemon.ui.huitou.more.ContactUsActivity;
import com.dalvinex.lemon.ui.huitou.more.SuggestionActivity;
import com.dalvinex.lemon.ui.huitou.security.SetPasswordActivity;
import com.dalvinex.lemon.ui.huitou.security.SetRealNameActivity;
import com.dalvinex.lemon.ui.huitou.withdraw.WithDrawActivity;
import com.dalvinex.lemon.ui.huitou.withdraw.WithDrawConfirmPage;
import com.squareup.otto.Bus;

import dagger.Module;
import dagger.Provides;

import javax.inject.Singleton;

/**
 * Each class in injects must also appear as a members key in AppModule$$ModuleAdapter's INJECTS; a
 * class left out of this list cannot be injected through the graph. library = true stops the graph
 * from flagging bindings that no injected class uses.
 */
@Module(
        complete = false,
        library = true,
        injects = {
                AppApplication.class,
                MainActivity.class,
                NavigationDrawerFragment.class,
                SysMessageFragment.class,
                MessageListFragment.class, MessageDetailActivity.class,
                LoginActivity.class, InvestingListFragment.class,
                BidFragment.class, SmallBidFragment.class, LargeBidFragment.class, InvestDetailActivity.class,
                SmallInvestConfirmActivity.class, LargeInvestConfirmActivity.class,
                BankcardManagementActivity.class, AddWithDrawActivity.class, AddQuickPayActivity.class, WebViewActivity.class,

                WithDrawActivity.class,
                WithDrawConfirmPage.class,

                FundManagement.class,
                ChargingPage.class,

                InvestHistoryActivity.LogFragment.class,

                MoreFragment.class,
                TradingHistoryFragment.class,

                InvestHistoryActivity.class,
                SecurityCentreFragment.class,
                TradingHistoryDetailActivity.class,
                WithdrawalLogActivity.class,
                RechargeLogActivity.class,
                SetPasswordActivity.class,
                SetRealNameActivity.class,
                SuggestionActivity.class,
                ContactUsActivity.class,
                ForgotPasswordActivity.class,
                ResetLoginPasswordActivity.class,
                RegistryActivity.class,
                SplashActivity.class,
                SplashActivity.LastFragment.class
        },
        staticInjections = { AccountInfo.class }
)
public class AppModule {
    // Singleton scope gives every injected component the same bus, so an event posted by one
    // reaches subscribers registered by another; a second bus would split them apart.
    @Provides
    @Singleton
    Bus provideOttoBus() {
        return new PostFromAnyThreadBus();
    }

    // Unscoped: each injection point gets its own Gson. Dates are written and parsed as a
    // four-digit year, a month and a day joined by hyphens, so any time of day in a Date is
    // dropped on output.
    @Provides Gson provideGson() {
        return new GsonBuilder()
                .setDateFormat("yyyy-MM-dd")
                .create();
    }

    // Singleton, so provideHttpWrapper runs once per graph and every consumer shares that wrapper,
    // along with the single Gson and SharedPreferences it was built with.
    @Provides @Singleton HttpWrapper provideHttpWrapper(Gson gson, SharedPreferences preferences) {
        return new HttpWrapper(gson, preferences);
    }
}
