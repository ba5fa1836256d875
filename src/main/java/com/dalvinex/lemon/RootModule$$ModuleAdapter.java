/*
 * Registers RootModule with the graph as a module that injects nothing itself and only pulls in
 * AndroidModule and AppModule.
 */
package com.dalvinex.lemon;

import dagger.internal.ModuleAdapter;

public final class RootModule$$ModuleAdapter extends ModuleAdapter<RootModule> {
  private static final String[] INJECTS = {  };
  private static final Class<?>[] STATIC_INJECTIONS = {  };
  private static final Class<?>[] INCLUDES = { AndroidModule.class, AppModule.class };

  public RootModule$$ModuleAdapter() {
    // complete is true here: the combined includes must resolve every binding.
    super(INJECTS, STATIC_INJECTIONS, false, INCLUDES, true, false);
  }

  @Override protected RootModule newModule() {
    return new RootModule();
  }
}
