/* Stand-in for React Native, whose bridge does not load on the JVM (see README). */
package com.facebook.react.bridge;

/** A map of values sent to JavaScript. */
public interface WritableMap {

    /**
     * Takes strings only; React Native's map also takes numbers, booleans, arrays and maps.
     */
    void putString(String key, String value);

    String getString(String key);
}
