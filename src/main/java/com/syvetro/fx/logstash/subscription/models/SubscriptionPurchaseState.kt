/*
 * Purchase states that a third-party subscription event can carry.
 */
package com.syvetro.fx.logstash.subscription.models

internal enum class SubscriptionPurchaseState {
    PURCHASED, PENDING, UNDEFINED
}
