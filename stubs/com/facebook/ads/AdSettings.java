package com.facebook.ads;

/**
 * Stand-in for the Audience Network SDK, which no registry here serves: no network work; see
 * standin.AdPlaceholder.
 */
public class AdSettings {

    /**
     * Test devices matter only to real ad serving, which the stand-in does not do.
     */
    public static void addTestDevice(String deviceIdHash) {
    }
}
