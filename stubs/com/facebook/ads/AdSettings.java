package com.facebook.ads;

import java.util.HashSet;
import java.util.Set;

/**
 * Stand-in for the Audience Network SDK, which no registry here serves: no network work; see
 * standin.AdPlaceholder.
 */
public class AdSettings {

    static final Set<String> testDevices = new HashSet<>();

    public static void addTestDevice(String deviceIdHash) {
        testDevices.add(deviceIdHash);
    }
}
