/*
 * Stand-in for the Pangle ad SDK's banner (see TTAdSdk): a label with the slot id; tapping it opens
 * the dislike dialog it was given.
 */
package com.bytedance.sdk.openadsdk;

import android.content.Context;
import android.graphics.Color;
import android.widget.TextView;

import java.util.Arrays;

public class TTNativeExpressAd {
    private final TextView view;
    private TTDislikeDialogAbstract dislikeDialog;

    TTNativeExpressAd(Context context, String slotId) {
        view = new TextView(context);
        view.setText("AD " + slotId);
        view.setBackgroundColor(Color.LTGRAY);
        view.setOnClickListener(v -> {
            if (dislikeDialog != null) {
                dislikeDialog.show();
            }
        });
    }

    public TextView getExpressAdView() {
        return view;
    }

    public DislikeInfo getDislikeInfo() {
        FilterWord blocked = new FilterWord("屏蔽");
        blocked.getOptions().addAll(Arrays.asList(new FilterWord("内容重复"), new FilterWord("广告太多")));
        return new DislikeInfo(Arrays.asList(new FilterWord("不感兴趣"), blocked));
    }

    public void setDislikeDialog(TTDislikeDialogAbstract dialog) {
        dislikeDialog = dialog;
    }

    public void render() {
    }
}
