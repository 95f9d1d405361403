/*
 * Binds FeedbackActivity's seven view fields by id and routes clicks on the submit button to
 * onViewClick. Every lookup throws with the quoted field or method name if the id is missing or
 * the view has another type. unbind clears the fields and the target.
 */
package phone.each.detail.activity;

import android.view.View;
import android.widget.EditText;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.qmuiteam.qmui.widget.QMUITopBarLayout;

import mobile.move.clone.assistant.R;

public class FeedbackActivity_ViewBinding implements Unbinder {
    private FeedbackActivity target;

    @UiThread
    public FeedbackActivity_ViewBinding(FeedbackActivity feedbackActivity, View view) {
        this.target = feedbackActivity;
        feedbackActivity.topBar = Utils.findRequiredViewAsType(view, R.id.topBar, "field 'topBar'", QMUITopBarLayout.class);
        feedbackActivity.editDes = Utils.findRequiredViewAsType(view, R.id.edit_des, "field 'editDes'", EditText.class);
        feedbackActivity.editPhone = Utils.findRequiredViewAsType(view, R.id.edit_phone, "field 'editPhone'", EditText.class);
        feedbackActivity.editQq = Utils.findRequiredViewAsType(view, R.id.edit_qq, "field 'editQq'", EditText.class);
        feedbackActivity.rgAdvice = Utils.findRequiredViewAsType(view, R.id.rg_advice, "field 'rgAdvice'", RadioGroup.class);
        feedbackActivity.rbAdviceCheck = Utils.findRequiredViewAsType(view, R.id.rb_advice_check, "field 'rbAdviceCheck'", RadioButton.class);
        feedbackActivity.rbQuestionCheck = Utils.findRequiredViewAsType(view, R.id.rb_question_check, "field 'rbQuestionCheck'", RadioButton.class);
        // The debouncing listener ignores further clicks until a re-enable it posted to the main
        // thread has run, so a fast double tap calls onViewClick once. The button is not stored in
        // a field, so unbind leaves this listener attached.
        Utils.findRequiredView(view, R.id.btnSubmit, "method 'onViewClick'").setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                // Passes the clicked view so onViewClick can check its id.
                feedbackActivity.onViewClick(view);
            }
        });
    }

    @Override
    public void unbind() {
        target.topBar = null;
        target.editDes = null;
        target.editPhone = null;
        target.editQq = null;
        target.rgAdvice = null;
        target.rbAdviceCheck = null;
        target.rbQuestionCheck = null;
        target = null;
    }
}
