// Stand-in for the Heyzap ads SDK, which cannot be had here: nothing is fetched or shown, so no listener is called.
package com.heyzap.sdk.ads;

public class VideoAd {

    public static void fetch() {
    }
}
