/*
 * Holds ad settings as static fields that any class can read or overwrite: the app and slot ids,
 * read through getters and set through setters, plus the adEnabled, adLoading and splashEnabled
 * flags and the adMode value that callers branch on. isHuawei reads the channel string resource
 * through App.getInstance, so it needs the application object to exist.
 */
package phone.each.detail.ad;

import android.text.TextUtils;

import mobile.move.clone.assistant.R;

import phone.each.detail.App;

public class AdConfig {
    public static String appId = "YOUR_APP_KEY";
    private static String pangleAppId = "YOUR_PANGLE_APP_ID";
    private static String huaweiSlotId = "YOUR_HUAWEI_SLOT_ID";
    private static String splashSlotId = "YOUR_SPLASH_SLOT_ID";
    private static String bannerSlotId = "YOUR_BANNER_SLOT_ID";
    private static String interstitialSlotId = "YOUR_INTERSTITIAL_SLOT_ID";

    private static String rewardSlotId = "YOUR_REWARD_SLOT_ID";
    private static String fallbackSlotId = "";
    public static boolean adEnabled = true;
    /**
     * Checked by AdFragment: while it is true, banner requests are skipped and interstitial
     * requests go straight to onAdCompleted.
     */
    public static boolean adLoading = false;

    public static boolean splashEnabled = true;

    /**
     * Read by AdFragment: 0 turns banners off, and on the huawei channel 4 also turns banners off;
     * on that channel only 2 lets an interstitial load.
     */
    public static int adMode = 1;


    public static String getPangleAppId() {
        return pangleAppId;
    }

    public static String getInterstitialSlotId() {
        return interstitialSlotId;
    }

    public static String getBannerSlotId() {
        return bannerSlotId;
    }

    public static String getRewardSlotId() {
        return rewardSlotId;
    }

    /**
     * On the huawei channel the huawei slot is always returned. On other channels a non-empty
     * fallbackSlotId wins, and the huawei slot is used otherwise.
     */
    public static String getSlotId() {
        if (isHuawei()) {
            return huaweiSlotId;
        }

        if (!TextUtils.isEmpty(fallbackSlotId)) {
            return fallbackSlotId;
        }
        return huaweiSlotId;
    }

    public static String getSplashSlotId() {
        return splashSlotId;
    }

    public static boolean isHuawei() {
        return "huawei".equals(App.getInstance().getString(R.string.channel));
    }

    public static void setPangleAppId(String pangleAppId) {
        AdConfig.pangleAppId = pangleAppId;
    }

    public static void setInterstitialSlotId(String slotId) {
        AdConfig.interstitialSlotId = slotId;
    }

    public static void setBannerSlotId(String slotId) {
        AdConfig.bannerSlotId = slotId;

    }

    public static void setRewardSlotId(String slotId) {
        AdConfig.rewardSlotId = slotId;

    }

    public static void setHuaweiSlotId(String slotId) {
        AdConfig.huaweiSlotId = slotId;

    }

    public static void setSplashSlotId(String slotId) {
        AdConfig.splashSlotId = slotId;

    }


}
