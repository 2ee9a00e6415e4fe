// Stand-in for Google Mobile Ads (play-services-ads is not served here): no ad service is
// reached, and no ad is shown.
package com.google.android.gms.ads;

import android.content.Context;
import android.util.Log;

public class MobileAds {
    public static void initialize(Context context, String applicationId) {
        Log.i("MobileAds", "initialize " + applicationId);
    }
}
