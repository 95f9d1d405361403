/*
 * Editor for a single memo that either creates a new one or edits an existing one selected by an
 * "id" intent extra. initViews fills the fields from the database when the extra is present, wires
 * the save button to validate, persist and close, then loads a banner ad. Views are fetched
 * through findCachedView. Saving posts RefshEvent on the default EventBus so subscribers can
 * reload.
 */
package phone.each.detail.activity;

import android.view.View;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.Toast;

import com.qmuiteam.qmui.alpha.QMUIAlphaTextView;
import com.qmuiteam.qmui.widget.QMUITopBarLayout;

import java.util.HashMap;

import mobile.move.clone.assistant.R;

import org.greenrobot.eventbus.EventBus;
import org.litepal.LitePal;

import phone.each.detail.ad.AdActivity;
import phone.each.detail.entity.Bwlmodel;
import phone.each.detail.entity.event.RefshEvent;

public final class AddBwlActivity extends AdActivity {
    /**
     * Raw map from view id to View, created lazily on the first findCachedView call.
     */
    private HashMap viewCache;

    /**
     * Starts as a blank memo and is replaced by the stored record when an id is passed, so save()
     * then writes that same object.
     */
    private Bwlmodel note = new Bwlmodel();

    public final Bwlmodel getNote() {
        return note;
    }

    private long noteId;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_add_bwl;
    }

    @Override
    protected void initViews() {
        ((QMUITopBarLayout)findCachedView(phone.each.detail.R.id.E)).setTitle("备忘录");
        ((QMUITopBarLayout)findCachedView(phone.each.detail.R.id.E)).addLeftBackImageButton().setOnClickListener(new View.OnClickListener() {
            @Override
            public final void onClick(View v) {
                AddBwlActivity.this.finish();
            }
        });
        // Without the extra, the blank memo above stays in place and both fields start empty.
        if(getIntent().hasExtra("id")){
           noteId = getIntent().getLongExtra("id",0);
            note = LitePal.find(Bwlmodel.class,noteId);
            ((EditText)findCachedView(phone.each.detail.R.id.d)).setText(note.getTitle());
            ((EditText)findCachedView(phone.each.detail.R.id.c)).setText(note.getContent());
        }
        ((QMUIAlphaTextView)findCachedView(phone.each.detail.R.id.K)).setOnClickListener(new View.OnClickListener() {
            @Override
            public final void onClick(View v) {
                EditText titleEdit = (EditText)findCachedView(phone.each.detail.R.id.d);
                // Title is checked before content, so with both empty only the title message
                // appears.
                if (titleEdit.getText() == null || titleEdit.getText().length() == 0) {
                    Toast toast = Toast.makeText(AddBwlActivity.this, "标题不能为空", Toast.LENGTH_SHORT);
                    toast.show();
                } else {
                    EditText contentEdit = (EditText)findCachedView(phone.each.detail.R.id.c);
                    if (contentEdit.getText() == null || contentEdit.getText().length() == 0) {
                        Toast toast = Toast.makeText(AddBwlActivity.this, "内容不能为空", Toast.LENGTH_SHORT);
                        toast.show();
                    } else {
                        getNote().setTitle(((EditText)AddBwlActivity.this.findCachedView(phone.each.detail.R.id.d)).getText().toString());
                        getNote().setContent(((EditText)AddBwlActivity.this.findCachedView(phone.each.detail.R.id.c)).getText().toString());
                        getNote().save();
                        AddBwlActivity.this.finish();
                        // The event is posted only after a successful save, never after a rejected
                        // one.
                        EventBus.getDefault().post(new RefshEvent());
                    }
                }
            }
        });
        loadBannerAd((FrameLayout)this.findCachedView(phone.each.detail.R.id.a), (FrameLayout)this.findCachedView(phone.each.detail.R.id.b));
    }

    /**
     * Looks up a view once and reuses it; a view that is not found is stored as null and looked up
     * again on the next call, since a null entry counts as a miss.
     */
    public View findCachedView(int viewId) {
        if(viewCache == null){
            viewCache = new HashMap();
        }

        View view = (View)viewCache.get(viewId);
        if(view == null){
            view = findViewById(viewId);
            viewCache.put(viewId,view);
        }
        return view;
    }

}
