package com.dalvinex.lemon.ui;

import android.content.SharedPreferences;

import com.squareup.otto.Bus;

import dagger.MembersInjector;
import dagger.internal.Binding;
import dagger.internal.Linker;

import java.util.Set;

import javax.inject.Provider;

public final class NavigationDrawerFragment$$InjectAdapter extends Binding<NavigationDrawerFragment> implements Provider<NavigationDrawerFragment>, MembersInjector<NavigationDrawerFragment> {
  private Binding<SharedPreferences> prefs;
  private Binding<Bus> bus;

  public NavigationDrawerFragment$$InjectAdapter() {
    super("com.dalvinex.lemon.ui.NavigationDrawerFragment", "members/com.dalvinex.lemon.ui.NavigationDrawerFragment", false, NavigationDrawerFragment.class);
  }

  /**
   * Used internally to link bindings/providers together at run time
   * according to their dependency graph.
   */
  @Override
  public void attach(Linker linker) {
    prefs = (Binding<SharedPreferences>) linker.requestBinding("android.content.SharedPreferences", NavigationDrawerFragment.class);
    bus = (Binding<Bus>) linker.requestBinding("com.squareup.otto.Bus", NavigationDrawerFragment.class);
  }

  /**
   * Used internally gather all dependencies of the provider.
   */
  @Override
  public void getDependencies(Set<Binding<?>> getBindings, Set<Binding<?>> injectMembersBindings) {
    injectMembersBindings.add(prefs);
    injectMembersBindings.add(bus);
  }

  /**
   * Returns a fully-injected instance of T.
   */
  @Override
  public NavigationDrawerFragment get() {
    NavigationDrawerFragment result = new NavigationDrawerFragment();
    injectMembers(result);
    return result;
  }

  /**
   * Injects the {@code @javax.inject.Inject} annotated fields in the given instance.
   */
  @Override
  public void injectMembers(NavigationDrawerFragment object) {
    object.prefs = prefs.get();
    object.bus = bus.get();
  }

}
