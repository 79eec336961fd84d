package ru.jallelix.dotadivinerapp.ui.analytics.screens

import ru.jallelix.dotadivinerapp.ui.entity.Hero

class `ManualAnalysisScreenKt$ManualAnalysisScreen$lambda$0$33$3$2$0$0$$inlined$items$default$2`(private val key: Function1<Hero, Any>, private val items: List<Hero>): Function1<Int, Any> {
    /**
     * Maps index to items[index] before calling key. Bad indexes throw.
     */
    override fun invoke(index: Int) = key(items[index])
}
