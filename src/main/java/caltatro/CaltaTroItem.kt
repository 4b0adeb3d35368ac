package caltatro

import app.content.model.ContentItem

// Uses the default key provided by ContentItem
internal object CaltaTroItem : ContentItem
