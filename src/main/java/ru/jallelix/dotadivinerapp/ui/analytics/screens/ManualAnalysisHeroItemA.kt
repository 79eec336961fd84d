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
 * Lazy-list row for one hero. The callback it remembers captures both team lists, the focus
 * requester and the input text state.
 */
class `ManualAnalysisScreenKt$ManualAnalysisScreen$lambda$0$32$0$1$0$0$0$$inlined$items$default$4`(private val items: List<Hero>, private val direHeroList: SnapshotStateList<Hero?>, private val radiantHeroList: SnapshotStateList<Hero?>, private val focusRequester: FocusRequester, private val inputTextDelegate: MutableState<TextFieldValue>): Function4<Any?, Any?, Any?, Any?, Unit> {
    override fun invoke(p1: Any?, p2: Any?, p3: Any?, p4: Any?): Unit {
         // Untyped entry point. Arguments of any other type fail these casts with
         // ClassCastException.
         return invoke(p1 as LazyItemScope, (p2 as Number).toInt(), p3 as Composer, (p4 as Number).toInt())
    }
    @Composable
    
    fun invoke(`$this$items`: LazyItemScope, it: Int, `$composer`: Composer, `$changed`: Int) {
        sourceInformation(`$composer`, "CN(it)178@8834L22:LazyDsl.kt#428nma")
        var `$dirty` = `$changed`
        // If the caller leaves the scope bits (mask 0b0110) unset, the composer compares the scope
        // itself and records the result.
        if (`$changed` and 0b0110 == 0) `$dirty` = `$dirty` or if (`$composer`.changed(`$this$items`)) 0b0100 else 0b0010
        // The index is handled the same way in bits 4-5, so a new index marks the row as changed.
        if (`$changed` and 0b00110000 == 0) `$dirty` = `$dirty` or if (`$composer`.changed(it)) 0b00100000 else 0b00010000
        if (`$composer`.shouldExecute(`$dirty` and 0b10010011 != 0b10010010, `$dirty` and 0b00000001)) {
        if (isTraceInProgress()) {
            traceEventStart(802480018, `$dirty`, -1, "androidx.compose.foundation.lazy.items.<anonymous> (LazyDsl.kt:178)")
        }
        // Throws IndexOutOfBoundsException when it is outside items.
        val item = items[it]
        val itemChanged = 0b1110 and `$dirty`
        `$composer`.startReplaceGroup(280788288)
        sourceInformation(`$composer`, "CN(hero)*388@22207L245,387@22134L319:ManualAnalysisScreen.kt#x8gd2e")
        sourceInformationMarkerStart(`$composer`, 424701945, "CC(remember):ManualAnalysisScreen.kt#9igjgp")
        // The selection callback is rebuilt only when the hero instance changes
        val invalid = (itemChanged and 0b01110000 xor 0b00110000) > 32 && `$composer`.changedInstance(item) || (itemChanged and 0b00110000) == 32
        val cached = `$composer`.rememberedValue()
        // The slot holds Composer.Empty on first composition, so a callback is built even when
        // invalid is false.
        val onSelect = if (!invalid && cached !== Composer.Empty) {
            cached
        } else {
            `ManualAnalysisScreenKt$ManualAnalysisScreen$1$2$1$2$1$1$1$1$1$1`(item, direHeroList, radiantHeroList, focusRequester, inputTextDelegate).also { callback -> `$composer`.updateRememberedValue(callback) }
        }
        sourceInformationMarkerEnd(`$composer`)
        HeroCard(item, onSelect as (Hero) -> Unit, `$composer`, Hero.`$stable` or (0b1110 and (itemChanged shr 3)))
        `$composer`.endReplaceGroup()
        if (isTraceInProgress()) {
            traceEventEnd()
        }
        } else {
        `$composer`.skipToGroupEnd()
        }
    }
}
