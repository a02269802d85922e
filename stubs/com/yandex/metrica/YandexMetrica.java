package com.yandex.metrica;

import android.app.Application;
import android.content.Context;

/**
 * Stand-in for AppMetrica, which no registry here serves. Analytics is not rebuilt: activation and
 * tracking are accepted and nothing is sent.
 */
public final class YandexMetrica {

    /**
     * Both methods do nothing, unlike AppMetrica, which starts its SDK and tracks activities.
     */
    public static void activate(Context context, YandexMetricaConfig config) {
    }

    public static void enableActivityAutoTracking(Application application) {
    }
}
