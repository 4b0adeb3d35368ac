// Stand-in for androidx.compose.material:material-icons-core (not on the build's class path: its last
// version, 1.7.8, is not of the one compose version the build takes): the Icons holder the app's own
// icon vectors (app.icons) hang from. Default is Filled, as in the library.
package androidx.compose.material.icons

object Icons {
    val Default = Filled

    object Filled
}
