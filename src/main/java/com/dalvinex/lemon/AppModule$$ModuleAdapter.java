/*
 * Registers AppModule's provider methods with the object graph: the adapter lists the classes the
 * module may inject, and getBindings gives the graph one binding per provided type, keyed by fully
 * qualified type name. Each binding passes get() on to the matching AppModule method of the module
 * instance the adapter created. The HttpWrapper binding has dependencies, so the linker must call
 * attach before get; the Bus and Gson bindings need nothing. The constructor flags and key strings
 * mirror the @Module and @Provides annotations in AppModule, so changing one side without the
 * other leaves the graph out of step.
 */
package com.dalvinex.lemon;

import android.content.SharedPreferences;

import com.google.gson.Gson;
import com.dalvinex.lemon.core.AccountInfo;
import com.dalvinex.lemon.network.HttpWrapper;
import com.squareup.otto.Bus;

import dagger.internal.Binding;
import dagger.internal.Linker;
import dagger.internal.ModuleAdapter;

import java.util.Map;
import java.util.Set;

import javax.inject.Provider;

public final class AppModule$$ModuleAdapter extends ModuleAdapter<AppModule> {
  /**
   * Members-injection keys ("members/" plus the binary class name, with $ for nested classes) for
   * each class in AppModule's injects list; each key lets the graph inject fields into an instance
   * of that class.
   */
  private static final String[] INJECTS = { "members/com.dalvinex.lemon.AppApplication", "members/com.dalvinex.lemon.ui.MainActivity", "members/com.dalvinex.lemon.ui.NavigationDrawerFragment", "members/com.dalvinex.lemon.ui.huitou.SysMessageFragment", "members/com.dalvinex.lemon.ui.huitou.message.MessageListFragment", "members/com.dalvinex.lemon.ui.huitou.message.MessageDetailActivity", "members/com.dalvinex.lemon.ui.LoginActivity", "members/com.dalvinex.lemon.ui.huitou.invest.InvestingListFragment", "members/com.dalvinex.lemon.ui.huitou.invest.BidFragment", "members/com.dalvinex.lemon.ui.huitou.invest.small.SmallBidFragment", "members/com.dalvinex.lemon.ui.huitou.invest.large.LargeBidFragment", "members/com.dalvinex.lemon.ui.huitou.invest.small.InvestDetailActivity", "members/com.dalvinex.lemon.ui.huitou.invest.small.SmallInvestConfirmActivity", "members/com.dalvinex.lemon.ui.huitou.invest.large.LargeInvestConfirmActivity", "members/com.dalvinex.lemon.ui.huitou.bankcard.BankcardManagementActivity", "members/com.dalvinex.lemon.ui.huitou.bankcard.AddWithDrawActivity", "members/com.dalvinex.lemon.ui.huitou.bankcard.AddQuickPayActivity", "members/com.dalvinex.lemon.ui.huitou.WebViewActivity", "members/com.dalvinex.lemon.ui.huitou.withdraw.WithDrawActivity", "members/com.dalvinex.lemon.ui.huitou.withdraw.WithDrawConfirmPage", "members/com.dalvinex.lemon.ui.huitou.FundManagement", "members/com.dalvinex.lemon.ui.huitou.charging.ChargingPage", "members/com.dalvinex.lemon.ui.huitou.history.InvestHistoryActivity$LogFragment", "members/com.dalvinex.lemon.ui.huitou.MoreFragment", "members/com.dalvinex.lemon.ui.huitou.TradingHistoryFragment", "members/com.dalvinex.lemon.ui.huitou.history.InvestHistoryActivity", "members/com.dalvinex.lemon.ui.huitou.SecurityCentreFragment", "members/com.dalvinex.lemon.ui.huitou.history.TradingHistoryDetailActivity", "members/com.dalvinex.lemon.ui.huitou.history.WithdrawalLogActivity", "members/com.dalvinex.lemon.ui.huitou.history.RechargeLogActivity", "members/com.dalvinex.lemon.ui.huitou.security.SetPasswordActivity", "members/com.dalvinex.lemon.ui.huitou.security.SetRealNameActivity", "members/com.dalvinex.lemon.ui.huitou.more.SuggestionActivity", "members/com.dalvinex.lemon.ui.huitou.more.ContactUsActivity", "members/com.dalvinex.lemon.ui.ForgotPasswordActivity", "members/com.dalvinex.lemon.ui.ResetLoginPasswordActivity", "members/com.dalvinex.lemon.ui.RegistryActivity", "members/com.dalvinex.lemon.ui.SplashActivity", "members/com.dalvinex.lemon.ui.SplashActivity$LastFragment" };
  private static final Class<?>[] STATIC_INJECTIONS = { AccountInfo.class };
  private static final Class<?>[] INCLUDES = {  };

  public AppModule$$ModuleAdapter() {
    // Arguments in order: injectable types, static injections, overrides off, no includes,
    // complete off (SharedPreferences may be bound by another module) and library on (bindings may
    // go unused without an error).
    super(INJECTS, STATIC_INJECTIONS, false, INCLUDES, false, true);
  }

  @Override protected AppModule newModule() {
    return new AppModule();
  }

  @Override public void getBindings(Map<String, Binding<?>> bindings) {
    // Keys are the provided types' qualified names; a consumer asking for Gson looks up exactly
    // "com.google.gson.Gson", so a typo in a key makes that binding unreachable.
    bindings.put("com.squareup.otto.Bus", new ProvideOttoBusProvidesAdapter(module));
    bindings.put("com.google.gson.Gson", new ProvideGsonProvidesAdapter(module));
    bindings.put("com.dalvinex.lemon.network.HttpWrapper", new ProvideHttpWrapperProvidesAdapter(module));
  }

  public static final class ProvideOttoBusProvidesAdapter extends Binding<Bus> implements Provider<Bus> {
    private final AppModule module;

    public ProvideOttoBusProvidesAdapter(AppModule module) {
      // The third argument marks the binding as a singleton, matching @Singleton on
      // provideOttoBus, so the graph calls get() once and reuses that Bus.
      super("com.squareup.otto.Bus", null, true, "com.dalvinex.lemon.AppModule.provideOttoBus()");
      this.module = module;
      setLibrary(true);
    }

    @Override public Bus get() {
      return module.provideOttoBus();
    }
  }

  public static final class ProvideGsonProvidesAdapter extends Binding<Gson> implements Provider<Gson> {
    private final AppModule module;

    public ProvideGsonProvidesAdapter(AppModule module) {
      // Singleton is false here, so each injection of Gson calls provideGson again and receives a
      // fresh instance.
      super("com.google.gson.Gson", null, false, "com.dalvinex.lemon.AppModule.provideGson()");
      this.module = module;
      setLibrary(true);
    }

    @Override public Gson get() {
      return module.provideGson();
    }
  }

  public static final class ProvideHttpWrapperProvidesAdapter extends Binding<HttpWrapper> implements Provider<HttpWrapper> {
    private final AppModule module;
    private Binding<Gson> gson;
    private Binding<SharedPreferences> preferences;

    public ProvideHttpWrapperProvidesAdapter(AppModule module) {
      super("com.dalvinex.lemon.network.HttpWrapper", null, true, "com.dalvinex.lemon.AppModule.provideHttpWrapper()");
      this.module = module;
      setLibrary(true);
    }

    @SuppressWarnings("unchecked")
    @Override public void attach(Linker linker) {
      // Resolves the two parameters of provideHttpWrapper; until the linker runs this, both fields
      // are null and get() would fail.
      gson = (Binding<Gson>) linker.requestBinding("com.google.gson.Gson", AppModule.class);
      preferences = (Binding<SharedPreferences>) linker.requestBinding("android.content.SharedPreferences", AppModule.class);
    }

    @Override public void getDependencies(Set<Binding<?>> getBindings,
        Set<Binding<?>> injectMembersBindings) {
      // Reporting both bindings lets the graph validate and link them together with this one.
      getBindings.add(gson);
      getBindings.add(preferences);
    }

    @Override public HttpWrapper get() {
      return module.provideHttpWrapper(gson.get(), preferences.get());
    }
  }
}
