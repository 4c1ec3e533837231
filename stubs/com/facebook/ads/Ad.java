// Stand-in for the Facebook Audience Network SDK, which cannot be had here: no ad server is asked.
package com.facebook.ads;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

/**
 * What every ad does: loadAd() tells its listener on the main thread that the ad has loaded.
 */
public abstract class Ad {
    final String placementId;
    AdListener listener;

    Ad(Context context, String placementId) {
        this.placementId = placementId;
    }

    public void setAdListener(AdListener listener) {
        this.listener = listener;
    }

    public void loadAd() {
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                listener.onAdLoaded(Ad.this);
            }
        });
    }
}
