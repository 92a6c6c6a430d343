/* Stand-in for the thread helper of Unity's ad adapter. */
package com.unity3d.scar.adapter.common;

import android.os.Handler;
import android.os.Looper;

public final class MainThread {
    private MainThread() {}

    /** Runs the work on the main thread: at once when already there, else posted to it. */
    public static void run(Runnable work) {
        if (Looper.myLooper() == Looper.getMainLooper()) work.run();
        else new Handler(Looper.getMainLooper()).post(work);
    }
}
