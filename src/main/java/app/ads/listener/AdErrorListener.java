/*
 * NativeAdLoader.loadNativeAd notifies this when a large native ad fails to load.
 */
package app.ads.listener;

public interface AdErrorListener {
    void onError();
}
