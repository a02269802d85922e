package app;

/**
 * Values that the app and its ad loaders share.
 */
public class AppConstants {

    /** Device that the ad networks are told to treat as a test device. */
    public static final String testDeviceId = "quotes-test-device";

    /** Preference key of the app's own version code, written on every start. */
    public static final String PREF_KEY = "app_version_code";
}
