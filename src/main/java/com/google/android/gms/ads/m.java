package com.google.android.gms.ads;

import androidx.annotation.RecentlyNonNull;
import androidx.annotation.RecentlyNullable;

import com.google.android.gms.internal.ads.a3;
import com.google.android.gms.internal.ads.i3;

import org.json.JSONException;
import org.json.JSONObject;

public final class m extends a
{

    private final r e;

    public m (
            int errorCode,
            @RecentlyNonNull String errorMessage,
            @RecentlyNonNull String errorDomain,
            a childError,
            r responseInfo)
    {
        super(errorCode, errorMessage, errorDomain, childError);
        this.e = responseInfo;
    }

    /** Creates the JSON object for this error, including the response info. */
    @Override
    @RecentlyNonNull
    public final JSONObject e() throws JSONException {
        // The parent's JSON is extended with one "Response Info" key.
        JSONObject json = super.e();
        r info = f();
        // This reads f() rather than the field, so while the flag is off the key is "null" even
        // when info was passed in.
        json.put("Response Info", info == null ? "null" : info.c());
        return json;
    }

    /**
     * Returns the response info only while the i3.T4 flag is enabled, otherwise null.
     */
    @RecentlyNullable
    public r f() {
        a3<Boolean> flag = i3.T4;
        // The flag is read on every call and not cached here.
        if (com.google.android.gms.internal.ads.c.c().b(flag).booleanValue()) {
            return e;
        }
        return null;
    }

    /**
     * Creates a human-readable JSON representation of this error.
     */
    @RecentlyNonNull
    @Override
    public String toString() {
        String error = "Error forming toString output.";
        try {
            // Indented by 2 spaces; on JSONException the fixed message is returned.
            error = e().toString(2);
        } catch (JSONException ignore) {
        }
        return error;
    }
}
