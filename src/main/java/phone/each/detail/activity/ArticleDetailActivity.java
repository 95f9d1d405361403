/*
 * Shows a locally stored article as HTML in a web view. initViews reads an ArticleModel from the
 * "model" extra, titles the top bar with it and reads its file. loadArticle then rewrites the HTML
 * on a worker thread and posts the result back to the UI thread through the top bar. start2 opens
 * this screen with the model attached.
 */
package phone.each.detail.activity;

import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.widget.FrameLayout;

import butterknife.BindView;

import com.qmuiteam.qmui.widget.QMUITopBarLayout;

import mobile.move.clone.assistant.R;

import org.jsoup.Jsoup;
import org.jsoup.nodes.Document;
import org.jsoup.nodes.Element;
import org.jsoup.select.Elements;

import phone.each.detail.ad.AdActivity;
import phone.each.detail.entity.ArticleModel;
import phone.each.detail.util.FileUtil;
import phone.each.detail.view.ProgressWebView;

public class ArticleDetailActivity extends AdActivity {
    @BindView(R.id.topbar)
    QMUITopBarLayout topBar;
    @BindView(R.id.webView)
    ProgressWebView webView;

    @BindView(R.id.bannerView)
    FrameLayout bannerView;

    @Override
    protected int getLayoutId() {
        return R.layout.web_ui;
    }

    @Override
    protected void initViews() {
        topBar.addLeftBackImageButton().setOnClickListener(this::onBackClick);
        ArticleModel articleModel = (ArticleModel) getIntent().getSerializableExtra("model");
        topBar.setTitle(articleModel.title);
        loadArticle(FileUtil.readFile(articleModel.filePath));
    }


    /**
     * The model travels as a Serializable extra under "model", the key initViews reads back.
     */
    public static void start2(Context context, ArticleModel articleModel) {
        Intent i = new Intent(context, ArticleDetailActivity.class);
        i.putExtra("model", articleModel);
        context.startActivity(i);
    }

    private void onBackClick(View v) {
        finish();
    }

    private void loadArticle(String articleHtml) {
        // The loading indicator is hidden on both the success and the failure path.
        showLoading("加载中...");
        new Thread() {
            @Override
            public void run() {
                super.run();
                try {
                    Document doc = Jsoup.parse(articleHtml);
                    // Images lose their inline style and get width 100% with auto height so they
                    // fit the screen width; links lose href, so tapping them goes nowhere.
                    Elements imgs = doc.getElementsByTag("img");
                    for (Element img : imgs) {
                        img.removeAttr("style");
                        img.attr("width", "100%").attr("height", "auto");
                    }

                    Elements as = doc.getElementsByTag("a");
                    for (Element a : as) {
                        a.removeAttr("href");
                    }

                    Elements other = doc.getElementsByClass("reply-read");
                    if (other != null)
                        other.remove();

                    String html = doc.html();
                    // Views may only be touched on the UI thread, so the result is handed over
                    // with topBar.post.
                    topBar.post(new Runnable() {
                        @Override
                        public void run() {
                            hideLoading();
                            // With a null base URL, relative links and image paths have no page
                            // address to resolve against.
                            webView.loadDataWithBaseURL(null, html, "text/html", "utf-8", null);
                        }
                    });

                } catch (Exception e2) {
                    topBar.post(new Runnable() {
                        @Override
                        public void run() {
                            hideLoading();
                            showTip(topBar, "加载失败，请重试！");
                        }
                    });
                }
            }
        }.start();
    }

}
