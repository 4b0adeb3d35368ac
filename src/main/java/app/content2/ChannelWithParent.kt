/*
 * Pairs a channel with its parent content item as a value: equals and hashCode both use channel
 * and parentItem, and title is read through from the channel.
 */
package app.content2

class ChannelWithParent(
    val channel: CLChannel,
    val parentItem: ContentItem
) {

    val title: String
        get() = channel.title

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is ChannelWithParent) return false

        if (channel != other.channel) return false
        if (parentItem != other.parentItem) return false

        return true
    }

    override fun hashCode(): Int {
        var result = channel.hashCode()
        result = 31 * result + parentItem.hashCode()
        return result
    }

    override fun toString(): String {
        return "ChannelImpl(channel=$channel, parentItem=$parentItem)"
    }
}
