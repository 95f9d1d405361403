/*
 * Home screen that pairs a bottom tab strip with a non-swipeable pager of four fragments and a
 * banner ad. initViews runs tab setup, pager setup and banner setup in that order. The pager's
 * adapter serves the fragments by index, and the tab strip is linked to the pager so tapping a tab
 * changes the page. Tab order in initTabs and fragment order in initViewPager must match, since
 * the two are paired only by position.
 */
package phone.each.detail;

import android.graphics.Typeface;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;

import butterknife.BindView;

import com.qmuiteam.qmui.util.QMUIDisplayHelper;
import com.qmuiteam.qmui.widget.QMUIViewPager;
import com.qmuiteam.qmui.widget.tab.QMUITabSegment;
import com.qmuiteam.qmui.widget.tab.QMUITab;
import com.qmuiteam.qmui.widget.tab.QMUITabBuilder;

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

public class MainActivity extends AdActivity {
    @BindView(R.id.pager)
    QMUIViewPager viewPager;
    @BindView(R.id.tabs)
    QMUITabSegment tabSegment;
    @BindView(R.id.bannerView)
    FrameLayout bannerView;

    /**
     * Kept in tab order: index 0 HomeFrament, 1 ArticleFragment, 2 ToolFrament, 3 SettingFragment.
     */
    private ArrayList<BaseFragment> fragments;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_main;
    }

    @Override
    protected void initViews() {
        overridePendingTransition(R.anim.fade_in, R.anim.fade_out);
        // Tabs are added before the pager is linked, so setupWithViewPager finds the four tabs
        // already in place.
        initTabs();
        initViewPager();
        initBanner();
    }

    private void initViewPager() {
        fragments = new ArrayList<>();
        fragments.add(new HomeFrament());
        fragments.add(new ArticleFragment());
        fragments.add(new ToolFrament());
        fragments.add(new SettingFragment());

        viewPager.setAdapter(new TabPagerAdapter(getSupportFragmentManager(), fragments));
        viewPager.setSwipeable(false);//禁止viewpager滑动
        // With false the strip keeps the tabs built in initTabs rather than taking titles from the
        // adapter, which defines none; tab taps then select the page at the same index.
        tabSegment.setupWithViewPager(viewPager, false);
    }

    //初始化tab导航
    private void initTabs() {
        // One builder is reused for all four tabs. Calls made only once carry over to every tab;
        // before each build(this), only the icon pair, the label and the two boolean flags are set
        // again.
        QMUITabBuilder tb = tabSegment.tabBuilder();
        tb.setTypeface(null, Typeface.DEFAULT_BOLD);
        tb.setSelectedIconScale(1.0f);
        // 10dp converted to pixels is used for both the normal and the selected text size, so
        // selection does not change label size.
        tb.setTextSize(QMUIDisplayHelper.dp2px(this, 10), QMUIDisplayHelper.dp2px(this, 10));
        tb.setDynamicChangeIconColor(false);
        tb.setNormalDrawable(ContextCompat.getDrawable(this, R.mipmap.tab1_nor));
        tb.setSelectedDrawable(ContextCompat.getDrawable(this, R.mipmap.tab1_sel));
        tb.setText("首页");
        tb.setDynamicChangeIconColor(false);
        tb.skinChangeWithTintColor(false);
        QMUITab item1 = tb.build(this);

        tb.setNormalDrawable(ContextCompat.getDrawable(this, R.mipmap.tab2_nor));
        tb.setSelectedDrawable(ContextCompat.getDrawable(this, R.mipmap.tab2_sel));
        tb.setText("资讯");
        tb.setDynamicChangeIconColor(false);
        tb.skinChangeWithTintColor(false);
        QMUITab item2 = tb.build(this);

        tb.setNormalDrawable(ContextCompat.getDrawable(this, R.mipmap.tab3_nor));
        tb.setSelectedDrawable(ContextCompat.getDrawable(this, R.mipmap.tab3_sel));
        tb.setText("工具");
        tb.setDynamicChangeIconColor(false);
        tb.skinChangeWithTintColor(false);
        QMUITab item3 = tb.build(this);

        tb.setNormalDrawable(ContextCompat.getDrawable(this, R.mipmap.tab5_nor));
        tb.setSelectedDrawable(ContextCompat.getDrawable(this, R.mipmap.tab5_sel));
        tb.setText("我的");
        tb.setDynamicChangeIconColor(false);
        tb.skinChangeWithTintColor(false);
        QMUITab item4 = tb.build(this);

        // Added in the same order as the fragments list, so tab n opens page n.
        tabSegment.addTab(item1);
        tabSegment.addTab(item2);
        tabSegment.addTab(item3);
        tabSegment.addTab(item4);
        tabSegment.notifyDataChanged();
    }

    /**
     * Serves the activity's fragment list by position; the count follows the list size, four here.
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
        // While AdConfig.adLoading is set, no banner is requested at all.
        if (AdConfig.adLoading)
            return;
        // When adMode is 2, the shared AdLoader is bound to this activity with automatic display
        // off before showBanner runs.
        if (AdConfig.adMode == 2) {
            AdLoader loader = AdLoader.getInstance();
            loader.attach(this);
            loader.setAutoShow(false);
        }
        showBanner(bannerView);
    }
}
