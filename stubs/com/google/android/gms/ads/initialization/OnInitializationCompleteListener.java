// Stand-in for Google's Mobile Ads SDK, which is not served here: no network, an ad request is
// met at once. Only the members that the app calls.
package com.google.android.gms.ads.initialization;

public interface OnInitializationCompleteListener {
    void onInitializationComplete(InitializationStatus initializationStatus);
}
