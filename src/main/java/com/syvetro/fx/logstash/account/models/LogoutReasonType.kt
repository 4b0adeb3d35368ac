/*
 * Lists the reasons that a Logout event can record for ending a session.
 */
package com.syvetro.fx.logstash.account.models

enum class LogoutReasonType {
    USER_INITIATED,
    RECONNECTION_PROCESS,
    FORCE_LOGOUT_AT_LAUNCHED,
    DELETED_ACCOUNT
}
