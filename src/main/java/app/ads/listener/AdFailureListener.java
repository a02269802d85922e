/*
 * BannerAdLoader.loadBanner notifies this when a banner ad fails to load.
 */
package app.ads.listener;

public interface AdFailureListener {
  void onFailure();
}
