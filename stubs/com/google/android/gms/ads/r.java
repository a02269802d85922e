package com.google.android.gms.ads;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Stand-in for the Google Mobile Ads SDK, which no registry here serves: no network work; see
 * standin.AdPlaceholder.
 */
public final class r {

    private final String responseId;

    public r(String responseId) {
        this.responseId = responseId;
    }

    /** The response as JSON. */
    public JSONObject c() throws JSONException {
        JSONObject json = new JSONObject();
        json.put("Response ID", responseId == null ? "null" : responseId);
        return json;
    }
}
