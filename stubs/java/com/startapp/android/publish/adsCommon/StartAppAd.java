/*
 * Plain stand-in for the StartApp ad SDK (an ad service, not rebuilt here): no network and nothing
 * drawn. An ad loads at once (its listener hears of it on the main looper); a loaded rewarded video
 * that is shown plays to its end at once. Each ad shown is only written to the log, tag "StartAppAd".
 */
package com.startapp.android.publish.adsCommon;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;

import com.startapp.android.publish.adsCommon.adListeners.AdEventListener;

public class StartAppAd extends Ad {

    public enum AdMode {
        REWARDED_VIDEO
    }

    private final Context context;
    private AdMode loaded;
    private VideoListener videoListener;

    public StartAppAd(Context context) {
        this.context = context;
    }

    /**
     * Empty here; the SDK's call turns off its launch splash ad.
     */
    public static void disableSplash() {
    }

    public static void disableAutoInterstitial() {
    }

    /** An interstitial: shows nothing. */
    public static void showAd(Context context) {
        Log.i("StartAppAd", "interstitial shown");
    }

    public void loadAd(final AdMode mode, final AdEventListener listener) {
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                loaded = mode;
                listener.onReceiveAd(StartAppAd.this);
            }
        });
    }

    public void setVideoListener(VideoListener videoListener) {
        this.videoListener = videoListener;
    }

    public boolean showAd() {
        if (loaded != AdMode.REWARDED_VIDEO) {
            return false;
        }
        loaded = null;
        Log.i("StartAppAd", "rewarded video shown");
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                if (videoListener != null) {
                    videoListener.onVideoCompleted();
                }
            }
        });
        return true;
    }
}
