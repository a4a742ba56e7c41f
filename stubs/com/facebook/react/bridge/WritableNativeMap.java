/* Stand-in for React Native, whose bridge does not load on the JVM (see README). */
package com.facebook.react.bridge;

import java.util.HashMap;
import java.util.Map;

/** A WritableMap kept in a HashMap. */
public class WritableNativeMap implements WritableMap {

    /**
     * The values are kept in Java, where React Native's map lives in native memory.
     */
    private final Map<String, String> values = new HashMap<>();

    @Override
    public void putString(String key, String value) {
        values.put(key, value);
    }

    @Override
    public String getString(String key) {
        return values.get(key);
    }
}
