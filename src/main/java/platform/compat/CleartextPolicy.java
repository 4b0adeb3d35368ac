/*
 * Asks the platform network security policy whether cleartext traffic to one given domain is
 * allowed.
 */
package platform.compat;

import android.security.NetworkSecurityPolicy;

public final class CleartextPolicy {

    public static boolean isCleartextTrafficPermittedFor(String domain) {
        return NetworkSecurityPolicy.getInstance().isCleartextTrafficPermitted(domain);
    }
}
