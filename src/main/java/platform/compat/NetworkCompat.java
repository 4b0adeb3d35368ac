/*
 * Static one-line forwards to ConnectivityManager, Network, Context and NetworkSecurityPolicy,
 * covering the active network, its handle, connectivity reports, typed system services and the
 * app-wide cleartext setting.
 */
package platform.compat;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.Network;
import android.security.NetworkSecurityPolicy;

public final class NetworkCompat {

    public static Network getActiveNetwork(ConnectivityManager cm) {
        return cm.getActiveNetwork();
    }

    /**
     * n must not be null, since the call is made on it directly.
     */
    public static long getNetworkHandle(Network n) {
        return n.getNetworkHandle();
    }

    public static void reportNetworkConnectivity(ConnectivityManager cm, Network n, boolean b) {
        cm.reportNetworkConnectivity(n, b);
    }

    public static <T> T getSystemService(Context c, Class<T> clazz) {
        return c.getSystemService(clazz);
    }

    public static boolean isCleartextTrafficPermitted() {
        return NetworkSecurityPolicy.getInstance().isCleartextTrafficPermitted();
    }
}
