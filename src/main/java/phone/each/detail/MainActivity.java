package phone.each.detail;

import android.graphics.Typeface;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;

import butterknife.BindView;

import com.qmuiteam.qmui.g.e_2;
import com.qmuiteam.qmui.widget.QMUIViewPager;
import com.qmuiteam.qmui.widget.tab.QMUITabSegment;
import com.qmuiteam.qmui.widget.tab.a;
import com.qmuiteam.qmui.widget.tab.c;

import java.util.ArrayList;
import java.util.List;

import mobile.move.clone.assistant.R;

import phone.each.detail.ad.AdActivity;
import phone.each.detail.ad.AdConfig;
import phone.each.detail.ad.AdLoader;
import phone.each.detail.base.BaseFragment;
import phone.each.detail.fragment.ArticleFragment;
import phone.each.detail.fragment.HomeFrament;
import phone.each.detail.fragment.SettingFragment;
import phone.each.detail.fragment.ToolFrament;

/**
 * Main screen with four tabs over a pager. Tab i is paired with fragments.get(i), so tabs and
 * fragments must be added or reordered together.
 */
public class MainActivity extends AdActivity {
    @BindView(R.id.pager)
    QMUIViewPager viewPager;
    @BindView(R.id.tabs)
    QMUITabSegment tabSegment;
    @BindView(R.id.bannerView)
    FrameLayout bannerView;

    private ArrayList<BaseFragment> fragments;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_main;
    }

    @Override
    protected void initViews() {
        // Tabs are added before initViewPager links the pager to the segment.
        overridePendingTransition(R.anim.fade_in, R.anim.fade_out);
        initTabs();
        initViewPager();
        initBanner();
    }

    private void initViewPager() {
        // The order here (home, articles, tools, settings) must match the tab order in initTabs.
        fragments = new ArrayList<>();
        fragments.add(new HomeFrament());
        fragments.add(new ArticleFragment());
        fragments.add(new ToolFrament());
        fragments.add(new SettingFragment());

        viewPager.setAdapter(new TabPagerAdapter(getSupportFragmentManager(), fragments));
        // With swiping off, pages change only through the tab segment.
        viewPager.setSwipeable(false);//禁止viewpager滑动
        tabSegment.M(viewPager, false);
    }

    //初始化tab导航
    private void initTabs() {
        // One builder is reused for all four tabs. Calls made only once carry over to every tab;
        // before each a(this), only the icon pair, the label and the two boolean flags are set
        // again.
        c tb = tabSegment.G();
        tb.j(null, Typeface.DEFAULT_BOLD);
        tb.g(1.0f);
        tb.i(e_2.k(this, 10), e_2.k(this, 10));
        tb.b(false);
        tb.e(ContextCompat.getDrawable(this, R.mipmap.tab1_nor));
        tb.f(ContextCompat.getDrawable(this, R.mipmap.tab1_sel));
        tb.h("首页");
        tb.b(false);
        tb.k(false);
        a item1 = tb.a(this);

        tb.e(ContextCompat.getDrawable(this, R.mipmap.tab2_nor));
        tb.f(ContextCompat.getDrawable(this, R.mipmap.tab2_sel));
        tb.h("资讯");
        tb.b(false);
        tb.k(false);
        a item2 = tb.a(this);

        tb.e(ContextCompat.getDrawable(this, R.mipmap.tab3_nor));
        tb.f(ContextCompat.getDrawable(this, R.mipmap.tab3_sel));
        tb.h("工具");
        tb.b(false);
        tb.k(false);
        a item3 = tb.a(this);

        tb.e(ContextCompat.getDrawable(this, R.mipmap.tab5_nor));
        tb.f(ContextCompat.getDrawable(this, R.mipmap.tab5_sel));
        tb.h("我的");
        tb.b(false);
        tb.k(false);
        a item4 = tb.a(this);

        tabSegment.p(item1);
        tabSegment.p(item2);
        tabSegment.p(item3);
        tabSegment.p(item4);
        tabSegment.A();
    }

    /**
     * Positions map directly to indices of the shared list, so getCount and getItem stay in step
     * with it.
     */
    private class TabPagerAdapter extends FragmentPagerAdapter {
        private List<BaseFragment> items;

        public TabPagerAdapter(@NonNull FragmentManager fm, List<BaseFragment> fs) {
            super(fm);
            this.items = fs;
        }


        @Override
        public int getCount() {
            return items.size();
        }

        @NonNull
        @Override
        public Fragment getItem(int i) {
            return items.get(i);
        }
    }

    //初始化广告
    private void initBanner() {
        // While an ad is loading, the banner is skipped for this launch.
        if (AdConfig.adLoading)
            return;
        // Only in adMode 2 is the shared loader attached here, with auto-show turned off before
        // showBanner runs.
        if (AdConfig.adMode == 2) {
            AdLoader loader = AdLoader.getInstance();
            loader.attach(this);
            loader.setAutoShow(false);
        }
        showBanner(bannerView);
    }
}
