/*
 * Feedback form with a description, phone and QQ field plus a two-option radio group. The submit
 * button, bound by id, accepts the form when at least one text field has non-blank content, then
 * shows a confirmation toast and closes. The back button closes without submitting.
 */
package phone.each.detail.activity;

import android.view.View;
import android.widget.EditText;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.OnClick;

import com.qmuiteam.qmui.widget.QMUITopBarLayout;

import mobile.move.clone.assistant.R;

import phone.each.detail.ad.AdActivity;

public class FeedbackActivity extends AdActivity {

    @BindView(R.id.topBar)
    QMUITopBarLayout topBar;

    @BindView(R.id.edit_des)
    EditText editDes;//内容描述

    @BindView(R.id.edit_phone)
    EditText editPhone;//手机号

    @BindView(R.id.edit_qq)
    EditText editQq;

    @BindView(R.id.rg_advice)
    RadioGroup rgAdvice;//问题反馈选项

    @BindView(R.id.rb_advice_check)
    RadioButton rbAdviceCheck;//改进建议

    @BindView(R.id.rb_question_check)
    RadioButton rbQuestionCheck;//问题

    @Override
    protected int getLayoutId() {
        return R.layout.activity_feedback;
    }

    @Override
    protected void initViews() {
        topBar.setTitle("问题反馈");
        topBar.addLeftBackImageButton().setOnClickListener(this::onBackClick);
        rgAdvice.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup group, int checkedId) {
                // Re-checks the button the group reports; ids other than the two options are
                // ignored.
                switch (checkedId) {
                    case R.id.rb_advice_check:
                        rbAdviceCheck.setChecked(true);
                        break;
                    case R.id.rb_question_check:
                        rbQuestionCheck.setChecked(true);
                        break;
                }
            }
        });
    }

    private void onBackClick(View v) {
        finish();
    }

    @OnClick({R.id.btnSubmit})
    public void onViewClick(View v) {
        // Only the submit id is handled, matching the single id listed in @OnClick.
        if (v.getId() == R.id.btnSubmit) {
            String des = editDes.getText().toString();
            String qq = editQq.getText().toString();
            String phone = editPhone.getText().toString();
            // Rejected only when all three fields are blank after trimming; for example, an empty
            // description with QQ "12345" is accepted.
            if (des.trim().isEmpty() && qq.trim().isEmpty() && phone.trim().isEmpty()) {
                Toast.makeText(mContext, "未输入内容", Toast.LENGTH_SHORT).show();
            } else {
                Toast.makeText(mContext, "提交成功", Toast.LENGTH_SHORT).show();
                finish();
            }
        }
    }
}
