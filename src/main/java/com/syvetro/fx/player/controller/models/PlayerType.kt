/*
 * Has no members, only an empty companion object that extension functions can target.
 */
package com.syvetro.fx.player.controller.models

class PlayerType {
    companion object
}
