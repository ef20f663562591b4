// Stand-in for the StartApp SDK: no ad service here; init does nothing.
package com.startapp.android.publish;

import android.app.Activity;

public final class StartAppSDK {
    public static void init(Activity activity, String appId, boolean returnAds) {
    }
}
