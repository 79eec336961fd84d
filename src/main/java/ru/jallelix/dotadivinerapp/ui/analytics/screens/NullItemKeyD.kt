package ru.jallelix.dotadivinerapp.ui.analytics.screens

object `ManualAnalysisScreenKt$ManualAnalysisScreen$lambda$0$33$3$2$0$0$$inlined$items$default$1` : Function1<Any?, Nothing?> {
    /**
     * Returns null regardless of input.
     */
    override fun invoke(it: Any?): Nothing? = null
}
