/*
 * Builds the Compose screen for overriding feature flags by hand: FeatureFlagScreen collects the
 * view model's state and emits one FeatureFlagRow per flag into a lazy list. Each row stacks the
 * flag's key, a three-way toggle between Remote, Off and On, and the flag's remote default label.
 * The toggle keeps its own remembered selection so the highlight moves at once on a click. It then
 * hands a new FeatureFlag with the chosen state up to the screen, which forwards it to
 * updateFeatureFlag.
 */
package ott.android.feature.easteregg.featureflags

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import strings.Strings
import colors.AttrIds

/**
 * Public row for one flag; onFlagSelected defaults to a no-op, so the row can be shown without
 * handling changes.
 */
@Composable
fun FeatureFlagRow(
    featureFlag: FeatureFlag,
    modifier: Modifier = Modifier,
    onFlagSelected: (FeatureFlag) -> Unit = {}
) {
    Column(
        modifier = modifier
            .padding(
                horizontal = 16.dp,
                vertical = 8.dp,
            )
    ) {
        FeatureFlagKeyRow(text = featureFlag.name.key)
        TriStateToggle(
            flag = featureFlag,
            onFlagChanged = onFlagSelected
        )
        FeatureFlagDefaultValueRow(modifier = modifier, defaultValue = featureFlag.remoteDefault.label)
    }
}

@Composable
private fun FeatureFlagDefaultValueRow(modifier: Modifier, defaultValue: String) {
    Row(
        modifier = modifier
            .padding(vertical = 8.dp)
            .fillMaxWidth(),
        horizontalArrangement = Arrangement.Start,
        verticalAlignment = Alignment.CenterVertically
    ) {
        // weight(1f) gives the text all the row's remaining width, so a long label wraps inside
        // the row.
        Text(
            modifier = Modifier.weight(1f),
            text = stringResource(Strings.featureFlagDefaultValue, defaultValue),
            style = MaterialTheme.typography.bodyLarge,
            color = Color.White
        )
    }
}

@Composable
private fun FeatureFlagKeyRow(modifier: Modifier = Modifier, text: String) {
    Row(
        modifier = modifier
            .padding(vertical = 8.dp)
            .fillMaxWidth(),
        horizontalArrangement = Arrangement.Start,
        verticalAlignment = Alignment.CenterVertically
    ) {
        Text(
            modifier = Modifier.weight(1f),
            text = stringResource(Strings.featureFlagKey, text),
            style = MaterialTheme.typography.bodyLarge,
            color = Color.White
        )
    }
}

@Composable
private fun TriStateToggle(
    flag: FeatureFlag,
    onFlagChanged: (FeatureFlag) -> Unit
) {
    // This list order is the left-to-right order of the segments and the set of states the toggle
    // can select.
    val options = listOf(FeatureFlagState.Remote, FeatureFlagState.Off, FeatureFlagState.On)
    // flag.state must be one of the three options for this lookup. Because remember has no key,
    // the selection is taken from flag only on first composition; after that, only clicks here
    // change it.
    val selectedFlag = remember { mutableStateOf(FeatureFlag(flag.name, options[options.indexOf(flag.state)])) }
    // Maps a tapped label back to its state, falling back to Remote if no label matches. For
    // example, tapping "Off" stores FeatureFlag(name, Off) locally before reporting it, so the
    // highlight does not wait on the view model.
    val onFlagSelected: (String) -> Unit = { selectedOption ->
            val selectedState = options.find { it.label == selectedOption } ?: FeatureFlagState.Remote
            val updatedFlag = FeatureFlag(flag.name, selectedState)
            selectedFlag.value = updatedFlag
            onFlagChanged(updatedFlag)
        }

    Row(
        modifier = Modifier
            .clip(RoundedCornerShape(24.dp))
            .background(Color.Gray),
        horizontalArrangement = Arrangement.Start
    ) {
        for (option in options) {
            // Each segment's click handler passes that option's label and is rebuilt when the
            // handler or the option changes.
            val onClicked = remember(onFlagSelected, option) { { onFlagSelected(option.label) } }
            // Clipping before clickable and background keeps both the ripple and the highlight
            // inside the rounded shape. Only the selected state gets the theme colour; the others
            // stay transparent over the gray track.
            Text(
                modifier = Modifier
                    .clip(RoundedCornerShape(24.dp))
                    .clickable(onClick = onClicked)
                    .background(
                        if (option == selectedFlag.value.state) colorResource(AttrIds.selectedBackground) else Color.Transparent
                    )
                    .padding(horizontal = 16.dp, vertical = 8.dp),
                text = option.label,
                color = Color.White
            )
        }
    }
}

@Composable
fun FeatureFlagScreen(viewModel: FeatureFlagsViewModel) {
    // The screen recomposes whenever the view model emits a new state.
    val flagsState = viewModel.state.collectAsState()
    LazyColumn {
        // Adds one item per flag, without keys, so items are matched by their position in the
        // list.
        flagsState.value.featureFlags.forEach { flag ->
            item {
                FeatureFlagRow(featureFlag =flag, onFlagSelected= {
                    viewModel.updateFeatureFlag(it)
                })
            }
        }
    }
}
