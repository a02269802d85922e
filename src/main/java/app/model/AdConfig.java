/*
 * Holds one app's remote settings as parsed by Gson: ad unit ids for two networks, ad and app
 * status, version and promo links. Two app lists, appListItems and appInfos, are filled through
 * their setters. getAllAppItems merges them into one randomly ordered list of AppsListItem.
 * Several parsed values (fbReward, admobReward, appLink, configId) have no getter and appear only
 * in toString.
 */
package app.model;

import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class AdConfig {

  @SerializedName("fb_reward")
  private String fbReward;

  @SerializedName("app_version")
  private int appVersion;

  @SerializedName("admob_aap_id")
  private String admobAppId;

  @SerializedName("admob_reward")
  private String admobReward;

  @SerializedName("admob_banner")
  private String admobBanner;

  @SerializedName("ad_type")
  private String adType;

  @SerializedName("fb_banner")
  private String fbBanner;

  @SerializedName("app_link")
  private String appLink;

  @SerializedName("promo_app1")
  private String promoApp1;

  @SerializedName("other_url")
  private String otherUrl;

  @SerializedName("promo_app2")
  private String promoApp2;

  @SerializedName("fb_inter")
  private String fbInterstitial;

  @SerializedName("ad_status")
  private String adStatus;

  @SerializedName("id")
  private String configId;

  @SerializedName("admob_native")
  private String admobNative;

  @SerializedName("admob_inter")
  private String admobInterstitial;

  @SerializedName("app_status")
  private boolean appStatus;

  @SerializedName("fb_native")
  private String fbNative;

  private List<AppsListItem> appListItems;

  private List<AppInfo> appInfos;

  public String getAdStatus() {
    return adStatus;
  }

  public String getAdType() {
    return adType;
  }

  public String getAdmobAppId() {
    return admobAppId;
  }

  public String getAdmobBanner() {
    return admobBanner;
  }

  public String getAdmobInterstitial() {
    return admobInterstitial;
  }

  public String getAdmobNative() {
    return admobNative;
  }

  public int getAppVersion() {
    return appVersion;
  }

  /**
   * Builds a new list on each call, first adding the appListItems entries unchanged. It then adds
   * one AppsListItem copied field by field from each AppInfo and shuffles the result. For example,
   * 2 list items and 3 infos give 5 entries in random order. The stored lists keep their order,
   * but the first 2 entries are the same objects as in appListItems, so edits to them show in
   * both.
   */
  public List<AppsListItem> getAllAppItems() {
    List<AppsListItem> appsListItems = new ArrayList<>();
    appsListItems.addAll(appListItems);

    for (AppInfo appInfo : appInfos) {
      AppsListItem item = new AppsListItem();
      item.setAppId(appInfo.getAppId());
      item.setName(appInfo.getName());
      item.setPackageName(appInfo.getPackageName());
      item.setIcon(appInfo.getIcon());
      item.setBanner(appInfo.getBanner());
      item.setDescription(appInfo.getDescription());
      item.setRating(appInfo.getRating());
      appsListItems.add(item);
    }
    Collections.shuffle(appsListItems);

    return appsListItems;
  }

  /**
   * Shuffles the stored list itself and returns it, so the new order persists for every holder of
   * that list.
   */
  public List<AppsListItem> getShuffledAppListItems() {
    Collections.shuffle(appListItems);
    return appListItems;
  }

  /**
   * Same in-place shuffle as getShuffledAppListItems, applied to appInfos.
   */
  public List<AppInfo> getShuffledAppInfos() {
    Collections.shuffle(appInfos);
    return appInfos;
  }

  public String getFbBanner() {
    return fbBanner;
  }

  public String getFbInterstitial() {
    return fbInterstitial;
  }

  public String getFbNative() {
    return fbNative;
  }

  public String getOtherUrl() {
    return otherUrl;
  }

  public String getPromoApp1() {
    return promoApp1;
  }

  public String getPromoApp2() {
    return promoApp2;
  }

  public boolean isAppStatus() {
    return appStatus;
  }

  public void setAppListItems(List<AppsListItem> items) {
    appListItems = items;
  }

  public void setAppInfos(List<AppInfo> items) {
    appInfos = items;
  }

  /**
   * The label reads AppItem, the two app lists are left out, and each value is printed under its
   * JSON key name.
   */
  @Override
  public String toString() {
    return
        "AppItem{" +
            "app_link = '" + appLink + '\'' +
            ",admob_inter = '" + admobInterstitial + '\'' +
            ",fb_banner = '" + fbBanner + '\'' +
            ",app_version = '" + appVersion + '\'' +
            ",ad_type = '" + adType + '\'' +
            ",fb_reward = '" + fbReward + '\'' +
            ",admob_native = '" + admobNative + '\'' +
            ",admob_aap_id = '" + admobAppId + '\'' +
            ",other_url = '" + otherUrl + '\'' +
            ",fb_inter = '" + fbInterstitial + '\'' +
            ",ad_status = '" + adStatus + '\'' +
            ",admob_banner = '" + admobBanner + '\'' +
            ",fb_native = '" + fbNative + '\'' +
            ",app_status = '" + appStatus + '\'' +
            ",promo_app2 = '" + promoApp2 + '\'' +
            ",promo_app1 = '" + promoApp1 + '\'' +
            ",admob_reward = '" + admobReward + '\'' +
            ",id = '" + configId + '\'' +
            "}";
  }
}
