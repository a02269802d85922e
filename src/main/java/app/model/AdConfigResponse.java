/*
 * Gson wrapper whose JSON "app" array becomes the AdConfig list. apps stays null when that key is
 * absent.
 */
package app.model;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class AdConfigResponse {

  @SerializedName("app")
  private List<AdConfig> apps;

  public List<AdConfig> getApps() {
    return apps;
  }

  @Override
  public String toString() {
    return "ResponseIDs{" + "app = '" + apps + '\'' + "}";
  }
}
