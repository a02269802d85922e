/*
 * Declares three GET requests, each taking its full URL at call time and mapping the body to its
 * own response model through Gson.
 */
package app.network;

import app.model.AdConfigResponse;
import app.model.AppInfoResponse;
import app.model.AppListResponse;

import retrofit2.Call;
import retrofit2.http.GET;
import retrofit2.http.Url;

public interface AppService {
    @GET
    Call<AdConfigResponse> fetchConfig(@Url String url);

    @GET
    Call<AppInfoResponse> fetchAppDetails(@Url String url);
    @GET
    Call<AppListResponse> fetchAppList(@Url String url);
}
