package com.google.android.gms.common.internal;

/**
 * Stand-in for the Google Mobile Ads SDK, which no registry here serves: no network work; see
 * standin.AdPlaceholder.
 */
public final class j_2 {

    /** Returns the reference, or throws with the message when it is null. */
    public static <T> T g(T reference, Object errorMessage) {
        if (reference == null) {
            throw new NullPointerException(String.valueOf(errorMessage));
        }
        return reference;
    }
}
