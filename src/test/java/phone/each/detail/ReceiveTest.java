/*
 * Robolectric tests of the screen that waits for a sending phone. One test reaches it from the
 * home tab past the interstitial ad, connects to its local port and sends two files, each framed
 * as a writeUTF name, an 8-byte length and the raw bytes. It then checks the log, the saved copies
 * and the history that a new instance shows. The other two check the all-files access prompt and
 * the single warning on an all-zero Wi-Fi address. allowStorage and setWifiAddress only change
 * shadow state, so each test calls them before building the activity, whose state is asserted
 * right after setup.
 */
package phone.each.detail;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.net.wifi.WifiManager;
import android.provider.Settings;
import android.widget.ImageView;
import android.widget.TextView;

import java.io.DataOutputStream;
import java.io.File;
import java.net.InetAddress;
import java.net.Socket;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;

import mobile.move.clone.assistant.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;

import phone.each.detail.activity.WaitingConnectionActivity;
import phone.each.detail.util.FileUtil;

@RunWith(RobolectricTestRunner.class)
public class ReceiveTest {

    /** 新机接收 on the home tab: the interstitial shows, and closing it opens the receive screen. */
    private static Intent openFromHome() throws Exception {
        Activity main = StartTest.launch();
        main.findViewById(R.id.btn).performClick();
        // The ad stub posts its load to the main looper, so the dialog appears only after await
        // has run that queue; the stub labels it "AD " followed by the slot id.
        StartTest.await(() -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().isShowing());
        assertTrue(StartTest.shows(ShadowDialog.getLatestDialog().getWindow().getDecorView(), "AD YOUR_INTERSTITIAL_SLOT_ID"));
        // Dismissing the dialog calls the stub's onAdClose listener, and the receive screen is
        // expected to start only after that, hence the wait on peekNextStartedActivity.
        ShadowDialog.getLatestDialog().dismiss();
        StartTest.await(() -> shadowOf(main).peekNextStartedActivity() != null);
        Intent intent = shadowOf(main).getNextStartedActivity();
        assertEquals(WaitingConnectionActivity.class.getName(), intent.getComponent().getClassName());
        return intent;
    }

    /** All-files access, the app op that the screen checks. */
    private static void allowStorage(boolean allowed) {
        android.app.Application app = RuntimeEnvironment.getApplication();
        // Denial uses MODE_ERRORED rather than MODE_DEFAULT because the permission helper stub
        // reads any non-default mode directly and falls back to checkSelfPermission only on
        // MODE_DEFAULT.
        shadowOf(app.getSystemService(android.app.AppOpsManager.class)).setMode(android.app.AppOpsManager.OPSTR_MANAGE_EXTERNAL_STORAGE,
                android.os.Process.myUid(), app.getPackageName(), allowed ? android.app.AppOpsManager.MODE_ALLOWED : android.app.AppOpsManager.MODE_ERRORED);
    }

    private static void setWifiAddress(String address) throws Exception {
        WifiManager wifi = RuntimeEnvironment.getApplication().getSystemService(WifiManager.class);
        android.net.wifi.WifiInfo info = org.robolectric.shadows.ShadowWifiInfo.newInstance();
        shadowOf(info).setInetAddress(InetAddress.getByName(address));
        shadowOf(wifi).setConnectionInfo(info);
    }

    @Test
    public void receivesTwoFilesAndLogsThem() throws Exception {
        allowStorage(true);
        setWifiAddress("127.0.0.1");
        Activity screen = Robolectric.buildActivity(WaitingConnectionActivity.class, openFromHome()).setup().get();
        // A drawable on the QR view right after setup shows the address was read during setup,
        // which is why setWifiAddress has to come first.
        assertNotNull(((ImageView) screen.findViewById(phone.each.detail.R.id.iv_qr_code)).getDrawable());
        // The latest dialog is still the dismissed interstitial unless the screen opened one of
        // its own, so this checks that no dialog is up with a loopback address.
        assertFalse(ShadowDialog.getLatestDialog().isShowing());

        byte[] photo = {0, 1, 2, (byte) 255, 7};
        Socket socket = null;
        // Makes up to 51 attempts 100 ms apart, about five seconds, because the screen may not
        // accept connections yet right after setup; the failure of the last attempt (i == 50) is
        // rethrown.
        for (int i = 0; socket == null; i++) {
            try {
                socket = new Socket("localhost", FileUtil.PORT);
            } catch (java.io.IOException notYet) {
                if (i == 50) throw notYet;
                Thread.sleep(100);
            }
        }
        try (DataOutputStream out = new DataOutputStream(socket.getOutputStream())) {
            for (String name : new String[]{"photo.jpg", "notes.txt"}) {
                // Worked frame for the second file: writeUTF writes a 2-byte length 9 and the 9
                // bytes of notes.txt, then writeLong(6), since each of the two characters takes 3
                // UTF-8 bytes, then those 6 bytes.
                byte[] data = name.equals("photo.jpg") ? photo : "备忘".getBytes(StandardCharsets.UTF_8);
                out.writeUTF(name);
                out.writeLong(data.length);
                out.write(data);
            }
        }
        TextView log = screen.findViewById(phone.each.detail.R.id.tv_waiting_connection);
        StartTest.await(() -> log.getText().toString().contains("共接收 2 个文件"));
        assertTrue(log.isShown() && log.getText().toString().contains("notes.txt"));
        File folder = new File(App.getInstance().getDownloadPath());
        assertArrayEquals(photo, Files.readAllBytes(new File(folder, "photo.jpg").toPath()));
        assertEquals("备忘", new String(Files.readAllBytes(new File(folder, "notes.txt").toPath()), StandardCharsets.UTF_8));

        // A second instance built with no intent still shows the completed entry, so the record of
        // received files must outlive the first instance.
        Activity reopened = Robolectric.buildActivity(WaitingConnectionActivity.class).setup().get();
        assertTrue(StartTest.shows(reopened.getWindow().getDecorView(), "接收完成：photo.jpg"));
    }

    @Test
    public void asksForStorageThenWaits() throws Exception {
        allowStorage(false);
        setWifiAddress("127.0.0.1");
        ActivityController<WaitingConnectionActivity> controller = Robolectric.buildActivity(WaitingConnectionActivity.class).setup();
        Activity screen = controller.get();
        android.view.View tip = screen.findViewById(phone.each.detail.R.id.tv_tip);
        assertTrue(!tip.isShown() && StartTest.shows(screen.getWindow().getDecorView(), "去授权"));
        // find needs the exact text, while shows only needs a substring; a null result here ends
        // the test with a NullPointerException.
        find(screen.getWindow().getDecorView(), "去授权").performClick();
        Dialog dialog = ShadowDialog.getLatestDialog();
        find(dialog.getWindow().getDecorView(), "授权").performClick();
        assertEquals(Settings.ACTION_MANAGE_APP_ALL_FILES_ACCESS_PERMISSION, shadowOf(screen).getNextStartedActivity().getAction());

        allowStorage(true);
        // Nothing else changes between the two tip checks, so the screen is expected to check the
        // app op again when it resumes.
        controller.pause().resume();
        assertTrue(tip.isShown());
    }

    @Test
    public void warnsOnceWithoutWifi() throws Exception {
        allowStorage(true);
        setWifiAddress("0.0.0.0");
        Activity screen = Robolectric.buildActivity(WaitingConnectionActivity.class).setup().get();
        screen.sendBroadcast(new Intent("android.net.conn.CONNECTIVITY_CHANGE"));
        // A condition that is already true makes await idle the main looper once, which delivers
        // the broadcast.
        StartTest.await(() -> true);
        // Robolectric clears its record of shown dialogs between tests, so this counts only this
        // test's dialogs, and the extra broadcast must not add a second warning.
        assertEquals(1, ShadowDialog.getShownDialogs().size());
        assertTrue(StartTest.shows(ShadowDialog.getLatestDialog().getWindow().getDecorView(), "请连接发送设备热点"));
    }

    /** The innermost view under root that shows text. */
    static android.view.View find(android.view.View root, String text) {
        // Depth-first with children searched before their parent, so the deepest exact match wins
        // and root itself is returned only when no descendant matches.
        if (root instanceof android.view.ViewGroup) {
            for (int i = 0; i < ((android.view.ViewGroup) root).getChildCount(); i++) {
                android.view.View found = find(((android.view.ViewGroup) root).getChildAt(i), text);
                if (found != null) {
                    return found;
                }
            }
        }
        return root instanceof TextView && ((TextView) root).getText().toString().equals(text) ? root : null;
    }
}
