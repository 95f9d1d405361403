/*
 * Wraps setup of the Pangle ad SDK. initAdSdk runs TTAdSdk.init at most once, guarded by a static
 * flag, then either starts the SDK or reports success at once if it is already ready. The
 * personalized-ads choice is stored in the ADNotice preferences under isOpen. It is sent to the
 * SDK as a JSON data string both at init and whenever setPersonalAdsEnabled changes it.
 */
package phone.each.detail.ad;

import android.content.Context;
import android.content.SharedPreferences;

import com.bytedance.sdk.openadsdk.TTAdConfig;
import com.bytedance.sdk.openadsdk.TTAdManager;
import com.bytedance.sdk.openadsdk.TTAdSdk;

import org.json.JSONArray;
import org.json.JSONObject;

import phone.each.detail.App;

public class AdSdkHelper {


    private static boolean sdkInitialized = false;

    private static TTAdConfig buildAdConfig() {
        TTAdConfig adConfig = new TTAdConfig.Builder()
                .appId(AdConfig.getPangleAppId())
                .directDownloadNetworkType()
                .data(buildPersonalAdsConfig(isPersonalAdsOpen()))
                .allowShowNotify(true)
                .debug(false)
                .supportMultiProcess(false)
                .build();
        return adConfig;
    }

    private static void initSdkOnce(TTAdSdk.Callback callback) {
        if (!sdkInitialized) {
            TTAdSdk.init(App.getInstance(), buildAdConfig());
            // The flag is set only after init returns, and isSdkReady needs it as well as the
            // SDK's own ready state.
            sdkInitialized = true;
        }
        startSdk(callback);
    }

    private static void startSdk(TTAdSdk.Callback callback) {
        if (isSdkReady()) {
            if (callback != null) {
                callback.success();
            }
        } else {
            // The caller's callback is wrapped so that a null callback is allowed; results are
            // passed on unchanged.
            TTAdSdk.start(new TTAdSdk.Callback() {
                @Override
                public void success() {
                    if (callback != null) {
                        callback.success();
                    }
                }

                @Override
                public void fail(int code, String msg) {
                    if (callback != null) {
                        callback.fail(code, msg);
                    }
                }
            });
        }
    }

    public static TTAdManager getAdManager() {
        return TTAdSdk.getAdManager();
    }

    // "1" turns personalized ads on, "0" turns them off
    private static String buildPersonalAdsConfig(boolean isAdsOpen) {
        // For true the result is [{"name":"personal_ads_type","value":"1"}]. If building the JSON
        // throws, the trace is printed and the initial value is returned.
        String data = "";
        try {
            JSONArray jSONArray = new JSONArray();
            JSONObject jSONObject = new JSONObject();
            jSONObject.put("name", "personal_ads_type");
            jSONObject.put("value", isAdsOpen ? "1" : "0");
            jSONArray.put(jSONObject);
            data = jSONArray.toString();
        } catch (Exception e) {
            e.printStackTrace();
        }
        return data;
    }

    public static boolean isPersonalAdsOpen() {
        SharedPreferences sharedPreferences = App.getInstance().getSharedPreferences("ADNotice", Context.MODE_PRIVATE);
        // Defaults to true when the user has never made a choice.
        boolean isPersonAds = sharedPreferences.getBoolean("isOpen", true);
        return isPersonAds;
    }

    public static void initAdSdk(TTAdSdk.Callback callback) {
        initSdkOnce(callback);
    }

    public static boolean isSdkReady() {
        return sdkInitialized && TTAdSdk.isSdkReady();
    }

    public static void setPersonalAdsEnabled(boolean enabled) {
        SharedPreferences sharedPreferences = App.getInstance().getSharedPreferences("ADNotice", Context.MODE_PRIVATE);
        // The choice is saved first, with apply writing it in the background, then a config
        // carrying only the data string is pushed to the running SDK.
        sharedPreferences.edit().putBoolean("isOpen", enabled).apply();
        TTAdConfig config = new TTAdConfig.Builder()
                .data(buildPersonalAdsConfig(enabled))
                .build();
        TTAdSdk.updateAdConfig(config);

    }
}
