/*
 * Dagger binding for MessageListFragment. attach asks the linker for the HttpWrapper binding, and
 * getDependencies reports it as a members-injection dependency. injectMembers copies a provided
 * HttpWrapper into the fragment's field. get builds a fragment with the no-argument constructor
 * and then injects it, so attach must run before get or injectMembers.
 */
package com.dalvinex.lemon.ui.huitou.message;

import com.dalvinex.lemon.network.HttpWrapper;

import dagger.MembersInjector;
import dagger.internal.Binding;
import dagger.internal.Linker;

import java.util.Set;

import javax.inject.Provider;

public final class MessageListFragment$$InjectAdapter extends Binding<MessageListFragment> implements Provider<MessageListFragment>, MembersInjector<MessageListFragment> {
  private Binding<HttpWrapper> httpWrapper;

  public MessageListFragment$$InjectAdapter() {
    // The false argument marks the binding as not a singleton, so each get builds a new fragment.
    super("com.dalvinex.lemon.ui.huitou.message.MessageListFragment", "members/com.dalvinex.lemon.ui.huitou.message.MessageListFragment", false, MessageListFragment.class);
  }

  @Override
  @SuppressWarnings("unchecked")
  public void attach(Linker linker) {
    httpWrapper = (Binding<HttpWrapper>) linker.requestBinding("com.dalvinex.lemon.network.HttpWrapper", MessageListFragment.class);
  }

  @Override
  public void getDependencies(Set<Binding<?>> getBindings, Set<Binding<?>> injectMembersBindings) {
    injectMembersBindings.add(httpWrapper);
  }

  @Override
  public MessageListFragment get() {
    MessageListFragment result = new MessageListFragment();
    injectMembers(result);
    return result;
  }

  @Override
  public void injectMembers(MessageListFragment object) {
    object.httpWrapper = httpWrapper.get();
  }

}
