/*
 * Lazily creates one shared Retrofit service with a Gson converter. getInstance is synchronized,
 * so concurrent first calls build only one client.
 */
package app.network;

import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;

public class ApiClient
{
    private static ApiClient instance;
    private AppService api;

    private ApiClient() {
        Retrofit.Builder builder = new Retrofit.Builder();
        // Each AppService call passes a full URL through @Url, which overrides this base, but
        // Retrofit still needs a base URL to build.
        builder.baseUrl("https://script.google.com/");
        builder.addConverterFactory(GsonConverterFactory.create());
        this.api = builder.build().create(AppService.class);
    }

    public static synchronized ApiClient getInstance() {
        if (instance == null) {
            instance = new ApiClient();
        }
        return instance;
    }

    public AppService getApi() {
        return api;
    }
}
