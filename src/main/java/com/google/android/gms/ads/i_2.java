/*
 * Subclass of k_2 built from a context, passing 0 as the second base argument and returning a.w()
 * from e().
 */
package com.google.android.gms.ads;

import android.content.Context;

import androidx.annotation.RecentlyNonNull;

public final class i_2 extends k_2
{

    public i_2(@RecentlyNonNull Context context)
    {
        super(context, 0);
        com.google.android.gms.common.internal.j_2.g(context, "Context cannot be null");
    }

    @RecentlyNonNull
    public final s e()
    {
        return a.w();
    }

}
