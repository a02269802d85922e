package com.google.android.gms.internal.ads;

/**
 * Stand-in for the Google Mobile Ads SDK, which no registry here serves: no network work; see
 * standin.AdPlaceholder.
 */
public final class e53 {

    private final int code;
    private final String message;
    private final String domain;

    public e53(int code, String message, String domain) {
        this.code = code;
        this.message = message;
        this.domain = domain;
    }

    /** The adapter's error. */
    public com.google.android.gms.ads.a a() {
        return new com.google.android.gms.ads.a(code, message, domain, null);
    }
}
