/* Stand-in for React Native, whose bridge does not load on the JVM (see README). */
package com.facebook.react.bridge;

/** A module that JavaScript reaches by its name. */
public interface NativeModule {

    /**
     * React Native's interface also declares initialize and invalidate, which are absent here.
     */
    String getName();
}
