package ru.jallelix.dotadivinerapp.ui.analytics.screens

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.isTraceInProgress
import androidx.compose.runtime.sourceInformation
import androidx.compose.runtime.sourceInformationMarkerEnd
import androidx.compose.runtime.sourceInformationMarkerStart
import androidx.compose.runtime.traceEventEnd
import androidx.compose.runtime.traceEventStart
import androidx.compose.runtime.snapshots.SnapshotStateList
import androidx.compose.ui.focus.FocusRequester
import androidx.compose.ui.text.input.TextFieldValue

import ru.jallelix.dotadivinerapp.ui.analytics.HeroCard
import ru.jallelix.dotadivinerapp.ui.entity.Hero

/**
 * A row whose callback ignores the hero, so one instance serves every recomposition of this slot.
 */
class `ManualAnalysisScreenKt$ManualAnalysisScreen$lambda$0$33$3$0$0$0$$inlined$items$default$4`(private val items: List<Hero>, private val direHeroList: SnapshotStateList<Hero?>, private val radiantHeroList: SnapshotStateList<Hero?>, private val focusRequester: FocusRequester, private val inputTextDelegate: MutableState<TextFieldValue>): Function4<Any?, Any?, Any?, Any?, Unit> {
    override fun invoke(p1: Any?, p2: Any?, p3: Any?, p4: Any?): Unit {
         // Casts fail with ClassCastException for arguments of unexpected types.
         return invoke(p1 as LazyItemScope, (p2 as Number).toInt(), p3 as Composer, (p4 as Number).toInt())
    }
    @Composable
    
    fun invoke(`$this$items`: LazyItemScope, it: Int, `$composer`: Composer, `$changed`: Int) {
        sourceInformation(`$composer`, "CN(it)178@8834L22:LazyDsl.kt#428nma")
        var `$dirty` = `$changed`
        if (`$changed` and 0b0110 == 0) `$dirty` = `$dirty` or if (`$composer`.changed(`$this$items`)) 0b0100 else 0b0010
        if (`$changed` and 0b00110000 == 0) `$dirty` = `$dirty` or if (`$composer`.changed(it)) 0b00100000 else 0b00010000
        // Execution is skipped only when the masked bits equal 0b10010010, meaning scope and index
        // report no change.
        if (`$composer`.shouldExecute(`$dirty` and 0b10010011 != 0b10010010, `$dirty` and 0b00000001)) {
        if (isTraceInProgress()) {
            traceEventStart(802480018, `$dirty`, -1, "androidx.compose.foundation.lazy.items.<anonymous> (LazyDsl.kt:178)")
        }
        // Throws IndexOutOfBoundsException for an index outside items.
        val item = items[it]
        val itemChanged = 0b1110 and `$dirty`
        `$composer`.startReplaceGroup(-1546063742)
        sourceInformation(`$composer`, "CN(it)*772@46659L231,771@46592L299:ManualAnalysisScreen.kt#x8gd2e")
        sourceInformationMarkerStart(`$composer`, 1058507709, "CC(remember):ManualAnalysisScreen.kt#9igjgp")
        // The selection callback does not depend on the hero, so it is created once
        val cached = `$composer`.rememberedValue()
        // Composer.Empty appears only before the first store. After that the saved callback is
        // reused whatever item is.
        val onSelect = if (cached === Composer.Empty) {
            `ManualAnalysisScreenKt$ManualAnalysisScreen$1$3$4$1$1$1$2$1$1`(direHeroList, radiantHeroList, focusRequester, inputTextDelegate).also { callback -> `$composer`.updateRememberedValue(callback) }
        } else {
            cached
        }
        sourceInformationMarkerEnd(`$composer`)
        // 0b00110000 marks the callback argument as static. This holds because the same remembered
        // instance is passed every time.
        HeroCard(item, onSelect as (Hero) -> Unit, `$composer`, 0b00110000 or Hero.`$stable` or (0b1110 and (itemChanged shr 3)))
        `$composer`.endReplaceGroup()
        if (isTraceInProgress()) {
            traceEventEnd()
        }
        } else {
        // When skipped, the group keeps what it emitted last time.
        `$composer`.skipToGroupEnd()
        }
    }
}
