package phone.each.detail.util;

import android.app.Application;

import phone.each.detail.ad.AdSdkHelper;

/** Starts the SDKs the app uses when it starts. */
public class SdkInit {
    public static void init(Application app) {
        AdSdkHelper.initAdSdk(null);
    }
}
