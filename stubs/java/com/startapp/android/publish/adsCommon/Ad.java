/*
 * Plain stand-in for the StartApp ad SDK (see StartAppAd): an ad, which here never fails.
 */
package com.startapp.android.publish.adsCommon;

public class Ad {

    /**
     * Always null here; the SDK gives the reason after a failed load.
     */
    public String getErrorMessage() {
        return null;
    }
}
