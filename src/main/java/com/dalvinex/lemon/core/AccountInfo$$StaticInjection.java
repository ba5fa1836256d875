/*
 * Fills the static AccountInfo.preferences field from the Dagger graph in two steps: attach() must
 * run first to look up the SharedPreferences binding, then inject() copies that binding's value
 * into the field.
 */
package com.dalvinex.lemon.core;

import android.content.SharedPreferences;

import dagger.internal.Binding;
import dagger.internal.Linker;
import dagger.internal.StaticInjection;

public final class AccountInfo$$StaticInjection extends StaticInjection {

  private Binding<android.content.SharedPreferences> preferences;

  @Override public void attach(Linker linker) {
    preferences = (Binding<android.content.SharedPreferences>) linker.requestBinding("android.content.SharedPreferences", AccountInfo.class);
  }

  @Override public void inject() {
    AccountInfo.preferences = preferences.get();
  }
}
