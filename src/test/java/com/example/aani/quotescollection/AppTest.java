/*
 * Runs every test in the app's Robolectric environment and serves the files under stubs/config
 * over HTTP on a local port. The static block starts the server once per JVM and points the
 * config.url property at it; startApp then resets the shared static state before each test.
 * saveConfig and file go through the same path as the server, so a test's config edit shows up
 * both in what the app fetches and in what it finds saved. The looper helpers let tests run posted
 * work and wait for background work to finish.
 */
package com.example.aani.quotescollection;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.os.Looper;

import androidx.core.content.FileProvider;

import com.google.gson.Gson;
import com.squareup.picasso.PicassoProvider;
import com.sun.net.httpserver.HttpServer;

import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.io.IOException;
import java.io.OutputStream;
import java.io.UncheckedIOException;
import java.lang.reflect.Field;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.time.Duration;
import java.util.Map;
import java.util.function.BooleanSupplier;
import java.util.function.UnaryOperator;

import app.Constants;
import app.ads.AdManager;
import app.model.AdConfig;
import app.model.AdConfigResponse;
import app.model.AppInfoResponse;
import app.model.AppListResponse;
import app.prefs.SettingsStore;
import com.example.aani.quotescollection.database.DatabaseHelper;

/**
 * Runs the app under Robolectric, with the config stand-in's own files (stubs/config) served from
 * this machine at the address that the "config.url" setting names.
 */
@RunWith(RobolectricTestRunner.class)
public abstract class AppTest {

    /**
     * A relative path, resolved against the directory the tests run from.
     */
    static final Path CONFIG_FILES = Paths.get("stubs/config");
    static final String BASE;
    /** What the server answers: an HTTP status, and an edit of the config it sends. */
    static volatile int status;
    /**
     * Applied only to config.json. Volatile, because the server's handler thread reads it while a
     * test thread writes it.
     */
    static volatile UnaryOperator<String> configEdit;

    static {
        try {
            // Port 0 lets the operating system choose a free port, and BASE records the port it
            // chose.
            HttpServer server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
            BASE = "http://127.0.0.1:" + server.getAddress().getPort();
            server.createContext("/", exchange -> {
                byte[] body = new byte[0];
                // Drops the leading slash, so "/config.json" becomes "config.json" under
                // CONFIG_FILES.
                String name = exchange.getRequestURI().getPath().substring(1);
                // Any status other than 200 gets an empty body.
                if (status == 200) {
                    // JSON goes through file(), so its links and config edit apply. Other files,
                    // such as images, are sent byte for byte.
                    body = name.endsWith(".json") ? file(name).getBytes(StandardCharsets.UTF_8)
                            : Files.readAllBytes(CONFIG_FILES.resolve(name));
                }
                // HttpServer takes -1 to mean no body follows, while 0 would mean a chunked body
                // of unknown length.
                exchange.sendResponseHeaders(status, body.length == 0 ? -1 : body.length);
                try (OutputStream out = exchange.getResponseBody()) {
                    out.write(body);
                }
            });
            server.start();
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
        // Set as the class loads, before the app under test reads config.url.
        System.setProperty("config.url", BASE + "/config.json");
    }

    protected Application app;

    @Before
    public void startApp() throws ReflectiveOperationException {
        app = RuntimeEnvironment.getApplication();
        // Static state carries from one test to the next in the same JVM, so it is put back to the
        // defaults here.
        status = 200;
        configEdit = UnaryOperator.identity();
        AdManager.adsEnabled = true;
        // The system creates the manifest's providers; Robolectric does only when asked.
        Robolectric.setupContentProvider(PicassoProvider.class, app.getPackageName() + ".com.squareup.picasso");
        // FileProvider keeps the folders it first saw, and each test has folders of its own.
        Field roots = FileProvider.class.getDeclaredField("sCache");
        // sCache is a private static map, reached by reflection. Clearing it makes FileProvider
        // read the current test's folders again.
        roots.setAccessible(true);
        ((Map<?, ?>) roots.get(null)).clear();
    }

    /** A stand-in file as the server sends it: its links point at this server. */
    static String file(String name) {
        try {
            // Files name a fixed local address, which is rewritten to the port the server really
            // got.
            String text = new String(Files.readAllBytes(CONFIG_FILES.resolve(name)), StandardCharsets.UTF_8)
                    .replace("http://127.0.0.1:8321", BASE);
            return name.equals("config.json") ? configEdit.apply(text) : text;
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
    }

    /** Saves the stand-in's config, edited, as the splash saves a fetched one. */
    protected void saveConfig(UnaryOperator<String> edit) {
        Gson gson = new Gson();
        configEdit = edit;
        // The saved config is the first app entry in config.json, with the app list and app
        // details attached to it.
        AdConfig config = gson.fromJson(file("config.json"), AdConfigResponse.class).getApps().get(0);
        config.setAppListItems(gson.fromJson(file("applist.json"), AppListResponse.class).getApps());
        config.setAppInfos(gson.fromJson(file("appdetails.json"), AppInfoResponse.class).getApps());
        // Stored under CONFIG_KEY, where the app's screens and AdManager read it.
        new SettingsStore(app).putObject(Constants.CONFIG_KEY, config);
    }

    protected void createDatabase() throws IOException {
        new DatabaseHelper(app).createDatabaseIfNeeded();
    }

    /** Runs the main looper, with time passing, until the condition holds. */
    protected static void waitFor(BooleanSupplier condition) throws InterruptedException {
        // A fifteen-second wall-clock limit, so a condition that never holds fails the test and
        // does not hang it.
        long end = System.currentTimeMillis() + 15000;
        while (!condition.getAsBoolean()) {
            if (System.currentTimeMillis() > end) throw new AssertionError("timed out");
            // Advances the looper's clock by 100 ms to run delayed tasks. The short sleep gives
            // other threads, such as network loads, time to post their results.
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
            Thread.sleep(5);
        }
    }

    protected static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    protected Intent nextStarted() {
        // Removes the intent from the queue of started activities and returns null when none is
        // left, so each call sees the next start only once.
        return shadowOf(app).getNextStartedActivity();
    }

    /** Asserts that the app started the given activity, and starts it as the system would. */
    protected <T extends Activity> T follow(Class<T> type) {
        Intent intent = nextStarted();
        assertNotNull("nothing started", intent);
        assertEquals(type.getName(), intent.getComponent().getClassName());
        // Built from the same intent, so the new activity reads the extras the app passed.
        return Robolectric.buildActivity(type, intent).setup().get();
    }

    protected <T extends Activity> T launch(Class<T> type, Intent intent) {
        return Robolectric.buildActivity(type, intent).setup().get();
    }
}
