/* Stand-in for React Native, whose bridge does not load on the JVM (see README). */
package com.facebook.react.bridge;

/** A JavaScript function handed to a native method. */
public interface Callback {

    void invoke(Object... args);
}
