package ru.jallelix.dotadivinerapp.ui.analytics.screens

import ru.jallelix.dotadivinerapp.ui.entity.Hero

class `ManualAnalysisScreenKt$ManualAnalysisScreen$lambda$0$32$0$1$1$0$0$$inlined$items$default$2`(private val key: Function1<Hero, Any>, private val items: List<Hero>): Function1<Int, Any> {
    /**
     * Looks up items[index] first, so an out-of-range index throws.
     */
    override fun invoke(index: Int) = key(items[index])
}
