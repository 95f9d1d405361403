/*
 * About screen with a titled top bar and a fixed version label; the top bar's right-hand button
 * closes the screen.
 */
package phone.each.detail.activity;

import android.view.View;
import android.widget.TextView;

import butterknife.BindView;

import com.qmuiteam.qmui.widget.QMUITopBarLayout;

import mobile.move.clone.assistant.R;

import phone.each.detail.base.BaseActivity;

public class AboutActivity extends BaseActivity {

    @BindView(R.id.topbar)
    QMUITopBarLayout topBar;

    @BindView(R.id.version)
    TextView version;

    @Override
    protected int getLayoutId() {
        return R.layout.about_ui;
    }

    @Override
    protected void initViews() {
        topBar.setTitle("关于我们");
        // The back arrow sits on the right-hand button, whose click only calls finish.
        topBar.addRightImageButton(R.mipmap.back_white_icon, R.id.topbar_right_btn).setOnClickListener(this::onBackClick);
        version.setText("V1.9");
    }

    private void onBackClick(View v) {
        finish();
    }
}
