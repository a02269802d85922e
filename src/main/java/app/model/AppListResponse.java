/*
 * Gson wrapper whose JSON "app" array becomes the AppsListItem list. apps stays null when that key
 * is absent.
 */
package app.model;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class AppListResponse {

  @SerializedName("app")
  private List<AppsListItem> apps;

  public List<AppsListItem> getApps() {
    return apps;
  }

  @Override
  public String toString() {
    return "ResponseAppList{" + "app = '" + apps + '\'' + "}";
  }
}
