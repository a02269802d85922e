package com.google.android.gms.ads;

import androidx.annotation.RecentlyNonNull;

/**
 * Callback base class whose handlers do nothing by default.
 */
public abstract class c
{

    public void C() { }

    public void e() { }

    /**
     * Subclasses override only the handlers they need; f receives a non-null m.
     */
    public void f(@RecentlyNonNull m adError) { }

    public void m() { }

    public void o() { }

    public void p() { }

}
