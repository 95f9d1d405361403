/*
 * Robolectric tests of the two article readers. open taps an item on a tab of the launched main
 * screen, catches the started intent and builds the target screen from it. The tests check the
 * HTML reader's title, loaded markup and back button, and its failure tip for an unreadable file.
 * They also check a card screen's title, text, image and close button.
 */
package phone.each.detail;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.widget.ImageView;
import android.widget.ListView;

import mobile.move.clone.assistant.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowWebView;

import phone.each.detail.activity.ArticleDetailActivity;
import phone.each.detail.activity.ArticleDetailActivity1;
import phone.each.detail.entity.ArticleModel;

@RunWith(RobolectricTestRunner.class)
public class ArticleTest {

    /** Taps item position of the list on tab, and opens the screen it starts. */
    private static <T extends Activity> T open(int tab, int position, Class<T> screen) throws Exception {
        Activity main = StartTest.launch();
        ListView list = StartTest.tab(main, tab).findViewById(R.id.list);
        // Robolectric does not start the next activity itself, so its intent is fetched and the
        // screen is built by hand.
        list.performItemClick(null, position, position);
        Intent intent = shadowOf(main).getNextStartedActivity();
        // setup drives the new screen through create, start and resume.
        return Robolectric.buildActivity(screen, intent).setup().get();
    }

    @Test
    public void showsTheCleanedArticle() throws Exception {
        // First article on the home tab.
        ArticleDetailActivity reader = open(0, 0, ArticleDetailActivity.class);
        assertTrue(StartTest.shows(reader.getWindow().getDecorView(), "换机前要备份什么"));
        ShadowWebView web = shadowOf((android.webkit.WebView) reader.findViewById(R.id.webView));
        // The page may be loaded after setup returns, so the test waits until loadDataWithBaseURL
        // has been called.
        StartTest.await(() -> web.getLastLoadDataWithBaseURL() != null);
        String html = web.getLastLoadDataWithBaseURL().data;
        assertTrue(html.contains("width=\"100%\"") && html.contains("备份指南"));
        // Links, reply-read markup and inline styles must all be stripped before loading.
        assertFalse(html.contains("href") || html.contains("reply-read") || html.contains("style="));
        // The top bar's back item finishes the reader.
        reader.findViewById(R.id.qmui_topbar_item_left_back).performClick();
        assertTrue(reader.isFinishing());
    }

    @Test
    public void tipsWhenTheFileCannotBeRead() throws Exception {
        // The path names no file, so reading the article fails.
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), ArticleDetailActivity.class)
                .putExtra("model", new ArticleModel("缺失", "/no/such/article.html"));
        ArticleDetailActivity reader = Robolectric.buildActivity(ArticleDetailActivity.class, intent).setup().get();
        // The failure tip appears in a dialog, and nothing is loaded into the web view.
        StartTest.await(() -> StartTest.shows(ShadowDialog.getLatestDialog().getWindow().getDecorView(), "加载失败，请重试！"));
        assertTrue(shadowOf((android.webkit.WebView) reader.findViewById(R.id.webView)).getLastLoadDataWithBaseURL() == null);
    }

    @Test
    public void showsACard() throws Exception {
        // Second card on the articles tab.
        ArticleDetailActivity1 card = open(1, 1, ArticleDetailActivity1.class);
        assertTrue(StartTest.shows(card.getWindow().getDecorView(), "传输变慢怎么办"));
        assertTrue(StartTest.shows(card.getWindow().getDecorView(), "关闭其他占用网络的应用"));
        ImageView image = card.findViewById(R.id.img);
        // Awaited rather than checked at once, so the image may arrive after setup.
        StartTest.await(() -> image.getDrawable() != null);
        // The top bar's right button closes the card screen.
        card.findViewById(R.id.topbar_right_btn).performClick();
        assertTrue(card.isFinishing());
    }
}
