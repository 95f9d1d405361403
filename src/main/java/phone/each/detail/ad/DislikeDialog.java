/*
 * Custom dislike dialog for the ad SDK. It flattens the filter words from DislikeInfo into one
 * list of leaf options and shows them as centered text rows in the list view whose id it reports.
 * On a tap it closes itself and hands the chosen word to the registered listener. The constructor
 * calls dislikeInfo.getFilterWords, so it needs a non-null DislikeInfo.
 */
package phone.each.detail.ad;

import android.content.Context;
import android.graphics.Color;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.bytedance.sdk.openadsdk.DislikeInfo;
import com.bytedance.sdk.openadsdk.FilterWord;
import com.bytedance.sdk.openadsdk.PersonalizationPrompt;
import com.bytedance.sdk.openadsdk.TTDislikeDialogAbstract;
import com.bytedance.sdk.openadsdk.dislike.TTDislikeListView;

import java.util.ArrayList;
import java.util.List;

import mobile.move.clone.assistant.R;

public class DislikeDialog extends TTDislikeDialogAbstract {
    /**
     * Always a list once built, possibly empty, holding only words without second options.
     */
    final List<FilterWord> filterWords;
    final PersonalizationPrompt personalizationPrompt;
    final DislikeInfo dislikeInfo;
    private OnFilterWordSelectedListener itemClickListener;

    public DislikeDialog(@NonNull Context context, DislikeInfo dislikeInfo) {
        super(context);
        this.dislikeInfo = dislikeInfo;
        this.filterWords = flattenFilterWords(dislikeInfo.getFilterWords());
        this.personalizationPrompt = dislikeInfo.getPersonalizationPrompt();
    }

    /**
     * Recurses into second options and keeps only leaves, in order: A, then B with options B1 and
     * B2, gives A, B1, B2. A null list yields an empty list.
     */
    private List<FilterWord> flattenFilterWords(List<FilterWord> list) {
        List<FilterWord> result = new ArrayList<>();
        if (list != null) {
            for (FilterWord filterWord : list) {
                if (filterWord.hasSecondOptions()) {
                    result.addAll(flattenFilterWords(filterWord.getOptions()));
                } else {
                    result.add(filterWord);
                }
            }
        }
        return result;
    }

    public void setItemClickListener(OnFilterWordSelectedListener listener) {
        this.itemClickListener = listener;
    }

    public void setDislikeDismissListener(OnDislikeDismissListener listener) {
    }

    @Override
    public int getLayoutId() {
        return R.layout.dlg_dislike_custom;
    }

    @Override
    public ViewGroup.LayoutParams getLayoutParams() {
        return null;
    }

    @Override
    public int[] getTTDislikeListViewIds() {
        return new int[]{R.id.lv_dislike_custom};
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        TTDislikeListView lvDislikeCustom = findViewById(R.id.lv_dislike_custom);
        FilterWordAdapter dislikeAdapter = new FilterWordAdapter();
        lvDislikeCustom.setAdapter(dislikeAdapter);
        lvDislikeCustom.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // The dialog is dismissed before the listener runs, so the listener sees it
                // already closed.
                dismiss();
                if (itemClickListener != null) {
                    FilterWord itemWord = null;
                    // If reading or casting the item throws, the listener still runs, with null.
                    try {
                        itemWord = (FilterWord) parent.getAdapter().getItem(position);
                    } catch (Throwable ignore) {
                    }
                    itemClickListener.onFilterWordSelected(itemWord);
                }
            }
        });
    }

    public interface OnDislikeDismissListener {
    }

    /**
     * Called with the tapped word, or with null when the item could not be read.
     */
    public interface OnFilterWordSelectedListener {
        void onFilterWordSelected(FilterWord filterWord);
    }

    class FilterWordAdapter extends BaseAdapter {

        @Override
        public int getCount() {
            return filterWords == null ? 0 : filterWords.size();
        }

        @Override
        public Object getItem(int position) {
            return filterWords == null ? null : filterWords.get(position);
        }

        @Override
        public long getItemId(int position) {
            return position;
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            FilterWord filterWord = (FilterWord) getItem(position);
            // Each row is a fresh TextView with 40 pixels of padding on every side, black centered
            // text and the word's name.
            TextView tv = new TextView(getContext());
            tv.setPadding(40, 40, 40, 40);
            tv.setTextColor(Color.BLACK);
            tv.setGravity(Gravity.CENTER);
            tv.setText(filterWord.getName());
            return tv;
        }
    }
}
