/* Stand-in for React Native, whose bridge does not load on the JVM (see README). */
package com.facebook.react.modules.core;

/** Holds the JavaScript module that receives device events. */
public class DeviceEventManagerModule {

    /** JavaScript's side of device events: each one emitted reaches its listeners under the event's name. */
    public interface RCTDeviceEventEmitter {

        void emit(String eventName, Object data);
    }
}
