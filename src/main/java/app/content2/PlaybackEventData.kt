/*
 * Records one playback analytics event for a live channel item: the event type plus mutable
 * playback details. The primary constructor sets only item and type. Each secondary constructor
 * calls it and then sets exactly one extra private value (bitrate, chainplay origin or elapsed
 * position), so no single constructor sets two of them. Other fields keep their defaults until
 * assigned.
 */
package app.content2

class PlaybackEventData(
    override var item: LiveChannelItem,
    var type: PlaybackEventType
) : ItemHolder {
    private var bitrate: Int = 0
    var adBreakId: String = ""
    /**
     * Reads elapsed, which only the Long constructor sets, so it is 0 for events built any other
     * way.
     */
    val position: Long
        get() = this.elapsed
    private var elapsed: Long = 0
    private var userId: String = ""
    private var deviceId: String = ""
    var duration: Long = 0
    private var subtitle: String = ""
    var mediaUrl: String = ""
    var startTime:Long =0
        private set
    var title: String = ""
        private set
    private var cdn: String = ""
    var speed: Double = 0.0
        private set

    private var fromChainplay =false

    var sessionId: String = ""
        private set

    var profile: String = ""
        private set

    private var contentType: String = ""
    var variant: String = ""
    var subtitleLanguage: String = ""
        private set
    private var cdnHost: String = ""

    /**
     * Only the Boolean constructor can make this true.
     */
    val isFromChainplay:Boolean
    get() = fromChainplay

    val language:String
    get() = cdn

    val quality:String
    get() = subtitle

    enum class PlaybackEventType {
        VIDEO_LOAD,
        VIDEO_PLAYED,
        VIDEO_RESUMED_FROM_AD,

        VIDEO_PAUSED,
        VIDEO_COMPLETED,

        DAL_PLAYED,
        DAL_CHAPTER_COMPLETE,
        DAL_CHAPTER_STARTED,
        DAL_BUFFERED,
        DAL_PAUSED,
        DAL_AD_COMPLETED,
        DAL_WATCHED,

        CONTENT_SKIPPED,

        STREAMED,
        PINGED,

        AD_PINGED,
        AD_LOADED,
        AD_PLAYED,
        AD_STARTED,
        AD_PAUSED,
        AD_SKIPPED,
        AD_COMPLETED,
        AD_FIRST_QUARTILE,
        AD_MIDPOINT,
        AD_THIRD_QUARTILE,
        AD_ERROR,
        AD_BREAK_STARTED,
        AD_BREAK_COMPLETED,

        VIDEO_SEEK_START,
        VIDEO_SEEK_COMPLETE,

        VIDEO_BUFFER_START,
        VIDEO_BUFFER_COMPLETE,

        BITRATE_SWITCH_REQUESTED,
        BITRATE_SWITCHED,

        VIDEO_ERROR,

        SESSION_START,
        SESSION_COMPLETE
    }


    /**
     * A plain integer literal resolves to this Int overload, not the Long position one:
     * PlaybackEventData(item, type, 5) sets bitrate to 5, while 5L sets the position.
     */
    constructor(item: LiveChannelItem, type: PlaybackEventType, bitrate: Int) : this(item, type) {
        this.bitrate = bitrate
    }

    constructor(
        item: LiveChannelItem,
        type: PlaybackEventType,
        isFromChainplay:Boolean
    ) : this(item, type) {
        this.fromChainplay = isFromChainplay
    }

    /**
     * Same as the primary constructor, plus the playhead position that position reports.
     */
    constructor(item: LiveChannelItem, type: PlaybackEventType, position: Long) : this(item, type) {
        this.elapsed = position
    }
}
