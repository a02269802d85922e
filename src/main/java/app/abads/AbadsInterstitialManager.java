/*
 * Starts the house interstitial activity and gets the caller's close listener into it. The
 * listener does not travel in the Intent. Instead, a one-shot lifecycle callback is registered on
 * the Application before the activity starts. The callback catches the first
 * AaniInterstialActivity created, passes it the listener, and then unregisters itself.
 */
package app.abads;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import app.ads.ConfigManager;
import app.ads.listener.AdCloseListener;
import com.simple.ads_pro.handle.view.AaniInterstialActivity;

/**
 * The house interstitial: AaniInterstialActivity showing one of the promoted apps.
 */
public class AbadsInterstitialManager {

    /**
     * With no promoted apps the listener hears onFailed at once. Otherwise the activity starts
     * and is handed the listener as it is created; its close reports onDismissed.
     */
    public static void show(Context context, final AdCloseListener listener) {
        ConfigManager configManager = new ConfigManager(context);
        // The show is abandoned only when both the promoted list and the app groups are empty; a
        // single entry in either is enough to start the activity.
        if (configManager.getAppList().isEmpty() && configManager.getAppGroups().isEmpty()) {
            listener.onFailed();
            return;
        }
        // The callback is registered on the Application, which hears of every activity's creation,
        // not just the caller's.
        final Application application = (Application) context.getApplicationContext();
        application.registerActivityLifecycleCallbacks(new Application.ActivityLifecycleCallbacks() {
            @Override
            public void onActivityCreated(Activity activity, Bundle savedInstanceState) {
                if (activity instanceof AaniInterstialActivity) {
                    ((AaniInterstialActivity) activity).setCloseListener(listener);
                    // Unregistering on the first match keeps the listener from reaching later
                    // instances and leaves no callback behind.
                    application.unregisterActivityLifecycleCallbacks(this);
                }
            }

            @Override
            public void onActivityStarted(Activity activity) {
            }

            @Override
            public void onActivityResumed(Activity activity) {
            }

            @Override
            public void onActivityPaused(Activity activity) {
            }

            @Override
            public void onActivityStopped(Activity activity) {
            }

            @Override
            public void onActivitySaveInstanceState(Activity activity, Bundle outState) {
            }

            @Override
            public void onActivityDestroyed(Activity activity) {
            }
        });
        // The callback is already in place before this start, so the activity's creation cannot
        // slip past it.
        context.startActivity(new Intent(context, AaniInterstialActivity.class));
    }
}
