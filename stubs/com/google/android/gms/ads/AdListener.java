// Stand-in for the ad service's listener: the stand-in AdView loads no ad and never calls it.
package com.google.android.gms.ads;

public class AdListener {
    public void onAdLoaded() {
    }
}
