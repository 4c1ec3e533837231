/*
 * Singleton that turns numeric requests from the game into ad displays, share actions, store links
 * and analytics events. init must run first, because every ad load, toast, intent and Umeng event
 * uses the activity it stores. showAd records the caller's listener and then runs a switch on the
 * UI thread; most branches log an event and some start a Facebook interstitial, native or
 * rewarded-video load that shows itself once loaded. Outcomes reach the game only through the
 * stored uadListener: rewarded-video completion or error, the Heyzap incentive listener and the
 * share callback call AdSucceed or AdFailed on whichever listener the latest showAd call left
 * there.
 */
package com.mitalia;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.util.Log;
import android.widget.Toast;

import com.facebook.FacebookCallback;
import com.facebook.FacebookException;
import com.facebook.ads.Ad;
import com.facebook.ads.AdError;
import com.facebook.ads.InterstitialAdListener;
import com.facebook.ads.NativeAd;
import com.facebook.ads.RewardedVideoAd;
import com.facebook.ads.RewardedVideoAdListener;
import com.facebook.share.Sharer;
import com.facebook.share.model.ShareLinkContent;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.InterstitialAd;
import com.heyzap.sdk.ads.HeyzapAds;
import com.heyzap.sdk.ads.IncentivizedAd;
import com.heyzap.sdk.ads.VideoAd;
import com.dorvivel.climb.racing.CarApplication;
import com.dorvivel.climb.racing.CarLauncher;
import com.dorvivel.climb.racing.FBNativeAdActivity;
import com.umeng.analytics.MobclickAgent;

public class AdManager {
    private final static String TEXTFORAB = "TextAB";
    private static AdManager mAdManager = null;
    public static long timefirst_1;
    /**
     * Wall-clock milliseconds recorded when init runs.
     */
    public static long times;
    public String TAG;
    InterstitialAd adMobInterstitial;
    AdRequest adRequest;
    public com.facebook.ads.InterstitialAd facebookInterstitialAd;
    public boolean facebookInterstitialAdLoading;
    public NativeAd facebookNativeAd;
    public boolean facebookNativeAdLoading;
    public RewardedVideoAd facebookRewardedVideoAd;
    public boolean facebookRewardedVideoAdLoading;
    com.facebook.ads.InterstitialAd facebookinterstitialAd;
    public int firstMainMenu;
    InterstitialAd mInterstitial1;
    InterstitialAd mInterstitial2;
    private Activity mAct;
    /**
     * Index passed to the most recent showAd call, stored even when the index is negative.
     */
    private int mAdIndex = 0;
    private AdView mAdView;
    private boolean rewardStatus;
    private String mPlacement = "";
    private boolean vedioStatus;

    /**
     * Overwritten by each showAd call, so every asynchronous result below goes to the listener of
     * the newest request, not to the request that started the load.
     */
    public AdListener uadListener;

    private int A = 0;
    private int B = 0;

    /**
     * Maps the share dialog outcome onto the stored listener: cancel and error both count as
     * failure, and only a completed share counts as success.
     */
    public FacebookCallback<Sharer.Result> shareCallback = new FacebookCallback<Sharer.Result>() {

        public void onCancel()
        {
            Log.d("Facebook", "Canceled");
            AdManager.this.uadListener.AdFailed();
        }

        public void onError(FacebookException error)
        {
            Log.d("Facebook", String.format("Error: %s", error.toString()));
            AdManager.this.uadListener.AdFailed();
        }

        public void onSuccess(Sharer.Result result)
        {
            Log.d("HelloFacebook", "Success!");
            AdManager.this.uadListener.AdSucceed();
        }
    };

    /**
     * Because there is one instance, the activity, listener and loading flags below are shared by
     * every caller in the app.
     */
    public static AdManager getInstance() // This method is implementation of singleton pattern
    {
        if (AdManager.mAdManager == null) {
            AdManager.mAdManager = new AdManager();
        }
        return AdManager.mAdManager;
    }

    /**
     * Stores the activity used by all later calls and pre-fetches the Heyzap incentivized and
     * video ads so they are ready before any request.
     */
    public void init(Activity act) {
        mAct = act;
        times = System.currentTimeMillis();

        IncentivizedAd.fetch();
        VideoAd.fetch();
        // A finished Heyzap incentivized view reports success and shows a reward toast, and an
        // unfinished one reports failure, both through the current uadListener.
        IncentivizedAd.setOnIncentiveResultListener(new HeyzapAds.OnIncentiveResultListener() {

            public void onComplete(String arg0) {
                uadListener.AdSucceed();
                showMessage("Get rewards!");
            }

            public void onIncomplete(String arg0) {
                uadListener.AdFailed();
            }
        });

        // Network events are only printed to standard output and do not affect ad state.
        HeyzapAds.setNetworkCallbackListener(new HeyzapAds.NetworkCallbackListener() {

            public void onNetworkCallback(String network, final String event) {
                System.out.println(network + " " + event);

            }
        });
        initFacebookAd();

    }

    public void initFacebookAd() {}

    public void AdResult(final boolean status, final String result)
    {

    }

    /**
     * Sends each event name to Umeng and to Firebase, where the name also fills both the
     * image_name and full_text parameters; CarLauncher.mFirebaseAnalytics must already be set up,
     * because it is dereferenced here.
     */
    public void trackevent(String event) {
        Log.e("AdManager: ", event);
        MobclickAgent.onEvent(mAct, event);
        //Firebase's trackevent
        Bundle params = new Bundle();
        params.putString("image_name", event);
        params.putString("full_text", event);

        CarLauncher.mFirebaseAnalytics.logEvent(event, params);
    }

    /**
     * Stores the listener before the negative check, so showAd(-1, l) makes l the target of later
     * callbacks while doing nothing else.
     */
    public boolean showAd(int index, AdListener adListener) {
        mAdIndex = index;
        uadListener = adListener;
        Log.i("AdManager", "showAd" + index);
        if (index < 0) {
            return true;
        }
        // The switch is posted to the UI thread because it starts activities and dialogs; showAd
        // returns true before it runs, so the return value never reflects the outcome.
        mAct.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                // Indexes 0, 2, 3, 9 and 10 only log an event, and indexes with no case, such as 1
                // or 7, do nothing.
                switch (index) {
                    case 0:
                        trackevent("Ad_Video_Game_Reset");
                        break;
                    case 2:
                        trackevent("Ad_Interstitial_Main_Sound");
                        break;
                    case 4:
                        showInterstitial();
                        trackevent("Ad_Interstitial_GameRestart");
                        break;
                    case 8:
                        // The main-menu interstitial loads only when firstMainMenu is exactly 1;
                        // with its default of 0 only the event is logged.
                        if (firstMainMenu == 1) {
                            showInterstitial();
                        }
                        trackevent("Ad_Interstitial_MainMenu");
                        break;
                    case 3:
                        trackevent("Ad_Interstitial_SelectLevel");
                        break;
                    case 9:
                        trackevent("Ad_Banner_Game");
                        break;
                    case 10:
                        trackevent("Ad_Banner_Hide");
                        break;
                    case 5:
                        //show NativeAd
                        showFBNativeAd();
                        trackevent("Ad_Interstitial_GameFinish");
                        break;
                    case 6:
                        //show NativeAd
                        showFBNativeAd();
                        trackevent("Ad_Interstitial_GamePause");
                        break;
                    case 11:
                        //show vedioad
                        showVideo();
                        trackevent("MoreGame");
                        break;
                    case 12:
                        // open the store page
                        Uri uri = Uri.parse("https://play.google.com/store/apps/details?id=com.dorvivel.climb.racing.car.game");
                        Intent intent = new Intent(Intent.ACTION_VIEW, uri);
                        mAct.startActivity(intent);
                        trackevent("Rate");
                        break;

                    case 13:
                        //show vedioad
                        showrewardedVideo();
                        trackevent("Ad_Video_Level_Select");
                        break;
                    case 14:
                        //show vedioad
                        showrewardedVideo();
                        trackevent("Ad_Video_Game");
                        break;
                    case 15:
                        //show vedioad
                        showrewardedVideo();
                        trackevent("ad_Video_Main");
                        break;

                    case 17:
                        //facebook share
                        ShareLinkContent content = new ShareLinkContent.Builder()
                                .setContentUrl(Uri.parse("https://play.google.com/store/apps/details?id=com.dorvivel.climb.racing.car.game"))
                                .setQuote("It is interesting game.")
                                .build();

                        CarLauncher.shareDialog.show(content);
                        trackevent("Fb_Main");
                        break;
                    case 18:
                        //facebook share
                        ShareLinkContent content2 = new ShareLinkContent.Builder()
                                .setContentUrl(Uri.parse("https://play.google.com/store/apps/details?id=com.dorvivel.climb.racing.car.game"))
                                .setQuote("It is interesting game.")
                                .build();

                        CarLauncher.shareDialog.show(content2);
                        trackevent("Fb_Game");
                        break;
                    case 16:
                        //facebook share
                        ShareLinkContent content3 = new ShareLinkContent.Builder()
                                .setContentUrl(Uri.parse("https://play.google.com/store/apps/details?id=com.dorvivel.climb.racing.car.game"))
                                .setQuote("It is interesting game.")
                                .build();

                        CarLauncher.shareDialog.show(content3);
                        trackevent("FB_GmaneOver");
                        break;


                    case 20:
                        // Cases 19, 20 and 21 pass the same quote and store address to
                        // CarLauncher.shareWhatsapp and differ only in the event name.
                        CarLauncher.shareWhatsapp(mAct, "It is interesting game.",
                                "https://play.google.com/store/apps/details?id=com.dorvivel.climb.racing.car.game");
                        trackevent("Wa_Main");
                        break;
                    case 21:
                        CarLauncher.shareWhatsapp(mAct, "It is interesting game.",
                                "https://play.google.com/store/apps/details?id=com.dorvivel.climb.racing.car.game");
                        trackevent("Wa_Game");
                        break;
                    case 19:
                        CarLauncher.shareWhatsapp(mAct, "It is interesting game.",
                                "https://play.google.com/store/apps/details?id=com.dorvivel.climb.racing.car.game");
                        trackevent("Wa_GameOver");
                        break;

                    default:
                        break;
                }
            }
        });

        return true;
    }

    /**
     * Nothing is displayed here: the interstitial appears from the load callback, so it shows only
     * after a load succeeds.
     */
    private void showInterstitial() {
        loadFBInterstitial();
    }

    private void showrewardedVideo() {
        loadFBRewardedVideo();
    }

    /**
     * Index 11 uses the same Facebook rewarded-video path as 13 to 15, so completing it also
     * reports success to the listener.
     */
    private void showVideo() {
        loadFBRewardedVideo();
    }


    private void loadFBInterstitial() {
        // While a load is pending, further requests are ignored; the flag clears only in onError
        // or onAdLoaded, so a load that never calls back blocks all later interstitials.
        if (!facebookInterstitialAdLoading) {
            // A new ad object is built for each request and replaces the previous field value, so
            // the field always holds the latest load.
            facebookInterstitialAd = new com.facebook.ads.InterstitialAd(mAct, "FB_INTERSTITIAL_PLACEMENT_ID");

            facebookInterstitialAdLoading = true;

            facebookInterstitialAd.setAdListener(new InterstitialAdListener() {
                @Override
                public void onInterstitialDisplayed(Ad ad) {
                    // Interstitial ad displayed callback
                    Log.e("AdManager", "FBInterstitial ad displayed.");
                }

                @Override
                public void onInterstitialDismissed(Ad ad) {
                    // Interstitial dismissed callback
                    Log.e("AdManager", "FBInterstitial ad dismissed.");
                }

                @Override
                public void onError(Ad ad, AdError adError) {
                    // Ad error callback
                    facebookInterstitialAdLoading = false;
                    Log.e("AdManager", "FBInterstitial ad failed to load: " + adError.getErrorMessage());
                }

                @Override
                public void onAdLoaded(Ad ad) {
                    Log.d("AdManager", "FBInterstitial ad is loaded and ready to be displayed!");
                    // The flag is cleared before show so that a new request can start another load
                    // while this one is displayed.
                    facebookInterstitialAdLoading = false;
                    facebookInterstitialAd.show();
                }

                @Override
                public void onAdClicked(Ad ad) {
                    // Ad clicked callback
                    Log.d("AdManager", "FBInterstitial ad clicked!");
                }

                @Override
                public void onLoggingImpression(Ad ad) {
                    // Ad impression logged callback
                    Log.d("AdManager", "FBInterstitial ad impression logged!");
                }
            });

            facebookInterstitialAd.loadAd();
        }
    }

    private void loadFBNativeAd() {
        // Uses the same pending-load guard as the interstitial: a second native request during a
        // load is dropped.
        if (!facebookNativeAdLoading) {
            facebookNativeAd = new NativeAd(mAct, "FB_NATIVE_PLACEMENT_ID");
            facebookNativeAdLoading = true;

            facebookNativeAd.setAdListener(new com.facebook.ads.AdListener() {
                @Override
                public void onError(Ad ad, AdError adError) {
                    // Ad error callback
                    facebookNativeAdLoading = false;
                    Log.e("AdManager", "FBNative ad failed to load: " + adError.getErrorMessage());
                }

                @Override
                public void onAdLoaded(Ad ad) {
                    facebookNativeAdLoading = false;

                    // Hands the loaded ad to the application object, then opens
                    // FBNativeAdActivity, so setFbNativeAd must come first for that activity to
                    // find the ad.
                    CarApplication.getInstance().setFbNativeAd(facebookNativeAd);
                    mAct.startActivity(new Intent(mAct, FBNativeAdActivity.class));
                    // Ad loaded callback
                    Log.d("AdManager", "FBNative ad is loaded and ready to be displayed!");
                }

                @Override
                public void onAdClicked(Ad ad) {
                    // Ad clicked callback
                    Log.d("AdManager", "FBNative ad clicked!");
                }

                @Override
                public void onLoggingImpression(Ad ad) {
                    // Ad impression logged callback
                    Log.d("AdManager", "FBNative ad impression logged!");
                }
            });

            facebookNativeAd.loadAd();
        }
    }

    public void followLevel(String event) {
        trackevent(event);
    }

    /**
     * Posts the toast to the UI thread, so it can be called from ad callbacks that may run
     * elsewhere.
     */
    public void showMessage(final String message) {
        mAct.runOnUiThread(new Runnable() {

            @Override
            public void run() {
                Toast.makeText(mAct, message, Toast.LENGTH_SHORT).show();

            }
        });
    }

    private void showFBNativeAd() {

        loadFBNativeAd();
    }

    private void loadFBRewardedVideo() {
        // A request made while a rewarded video is still loading is dropped, but because
        // uadListener is read when a callback fires, the caller of that dropped request still
        // receives the pending load's result.
        if (!facebookRewardedVideoAdLoading) {
            facebookRewardedVideoAd = new RewardedVideoAd(mAct, "FB_REWARDED_VIDEO_PLACEMENT_ID");
            facebookRewardedVideoAdLoading = true;

            facebookRewardedVideoAd.setAdListener(new RewardedVideoAdListener() {
                @Override
                public void onError(Ad ad, AdError error) {
                    // Rewarded video ad failed to load
                    facebookRewardedVideoAdLoading = false;
                    Log.e("AdManager", "FBRewarded video ad failed to load: " + error.getErrorMessage());
                    // A load error reports failure to the listener, whereas interstitial and
                    // native load errors report nothing.
                    uadListener.AdFailed();
                }

                @Override
                public void onAdLoaded(Ad ad) {
                    // Rewarded video ad is loaded and ready to be displayed
                    facebookRewardedVideoAdLoading = false;
                    // The video plays as soon as it loads; the listener hears nothing until the
                    // viewer finishes it or it fails.
                    facebookRewardedVideoAd.show();
                    Log.d("AdManager", "FBRewarded video ad is loaded and ready to be displayed!");
                }

                @Override
                public void onAdClicked(Ad ad) {
                    // Rewarded video ad clicked
                    Log.d("AdManager", "FBRewarded video ad clicked!");
                }

                @Override
                public void onLoggingImpression(Ad ad) {
                    // Rewarded video ad impression logged
                    Log.d("AdManager", "FBRewarded video ad impression logged!");
                }

                @Override
                public void onRewardedVideoCompleted() {
                    // Rewarded video completed
                    Log.d("AdManager", "FBRewarded video completed!");
                    // Success is reported only when the video completes; closing it early triggers
                    // neither AdSucceed nor AdFailed.
                    uadListener.AdSucceed();
                }

                @Override
                public void onRewardedVideoClosed() {
                    // Rewarded video ad closed
                    Log.d("AdManager", "FBRewarded video ad closed!");
                }
            });

            facebookRewardedVideoAd.loadAd();
        }
    }
}
