package com.google.android.gms.ads;

import androidx.annotation.RecentlyNonNull;

import com.google.android.gms.internal.ads.e53;
import com.google.android.gms.internal.ads.u53;

import org.json.JSONException;
import org.json.JSONObject;

public final class j_2 {
    private final u53 a;

    /** The error taken from the response, or null if it has none. */
    private final a b;

    private j_2(u53 response) {
        this.a = response;
        e53 data = response.c_3;
        // b stays null when the response carries no c_3 data.
        b = data == null ? null : data.a();
    }

    /**
     * Returns null when the given response is null.
     */
    public static j_2 a(u53 response) {
        if (response != null) {
            return new j_2(response);
        }

        return null;
    }

    /** Creates the JSON object for this instance. */
    @RecentlyNonNull
    public final JSONObject b() throws JSONException {
        JSONObject json = new JSONObject();
        // The key names "Adapter", "Latency", "Credentials" and "Ad Error" are fixed strings in
        // the output.
        json.put("Adapter", a.a);
        json.put("Latency", a.b);

        JSONObject credentials = new JSONObject();
        // Every entry of a.d is copied into a nested "Credentials" object; an empty map gives {}.
        for (String credentialKey : a.d.keySet()) {
            credentials.put(credentialKey, a.d.get(credentialKey));
        }

        json.put("Credentials", credentials);
        // A missing error is written as the string "null", not JSON null, so the key is always
        // present.
        json.put("Ad Error", b == null ? "null" : b.e());

        return json;
    }

    /**
     * Creates a human-readable JSON representation of this instance.
     */
    @Override
    @RecentlyNonNull
    public String toString() {
        String error = "Error forming toString output.";
        try {
            // Indented by 2 spaces; if building the JSON fails, the fixed message is returned
            // instead of throwing.
            error = b().toString(2);
        } catch (JSONException ignore) {
        }
        return error;
    }
}
