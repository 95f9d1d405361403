/*
 * Robolectric start-up test plus the helpers the other tests share. launch builds the activity
 * named by the package manager's launch intent, as the system would. tab turns the main pager and
 * fetches the page fragment's view, await drains the main looper and polls a condition, and shows
 * searches a view tree for visible text. The test checks the application class, the four tabs and
 * the one banner view, then draws the window with native graphics into target/main.png.
 */
package phone.each.detail;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;
import android.view.View;
import android.widget.FrameLayout;

import com.qmuiteam.qmui.widget.tab.QMUITabSegment;

import java.io.FileOutputStream;

import mobile.move.clone.assistant.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;

/** The start: App, then the manifest's launcher activity, drawn to target/main.png. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class StartTest {

    /** Starts the launcher activity the way the system would. */
    static Activity launch() throws Exception {
        // Null when the manifest names no launcher activity, which ends launch with a
        // NullPointerException.
        Intent launcher = RuntimeEnvironment.getApplication().getPackageManager()
                .getLaunchIntentForPackage(RuntimeEnvironment.getApplication().getPackageName());
        Class<? extends Activity> type = Class.forName(launcher.getComponent().getClassName()).asSubclass(Activity.class);
        Activity activity = Robolectric.buildActivity(type, launcher).setup().get();
        // Runs posted work, such as the ad stub's load callbacks, before the activity is handed
        // back.
        shadowOf(Looper.getMainLooper()).idle();
        return activity;
    }

    /** Shows tab index of the launched main screen and returns its fragment's view. */
    static View tab(Activity main, int index) throws InterruptedException {
        ((androidx.viewpager.widget.ViewPager) main.findViewById(R.id.pager)).setCurrentItem(index);
        await(() -> true);
        // The tag is the one FragmentPagerAdapter gives its pages, so index 3 looks up
        // "android:switcher:" plus the pager id plus ":3"; requireView throws if that fragment has
        // no view.
        return ((androidx.fragment.app.FragmentActivity) main).getSupportFragmentManager()
                .findFragmentByTag("android:switcher:" + R.id.pager + ":" + index).requireView();
    }

    /** Runs what the main thread has queued, then again until ready holds, for up to five seconds. */
    static void await(java.util.function.BooleanSupplier ready) throws InterruptedException {
        shadowOf(Looper.getMainLooper()).idle();
        // At most 100 waits of 50 ms, about five seconds; a condition true after the first idle
        // costs no wait, and one still false at the end fails the assertion below.
        for (int i = 0; i < 100 && !ready.getAsBoolean(); i++) {
            Thread.sleep(50);
            shadowOf(Looper.getMainLooper()).idle();
        }
        assertTrue(ready.getAsBoolean());
    }

    /** Whether view or one of its children shows text. */
    static boolean shows(View view, String text) {
        // Plain TextViews match on a substring and QMUIQQFaceView only on the whole text; a match
        // counts only if it is on screen, so a hidden match gives false for this view.
        if (view instanceof android.widget.TextView && ((android.widget.TextView) view).getText().toString().contains(text)
                || view instanceof com.qmuiteam.qmui.qqface.QMUIQQFaceView && text.equals(((com.qmuiteam.qmui.qqface.QMUIQQFaceView) view).getText().toString())) {
            return view.isShown();
        }
        if (view instanceof android.view.ViewGroup) {
            for (int i = 0; i < ((android.view.ViewGroup) view).getChildCount(); i++) {
                if (shows(((android.view.ViewGroup) view).getChildAt(i), text)) {
                    return true;
                }
            }
        }
        return false;
    }

    @Test
    public void startsOnFourTabsWithABanner() throws Exception {
        assertTrue(RuntimeEnvironment.getApplication() instanceof App);
        Activity activity = launch();
        assertEquals(4, ((QMUITabSegment) activity.findViewById(R.id.tabs)).getTabCount());
        assertEquals(1, ((FrameLayout) activity.findViewById(R.id.bannerView)).getChildCount());

        View window = activity.getWindow().getDecorView();
        // Sized to the laid-out window; createBitmap throws if either side is zero.
        Bitmap picture = Bitmap.createBitmap(window.getWidth(), window.getHeight(), Bitmap.Config.ARGB_8888);
        window.draw(new Canvas(picture));
        // The path is relative to the working directory, and the target folder must already exist.
        try (FileOutputStream out = new FileOutputStream("target/main.png")) {
            // PNG is lossless, so the quality value of 100 is ignored.
            picture.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
    }
}
