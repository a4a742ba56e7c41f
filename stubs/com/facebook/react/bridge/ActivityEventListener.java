/* Stand-in for React Native, whose bridge does not load on the JVM (see README). */
package com.facebook.react.bridge;

import android.app.Activity;
import android.content.Intent;

/** Told of the results of activities started for a result. */
public interface ActivityEventListener {

    /**
     * React Native's interface also declares onNewIntent, which is absent here.
     */
    void onActivityResult(Activity activity, int requestCode, int resultCode, Intent data);
}
