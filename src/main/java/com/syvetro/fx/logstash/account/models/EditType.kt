/*
 * Lists the profile-edit kinds that an EditProfile event carries as its editType.
 */
package com.syvetro.fx.logstash.account.models

enum class EditType {
    NONE,
    PASSWORD,
    EMAIL,
    NAME,
    AVATAR
}
