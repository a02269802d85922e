/*
 * Callback for an interstitial show: onDismissed lets the caller go on, and onFailed reports a
 * load error.
 */
package app.ads.listener;

public interface AdCloseListener {
  void onDismissed();
  void onFailed();
}
