/*
 * Lets the Dagger graph create BaseActivity and fill its httpWrapper field. attach() must run
 * first to look up the HttpWrapper binding; getDependencies lists that binding only as a members
 * dependency, and injectMembers copies its value into the activity.
 */
package com.dalvinex.lemon.ui;

import com.dalvinex.lemon.network.HttpWrapper;

import dagger.MembersInjector;
import dagger.internal.Binding;
import dagger.internal.Linker;

import java.util.Set;

import javax.inject.Provider;

public final class BaseActivity$$InjectAdapter extends Binding<BaseActivity> implements Provider<BaseActivity>, MembersInjector<BaseActivity> {
  private Binding<HttpWrapper> httpWrapper;

  public BaseActivity$$InjectAdapter() {
    super("com.dalvinex.lemon.ui.BaseActivity", "members/com.dalvinex.lemon.ui.BaseActivity", false, BaseActivity.class);
  }
  
  @Override
  public void attach(Linker linker) {
    httpWrapper = (Binding<HttpWrapper>) linker.requestBinding("com.dalvinex.lemon.network.HttpWrapper", BaseActivity.class);
  }

  @Override
  public void getDependencies(Set<Binding<?>> getBindings, Set<Binding<?>> injectMembersBindings) {
    // Nothing goes into getBindings because construction needs no dependencies; only member
    // injection does.
    injectMembersBindings.add(httpWrapper);
  }
  
  @Override
  public BaseActivity get() {
    // get() builds a new instance and then injects it, while injectMembers alone fills an activity
    // that already exists.
    BaseActivity result = new BaseActivity();
    injectMembers(result);
    return result;
  }
  
  @Override
  public void injectMembers(BaseActivity object) {
    // Each call asks the binding for a value, so whether activities share one HttpWrapper depends
    // on how that binding is provided.
    object.httpWrapper = httpWrapper.get();
  }

}
