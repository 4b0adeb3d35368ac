package app.dialog2

/** Which of a message block's calls to action are shown: the positive button, the negative button, the subtitle. */
enum class DialogVisibility {
    NONE_VISIBLE,
    POSITIVE_VISIBLE,
    NEGATIVE_VISIBLE,
    SUBTITLE_VISIBLE,
    POSITIVE_AND_NEGATIVE_VISIBLE,
    POSITIVE_AND_SUBTITLE_VISIBLE,
    NEGATIVE_AND_SUBTITLE_VISIBLE,
    ALL_VISIBLE
}
