// Stand-in for androidx.compose.material:material-icons-core (not on the build's class path; as far as
// known it is not published at the one compose version the build takes, 1.12.1): the Icons holder the
// app's own icon vectors (app.icons) hang from. Default is Filled, as in the library.
package androidx.compose.material.icons

object Icons {
    val Default = Filled

    object Filled
}
