/*
 * Converts booleans, nullable references, strings and lists into Android View visibility
 * constants. @JvmStatic lets Java code call each function as a static method on VisibilityUtils.
 */
package app.ui.converters

import android.view.View

object VisibilityUtils {

  @JvmStatic
  fun visibilityIfGone(isGone: Boolean) = if (isGone) View.GONE else View.VISIBLE

  @JvmStatic
  fun visibilityIfVisible(isVisible: Boolean) = if (isVisible) View.VISIBLE else View.GONE

  @JvmStatic
  fun visibleIfNull(nullable: Any?) = if (nullable == null) View.VISIBLE else View.GONE

  @JvmStatic
  fun visibleIfNotNull(nullable: Any?) = if (nullable == null) View.GONE else View.VISIBLE

  // Visible only when isGone is explicitly false; null counts as gone.
  @JvmStatic
  fun visibleIfTrue(isGone: Boolean?) = if (isGone == false) View.VISIBLE else View.GONE

  @JvmStatic
  fun visibleIfNotEmpty(nullable: String?) = if (nullable.isNullOrEmpty()) View.GONE else View.VISIBLE

  /**
   * Null and "" both count as empty, giving VISIBLE.
   */
  @JvmStatic
  fun visibleIfEmpty(nullable: String?) = if (nullable.isNullOrEmpty()) View.VISIBLE else View.GONE

  /**
   * Null, "" and whitespace-only text count as blank, giving GONE.
   */
  @JvmStatic
  fun visibleIfNotBlank(nullable: String?) = if (nullable.isNullOrBlank()) View.GONE else View.VISIBLE

  /**
   * A null list and an empty list both give GONE, and a list with one element gives VISIBLE.
   */
  @JvmStatic
  fun visibleIfNonEmptyList(nullable: List<Any>?) = if (nullable.isNullOrEmpty()) View.GONE else View.VISIBLE

  /**
   * The three INVISIBLE variants hide the view but keep its layout space, unlike GONE, so
   * surrounding views do not shift.
   */
  @JvmStatic
  fun invisibleIfHidden(isHidden: Boolean) = if (isHidden) View.INVISIBLE else View.VISIBLE

  @JvmStatic
  fun invisibleIfNotVisible(isVisible: Boolean) = if (isVisible) View.VISIBLE else View.INVISIBLE

  @JvmStatic
  fun invisibleIfEmpty(nullable: String?) = if (nullable.isNullOrEmpty()) View.INVISIBLE else View.VISIBLE
}
