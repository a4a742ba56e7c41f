/*
 * Gives React Native the city module. Each call to createNativeModules builds a new CityModule
 * bound to the given context, and the package adds no views. ReactHost in the tests searches this
 * list for the module by its name.
 */
package com.brisaro.location;

import com.facebook.react.ReactPackage;
import com.facebook.react.bridge.NativeModule;
import com.facebook.react.bridge.ReactApplicationContext;
import com.facebook.react.uimanager.ViewManager;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * The package React Native loads: it hands over CityModule ("RNSFLocation") and no views.
 */
public class CityPackage implements ReactPackage {

    @Override
    public List<NativeModule> createNativeModules(ReactApplicationContext reactContext) {
        List<NativeModule> modules = new ArrayList<>();
        // A new module is built on each call, so each context gets its own module.
        modules.add(new CityModule(reactContext));
        return modules;
    }

    @Override
    public List<ViewManager> createViewManagers(ReactApplicationContext reactContext) {
        return Collections.emptyList();
    }
}
