package com.google.android.gms.internal.ads;

/**
 * Stand-in for the Google Mobile Ads SDK, which no registry here serves: no network work; see
 * standin.AdPlaceholder.
 */
public final class a3<T> {

    final T defaultValue;

    public a3(T defaultValue) {
        this.defaultValue = defaultValue;
    }
}
