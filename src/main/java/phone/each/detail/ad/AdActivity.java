package phone.each.detail.ad;

import android.os.Bundle;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.Nullable;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import phone.each.detail.base.BaseActivity;

/**
 * Activity base that shows banner ads and calls onAdCompleted when the interstitial it asked for
 * closes. Subscribed to EventBus while it is alive, subclasses' subscriptions included.
 */
public abstract class AdActivity extends BaseActivity {
    /** Class name of the activity or fragment that asked for the showing interstitial. */
    public static String adRequester;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        EventBus.getDefault().register(this);
    }

    @Override
    protected void onDestroy() {
        EventBus.getDefault().unregister(this);
        super.onDestroy();
    }

    protected void onAdCompleted() {
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void adClose(AdCloseEvent adCloseEvent) {
        if (getClass().getName().equals(adRequester)) {
            adRequester = null;
            onAdCompleted();
        }
    }

    /** Same rules as AdFragment.loadBannerAd. */
    protected void showBanner(ViewGroup adLayout) {
        if (AdConfig.adMode != 0 && (!AdConfig.isHuawei() || AdConfig.adMode != 4)) {
            if (AdConfig.adLoading) {
                return;
            }
            AdLoader adLoader = AdLoader.getInstance();
            adLoader.setActivity(this);
            adLoader.showBanner(adLayout);
        }
    }

    protected void loadBannerAd(FrameLayout adLayout, FrameLayout adLayout2) {
        showBanner(adLayout);
        showBanner(adLayout2);
    }
}
