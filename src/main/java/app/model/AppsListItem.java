/*
 * Gson model of one promoted app with the same seven JSON keys as AppInfo. Its setters let
 * AdConfig.getAllAppItems build instances from AppInfo objects. Fields left unset keep Java
 * defaults: null for the strings and 0 for rating and appId.
 */
package app.model;

import com.google.gson.annotations.SerializedName;

public class AppsListItem {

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

  public void setBanner(String banner) {
    this.banner = banner;
  }

  public void setDescription(String description) {
    this.description = description;
  }

  public void setIcon(String icon) {
    this.icon = icon;
  }

  public void setName(String name) {
    this.name = name;
  }

  public void setPackageName(String packageName) {
    this.packageName = packageName;
  }

  public void setRating(int rating) {
    this.rating = rating;
  }

  /**
   * appId has no getter, so apart from Gson and this setter only toString reads it.
   */
  public void setAppId(int appId) {
    this.appId = appId;
  }

  /**
   * Every value is wrapped in single quotes, numbers included, and a null string prints as null.
   */
  @Override
  public String toString() {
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
