/* Stand-in for React Native, whose bridge does not load on the JVM (see README). */
package com.facebook.react.uimanager;

/** A native view that JavaScript can use. */
public abstract class ViewManager {
}
