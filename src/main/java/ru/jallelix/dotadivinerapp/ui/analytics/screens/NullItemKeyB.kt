package ru.jallelix.dotadivinerapp.ui.analytics.screens

/**
 * Returns null for every argument, whatever value is passed in.
 */
object `ManualAnalysisScreenKt$ManualAnalysisScreen$lambda$0$32$0$1$1$0$0$$inlined$items$default$1` : Function1<Any?, Nothing?> {
    override fun invoke(it: Any?): Nothing? = null
}
