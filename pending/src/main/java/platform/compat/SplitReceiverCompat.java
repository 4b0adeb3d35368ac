/*
 * Static pass-throughs that create a split's context, register a default-network callback on a
 * handler, and register a broadcast receiver with a permission, a handler and flags.
 */
package platform.compat;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.pm.PackageManager;
import android.net.ConnectivityManager;
import android.os.Handler;

import org.chromium.base.s_2;

public final class SplitReceiverCompat {

    public static Context createContextForSplit(Context c, String splitName)
            throws PackageManager.NameNotFoundException {
        // The resource from s_2.c() is closed when createContextForSplit returns or throws,
        // including a NameNotFoundException that propagates to the caller.
        try (s_2 ignored = s_2.c()) {
            return c.createContextForSplit(splitName);
        }
    }

    public static void registerDefaultNetworkCallback(
            ConnectivityManager cm, ConnectivityManager.NetworkCallback e, Handler h) {
        cm.registerDefaultNetworkCallback(e, h);
    }

    public static Intent registerReceiver(
            Context c, BroadcastReceiver r, IntentFilter f, String s, Handler h, int flags) {
        return c.registerReceiver(r, f, s, h, flags);
    }
}
