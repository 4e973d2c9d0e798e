/*
 * Sets up process-wide state when the application starts. onCreate stores the singleton,
 * initializes analytics, push click handling and a PatternCodec, picks a cache directory and
 * initializes crash logging. It then tracks connectivity and installs an emptied cookie store as
 * the default cookie handler. The results are exposed through static fields such as cachePath and
 * networkAvailable, and through getInstance and getServiceManager. initCachePath must resolve a
 * directory before anything relies on cachePath; if neither cache directory can be resolved, the
 * process exits.
 */
package com.solmero.lender;

import android.app.Application;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.graphics.Typeface;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

import com.solmero.lender.net.RequestUtils;
import com.solmero.lender.net.SynchronizedCookieStore;

import java.io.File;
import java.io.IOException;
import java.net.CookieHandler;
import java.net.CookieManager;
import java.net.CookiePolicy;
import java.util.List;

import solmero.com.R;

import unnamed.AnalyticsHelper;
import unnamed.AppLog;
import unnamed.CrashLogStore;
import unnamed.LocalBroadcastHelper;
import unnamed.PatternCell;
import unnamed.PatternCodec;
import unnamed.PushRegistry;
import unnamed.ToastUtils;

public class DRApplication extends Application {

    private static DRApplication instance;

    public static String cachePath = null;
    private static String logTag = "DRApplication";
    private static boolean appReady = false;

    private PatternCodec serviceManager;
    public static List<PatternCell> registeredItems = null;
    public static boolean networkAvailable;

    public static synchronized DRApplication getInstance() {
        return instance;
    }

    /**
     * Walks every NetworkInfo the ConnectivityManager reports, skipping null entries, and stops at
     * the first connected one; with an empty array the result stays false.
     */
    private boolean isNetworkConnected() {
        boolean netConnect = false;
        ConnectivityManager connectivity = (ConnectivityManager) getSystemService(Context.CONNECTIVITY_SERVICE);

        NetworkInfo[] netWorkInfoArray = connectivity.getAllNetworkInfo();
        for (NetworkInfo item : netWorkInfoArray) {
            if (item != null && item.isConnected()) {
                netConnect = true;
                break;
            }
        }
        return netConnect;
    }

    private void initPreferences() {

    }

    /**
     * The external cache directory is preferred. getExternalCacheDir returns null when external
     * storage is unavailable, and a failed canonical lookup only shows a toast, so both cases fall
     * through to the internal cache.
     */
    private void initCachePath() {
        // Check file system.
        File externalCacheDir = getExternalCacheDir();
        if (externalCacheDir != null) {
            try {
                cachePath = externalCacheDir.getCanonicalPath();
            } catch (IOException ex) {
                ToastUtils.showFormattedToast(this, R.string.app_cannotAccessSdcard, new Object[0]);
                AppLog.logException(ex);
            }
        }
        // Only reached with cachePath still null. Failing here too leaves no usable cache
        // directory, so after a toast and a log the process ends with status 1.
        if (cachePath == null) {
            try {
                cachePath = getCacheDir().getCanonicalPath();
            } catch (IOException ex) {
                ToastUtils.showFormattedToast(this, R.string.app_unableToAccessInternalStorageDevice, new Object[0]);
                AppLog.logException(ex);
                System.exit(1);
            }
        }
    }

    public void setAppReady(boolean appReady) {
        this.appReady = appReady;
    }

    /**
     * Builds a new Typeface from the bundled font asset on every call, so callers that use it
     * repeatedly should keep the result.
     */
    public Typeface loadCustomFont() {
        return Typeface.createFromAsset(getAssets(), "fonts/FZZhengHei.TTF");
    }

    public PatternCodec getServiceManager() {
        return serviceManager;
    }

    public boolean isAppReady() {
        return appReady;
    }

    @Override
    public void onCreate() {
        super.onCreate();
        // Assigned before the rest of onCreate so that getInstance returns this application to
        // anything that runs afterwards.
        instance = this;
        // Init statistics
        AnalyticsHelper.initAnalytics(this);

        PushRegistry.registerClickHandler(this);

        serviceManager = new PatternCodec(this);

        initPreferences();
        initCachePath();

        // A failure to initialize crash logging is only logged, and startup continues.
        try {
            CrashLogStore.init(getApplicationContext());
        } catch (Exception ex) {
            AppLog.logErrorWithThrowable(logTag, "Cannot initialize the CrashHandler.", ex);
        }

        // Any one connected network counts. It is taken here and again on each connectivity
        // change, which reaches the screens as NETWORK_STATE_CHANGED with the extra "available".
        networkAvailable = isNetworkConnected();
        registerReceiver(new BroadcastReceiver() {
            @Override
            public void onReceive(Context context, Intent intent) {
                networkAvailable = isNetworkConnected();
                LocalBroadcastHelper.sendBroadcast(context,
                        new Intent("com.solmero.lender.NETWORK_STATE_CHANGED").putExtra("available", networkAvailable));
            }
        }, new IntentFilter(ConnectivityManager.CONNECTIVITY_ACTION));

        // The store is emptied before it becomes the default cookie handler, so each process start
        // begins with no cookies held in it.
        SynchronizedCookieStore.getInstance().clear();
        // HTTP requests keep their cookies, the session one included, in that store.
        CookieHandler.setDefault(new CookieManager(SynchronizedCookieStore.getInstance(), CookiePolicy.ACCEPT_ALL));
        // Clear the api token.
        RequestUtils.clearAccountSafe(this);
    }
}
