package com.facebook.ads;

/**
 * Stand-in for the Audience Network SDK, which no registry here serves: no network work; see
 * standin.AdPlaceholder.
 */
public class AdError {
}
