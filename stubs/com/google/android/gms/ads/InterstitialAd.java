// Stand-in for Google Mobile Ads, which cannot be had here: the project uses it only as a field type.
package com.google.android.gms.ads;

public class InterstitialAd {
}
