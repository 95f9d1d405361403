/*
 * Builds the settings tab. A switch mirrors and updates the personalised-ads setting in
 * AdSdkHelper, and a two-item list opens AboutActivity or FeedbackActivity by position.
 */
package phone.each.detail.fragment;

import android.content.Intent;
import android.view.View;
import android.widget.ArrayAdapter;
import android.widget.ListView;
import android.widget.Switch;

import mobile.move.clone.assistant.R;

import phone.each.detail.activity.AboutActivity;
import phone.each.detail.activity.FeedbackActivity;
import phone.each.detail.ad.AdSdkHelper;
import phone.each.detail.base.BaseFragment;

/** 我的: the personalised-ads switch, About and Feedback. */
public class SettingFragment extends BaseFragment {
    /**
     * Indexed by list position in the same order as the labels: position 0 opens About and
     * position 1 opens Feedback.
     */
    private static final Class<?>[] SCREENS = {AboutActivity.class, FeedbackActivity.class};

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_list;
    }

    @Override
    protected void initViews(View root) {
        Switch adSwitch = root.findViewById(R.id.ad_switch);
        adSwitch.setVisibility(View.VISIBLE);
        // The stored value is set before the listener is attached, so loading it does not write it
        // straight back.
        adSwitch.setChecked(AdSdkHelper.isPersonalAdsOpen());
        adSwitch.setOnCheckedChangeListener((button, checked) -> AdSdkHelper.setPersonalAdsEnabled(checked));
        ListView list = root.findViewById(R.id.list);
        list.setAdapter(new ArrayAdapter<>(requireContext(), android.R.layout.simple_list_item_1, new String[]{"关于我们", "问题反馈"}));
        list.setOnItemClickListener((parent, view, position, id) -> startActivity(new Intent(requireContext(), SCREENS[position])));
    }
}
