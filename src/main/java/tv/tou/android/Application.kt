/*
 * Adds nothing of its own; all behavior comes from InjectableActivity.
 */
package tv.tou.android

import app.injection.InjectableActivity

open class Application : InjectableActivity()
