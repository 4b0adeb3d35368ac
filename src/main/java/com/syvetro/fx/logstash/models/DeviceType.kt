/*
 * Lists the three device kinds: phone, tablet and TV.
 */
package com.syvetro.fx.logstash.models

enum class DeviceType { PHONE, TABLET, TV }
