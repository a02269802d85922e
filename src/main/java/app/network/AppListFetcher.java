/*
 * Fetches the ad config and two promoted app lists as one asynchronous chain. updateMetaDataAppId
 * requests the config. loadAppList then fills the first list from the config's promoApp1 URL, and
 * loadAppListDetails fills the second from promoApp2 before calling onAppFound. Once a config
 * arrives, a failed list request only leaves that list empty, so the chain still ends in
 * onAppFound.
 */
package app.network;

import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;

import app.Constants;
import app.model.AdConfig;
import app.model.AdConfigResponse;
import app.model.AppInfoResponse;
import app.model.AppListResponse;

import java.util.ArrayList;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class AppListFetcher
{
    /**
     * The config must already hold a promoApp1 URL. The list is stored on that same config object,
     * which is then passed down the chain.
     */
    public void loadAppList(AdConfig config,AppCallback callback){
        AppService api=ApiClient.getInstance().getApi();
        Call<AppListResponse> call=api.fetchAppList(config.getPromoApp1());
        call.enqueue(new Callback<AppListResponse>() {
            @Override
            public void onResponse(Call<AppListResponse> call, Response<AppListResponse> response) {
                if (response.isSuccessful() && response.body().getApps() != null) {
                    config.setAppListItems(response.body().getApps());
                }else{
                    // An unsuccessful HTTP status or a response without the list still sets an
                    // empty list, so later code never sees the field unset.
                    config.setAppListItems(new ArrayList<>());

                }
                loadAppListDetails(config,callback);
            }

            @Override
            public void onFailure(Call<AppListResponse> call, Throwable t) {
                // A network failure takes the same path as a bad response: an empty list, then the
                // details request.
                config.setAppListItems(new ArrayList<>());
                loadAppListDetails(config,callback);
            }
        });
    }

    /**
     * The config arrives here already carrying the first list, so onAppFound receives both lists
     * on one object.
     */
    public void loadAppListDetails(AdConfig config,AppCallback callback){
        AppService api=ApiClient.getInstance().getApi();
        Call<AppInfoResponse> call=api.fetchAppDetails(config.getPromoApp2());
        call.enqueue(new Callback<AppInfoResponse>() {

            @Override
            public void onResponse(Call<AppInfoResponse> call, Response<AppInfoResponse> response) {
                if (response.isSuccessful() && response.body().getApps() != null) {
                    config.setAppInfos(response.body().getApps());
                }else{
                    config.setAppInfos(new ArrayList<>());
                }
                // Whatever the outcome of this request, the callback gets the config and never
                // onComplete.
                callback.onAppFound(config);
            }

            @Override
            public void onFailure(Call<AppInfoResponse> call, Throwable t) {
                config.setAppInfos(new ArrayList<>());
                callback.onAppFound(config);
            }
        });
    }
    /**
     * A successful response continues the chain with its first entry. An HTTP error, a network
     * failure or a response with no entries calls only onComplete.
     */
    public void updateMetaDataAppId(Context context, AppCallback callback){
        AppService api=ApiClient.getInstance().getApi();
        Call<AdConfigResponse> call=api.fetchConfig(Constants.CONFIG_URL);
        call.enqueue(new Callback<AdConfigResponse>() {
            @Override
            public void onResponse(Call<AdConfigResponse> call, Response<AdConfigResponse> response) {
                if (response.isSuccessful() && response.body().getApps() != null
                        && !response.body().getApps().isEmpty()) {
                    // only the first config of the response is used
                    for (AdConfig config : response.body().getApps()) {
                        try {
                            // Writes the config's AdMob application id into the metadata bundle of
                            // the ApplicationInfo returned here. A null bundle throws
                            // NullPointerException, which the catch below absorbs along with a
                            // missing package, and the chain continues either way.
                            ApplicationInfo appInfo = context.getPackageManager().getApplicationInfo(context.getPackageName(), PackageManager.GET_META_DATA);
                            appInfo.metaData.putString("com.google.android.gms.ads.APPLICATION_ID", config.getAdmobAppId());
                        } catch (PackageManager.NameNotFoundException e) {
                        } catch (NullPointerException e2) {
                        }
                        loadAppList(config,callback);
                        break;
                    }

                } else {
                    callback.onComplete();
                }
            }

            @Override
            public void onFailure(Call<AdConfigResponse> call, Throwable t) {
                callback.onComplete();

            }
        });
    }


}
