/*
 * Sets up app-wide services when a process of the app starts. onCreate checks whether it is in the
 * main process by comparing the current pid's process name with the package name. Only there does
 * it initialise the ad network and write 15 under AppConstants.PREF_KEY. The metrics library is
 * configured and activated in every process, after that check.
 */
package com.example.aani.quotescollection;

import android.app.ActivityManager;
import android.app.Application;
import android.content.Context;

import com.yandex.metrica.YandexMetrica;
import com.yandex.metrica.YandexMetricaConfig;

import app.AppConstants;
import app.prefs.SettingsStore;
import app.ads2.AdNetworkInitializer;

public class AppClassUtils extends Application {

    /**
     * Returns false when no process name is found, because equals with a null argument returns
     * false.
     */
    private boolean isMainProcess() {
        String packageName = this.getPackageName();
        String processName = getCurrentProcessName();
        return packageName.equals(processName);
    }

    /**
     * Scans the running processes for this pid and returns null when none matches.
     */
    public String getCurrentProcessName() {
        int pid = android.os.Process.myPid();
        ActivityManager manager = (ActivityManager) getSystemService(Context.ACTIVITY_SERVICE);
        for (ActivityManager.RunningAppProcessInfo processInfo : manager.getRunningAppProcesses()) {
            if (processInfo.pid == pid)
                return processInfo.processName;
        }
        return null;
    }

    @Override
    public void onCreate() {
        super.onCreate();
        if (isMainProcess()) {
            AdNetworkInitializer.initialize(this);
            SettingsStore settingsStore = new SettingsStore(this);
            // This runs on every main-process start, so any other value stored under this key is
            // overwritten.
            settingsStore.putInt(AppConstants.PREF_KEY, 15);
        }
        // Creating an extended library configuration.
        YandexMetricaConfig config = YandexMetricaConfig.newConfigBuilder("YOUR_APPMETRICA_API_KEY")
                .withLogs()
                .withCrashReporting(true)
                .withAppVersion("15.0")
                .build();
        // Initializing the AppMetrica SDK.
        YandexMetrica.activate(this, config);
        // Automatic tracking of user activity.
        YandexMetrica.enableActivityAutoTracking(this);
    }
}
