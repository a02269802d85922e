package com.google.android.gms.ads;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Stand-in for the Google Mobile Ads SDK, which no registry here serves: no network work; see
 * standin.AdPlaceholder.
 */
public class a {

    private final int code;
    private final String message;
    private final String domain;
    private final a cause;

    public a(int code, String message, String domain, a cause) {
        this.code = code;
        this.message = message;
        this.domain = domain;
        this.cause = cause;
    }

    /** The error as JSON: its code, message, domain and cause. */
    public JSONObject e() throws JSONException {
        JSONObject json = new JSONObject();
        json.put("Code", code);
        json.put("Message", message);
        json.put("Domain", domain);
        json.put("Cause", cause == null ? "null" : cause.e());
        return json;
    }
}
