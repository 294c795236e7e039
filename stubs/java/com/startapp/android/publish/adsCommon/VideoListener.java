/*
 * Plain stand-in for the StartApp ad SDK (see StartAppAd).
 */
package com.startapp.android.publish.adsCommon;

public interface VideoListener {

    void onVideoCompleted();
}
