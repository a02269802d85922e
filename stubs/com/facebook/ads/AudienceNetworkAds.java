package com.facebook.ads;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

/**
 * Stand-in for the Audience Network SDK, which no registry here serves: no network work; see
 * standin.AdPlaceholder.
 */
public class AudienceNetworkAds {

    private static boolean initialized;

    public static boolean isInitialized(Context context) {
        return initialized;
    }

    public static InitSettingsBuilder buildInitSettings(Context context) {
        return new InitSettingsBuilder();
    }

    public interface InitListener {
        void onInitialized(InitResult result);
    }

    public static class InitResult {
    }

    public static class InitSettingsBuilder {
        private InitListener listener;

        public InitSettingsBuilder withInitListener(InitListener listener) {
            this.listener = listener;
            return this;
        }

        /**
         * The ready flag is set at once and onInitialized is posted with an empty InitResult; the
         * SDK's result carries success and a message.
         */
        public void initialize() {
            initialized = true;
            if (listener != null) {
                final InitListener initListener = listener;
                new Handler(Looper.getMainLooper()).post(() -> initListener.onInitialized(new InitResult()));
            }
        }
    }
}
