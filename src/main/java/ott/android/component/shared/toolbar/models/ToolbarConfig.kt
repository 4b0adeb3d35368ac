/*
 * Toolbar features as distinct power-of-two Int values, so several can be combined into one
 * configuration.
 */
package ott.android.component.shared.toolbar.models

import app.browser.addFlag

enum class ToolbarConfig(val value: Int) {
    NONE(2),
    BACK_BUTTON(4),
    LOGO_APP(8),
    LOGO_MY_TOUTV(16),
    SEARCH(32),
    PROMO(64),
    CAST(128),
    EDIT_BUTTON(256),
    EDIT_MODE(512),
    X_BUTTON(1024),
    /**
     * DEFAULT packs LOGO_APP and CAST into one value.
     */
    DEFAULT(LOGO_APP.with(CAST));

    fun with(config: ToolbarConfig): Int = this.value.addFlag(config.value)
}
