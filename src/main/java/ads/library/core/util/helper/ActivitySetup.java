/*
 * Gives a full-screen ad activity the app's AppTheme in one static call. It has to run before the
 * activity builds its window or views, because a theme only styles what is created after it.
 */
package ads.library.core.util.helper;

import android.app.Activity;

import app.R;

/**
 * Prepares a full-screen ad activity before its window is set up.
 */
public class ActivitySetup {

    /**
     * Gives the activity the app's AppCompat theme without an action bar, whatever theme it was
     * started with, so that a title-less full-screen window can be asked for next.
     */
    public static void apply(Activity activity) {
        activity.setTheme(R.style.AppTheme);
    }
}
