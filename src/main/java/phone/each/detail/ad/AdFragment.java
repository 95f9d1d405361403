/*
 * Base fragment that ties screens to the ad loader. It registers with EventBus for its lifetime,
 * shows banner and interstitial ads through the shared AdLoader with its host activity set, and
 * resumes work through onAdCompleted. An interstitial request stores this class name in
 * AdActivity.adRequester, and the close event calls onAdCompleted only on the matching fragment.
 */
package phone.each.detail.ad;

import android.os.Bundle;
import android.view.ViewGroup;

import androidx.annotation.Nullable;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import phone.each.detail.base.BaseFragment;

public abstract class AdFragment extends BaseFragment {
    private boolean adDialogShown = false;

    /**
     * Hook for subclasses to continue after an ad. It also runs directly when no ad is shown.
     */
    protected void onAdCompleted() {
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void adClose(AdCloseEvent adCloseEvent) {
        // 广告关闭 继续后续操作
        if (getClass().getName().equals(AdActivity.adRequester)) {
            // adRequester is cleared before the callback, so a repeated close event does not run
            // onAdCompleted a second time.
            AdActivity.adRequester = null;
            onAdCompleted();
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void adDialogClose(AdDialogCloseEvent adDialogCloseEvent) {
        // 弹窗广告关闭
        if (adDialogShown) {
            adDialogShown = false;
        }
    }

    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        EventBus.getDefault().register(this);
    }

    public void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }

    protected void loadBannerAd(ViewGroup adLayout) {
        // No banner is shown when adMode is 0, or when the channel is huawei and adMode is 4.
        if (AdConfig.adMode != 0 && (!AdConfig.isHuawei() || AdConfig.adMode != 4)) {
            if (AdConfig.adLoading) {
                return;
            }
            AdLoader adLoader = AdLoader.getInstance();
            adLoader.setActivity(requireActivity());
            adLoader.showBanner(adLayout);
        }
    }

    protected void showInterstitialAd() {
        if (AdConfig.adLoading) {
            onAdCompleted();
        } else {
            // remembered so that only this fragment reacts when the ad closes
            AdActivity.adRequester = getClass().getName();
            // On the huawei channel only adMode 2 shows the ad; every other mode continues at
            // once.
            if (AdConfig.adMode != 2 && AdConfig.isHuawei()) {
                onAdCompleted();
            } else {
                AdLoader adLoader = AdLoader.getInstance();
                adLoader.setActivity(requireActivity());
                adLoader.showInterstitial();
            }
        }
    }
}
