package com.syvetro.fx.player.tracks.models

/**
 * Being a data class, two tracks are equal only if every field matches, including the ExoPlayer
 * indices. A null bitrate means no bitrate is known, and label is optional.
 */
data class Track(
    val id: String,
    val type: TrackType,
    val lang: String,
    val mimeType: String,
    val bitrate: Int?,
    val exoPlayerIdentifier: ExoPlayerTrackIdentifier,
    val label: String? = null
) {

    /**
     * Permet d'identifier le type de piste grâce à la classe [Format] d'ExoPlayer.
     *
     * @property isRoleDescribesVideo S'il s'agit d'une piste d'audio descriptif.
     * @property isRoleTrickPlay S'il s'agit d'une piste de miniatures afin de rendre le scrubbing visible.
     */
    data class ExoPlayerTrackIdentifier(
        /**
         * L'index relatif au renderer
         * */
        val rendererIndex: Int,
        /**
         * L'index relatif à la Groupe Piste
         * */
        val trackGroupIndex: Int,
        /**
         * Le nombre de pistes dans le groupe de pistes
         * */
        val numberOfTracksInGroup: Int,
        /**
         * L'index relatif à la piste, typiquement entre 0 et [numberOfTracksInGroup]-1
         * */
        val trackIndex: Int,

        /**
         * S'il s'agit d'une piste d'audio descriptif.
         * */
        val isRoleDescribesVideo: Boolean? = null,
        /**
         * S'il s'agit d'une piste de miniatures afin de rendre le scrubbing visible.
         * */
        val isRoleTrickPlay: Boolean? = null
    )
}
