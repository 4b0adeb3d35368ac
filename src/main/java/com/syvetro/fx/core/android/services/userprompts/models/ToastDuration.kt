/*
 * Empty singleton object that declares no members and holds no state.
 */
package com.syvetro.fx.core.android.services.userprompts.models

object ToastDuration
