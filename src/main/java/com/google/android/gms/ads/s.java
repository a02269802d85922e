/*
 * Setting the callbacks and setting the controller may happen in either order: each setter stores
 * its value under the lock, and when the other value is already present the callbacks are wrapped
 * in o2 and handed to the controller's C1.
 */
package com.google.android.gms.ads;

import android.os.RemoteException;

import androidx.annotation.RecentlyNonNull;

import com.google.android.gms.internal.ads.ap;
import com.google.android.gms.internal.ads.l1;
import com.google.android.gms.internal.ads.o2;

import javax.annotation.concurrent.GuardedBy;

/**
 * Holds the l1 controller and the callbacks under a lock; callbacks set before the
 * controller arrives are passed on once it is set.
 */
public final class s
{

    @GuardedBy("lock")
    private l1 b;

    /**
     * Lock object for b and c; all three public methods of s synchronize on it.
     */
    private final Object a = new Object();

    @GuardedBy("lock")
    private a c;

    public void a(@RecentlyNonNull a callbacks)
    {
        com.google.android.gms.common.internal.j_2.g(callbacks, "VideoLifecycleCallbacks may not be null.");
        synchronized (a)
        {
            this.c = callbacks;
            if (b != null)
            {
                try
                {
                    // A RemoteException here is caught, so c stays stored even though the
                    // controller did not receive it.
                    b.C1(new o2(callbacks));
                }
                catch (RemoteException e)
                {
                    ap.d("Unable to call setVideoLifecycleCallbacks on video controller.", e);
                }
            }
        }
    }

    public final void b(l1 controller)
    {
        synchronized (a)
        {
            this.b = controller;
            if (this.c != null)
            {
                // Calls a() while already holding the lock; Java monitors are reentrant, so the
                // nested synchronized block does not deadlock, and each new controller gets the
                // stored callbacks again.
                a(c);
            }
        }
    }

    public final l1 c()
    {
        synchronized (a)
        {
            return b;
        }
    }


    /**
     * Callbacks whose handlers do nothing by default.
     */
    public static abstract class a
    {

        /**
         * All five handlers do nothing, so subclasses override only the ones they need.
         */
        public void a()
        {
        }

        public void b(boolean flag)
        {
        }

        public void c()
        {
        }

        public void d()
        {
        }

        public void e()
        {
        }
    }
}
