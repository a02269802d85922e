/*
 * Callback interface with two separate notifications, one for success and one for close.
 */
package app.ads.listener;

public interface AdResultListener {
    void onSuccess();
    void onClosed();
}
