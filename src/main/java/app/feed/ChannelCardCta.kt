/*
 * Bundles the actions a channel card can trigger; only the sign-in and try-premium actions are
 * required.
 */
package app.feed

/**
 * Optional handlers default to null, so they need a null-safe call; watchNowCta and cardCta
 * receive a ChannelCard, and shareCta receives a String.
 */
data class ChannelCardCta(val signInCta: () -> Unit,
                          val tryPremiumCta: () -> Unit,
                          val watchNowCta: ((ChannelCard) -> Unit)? = null,
                          val programScheduleCta: (() -> Unit)? = null,
                          val cardCta: ((ChannelCard) -> Unit)? = null,
                          val shareCta: ((String) -> Unit)? = null,
                          val closeCta: (() -> Unit)? = null)
