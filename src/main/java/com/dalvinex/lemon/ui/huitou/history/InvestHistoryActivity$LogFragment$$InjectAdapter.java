/*
 * Lets the Dagger object graph create and fill InvestHistoryActivity.LogFragment. attach asks the
 * linker for the HttpWrapper binding, getDependencies reports it as a members-injection
 * dependency, and get builds a fragment with its no-argument constructor and then fills
 * httpWrapper through injectMembers. attach must run before get or injectMembers, because until
 * then the httpWrapper binding is null.
 */
package com.dalvinex.lemon.ui.huitou.history;

import com.dalvinex.lemon.network.HttpWrapper;

import dagger.MembersInjector;
import dagger.internal.Binding;
import dagger.internal.Linker;

import java.util.Set;

import javax.inject.Provider;

/**
 * A Dagger adapter for {@link InvestHistoryActivity.LogFragment}.
 */
public final class InvestHistoryActivity$LogFragment$$InjectAdapter extends Binding<InvestHistoryActivity.LogFragment> implements Provider<InvestHistoryActivity.LogFragment>, MembersInjector<InvestHistoryActivity.LogFragment> {
  private Binding<HttpWrapper> httpWrapper;

  public InvestHistoryActivity$LogFragment$$InjectAdapter() {
    // The final false marks the binding as not a singleton, so each get call returns a new
    // fragment.
    super("com.dalvinex.lemon.ui.huitou.history.InvestHistoryActivity$LogFragment", "members/com.dalvinex.lemon.ui.huitou.history.InvestHistoryActivity$LogFragment", false, InvestHistoryActivity.LogFragment.class);
  }

  /**
   * Used internally to link bindings/providers together at run time
   * according to their dependency graph.
   */
  @Override
  public void attach(Linker linker) {
    httpWrapper = (Binding<HttpWrapper>)linker.requestBinding("com.dalvinex.lemon.network.HttpWrapper", InvestHistoryActivity.LogFragment.class);
  }

  /**
   * Used internally obtain dependency information, such as for cyclical
   * graphs.
   */
  @Override
  public void getDependencies(Set<Binding<?>> getBindings, Set<Binding<?>> injectMembersBindings) {
    injectMembersBindings.add(httpWrapper);
  }

  @Override
  public InvestHistoryActivity.LogFragment get() {
    InvestHistoryActivity.LogFragment result = new InvestHistoryActivity.LogFragment();
    injectMembers(result);
    return result;
  }

  @Override
  public void injectMembers(InvestHistoryActivity.LogFragment object) {
    object.httpWrapper = httpWrapper.get();
  }
}
