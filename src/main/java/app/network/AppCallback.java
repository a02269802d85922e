/*
 * Receives the fetched config with its app lists, or onComplete when fetching fails.
 */
package app.network;

import app.model.AdConfig;

public interface AppCallback {
    public void onAppFound(AdConfig config);
    public void onComplete();
}
