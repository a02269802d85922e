/*
 * Gson wrapper whose JSON "app" array becomes the AppInfo list. apps stays null when that key is
 * absent.
 */
package app.model;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class AppInfoResponse {

  @SerializedName("app")
  private List<AppInfo> apps;

  public List<AppInfo> getApps() {
    return apps;
  }

  @Override
  public String toString() {
    return "ResponseAppList{" + "app = '" + apps + '\'' + "}";
  }
}
