/*
 * Robolectric tests of the banner ads on the launched main screen. One checks that picking a word
 * in the banner's dislike dialog removes the banner and closes the dialog. The other checks that
 * ad mode 0 leaves both banner frames empty.
 */
package phone.each.detail;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.widget.FrameLayout;
import android.widget.ListView;

import com.bytedance.sdk.openadsdk.FilterWord;

import mobile.move.clone.assistant.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import phone.each.detail.ad.AdConfig;

@RunWith(RobolectricTestRunner.class)
public class AdTest {

    @Test
    public void aPickedDislikeWordRemovesTheBanner() throws Exception {
        FrameLayout banner = StartTest.launch().findViewById(R.id.bannerView);
        // Clicking the banner's first child is expected to open the dislike dialog, which is then
        // read back as the latest dialog.
        banner.getChildAt(0).performClick();
        ListView words = ShadowDialog.getLatestDialog().findViewById(R.id.lv_dislike_custom);
        assertEquals(3, words.getAdapter().getCount());
        assertEquals("广告太多", ((FilterWord) words.getAdapter().getItem(2)).getName());
        // Position 2 is the third word, the one whose name is checked just above.
        words.performItemClick(null, 2, 2);
        assertEquals(0, banner.getChildCount());
        assertTrue(!ShadowDialog.getLatestDialog().isShowing());
    }

    @Test
    public void adModeZeroAsksForNoBanner() throws Exception {
        // adMode is a static field, so the finally block restores it to keep other tests running
        // in mode 1.
        AdConfig.adMode = 0;
        try {
            Activity main = StartTest.launch();
            assertEquals(0, ((FrameLayout) main.findViewById(R.id.bannerView)).getChildCount());
            assertEquals(0, ((FrameLayout) main.findViewById(R.id.banner)).getChildCount());
        } finally {
            AdConfig.adMode = 1;
        }
    }
}
