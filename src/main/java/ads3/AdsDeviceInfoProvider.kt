/*
 * Requires implementers to expose one read-only AdsDeviceInfo value.
 */
package ads3

import app.ads2.AdsDeviceInfo

interface AdsDeviceInfoProvider {

    val adsDeviceInfo: AdsDeviceInfo
}
