/*
 * Base for activities. onCreate sets the layout from getLayoutId, binds the views with ButterKnife
 * and then calls initViews; onDestroy undoes this in reverse order. It also manages one loading
 * dialog at a time and a short-lived tip dialog.
 */
package phone.each.detail.base;

import android.content.Context;
import android.os.Bundle;
import android.view.View;

import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;

import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.qmuiteam.qmui.widget.dialog.QMUITipDialog;

/**
 * Activity base: shows getLayoutId(), binds the views, then calls initViews().
 */
public abstract class BaseActivity extends AppCompatActivity {
    protected Context mContext;
    private Unbinder unbinder;
    private QMUITipDialog loadingDialog;

    protected abstract int getLayoutId();

    protected abstract void initViews();

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mContext = this;
        setContentView(getLayoutId());
        // The layout must be set before binding, because binding looks up views inside it.
        unbinder = ButterKnife.bind(this);
        // Runs last so that subclasses see views that are already bound.
        initViews();
    }

    @Override
    protected void onDestroy() {
        // Dismisses any loading dialog before the views are unbound and the window goes away.
        hideLoading();
        unbinder.unbind();
        super.onDestroy();
    }

    public void showLoading(String msg) {
        // Closes any earlier dialog first, so at most one loading dialog is ever referenced.
        hideLoading();
        loadingDialog = new QMUITipDialog.Builder(this).setIconType(QMUITipDialog.Builder.ICON_TYPE_LOADING).setTipWord(msg).create();
        loadingDialog.show();
    }

    public void hideLoading() {
        if (loadingDialog != null) {
            loadingDialog.dismiss();
            loadingDialog = null;
        }
    }

    /** Shows msg for a moment, anchored to the window of view. */
    public void showTip(View view, String msg) {
        QMUITipDialog tip = new QMUITipDialog.Builder(this).setIconType(QMUITipDialog.Builder.ICON_TYPE_INFO).setTipWord(msg).create();
        tip.show();
        // The tip is dismissed after 1500 ms by a message posted on view.
        view.postDelayed(tip::dismiss, 1500);
    }
}
