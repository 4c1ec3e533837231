// Stand-in for the Facebook Audience Network SDK, which cannot be had here: no ad server is asked.
package com.facebook.ads;

import android.content.Context;

public class RewardedVideoAd extends Ad {

    public RewardedVideoAd(Context context, String placementId) {
        super(context, placementId);
    }

    /**
     * Answers as a video that is watched to its end and then closed would.
     */
    public void show() {
        RewardedVideoAdListener shown = (RewardedVideoAdListener) listener;
        shown.onLoggingImpression(this);
        shown.onRewardedVideoCompleted();
        shown.onRewardedVideoClosed();
    }
}
