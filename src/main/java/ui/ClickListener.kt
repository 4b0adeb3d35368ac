package ui

import android.view.View

/** A view's click handler, which the accessibility delegates also run for the click action. */
interface ClickListener : View.OnClickListener
