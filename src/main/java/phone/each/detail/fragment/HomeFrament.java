/*
 * Sets up the home tab. The layout's button becomes the receive entry: it starts the interstitial
 * flow inherited from AdFragment, and onAdCompleted then opens WaitingConnectionActivity. Article
 * titles come from string resources. Each bundled HTML article is copied from assets into app
 * storage, and a tap opens that copy in ArticleDetailActivity. A banner is requested into the
 * layout's banner frame.
 */
package phone.each.detail.fragment;

import android.content.Intent;
import android.view.View;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ListView;

import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.nio.file.Files;
import java.nio.file.StandardCopyOption;
import java.util.ArrayList;
import java.util.List;

import mobile.move.clone.assistant.R;

import phone.each.detail.activity.ArticleDetailActivity;
import phone.each.detail.activity.WaitingConnectionActivity;
import phone.each.detail.ad.AdFragment;
import phone.each.detail.entity.ArticleModel;

/**
 * 首页: the 新机接收 entry (an interstitial first, then the receive screen) and the articles that
 * ship in assets/articles, copied to local files for the reader.
 */
public class HomeFrament extends AdFragment {

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_list;
    }

    @Override
    protected void initViews(View root) {
        // The shared fragment_list button is relabelled and made visible for this tab.
        Button receive = root.findViewById(R.id.btn);
        receive.setText("新机接收");
        receive.setVisibility(View.VISIBLE);
        receive.setOnClickListener(v -> showInterstitialAd());
        String[] titles = getResources().getStringArray(R.array.article_titles);
        // The copy runs on every initViews, so the files are refreshed from assets each time the
        // view is built.
        List<ArticleModel> articles = copyArticles(titles);
        ListView list = root.findViewById(R.id.list);
        list.setAdapter(new ArrayAdapter<>(requireContext(), android.R.layout.simple_list_item_1, titles));
        // articles has one entry per title, so position indexes both lists alike.
        list.setOnItemClickListener((parent, view, position, id) -> ArticleDetailActivity.start2(requireContext(), articles.get(position)));
        loadBannerAd((FrameLayout) root.findViewById(R.id.banner));
    }

    /** Article i is assets/articles/(i + 1).html. */
    private List<ArticleModel> copyArticles(String[] titles) {
        File folder = new File(requireContext().getFilesDir(), "articles");
        // The result is not checked; if mkdirs fails, the failure shows up as an IOException in
        // the copy below.
        folder.mkdirs();
        List<ArticleModel> articles = new ArrayList<>();
        for (int i = 0; i < titles.length; i++) {
            File file = new File(folder, (i + 1) + ".html");
            try (InputStream in = requireContext().getAssets().open("articles/" + file.getName())) {
                // REPLACE_EXISTING lets a repeated copy overwrite the earlier file instead of
                // failing.
                Files.copy(in, file.toPath(), StandardCopyOption.REPLACE_EXISTING);
            } catch (IOException e) {
                e.printStackTrace();
            }
            // Added even when the copy failed, which keeps articles aligned with titles; the
            // reader may then get a path with no file behind it. With three titles, the paths end
            // in 1.html, 2.html and 3.html.
            articles.add(new ArticleModel(titles[i], file.getPath()));
        }
        return articles;
    }

    @Override
    protected void onAdCompleted() {
        startActivity(new Intent(requireContext(), WaitingConnectionActivity.class));
    }
}
