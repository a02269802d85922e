/*
 * Drives the app under Robolectric as a device would from its home-screen launcher, and reports
 * the screen the app settles on. start resolves the launcher activity and builds it with setup so
 * that it runs through resume. It then keeps advancing the main looper and launching every
 * explicitly addressed activity the app starts, until three seconds of wall time pass with no new
 * one. print then lists the visible texts and renders a picture, of the dialog's window when a
 * dialog is showing. Native graphics mode and the 360 by 640 dp qualifier let the view tree be
 * drawn into a real bitmap.
 */
package com.example.aani.quotescollection;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.content.pm.ResolveInfo;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;


import com.squareup.picasso.PicassoProvider;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;

import java.io.File;
import java.io.FileOutputStream;
import java.time.Duration;

/**
 * The host's part of the README's start command: the system launching the app. It creates the
 * Application from the manifest, starts the LAUNCHER activity with a MAIN intent, runs the main
 * looper until the app settles, follows each activity that the app starts, then prints the screen
 * that shows and saves a picture of it as target/screen.png. Not part of the test run.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h640dp")
public class StartApp {

    @Test
    public void start() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        // Robolectric does not create manifest content providers by itself, and Picasso takes its
        // context from this provider. It is therefore registered by hand, under the authority
        // Picasso declares: the package name plus .com.squareup.picasso.
        Robolectric.setupContentProvider(PicassoProvider.class, app.getPackageName() + ".com.squareup.picasso");
        Intent main = new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER).setPackage(app.getPackageName());
        // resolveActivity gives null when no activity is declared for MAIN and LAUNCHER, which
        // would end in a NullPointerException on the next line.
        ResolveInfo launcher = app.getPackageManager().resolveActivity(main, 0);
        // The resolved class name is set on the intent so that launch can load the class from the
        // intent's component.
        Activity shown = launch(main.setClassName(app, launcher.activityInfo.name));
        // quietSince marks the last activity start, and the loop ends once 3000 ms of real time
        // pass without one. Each pass moves the looper clock 100 ms and sleeps 20 ms so background
        // threads can post their results. A quiet stretch is therefore at most about 150 passes,
        // or about 15 s of looper time.
        long quietSince = System.currentTimeMillis();
        while (System.currentTimeMillis() - quietSince < 3000) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
            Thread.sleep(20);
            Intent next = shadowOf(app).getNextStartedActivity();
            // Intents without a component, such as choosers or links into other apps, are taken
            // off the queue but are not launched, and they do not restart the quiet period.
            if (next != null && next.getComponent() != null) {
                shown = launch(next);
                quietSince = System.currentTimeMillis();
            }
        }
        print(shown);
    }

    private static Activity launch(Intent intent) throws ClassNotFoundException {
        // Class.forName loads the named class, and asSubclass throws ClassCastException if that
        // class is not an Activity.
        Class<? extends Activity> type = Class.forName(intent.getComponent().getClassName()).asSubclass(Activity.class);
        // The intent is passed through so its extras reach the new screen; setup runs create,
        // start and resume and makes the activity visible before it is returned.
        ActivityController<? extends Activity> controller = Robolectric.buildActivity(type, intent).setup();
        System.out.println("started " + type.getName());
        return controller.get();
    }

    private static void print(Activity activity) throws Exception {
        System.out.println("\n== screen: " + activity.getClass().getName());
        // Uses the support action bar's title when the activity has one, and the window title
        // otherwise.
        CharSequence title = activity instanceof AppCompatActivity && ((AppCompatActivity) activity).getSupportActionBar() != null
                ? ((AppCompatActivity) activity).getSupportActionBar().getTitle() : activity.getTitle();
        System.out.println("title: " + title);
        View root = activity.getWindow().getDecorView();
        texts(root);
        // Only a showing dialog counts, and a dismissed latest dialog is ignored. When one is
        // showing, its decor view replaces root, so the picture shows the dialog's window rather
        // than the activity.
        if (ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().isShowing()) {
            System.out.println("dialog on top:");
            root = ShadowDialog.getLatestDialog().getWindow().getDecorView();
            texts(root);
        }
        // The bitmap takes the root's laid-out size, and a root with a width or height of 0 makes
        // createBitmap throw.
        Bitmap bitmap = Bitmap.createBitmap(root.getWidth(), root.getHeight(), Bitmap.Config.ARGB_8888);
        root.draw(new Canvas(bitmap));
        // The path is relative to the working directory, and the target folder must already exist
        // or FileOutputStream fails.
        File file = new File("target/screen.png");
        try (FileOutputStream out = new FileOutputStream(file)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        System.out.println("picture: " + file.getAbsolutePath());
    }

    private static void texts(View view) {
        // An invisible or gone view hides its whole subtree, so nothing below it is printed.
        if (view.getVisibility() != View.VISIBLE) return;
        // Any TextView counts, buttons and edit fields included. Empty ones are skipped, and line
        // breaks become spaces so each text prints on one line.
        if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
            System.out.println("  text: " + ((TextView) view).getText().toString().replace('\n', ' '));
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                texts(((ViewGroup) view).getChildAt(i));
            }
        }
    }
}
