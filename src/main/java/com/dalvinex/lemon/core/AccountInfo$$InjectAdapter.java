/*
 * Supplies AccountInfo to the Dagger graph: get() calls the no-argument constructor and injects no
 * members, so each call returns a new instance and the static preferences field is left to
 * AccountInfo$$StaticInjection.
 */
package com.dalvinex.lemon.core;

import dagger.internal.Binding;

import javax.inject.Provider;

public final class AccountInfo$$InjectAdapter extends Binding<AccountInfo> implements Provider<AccountInfo> {

  public AccountInfo$$InjectAdapter() {
    super("com.dalvinex.lemon.core.AccountInfo", "members/com.dalvinex.lemon.core.AccountInfo", false, AccountInfo.class);
  }
  
  @Override
  public AccountInfo get() {
    AccountInfo result = new AccountInfo();
    return result;
  }

}
