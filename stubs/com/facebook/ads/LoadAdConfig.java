package com.facebook.ads;

/**
 * Stand-in for the Audience Network SDK, which no registry here serves: no network work; see
 * standin.AdPlaceholder.
 */
public class LoadAdConfig<L extends AdListener> {

    final L listener;

    private LoadAdConfig(L listener) {
        this.listener = listener;
    }

    /**
     * Keeps only the listener; SDK builders also take a bid.
     */
    public static class Builder<L extends AdListener> {
        private L listener;

        public Builder<L> withAdListener(L listener) {
            this.listener = listener;
            return this;
        }

        public LoadAdConfig<L> build() {
            return new LoadAdConfig<>(listener);
        }
    }
}
