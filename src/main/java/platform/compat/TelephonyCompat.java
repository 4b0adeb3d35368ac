/*
 * Static forwards that read the private DNS state and server name from LinkProperties, the signal
 * strength from TelephonyManager, and the long version code from PackageInfo, each returning the
 * platform result unchanged.
 */
package platform.compat;

import android.content.pm.PackageInfo;
import android.net.LinkProperties;
import android.telephony.SignalStrength;
import android.telephony.TelephonyManager;

public final class TelephonyCompat {

    public static boolean isPrivateDnsActive(LinkProperties lp) {
        return lp.isPrivateDnsActive();
    }

    public static String getPrivateDnsServerName(LinkProperties lp) {
        return lp.getPrivateDnsServerName();
    }

    public static SignalStrength getSignalStrength(TelephonyManager t) {
        return t.getSignalStrength();
    }

    public static long getLongVersionCode(PackageInfo pkgInfo) {
        return pkgInfo.getLongVersionCode();
    }
}
