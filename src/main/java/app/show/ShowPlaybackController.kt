package app.show

import adobe.result.Try
import app.content.Show
import app.content.ShowLineupItem
import app.content.model.MediaSelection
import app.content.model.Tier
import video.player.PlaybackContext2

/**
 * Loads shows by URL, selects items and answers per-item queries. All lookups take an item URL
 * except getMediaTitle, which takes a media ID. loadShow and loadShowForTier report their outcome
 * through Try. selectItemWithReset defaults resetAutoSelect to true. Kotlin forbids overrides from
 * redeclaring that default, so every implementation shares it.
 */
interface ShowPlaybackController {
    /**
     * Set the playback context used by the controller.
     */
    fun setPlaybackContext(playbackContext: PlaybackContext2)
    
    /**
     * Load a show from its URL.
     */
    suspend fun loadShow(showUrl: String): Try<MediaSelection>
    
    /**
     * Load a show from its URL for the given user tier.
     */
    suspend fun loadShowForTier(showUrl: String, content: String?, userTier: Tier): Try<Show>
    
    /**
     * Start the controller.
     */
    fun start()
    
    /**
     * Stop the controller.
     */
    fun stop()
    
    /**
     * Select an item by its URL.
     */
    fun selectItem(itemUrl: String)
    
    /**
     * Select an item by its URL.
     * @param resetAutoSelect whether the auto-select state is reset; true by default.
     */
    fun selectItemWithReset(itemUrl: String, resetAutoSelect: Boolean = true)
    
    /**
     * Find a show item by its URL.
     * @return the ShowLineupItem if found, null otherwise
     */
    fun findItem(itemUrl: String): ShowLineupItem?
    
    /**
     * Get the current show state.
     */
    val state: ShowState
    
    /**
     * Get the event registry for listening to show-related events.
     */
    val eventRegistry: ShowEventRegistry
    
    /**
     * Check if an item is playable.
     */
    fun isItemPlayable(itemUrl: String): Boolean
    
    /**
     * Check if an item is available.
     */
    fun isItemAvailable(itemUrl: String): Boolean
    
    /**
     * Check if an item is currently selected.
     */
    fun isItemSelected(itemUrl: String): Boolean
    
    /**
     * Get season number for a given item URL.
     * @return the season number, or null
     */
    fun getSeasonNumber(itemUrl: String): Int?
    
    /**
     * Get episode number for a given item URL.
     * @return the episode number, or null
     */
    fun getEpisodeNumber(itemUrl: String): Int?
    
    /**
     * Get media title for a given media ID.
     */
    fun getMediaTitle(mediaId: String): String?
}
