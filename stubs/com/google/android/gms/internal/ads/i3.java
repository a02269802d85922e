package com.google.android.gms.internal.ads;

/**
 * Stand-in for the Google Mobile Ads SDK, which no registry here serves: no network work; see
 * standin.AdPlaceholder.
 */
public final class i3 {

    /** Whether load errors carry their response info. */
    public static final a3<Boolean> T4 = new a3<>(true);
}
