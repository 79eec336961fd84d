package ru.jallelix.dotadivinerapp.ui.analytics.screens

import ru.jallelix.dotadivinerapp.ui.entity.Hero

class `ManualAnalysisScreenKt$ManualAnalysisScreen$lambda$0$33$3$0$0$0$$inlined$items$default$2`(private val key: Function1<Hero, Any>, private val items: List<Hero>): Function1<Int, Any> {
    /**
     * Resolves the hero at index and passes it to key. Out-of-range indexes throw.
     */
    override fun invoke(index: Int) = key(items[index])
}
