package app;

/**
 * Keys and addresses that the ad code shares.
 */
public class Constants {

    /** Preference key under which the fetched AdConfig is saved as JSON. */
    public static final String CONFIG_KEY = "ad_config";

    /**
     * The remote config. The "config.url" setting points it elsewhere; by default it is the
     * stand-in config server on this machine (stubs/config).
     */
    public static final String CONFIG_URL =
            System.getProperty("config.url", "http://127.0.0.1:8321/config.json");
}
