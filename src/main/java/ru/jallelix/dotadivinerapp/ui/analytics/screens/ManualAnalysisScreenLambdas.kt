/*
 * Defines the fixed pieces of the manual analysis screen, in wide and narrow versions: back and
 * reset icons, the hero-name placeholder and the Analyze label. Each piece is built once with
 * composableLambdaInstance and cast to the function form its slot takes. Plain content uses
 * Function2, and row content uses Function3 with a RowScope receiver. The screen passes these
 * objects instead of building new lambdas, so the same instance reaches every recomposition.
 */
package ru.jallelix.dotadivinerapp.ui.analytics.screens

import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.runtime.internal.composableLambdaInstance
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.style.TextAlign

import quavotia.composeapp.generated.resources.Res
import quavotia.composeapp.generated.resources.analyze
import quavotia.composeapp.generated.resources.baseline_arrow_back_24
import quavotia.composeapp.generated.resources.enter_hero_name_here
import quavotia.composeapp.generated.resources.ic_reset

import org.jetbrains.compose.resources.painterResource
import org.jetbrains.compose.resources.stringResource

// Composable lambdas of the manual analysis screen, kept as shared singleton instances.
@Suppress("UNCHECKED_CAST")
internal object ManualAnalysisScreenLambdas {
    /**
     * The key identifies this lambda's group in the composition and must stay distinct from every
     * other key here. tracked = false suits a block that captures nothing, so this one shared
     * instance can serve every recomposition.
     */
    internal val wideBackIcon: Function2<Composer, Int, Unit> = composableLambdaInstance(
        key = -1945917538,
        tracked = false,
        block = @Composable {
            // No tint is given, so Icon draws the arrow in the current content colour of the
            // theme.
            Icon(
                painter = painterResource(Res.drawable.baseline_arrow_back_24),
                contentDescription = null
            )
        }
    ) as Function2<Composer, Int, Unit>

    /**
     * Placeholder for the wide layout's hero search. It matches narrowSearchPlaceholder but needs
     * its own key.
     */
    internal val wideSearchPlaceholder: Function2<Composer, Int, Unit> = composableLambdaInstance(
        key = -1009209364,
        tracked = false,
        block = @Composable {
            // Filling the width makes TextAlign.Center center the text across the whole field, not
            // just within its own measured width.
            Text(
                text = stringResource(Res.string.enter_hero_name_here),
                modifier = Modifier.fillMaxWidth(),
                textAlign = TextAlign.Center
            )
        }
    ) as Function2<Composer, Int, Unit>

    /**
     * Row-scoped content takes RowScope as an extra first parameter, so this slot is Function3
     * rather than Function2. The cast must match the slot it is passed to.
     */
    internal val wideHeaderAnalyzeText: Function3<RowScope, Composer, Int, Unit> = composableLambdaInstance(
        key = -85006418,
        tracked = false,
        block = @Composable fun RowScope.() {
            // The label is read through stringResource on each composition, so it follows the
            // current locale's string.
            Text(stringResource(Res.string.analyze))
        }
    ) as Function3<RowScope, Composer, Int, Unit>

    /**
     * Reset icon for the wide layout. Its key differs from narrowResetIcon's even though the
     * content is the same.
     */
    internal val wideResetIcon: Function2<Composer, Int, Unit> = composableLambdaInstance(
        key = 1919310087,
        tracked = false,
        block = @Composable {
            // A null contentDescription leaves this icon out of accessibility output, so the
            // surrounding control has to describe the action.
            Icon(
                painter = painterResource(Res.drawable.ic_reset),
                contentDescription = null
            )
        }
    ) as Function2<Composer, Int, Unit>

    /**
     * Same label as wideHeaderAnalyzeText, but a separate instance with a separate key, so each
     * call site has its own group.
     */
    internal val wideFooterAnalyzeText: Function3<RowScope, Composer, Int, Unit> = composableLambdaInstance(
        key = 1081881093,
        tracked = false,
        block = @Composable fun RowScope.() {
            Text(stringResource(Res.string.analyze))
        }
    ) as Function3<RowScope, Composer, Int, Unit>

    /**
     * Narrow-layout copy of the search placeholder. Keep it in step with the wide one when
     * changing the text or the alignment.
     */
    internal val narrowSearchPlaceholder: Function2<Composer, Int, Unit> = composableLambdaInstance(
        key = -1580519455,
        tracked = false,
        block = @Composable {
            Text(
                text = stringResource(Res.string.enter_hero_name_here),
                modifier = Modifier.fillMaxWidth(),
                textAlign = TextAlign.Center
            )
        }
    ) as Function2<Composer, Int, Unit>

    /**
     * Narrow counterpart of wideResetIcon, drawn with the same ic_reset painter and no content
     * description.
     */
    internal val narrowResetIcon: Function2<Composer, Int, Unit> = composableLambdaInstance(
        key = 1451609817,
        tracked = false,
        block = @Composable {
            Icon(
                painter = painterResource(Res.drawable.ic_reset),
                contentDescription = null
            )
        }
    ) as Function2<Composer, Int, Unit>

    /**
     * Same content as an earlier singleton, but it keeps its own key so each use has a separate
     * group.
     */
    internal val narrowAnalyzeText: Function3<RowScope, Composer, Int, Unit> = composableLambdaInstance(
        key = -322752272,
        tracked = false,
        block = @Composable fun RowScope.() {
            // Row-scoped like the wide Analyze labels, so it fits only a Function3 slot with a
            // RowScope receiver.
            Text(stringResource(Res.string.analyze))
        }
    ) as Function3<RowScope, Composer, Int, Unit>

    /**
     * Narrow counterpart of wideBackIcon. Both load baseline_arrow_back_24 through
     * painterResource.
     */
    internal val narrowBackIcon: Function2<Composer, Int, Unit> = composableLambdaInstance(
        key = 1195929193,
        tracked = false,
        block = @Composable {
            Icon(
                painter = painterResource(Res.drawable.baseline_arrow_back_24),
                contentDescription = null
            )
        }
    ) as Function2<Composer, Int, Unit>
}
