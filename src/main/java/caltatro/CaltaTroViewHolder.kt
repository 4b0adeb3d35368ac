/*
 * A ScrollableViewHolder over ItemBinding2 that adds no behaviour.
 */
package caltatro

import app.databinding2.ItemBinding2
import lineup.adapter.ScrollableViewHolder

internal class CaltaTroViewHolder(
    binding: ItemBinding2
) : ScrollableViewHolder(binding)
