package com.google.android.gms.internal.ads;

import java.util.Map;

/**
 * Stand-in for the Google Mobile Ads SDK, which no registry here serves: no network work; see
 * standin.AdPlaceholder.
 */
public final class u53 {

    /** The adapter's class name. */
    public final String a;
    /** Its latency in milliseconds. */
    public final long b;
    /** Its error, or null. */
    public final e53 c_3;
    /** Its credentials. */
    public final Map<String, String> d;

    public u53(String adapter, long latencyMillis, e53 error, Map<String, String> credentials) {
        a = adapter;
        b = latencyMillis;
        c_3 = error;
        d = credentials;
    }
}
