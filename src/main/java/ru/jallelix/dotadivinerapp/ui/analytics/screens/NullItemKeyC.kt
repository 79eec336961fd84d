package ru.jallelix.dotadivinerapp.ui.analytics.screens

/**
 * Ignores its argument and always yields null.
 */
object `ManualAnalysisScreenKt$ManualAnalysisScreen$lambda$0$33$3$0$0$0$$inlined$items$default$1` : Function1<Any?, Nothing?> {
    override fun invoke(it: Any?): Nothing? = null
}
