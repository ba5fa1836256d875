/*
 * Lets the injection framework fill BidFragment's HttpWrapper field. attach looks up the
 * HttpWrapper binding, getDependencies reports it, and injectMembers copies its value into the
 * fragment.
 */
package com.dalvinex.lemon.ui.huitou.invest;

import com.dalvinex.lemon.network.HttpWrapper;

import dagger.MembersInjector;
import dagger.internal.Binding;
import dagger.internal.Linker;

import java.util.Set;

public final class BidFragment$$InjectAdapter extends Binding<BidFragment> implements MembersInjector<BidFragment> {
  private Binding<HttpWrapper> httpWrapper;

  public BidFragment$$InjectAdapter() {
    // A null provide key means this binding only injects into fragments that already exist and
    // never creates one.
    super(null, "members/com.dalvinex.lemon.ui.huitou.invest.BidFragment", false, com.dalvinex.lemon.ui.huitou.invest.BidFragment.class);
  }

  @Override
  public void attach(Linker linker) {
    // Must run before injectMembers, or httpWrapper is still null there.
    httpWrapper = (Binding<HttpWrapper>) linker.requestBinding("com.dalvinex.lemon.network.HttpWrapper", BidFragment.class);
  }

  @Override
  public void getDependencies(Set<Binding<?>> getBindings, Set<Binding<?>> injectMembersBindings) {
    injectMembersBindings.add(httpWrapper);
  }

  @Override
  public void injectMembers(BidFragment object) {
    object.httpWrapper = httpWrapper.get();
  }

}
