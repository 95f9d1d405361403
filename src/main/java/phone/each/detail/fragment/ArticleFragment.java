/*
 * Lists the article cards by name from string resources. A tap opens ArticleDetailActivity1 with a
 * card built from that position's name, text and image.
 */
package phone.each.detail.fragment;

import android.content.Intent;
import android.view.View;
import android.widget.ArrayAdapter;
import android.widget.ListView;

import mobile.move.clone.assistant.R;

import phone.each.detail.activity.ArticleDetailActivity1;
import phone.each.detail.base.BaseFragment;
import phone.each.detail.entity.ArticleModel1;

/** 资讯: the article cards; one opens in ArticleDetailActivity1. */
public class ArticleFragment extends BaseFragment {
    /**
     * Indexed by list position, like card_names and card_texts, so the three arrays must line up
     * item for item. For example, position 0 gets the first name, the first text and card1.
     */
    private static final int[] IMAGES = {R.mipmap.card1, R.mipmap.card2, R.mipmap.card3};

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_list;
    }

    @Override
    protected void initViews(View root) {
        String[] names = getResources().getStringArray(R.array.card_names);
        String[] texts = getResources().getStringArray(R.array.card_texts);
        ListView list = root.findViewById(R.id.list);
        list.setAdapter(new ArrayAdapter<>(requireContext(), android.R.layout.simple_list_item_1, names));
        list.setOnItemClickListener((parent, view, position, id) -> {
            Intent intent = new Intent(requireContext(), ArticleDetailActivity1.class);
            intent.putExtra("model", new ArticleModel1(names[position], texts[position], IMAGES[position]));
            startActivity(intent);
        });
    }
}
