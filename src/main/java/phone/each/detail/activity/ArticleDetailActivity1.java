/*
 * Detail screen for an ArticleModel1 passed under the "model" extra. It shows the name as the
 * title, the url field as the body text and the img loaded into the image view by Glide. The
 * right-hand top-bar button closes the screen.
 */
package phone.each.detail.activity;

import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;

import com.bumptech.glide.Glide;
import com.qmuiteam.qmui.widget.QMUITopBarLayout;

import mobile.move.clone.assistant.R;

import phone.each.detail.ad.AdActivity;
import phone.each.detail.entity.ArticleModel1;

public class ArticleDetailActivity1 extends AdActivity {
    @BindView(R.id.topbar)
    QMUITopBarLayout topbar;
    @BindView(R.id.img)
    ImageView img;

    @BindView(R.id.content)
    TextView content;
    @BindView(R.id.bannerView)
    ViewGroup bannerView;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_tab2_ui;
    }


    @Override
    protected void initViews() {
        ArticleModel1 articleModel = (ArticleModel1) getIntent().getSerializableExtra("model");
        topbar.setTitle(articleModel.name);
        content.setText(articleModel.url);

        // Glide loads asynchronously and ties the request to this activity's lifecycle.
        Glide.with(this).load(articleModel.img).into(img);

        topbar.addRightImageButton(R.mipmap.back_white_icon, R.id.topbar_right_btn).setOnClickListener(this::onBackClick);
    }

    private void onBackClick(View v) {
        finish();
    }
}
