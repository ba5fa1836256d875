/*
 * Groups AndroidModule and AppModule so the graph can be built from one module.
 */
package com.dalvinex.lemon;

import dagger.Module;

@Module(
        includes = {
                AndroidModule.class,
                AppModule.class
        }
)
public class RootModule {
}
