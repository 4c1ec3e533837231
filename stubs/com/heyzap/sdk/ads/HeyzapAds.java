// Stand-in for the Heyzap ads SDK, which cannot be had here: nothing is fetched or shown, so no listener is called.
package com.heyzap.sdk.ads;

public class HeyzapAds {

    public interface OnIncentiveResultListener {
        void onComplete(String tag);

        void onIncomplete(String tag);
    }

    public interface NetworkCallbackListener {
        void onNetworkCallback(String network, String event);
    }

    public static void setNetworkCallbackListener(NetworkCallbackListener listener) {
    }
}
