/*
 * Builds NavDirections for four navigation actions. Each companion factory wraps its arguments in
 * a private data class. That class's actionId is a fixed ResourceIds constant, and its arguments
 * getter copies the fields into a Bundle under keys named after them. The factory defaults repeat
 * the data class defaults, so a change to one should be made in both.
 */
package app.resources3

import android.os.Bundle
import androidx.navigation.NavDirections

/**
 * Type-safe navigation directions.
 */
public class Destinations {
  public companion object {
    /**
     * key, date and filters have no defaults, so callers must pass them even when they are null;
     * only the two bar flags have defaults.
     */
    public fun toSolsaro(
      key: String?,
      date: String?,
      filters: Array<String>?,
      showAppBar: Boolean = false,
      showBottomBar: Boolean = true,
    ): NavDirections = ToSolsaro(
      key = key,
      date = date,
      filters = filters,
      showAppBar = showAppBar,
      showBottomBar = showBottomBar,
    )

    /**
     * With no arguments this gives an empty name and the home_hub_1_title string resource id.
     */
    public fun toHub(
      name: String = "",
      nameResId: Int = R.string.home_hub_1_title,
      showAppBar: Boolean = false,
      showBottomBar: Boolean = true,
    ): NavDirections = ToHub(
      name = name,
      nameResId = nameResId,
      showAppBar = showAppBar,
      showBottomBar = showBottomBar,
    )

    public fun toLive(
      autoplay: Boolean = false,
      regionId: Int = 0,
    ): NavDirections = ToLive(
      autoplay = autoplay,
      regionId = regionId,
    )

    public fun toLiveEvent(url: String = "", showAppBar: Boolean = false):
        NavDirections = ToLiveEvent(
      url = url,
      showAppBar = showAppBar,
    )
  }

  private data class ToSolsaro(
    public val key: String?,
    public val date: String?,
    public val filters: Array<String>?,
    public val showAppBar: Boolean = false,
    public val showBottomBar: Boolean = true,
  ) : NavDirections {
    override val actionId: Int
      get() = ResourceIds.resId2131429378

    /**
     * A new Bundle is built on each read, and a null key, date or filters is stored as a null
     * entry rather than left out.
     */
    override val arguments: Bundle
      get() = Bundle().apply {
        putString("key", key)
        putString("date", date)
        putStringArray("filters", filters)
        putBoolean("showAppBar", showAppBar)
        putBoolean("showBottomBar", showBottomBar)
      }
  }

  private data class ToHub(
    public val name: String = "",
    public val nameResId: Int = R.string.home_hub_1_title,
    public val showAppBar: Boolean = false,
    public val showBottomBar: Boolean = true,
  ) : NavDirections {
    override val actionId: Int
      get() = ResourceIds.resId2131429380

    override val arguments: Bundle
      get() = Bundle().apply {
        putString("name", name)
        // The resource id is stored as an Int, not as the resolved string.
        putInt("nameResId", nameResId)
        putBoolean("showAppBar", showAppBar)
        putBoolean("showBottomBar", showBottomBar)
      }
  }

  private data class ToLive(
    public val autoplay: Boolean = false,
    public val regionId: Int = 0,
  ) : NavDirections {
    override val actionId: Int
      get() = ResourceIds.resId2131429382

    override val arguments: Bundle
      get() = Bundle().apply {
        putBoolean("autoplay", autoplay)
        // regionId is 0 when the caller gives no value.
        putInt("regionId", regionId)
      }
  }

  private data class ToLiveEvent(
    public val url: String = "",
    public val showAppBar: Boolean = false,
  ) : NavDirections {
    override val actionId: Int
      get() = ResourceIds.resId2131429383

    override val arguments: Bundle
      get() = Bundle().apply {
        putString("url", url)
        putBoolean("showAppBar", showAppBar)
      }
  }
}
