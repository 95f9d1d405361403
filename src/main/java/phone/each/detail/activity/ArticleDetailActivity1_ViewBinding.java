/*
 * Assigns ArticleDetailActivity1's top bar, image, text and banner container fields by id from the
 * root view, and nulls them on unbind. Each lookup throws with the quoted field name when the id
 * is missing or the view is of another type.
 */
package phone.each.detail.activity;

import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.qmuiteam.qmui.widget.QMUITopBarLayout;

import mobile.move.clone.assistant.R;

public class ArticleDetailActivity1_ViewBinding implements Unbinder {
    private ArticleDetailActivity1 target;

    @UiThread
    public ArticleDetailActivity1_ViewBinding(ArticleDetailActivity1 articleDetailActivity1, View view) {
        this.target = articleDetailActivity1;
        articleDetailActivity1.topbar = Utils.findRequiredViewAsType(view, R.id.topbar, "field 'topbar'", QMUITopBarLayout.class);
        articleDetailActivity1.img = Utils.findRequiredViewAsType(view, R.id.img, "field 'img'", ImageView.class);
        articleDetailActivity1.content = Utils.findRequiredViewAsType(view, R.id.content, "field 'content'", TextView.class);
        articleDetailActivity1.bannerView = Utils.findRequiredViewAsType(view, R.id.bannerView, "field 'bannerView'", ViewGroup.class);
    }

    /**
     * Clears the four fields and the target; the binding cannot be used after this.
     */
    @Override
    public void unbind() {
        target.topbar = null;
        target.img = null;
        target.content = null;
        target.bannerView = null;
        target = null;
    }
}
