/*
 * Wraps Compose content in a Material 3 light theme whose main colors come from the app's color
 * resources.
 */
package app.ui.theme

import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.lightColorScheme
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.colorResource
import resources.R

@Composable
fun MainTheme(
    content: @Composable () -> Unit
) {
    // Only four roles are set here, and every other role keeps lightColorScheme's default;
    // colorResource must run during composition, which this composable provides.
    val colorScheme = lightColorScheme(
        primary = colorResource(R.color.primary),
        secondary = colorResource(R.color.secondary),
        background = colorResource(R.color.background),
        onBackground = colorResource(R.color.primary_text),
    )

    MaterialTheme(
        colorScheme = colorScheme,
        content = content
    )
}
