/*
 * Stand-in for the init call of QMUI's arch module (not served here), under the name the code
 * uses: d(Application) only keeps the application.
 */
package com.qmuiteam.qmui.arch;

import android.app.Application;

public class g_2 {
    public static Application application;

    public static void d(Application application) {
        g_2.application = application;
    }
}
