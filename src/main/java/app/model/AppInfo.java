/*
 * Read-only Gson model of one promoted app, filled from the snake_case keys in its annotations. It
 * uses the same keys as AppsListItem. AdConfig.getAllAppItems converts each instance into an
 * AppsListItem by copying all seven fields.
 */
package app.model;

import com.google.gson.annotations.SerializedName;

public class AppInfo {
  @SerializedName("app_packagename")
  private String packageName;

  @SerializedName("app_name")
  private String name;

  @SerializedName("app_icon")
  private String icon;

  @SerializedName("app_rating")
  private int rating;

  @SerializedName("app_banner")
  private String banner;

  @SerializedName("id")
  private int appId;

  @SerializedName("app_description")
  private String description;

  public String getBanner() {
    return banner;
  }

  public String getDescription() {
    return description;
  }

  public String getIcon() {
    return icon;
  }

  public String getName() {
    return name;
  }

  public String getPackageName() {
    return packageName;
  }

  public int getRating() {
    return rating;
  }

  public int getAppId() {
    return appId;
  }

  @Override
  public String toString() {
    // Prints the AppsListItem label, so logs of the two classes look alike, and each value appears
    // under its JSON key name.
    return
        "AppsListItem{" +
            "app_packagename = '" + packageName + '\'' +
            ",app_name = '" + name + '\'' +
            ",app_icon = '" + icon + '\'' +
            ",app_rating = '" + rating + '\'' +
            ",app_banner = '" + banner + '\'' +
            ",id = '" + appId + '\'' +
            ",app_description = '" + description + '\'' +
            "}";
  }
}
