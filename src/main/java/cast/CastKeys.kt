/*
 * Holds fixed Cast message namespaces and the payload key names sent with them. Namespaces use the
 * custom urn:x-cast: prefix.
 */
package cast

object CastKeys {
    val userInfoNamespace = "urn:x-cast:com.rc.custom.event.toutv.user.info"
    val applicationIdKey = "applicationId"
    val visitorIdKey = "visitorId"
    val rcIdKey = "rcId"
    val ppidKey = "ppid"

    val subtitleKey = "subtitle"
    val planIdsKey = "planIds"
    val trackingNamespace = "urn:x-cast:com.rc.custom.event.metrik.action.tracking"
    val ottMediaUrlKey = "ottMediaUrl"
}
