package com.syvetro.fx.player.tracks.models

/**
 * DEFAULT is the only value whose outcome depends on the user's language; the other two ignore it.
 */
enum class ClosedCaptionPreference {
    /**
     * Les sous-titres seront toujours affichés si disponibles.
     * */
    FORCE_SHOW,

    /**
     * Les sous-titres seront toujours masqués même si disponibles.
     * */
    FORCE_HIDE,

    /**
     * Si les sous-titres sont disponibles, seulement ceux dans la langue de l'utilisateur seront affichés.
     * */
    DEFAULT
}
