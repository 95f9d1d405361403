/*
 * Shows the receiving side of a file transfer. Once storage access passes the j0.f checks,
 * startWaiting shows this device's Wi-Fi IP as a QR code, starts the shared receive server on a
 * background thread and listens for connectivity changes to redraw the code. Incoming
 * ReceiveFileEvent messages replace the waiting panel with a scrolling log. State shared with the
 * server lives in static FileUtil fields (serverStarted, receiveStatus, receiveLog,
 * waitingPageClosed), so it outlives this activity instance.
 */
package phone.each.detail.activity;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.net.wifi.WifiManager;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.RequiresApi;
import androidx.core.content.ContextCompat;

import com.king.zxing.util.CodeUtils;
import com.qmuiteam.qmui.widget.QMUIEmptyView;
import com.qmuiteam.qmui.widget.QMUITopBarLayout;
import com.qmuiteam.qmui.widget.dialog.QMUIDialog;
import com.qmuiteam.qmui.widget.dialog.QMUIDialogAction;

import d.c.a.j0;

import java.util.HashMap;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import phone.each.detail.R;
import phone.each.detail.ad.AdActivity;
import phone.each.detail.entity.event.ReceiveFileEvent;
import phone.each.detail.util.FileUtil;
import phone.each.detail.util.PermissionHelper;

public final class WaitingConnectionActivity extends AdActivity {
    /**
     * Set while the no-network dialog is on screen so that repeated connectivity broadcasts do not
     * stack a second copy; cleared when the user taps its button.
     */
    private boolean noWifiDialogShown;
    private HashMap<Integer, View> viewCache;
    private WifiManager wifiManager;
    /**
     * Kept so onDestroy can unregister it, and reset to null there so a second teardown does not
     * unregister twice.
     */
    private BroadcastReceiver networkReceiver;


    private final void registerNetworkReceiver() {
        // Any connectivity change may give the device a new address, so the QR code is rebuilt
        // from the current Wi-Fi IP on every such broadcast.
        BroadcastReceiver receiver = new BroadcastReceiver() {
            public void onReceive(Context context, Intent intent) {
                if ("android.net.conn.CONNECTIVITY_CHANGE".equals(intent.getAction())) {
                    WaitingConnectionActivity.this.updateQrCode();
                }
            }
        };
        this.networkReceiver = receiver;
        IntentFilter intentFilter = new IntentFilter();
        intentFilter.addAction("android.net.conn.CONNECTIVITY_CHANGE");
        registerReceiver(this.networkReceiver, intentFilter);
    }

    @RequiresApi(api = 23)
    private final void startWaiting() {
        findCachedViewById(R.id.tv_tip).setVisibility(View.VISIBLE);
        ((QMUIEmptyView) findCachedViewById(R.id.empty_view)).hide();
        this.wifiManager = getSystemService(WifiManager.class);
        updateQrCode();
        startReceiveServer();
        // When FileUtil.receiveStatus equals 1, the log panel is shown and filled from
        // FileUtil.receiveLog instead of the waiting panel; the visibility check keeps an already
        // visible log from being refilled.
        if (FileUtil.receiveStatus == 1) {
            ScrollView scrollView = (ScrollView) findCachedViewById(R.id.sl_waiting_connection);
            if (scrollView.getVisibility() != View.VISIBLE) {
                findCachedViewById(R.id.ll_waiting_connection).setVisibility(View.GONE);
                scrollView.setVisibility(View.VISIBLE);
                ((TextView) findCachedViewById(R.id.tv_waiting_connection)).setText(FileUtil.receiveLog);
                ((TextView) findCachedViewById(R.id.tv_waiting_connection)).post(new Runnable() {
                    // The scroll is posted so it runs after the new text has been laid out;
                    // scrolling at once would stop at the old bottom.
                    public final void run() {
                        ((ScrollView) WaitingConnectionActivity.this.findCachedViewById(R.id.sl_waiting_connection)).fullScroll(View.FOCUS_DOWN);
                    }
                });
            }
        }
        registerNetworkReceiver();
    }

    private final void startReceiveServer() {
        // The flag is static and set before the thread starts, so later calls from this or any
        // other instance return without starting a second server; nothing here resets it.
        if (!FileUtil.serverStarted) {
            FileUtil.serverStarted = true;
            new Thread(() -> FileUtil.startServer()).start();
        }
    }

    // Shows the device's Wi-Fi IP as a QR code for the sending device to scan
    private final void updateQrCode() {
        if (this.wifiManager != null) {
            int ipAddress = this.wifiManager.getConnectionInfo().getIpAddress();
            // The int holds the address lowest byte first, so bytes are read from low to high:
            // 0x0101A8C0 becomes 192.168.1.1. Masking with 255 also drops the sign bits that >>
            // copies in when the top byte is 128 or more.
            String str = (ipAddress & 255) + "." + ((ipAddress >> 8) & 255) + "." + ((ipAddress >> 16) & 255) + "." + ((ipAddress >> 24) & 255);
            System.out.println("WaitingConnection: " + str);
            ((ImageView) findCachedViewById(R.id.iv_qr_code)).setImageBitmap(CodeUtils.createQRCode(str, 800, ContextCompat.getColor(this, mobile.move.clone.assistant.R.color.colorPrimary)));
            if ("0.0.0.0".equals(str) && !this.noWifiDialogShown) {
                this.noWifiDialogShown = true;
                QMUIDialog.MessageDialogBuilder builder = new QMUIDialog.MessageDialogBuilder(this);
                builder.setMessage("请连接发送设备热点或在同一无线网络下，否则无法传输！");
                builder.setCanceledOnTouchOutside(false);
                builder.setCancelable(false);
                builder.addAction("知道了", new QMUIDialogAction.ActionListener() {
                    @Override
                    public final void onClick(QMUIDialog dialog, int index) {
                        // Clearing the flag lets the dialog appear again on a later connectivity
                        // change if the address is still 0.0.0.0.
                        WaitingConnectionActivity.this.noWifiDialogShown = false;
                        dialog.dismiss();
                    }
                });
                builder.show();
            }
        }
    }

    /**
     * A null lookup result is stored but then treated as a miss, so views that are not found are
     * searched for again on every call.
     */
    public View findCachedViewById(int id) {
        if (this.viewCache == null) {
            this.viewCache = new HashMap<>();
        }
        View view = this.viewCache.get(id);
        if (view == null) {
            view = findViewById(id);
            this.viewCache.put(id, view);
        }
        return view;
    }

    @Override
    protected int getLayoutId() {
        return mobile.move.clone.assistant.R.layout.activity_waiting_connection;
    }

    /**
     * Runs on the main thread. The first event switches from the waiting panel to the log and
     * clears any earlier text; each event then appends its info and scrolls to the bottom.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public final void doReceiveFileEvent(ReceiveFileEvent receiveFileEvent) {
        ScrollView scrollView = (ScrollView) findCachedViewById(R.id.sl_waiting_connection);
        if (scrollView.getVisibility() != View.VISIBLE) {
            findCachedViewById(R.id.ll_waiting_connection).setVisibility(View.GONE);
            scrollView.setVisibility(View.VISIBLE);
            ((TextView) findCachedViewById(R.id.tv_waiting_connection)).setText("");
        }
        ((TextView) findCachedViewById(R.id.tv_waiting_connection)).append(receiveFileEvent.getInfo());
        ((TextView) findCachedViewById(R.id.tv_waiting_connection)).post(new Runnable() {
            public final void run() {
                ((ScrollView) WaitingConnectionActivity.this.findCachedViewById(R.id.sl_waiting_connection)).fullScroll(View.FOCUS_DOWN);
            }
        });
    }

    @Override
    @RequiresApi(api = 23)
    protected void initViews() {
        ((QMUITopBarLayout) findCachedViewById(R.id.top_bar)).setTitle("新机接收");
        FileUtil.waitingPageClosed = false;
        ((QMUITopBarLayout) findCachedViewById(R.id.top_bar)).addLeftBackImageButton().setOnClickListener(new View.OnClickListener() {
            public final void onClick(View view) {
                WaitingConnectionActivity.this.finish();
            }
        });
        loadBannerAd((FrameLayout) findCachedViewById(R.id.banner_view), (FrameLayout) findCachedViewById(R.id.banner_view2));
        // Either permission name passing j0.f is enough to start. Otherwise an empty view offers a
        // button that explains the need and then requests MANAGE_EXTERNAL_STORAGE through
        // PermissionHelper.
        if (j0.f(this, "android.permission.MANAGE_EXTERNAL_STORAGE") || j0.f(this, "android.permission.WRITE_EXTERNAL_STORAGE")) {
            startWaiting();
        } else {
            ((QMUIEmptyView) findCachedViewById(R.id.empty_view)).show(false, "未授予访问存储权限，无法访问本地" + getTitle() + "！", "", "去授权", new View.OnClickListener() {
                public final void onClick(View view) {
                    QMUIDialog.MessageDialogBuilder builder = new QMUIDialog.MessageDialogBuilder(WaitingConnectionActivity.this);
                    builder.setTitle("授权提醒：使用该功能需要以下权限：");
                    builder.setMessage("存储权限/照片权限说明:用于在传输文件场景中读取和写入相册和文件内容");
                    builder.addAction("取消", new QMUIDialogAction.ActionListener() {
                        @Override
                        public final void onClick(QMUIDialog dialog, int index) {
                            dialog.dismiss();
                        }
                    });
                    builder.addAction(0, "授权", QMUIDialogAction.ACTION_PROP_NEGATIVE, new QMUIDialogAction.ActionListener() {
                        @Override
                        public final void onClick(QMUIDialog dialog, int index) {
                            PermissionHelper.requestPermission(WaitingConnectionActivity.this, new PermissionHelper.Callback() {
                                @Override
                                public final void onGranted() {
                                    ((QMUIEmptyView) WaitingConnectionActivity.this.findCachedViewById(R.id.empty_view))
                                            .show(true, "正在加载...", null, null, null);
                                    // startWaiting hides the empty view again, so the loading
                                    // state just set lasts only until it runs.
                                    WaitingConnectionActivity.this.startWaiting();
                                }
                            }, "android.permission.MANAGE_EXTERNAL_STORAGE");
                            dialog.dismiss();
                        }
                    });
                    builder.show();
                }
            });
        }
    }

    @Override
    protected void onDestroy() {
        // Set first, before super.onDestroy, so the shared flag already reports the page as closed
        // for the rest of teardown.
        FileUtil.waitingPageClosed = true;
        super.onDestroy();
        if (this.networkReceiver != null) {
            unregisterReceiver(this.networkReceiver);
            this.networkReceiver = null;
        }
    }

    @Override
    @RequiresApi(api = 23)
    protected void onAdCompleted() {
        // Resumes after an ad closes. Only the MANAGE_EXTERNAL_STORAGE name is checked here,
        // unlike initViews, which also accepts WRITE_EXTERNAL_STORAGE.
        super.onAdCompleted();
        if (j0.f(this, "android.permission.MANAGE_EXTERNAL_STORAGE")) {
            startWaiting();
        }
    }
}
