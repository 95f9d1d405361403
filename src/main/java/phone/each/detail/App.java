/*
 * Application subclass that sets up process-wide services once and exposes itself as a static
 * singleton. Multidex is installed while the base context attaches. onCreate then stores the
 * instance and initializes LitePal, the SDK helpers and the UMConfigure pre-initialization, after
 * which getDownloadPath and showToast are reachable from any component.
 */
package phone.each.detail;

import android.app.Application;
import android.content.Context;
import android.os.Environment;
import android.os.Handler;
import android.os.Message;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.multidex.MultiDex;

import com.qmuiteam.qmui.arch.g_2;
import com.umeng.commonsdk.UMConfigure;

import mobile.move.clone.assistant.R;

import org.litepal.LitePal;

import phone.each.detail.ad.AdConfig;
import phone.each.detail.util.DebugLog;
import phone.each.detail.util.SdkInit;

public class App extends Application {
    /**
     * Null until onCreate runs, so getInstance returns null to anything that runs earlier.
     */
    private static App instance;

    @Override
    protected void attachBaseContext(Context base) {
        super.attachBaseContext(base);
        MultiDex.install(this);
    }

    public static App getInstance() {
        return instance;
    }

    public String getDownloadPath() {
        // Public Downloads directory plus a subfolder named by the app_name string; the folder
        // itself is not created here.
        String path = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOWNLOADS).getAbsolutePath() + "/" + getText(R.string.app_name);
        System.out.println(DebugLog.format(path));
        return path;
    }


    /**
     * 在任意线程调用toast显示
     *
     * @param msg 要显示的string
     */
    public void showToast(String msg) {
        // A new Handler on the main looper is made per call, so handleMessage and the toast run on
        // the UI thread whatever thread called.
        new Handler(getMainLooper()) {
            @Override
            public void handleMessage(@NonNull Message message) {
                super.handleMessage(message);
                Toast.makeText(getInstance(), msg, Toast.LENGTH_SHORT).show();
            }
        }.sendEmptyMessage(0);
    }

    @Override
    public void onCreate() {
        super.onCreate();
        // Set first so the initialization calls below can already reach getInstance.
        instance = this;

        LitePal.initialize(this);
        g_2.d(this);
        SdkInit.init(this);
        /* 预初始化开发者配置，在APP启动后调用，
         * 参数2: 友盟AppKey
         * 参数3: 渠道名称  */
        UMConfigure.preInit(this, AdConfig.appId, getString(R.string.channel));
    }
}
