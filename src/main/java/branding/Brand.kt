package branding

/**
 * The app's brand; its value is the login context of the environments.
 */
enum class Brand(val value: Int) { TouTv(1) }
