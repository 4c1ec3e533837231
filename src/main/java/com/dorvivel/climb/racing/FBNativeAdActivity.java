/*
 * Shows the native ad that CarApplication holds: onCreate fills the title, body and call-to-action
 * views from that ad, hands the call-to-action button to the ad for its click handling, and lets
 * the close view finish the activity.
 */
package com.dorvivel.climb.racing;

import android.app.Activity;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import com.facebook.ads.NativeAd;

/**
 * Shows the Facebook native ad that AdManager stored in CarApplication before starting it.
 */
public class FBNativeAdActivity extends Activity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.fb_native_ad);
        // Read once at creation, so the ad has to be stored in CarApplication before this activity
        // is started.
        NativeAd nativeAd = CarApplication.getInstance().getFbNativeAd();
        ((TextView) findViewById(R.id.native_ad_title)).setText(nativeAd.getAdTitle());
        ((TextView) findViewById(R.id.native_ad_body)).setText(nativeAd.getAdBody());
        Button callToAction = findViewById(R.id.native_ad_call_to_action);
        callToAction.setText(nativeAd.getAdCallToAction());
        nativeAd.registerViewForInteraction(callToAction);
        findViewById(R.id.native_ad_close).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
    }
}
