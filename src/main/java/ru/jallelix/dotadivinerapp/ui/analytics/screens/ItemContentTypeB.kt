package ru.jallelix.dotadivinerapp.ui.analytics.screens

import ru.jallelix.dotadivinerapp.ui.entity.Hero

class `ManualAnalysisScreenKt$ManualAnalysisScreen$lambda$0$32$0$1$1$0$0$$inlined$items$default$3`(private val contentType: Function1<Hero, Any?>, private val items: List<Hero>): Function1<Int, Any?> {
    /**
     * The content type comes from the hero at index. A bad index throws.
     */
    override fun invoke(index: Int) = contentType(items[index])
}
