/*
 * Fetches banner and full-screen interstitial ads from the ad SDK through AdSdkHelper,
 * initialising the SDK on each request. One shared loader keeps the current activity, the loaded
 * interstitial and whether a show is waiting. showInterstitial either shows the kept ad or starts
 * a load and marks the show pending. When the load ends, the ad shows if auto-show is on or a show
 * was pending. If the load fails while a show is pending, the close events are posted so the
 * requester is not left waiting.
 */
package phone.each.detail.ad;

import android.app.Activity;
import android.view.ViewGroup;

import com.bytedance.sdk.openadsdk.AdSlot;
import com.bytedance.sdk.openadsdk.TTAdNative;
import com.bytedance.sdk.openadsdk.TTAdSdk;
import com.bytedance.sdk.openadsdk.TTFullScreenVideoAd;
import com.bytedance.sdk.openadsdk.TTNativeExpressAd;

import org.greenrobot.eventbus.EventBus;

import java.util.List;

/**
 * Asks the ad SDK (through AdSdkHelper) for banners and interstitials for the activity it was
 * given. An interstitial that closes or cannot be had posts AdCloseEvent and AdDialogCloseEvent.
 */
public class AdLoader {
    /**
     * Created lazily on the first getInstance call. Every caller shares it, so one setActivity or
     * setAutoShow call affects all later requests.
     */
    private static AdLoader instance;
    private Activity activity;
    private boolean autoShow = true;
    /**
     * Set when showInterstitial finds nothing loaded. The next load result then either shows the
     * ad or posts the close events.
     */
    private boolean showPending;
    /**
     * Holds an ad that has loaded but not yet shown. It is cleared as the ad is shown, so each ad
     * shows at most once.
     */
    private TTFullScreenVideoAd interstitial;

    public static AdLoader getInstance() {
        if (instance == null) {
            instance = new AdLoader();
        }
        return instance;
    }

    public void setActivity(Activity activity) {
        this.activity = activity;
    }

    public void setAutoShow(boolean autoShow) {
        this.autoShow = autoShow;
    }

    /** Loads an interstitial for activity; with auto-show off it is kept until showInterstitial. */
    public void attach(Activity activity) {
        setActivity(activity);
        loadInterstitial();
    }

    public void showBanner(ViewGroup container) {
        // Captured now, so a later setActivity call does not change which activity this banner
        // request renders for.
        Activity host = activity;
        AdSdkHelper.initAdSdk(new TTAdSdk.Callback() {
            @Override
            public void success() {
                AdSlot slot = new AdSlot.Builder().setCodeId(AdConfig.getBannerSlotId()).build();
                AdSdkHelper.getAdManager().createAdNative(host).loadBannerExpressAd(slot, new TTAdNative.NativeExpressAdListener() {
                    @Override
                    public void onError(int code, String message) {
                    }

                    @Override
                    public void onNativeExpressAdLoad(List<TTNativeExpressAd> ads) {
                        // An empty result leaves the container as it was.
                        if (ads.isEmpty()) {
                            return;
                        }
                        TTNativeExpressAd ad = ads.get(0);
                        DislikeDialog dislikeDialog = new DislikeDialog(host, ad.getDislikeInfo());
                        // Picking any dislike word empties the container, which removes the
                        // banner.
                        dislikeDialog.setItemClickListener(filterWord -> container.removeAllViews());
                        ad.setDislikeDialog(dislikeDialog);
                        // Cleared first so that a repeated call replaces the old banner instead of
                        // stacking a second one.
                        container.removeAllViews();
                        container.addView(ad.getExpressAdView());
                        ad.render();
                    }
                });
            }

            @Override
            public void fail(int code, String msg) {
            }
        });
    }

    public void showInterstitial() {
        // Nothing is loaded, so the show is marked pending. The load result then shows the ad, or
        // on failure releases the waiting requester.
        if (interstitial == null) {
            showPending = true;
            loadInterstitial();
            return;
        }
        showPending = false;
        TTFullScreenVideoAd ad = interstitial;
        // Taken out of the field before showing, so a second call cannot reshow this ad and starts
        // a fresh load instead.
        interstitial = null;
        // postClose becomes the ad's interaction callback, so closing the ad posts both close
        // events.
        ad.setFullScreenVideoAdInteractionListener(this::postClose);
        ad.showFullScreenVideoAd(activity);
    }

    private void loadInterstitial() {
        AdSdkHelper.initAdSdk(new TTAdSdk.Callback() {
            @Override
            public void success() {
                AdSlot slot = new AdSlot.Builder().setCodeId(AdConfig.getInterstitialSlotId()).build();
                // Reads the activity field when SDK init succeeds, not when the load was
                // requested.
                AdSdkHelper.getAdManager().createAdNative(activity).loadFullScreenVideoAd(slot, new TTAdNative.FullScreenVideoAdListener() {
                    @Override
                    public void onError(int code, String message) {
                        // Sends a load error into the init-failure path below, so both kinds of
                        // failure release a pending show the same way.
                        fail(code, message);
                    }

                    @Override
                    public void onFullScreenVideoAdLoad(TTFullScreenVideoAd ad) {
                        interstitial = ad;
                        // With auto-show off and no show pending, the ad stays in interstitial
                        // until a later showInterstitial call.
                        if (autoShow || showPending) {
                            showInterstitial();
                        }
                    }
                });
            }

            @Override
            public void fail(int code, String msg) {
                // Only a pending show posts the close events; a failed preload stays silent.
                if (showPending) {
                    showPending = false;
                    postClose();
                }
            }
        });
    }

    private void postClose() {
        // AdCloseEvent is posted first. AdActivity.adClose acts only for the class named in
        // adRequester.
        EventBus.getDefault().post(new AdCloseEvent());
        EventBus.getDefault().post(new AdDialogCloseEvent());
    }
}
