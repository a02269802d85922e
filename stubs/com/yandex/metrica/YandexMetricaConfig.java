package com.yandex.metrica;

/**
 * Stand-in for AppMetrica's configuration, which no registry here serves; see YandexMetrica.
 */
public final class YandexMetricaConfig {

    private YandexMetricaConfig() {
    }

    /**
     * The key and all options are dropped; AppMetrica's builder keeps them.
     */
    public static Builder newConfigBuilder(String apiKey) {
        return new Builder();
    }

    public static final class Builder {
        public Builder withLogs() {
            return this;
        }

        public Builder withCrashReporting(boolean enabled) {
            return this;
        }

        public Builder withAppVersion(String appVersion) {
            return this;
        }

        public YandexMetricaConfig build() {
            return new YandexMetricaConfig();
        }
    }
}
