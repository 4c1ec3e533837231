// Stand-in for the Facebook Audience Network SDK, which cannot be had here: no ad server is asked.
package com.facebook.ads;

import android.content.Context;
import android.view.View;

/**
 * With no ad server, the ad's title is its placement id and its texts say that it is a stand-in.
 */
public class NativeAd extends Ad {

    public NativeAd(Context context, String placementId) {
        super(context, placementId);
    }

    public String getAdTitle() {
        return placementId;
    }

    public String getAdBody() {
        return "Stand-in native ad";
    }

    public String getAdCallToAction() {
        return "Open";
    }

    /**
     * Logs the impression and reports each click on the view to the listener.
     */
    public void registerViewForInteraction(View view) {
        listener.onLoggingImpression(this);
        view.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                listener.onAdClicked(NativeAd.this);
            }
        });
    }
}
