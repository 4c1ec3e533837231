// Stand-in for the Facebook Audience Network SDK, which cannot be had here: no ad server is asked.
package com.facebook.ads;

import android.content.Context;

public class InterstitialAd extends Ad {

    public InterstitialAd(Context context, String placementId) {
        super(context, placementId);
    }

    /**
     * Answers as an interstitial that is shown and then closed would.
     */
    public void show() {
        InterstitialAdListener shown = (InterstitialAdListener) listener;
        shown.onInterstitialDisplayed(this);
        shown.onLoggingImpression(this);
        shown.onInterstitialDismissed(this);
    }
}
