/*
 * Holds the settings for opening a URL in a Chrome custom tab. These include toolbar colours,
 * title display, close-button and transition resource ids, share and referrer flags, extra menu
 * items, an action button and the browser package name. Every field is private, and the class
 * defines equality, hashing and a string form over all of them. The nested CustomMenuItem and
 * ActionButton pair a title, or an icon and description, with a PendingIntent.
 */
package com.syvetro.fx.core.android.models

import android.app.PendingIntent

/**
 * url is the only parameter without a default and may be null; packageName defaults to the Chrome
 * package string.
 */
class ChromeCustomTabInfo constructor(
  private val url: String?,
  private val toolbarColor: Int? = null,
  private val secondaryToolbarColor: Int? = null,
  private val showTitle: Boolean = true,
  private val closeButtonDrawableResourceId: Int? = null,
  private val closeButtonDrawableTintResourceId: Int? = null,
  private val browserEnterAnimationResourceId: Int? = null,
  private val appExitAnimationResourceId: Int? = null,
  private val browserExitAnimationResourceId: Int? = null,
  private val appEnterAnimationResourceId: Int? = null,
  private val showShareOption: Boolean = false,
  private val addAppAsReferrer: Boolean = false,
  private val customMenuItems: List<CustomMenuItem>? = null,
  private val actionButton: ActionButton? = null,
  private val packageName: String = "com.android.chrome"
) {

  /**
   * Compares all fifteen constructor fields in declaration order. customMenuItems and actionButton
   * rely on the nested classes' equals, which they do not override, so those parts match only when
   * they hold the same instances.
   */
  override fun equals(other: Any?): Boolean {
    if (this === other) return true
    if (other !is ChromeCustomTabInfo) return false

    if (url != other.url) return false
    if (toolbarColor != other.toolbarColor) return false
    if (secondaryToolbarColor != other.secondaryToolbarColor) return false
    if (showTitle != other.showTitle) return false
    if (closeButtonDrawableResourceId != other.closeButtonDrawableResourceId) return false
    if (closeButtonDrawableTintResourceId != other.closeButtonDrawableTintResourceId) return false
    if (browserEnterAnimationResourceId != other.browserEnterAnimationResourceId) return false
    if (appExitAnimationResourceId != other.appExitAnimationResourceId) return false
    if (browserExitAnimationResourceId != other.browserExitAnimationResourceId) return false
    if (appEnterAnimationResourceId != other.appEnterAnimationResourceId) return false
    if (showShareOption != other.showShareOption) return false
    if (addAppAsReferrer != other.addAppAsReferrer) return false
    if (customMenuItems != other.customMenuItems) return false
    if (actionButton != other.actionButton) return false
    if (packageName != other.packageName) return false

    return true
  }

  /**
   * Mixes the same fields in the same order as equals, with nulls counted as 0 and booleans as 1
   * or 0, so equal objects get equal hashes. For example, a url hash of 5 followed by a
   * toolbarColor of 2 gives 31 * 5 + 2 = 157 before the next field is mixed in. Int overflow wraps
   * silently.
   */
  override fun hashCode(): Int {
    var result = url?.hashCode() ?: 0
    result = 31 * result + (toolbarColor?.hashCode() ?: 0)
    result = 31 * result + (secondaryToolbarColor?.hashCode() ?: 0)
    result = 31 * result + (if (showTitle) 1 else 0)
    result = 31 * result + (closeButtonDrawableResourceId?.hashCode() ?: 0)
    result = 31 * result + (closeButtonDrawableTintResourceId?.hashCode() ?: 0)
    result = 31 * result + (browserEnterAnimationResourceId?.hashCode() ?: 0)
    result = 31 * result + (appExitAnimationResourceId?.hashCode() ?: 0)
    result = 31 * result + (browserExitAnimationResourceId?.hashCode() ?: 0)
    result = 31 * result + (appEnterAnimationResourceId?.hashCode() ?: 0)
    result = 31 * result + (if (showShareOption) 1 else 0)
    result = 31 * result + (if (addAppAsReferrer) 1 else 0)
    result = 31 * result + (customMenuItems?.hashCode() ?: 0)
    result = 31 * result + (actionButton?.hashCode() ?: 0)
    result = 31 * result + packageName.hashCode()
    return result
  }

  override fun toString(): String {
    // Nested menu items and the action button print through their default Object string form.
    return "ChromeCustomTabInfo(url=$url, toolbarColor=$toolbarColor, secondaryToolbarColor=$secondaryToolbarColor, showTitle=$showTitle, closeButtonDrawableResourceId=$closeButtonDrawableResourceId, closeButtonDrawableTintResourceId=$closeButtonDrawableTintResourceId, browserEnterAnimationResourceId=$browserEnterAnimationResourceId, appExitAnimationResourceId=$appExitAnimationResourceId, browserExitAnimationResourceId=$browserExitAnimationResourceId, appEnterAnimationResourceId=$appEnterAnimationResourceId, showShareOption=$showShareOption, addAppAsReferrer=$addAppAsReferrer, customMenuItems=$customMenuItems, actionButton=$actionButton, packageName=$packageName)"
  }

  /**
   * Mirrors the constructor defaults for showTitle and packageName and starts with an empty
   * mutable list of menu items.
   */
  class Builder constructor(

    ) {
    private var showTitle = true
    private var customMenuItems: ArrayList<CustomMenuItem> = ArrayList()
    private var packageName = "com.android.chrome"
  }

  class CustomMenuItem constructor(private val title: String, private val pendingIntent: PendingIntent)
  /**
   * shouldTint defaults to true; like CustomMenuItem, this class defines no equals or hashCode, so
   * instances compare by identity.
   */
  class ActionButton constructor(private val iconResId: Int, private val description: String, private val pendingIntent: PendingIntent, private val shouldTint: Boolean = true)


}
