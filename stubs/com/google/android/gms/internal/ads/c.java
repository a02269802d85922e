package com.google.android.gms.internal.ads;

/**
 * Stand-in for the Google Mobile Ads SDK, which no registry here serves: no network work; see
 * standin.AdPlaceholder.
 */
public final class c {

    private static final c INSTANCE = new c();

    public static c c() {
        return INSTANCE;
    }

    /** A flag's value: nothing overrides them here, so each keeps its default. */
    public <T> T b(a3<T> flag) {
        return flag.defaultValue;
    }
}
