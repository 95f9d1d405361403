/*
 * Shows the memo list. The add button opens AddBwlActivity, and a tap on a memo opens it with that
 * memo's id. The fragment stays registered with EventBus from onCreate to onDestroy. reload
 * rebuilds the list from every stored memo, both when the view is built and on each RefshEvent.
 */
package phone.each.detail.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.ListView;

import androidx.annotation.Nullable;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import org.litepal.LitePal;

import java.util.ArrayList;
import java.util.List;

import mobile.move.clone.assistant.R;

import phone.each.detail.activity.AddBwlActivity;
import phone.each.detail.base.BaseFragment;
import phone.each.detail.entity.Bwlmodel;
import phone.each.detail.entity.event.RefshEvent;

/** 工具: the memo book. Lists the memos by title and reloads when one is saved. */
public class ToolFrament extends BaseFragment {
    /**
     * Set in initViews. reload reads it, so reload must not run before the view is built.
     */
    private ListView list;
    /**
     * Replaced on each reload. The adapter's titles follow this list's order, so a tapped position
     * picks the matching memo.
     */
    private List<Bwlmodel> notes = new ArrayList<>();

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Registered for the whole fragment lifetime, so saves made in AddBwlActivity are heard
        // while that activity is on top.
        EventBus.getDefault().register(this);
    }

    @Override
    public void onDestroy() {
        EventBus.getDefault().unregister(this);
        super.onDestroy();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_list;
    }

    @Override
    protected void initViews(View root) {
        Button add = root.findViewById(R.id.btn);
        add.setText("添加备忘录");
        add.setVisibility(View.VISIBLE);
        add.setOnClickListener(v -> startActivity(new Intent(requireContext(), AddBwlActivity.class)));
        list = root.findViewById(R.id.list);
        list.setOnItemClickListener((parent, view, position, id) -> {
            Intent intent = new Intent(requireContext(), AddBwlActivity.class);
            // The id makes AddBwlActivity edit that memo instead of adding one; an add intent
            // carries no id.
            intent.putExtra("id", notes.get(position).getId());
            startActivity(intent);
        });
        // Loads the first list directly; reload never reads its event argument.
        reload(null);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void reload(RefshEvent event) {
        // Reads every memo each time, so any change to the stored memos shows up.
        notes = LitePal.findAll(Bwlmodel.class);
        List<String> titles = new ArrayList<>();
        for (Bwlmodel note : notes) {
            titles.add(note.getTitle());
        }
        // A new adapter replaces the old one on every reload.
        list.setAdapter(new ArrayAdapter<>(list.getContext(), android.R.layout.simple_list_item_1, titles));
    }
}
