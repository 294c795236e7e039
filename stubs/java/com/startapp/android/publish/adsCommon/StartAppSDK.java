/*
 * Plain stand-in for the StartApp ad SDK (an ad service, not rebuilt here): nothing to set up.
 */
package com.startapp.android.publish.adsCommon;

import android.content.Context;

public class StartAppSDK {

    /**
     * Does nothing here; the SDK's init sets up ads for appId.
     */
    public static void init(Context context, String appId, boolean returnAds) {
    }
}
