/*
 * Assigns AboutActivity's top bar and version text view from the root view by id, throwing with
 * the field name when a view is missing or of another type.
 */
package phone.each.detail.activity;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.qmuiteam.qmui.widget.QMUITopBarLayout;

import mobile.move.clone.assistant.R;

public class AboutActivity_ViewBinding implements Unbinder {
    private AboutActivity target;

    @UiThread
    public AboutActivity_ViewBinding(AboutActivity aboutActivity, View view) {
        this.target = aboutActivity;
        aboutActivity.topBar = Utils.findRequiredViewAsType(view, R.id.topbar, "field 'topBar'", QMUITopBarLayout.class);
        aboutActivity.version = Utils.findRequiredViewAsType(view, R.id.version, "field 'version'", TextView.class);
    }

    /**
     * Nulls both fields and the target; a second call would dereference the cleared target.
     */
    @Override
    public void unbind() {
        target.topBar = null;
        target.version = null;
        target = null;
    }
}
