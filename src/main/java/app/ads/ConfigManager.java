/*
 * Exposes the saved ad config to the app and refreshes it from the network. The config sits in a
 * static field, so every instance reads the same copy. Each constructor reloads that field from
 * preferences, and checkForUpdate replaces it when a fetch succeeds. The getters fall back to
 * fixed values when no config exists.
 */
package app.ads;

import android.content.Context;

import app.Constants;
import app.model.AdConfig;
import app.model.AppInfo;
import app.model.AppsListItem;
import app.network.AppCallback;
import app.network.AppListFetcher;
import app.prefs.SettingsStore;

import java.util.ArrayList;
import java.util.List;

public class ConfigManager {
    Context context;

    static AdConfig config;

    public ConfigManager(Context context){
        this.context=context;
        config= new SettingsStore(context).getObject(Constants.CONFIG_KEY,AdConfig.class);
    }

    public List<AppsListItem> getAppList(){
        if (config!=null){
            return config.getShuffledAppListItems();
        }else{
            return new ArrayList<>();
        }
    }
    public List<AppInfo> getAppGroups(){
        if (config!=null){
            return config.getShuffledAppInfos();
        }else{
            return new ArrayList<>();
        }
    }
    /**
     * Without a config this returns true, the same as a config whose app status is enabled.
     */
    public boolean isEnabled(){
        if (config!=null){
            return config.isAppStatus();
        }
        return true;
    }
    public String getPrivacyUrl(){
        if (config!=null){
            return config.getOtherUrl();
        }
        return "";
    }
    public int getUpdateVersion(){
        if (config!=null){
            return config.getAppVersion();
        }
        return 0;
    }
    /**
     * On success the fetched config replaces the static field and is saved, then the callback gets
     * true. On failure the saved entry is overwritten with null, which reads back as no config.
     * The static field keeps its old value until a new instance reloads it.
     */
    public void checkForUpdate(ResultCallback callback){
        new AppListFetcher().updateMetaDataAppId(context, new AppCallback() {
            @Override
            public void onAppFound(AdConfig config) {
                ConfigManager.config=config;
                new SettingsStore(context).putObject(Constants.CONFIG_KEY,config);
                if (callback!=null){
                    callback.onResult(true);
                }
            }

            @Override
            public void onComplete() {
                new SettingsStore(context).putObject(Constants.CONFIG_KEY,null);
                if (callback!=null){
                    callback.onResult(false);
                }
            }
        });

    }
    public interface ResultCallback{
        void onResult(boolean result);
    }
}
