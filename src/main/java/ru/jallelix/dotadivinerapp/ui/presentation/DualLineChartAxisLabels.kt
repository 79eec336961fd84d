package ru.jallelix.dotadivinerapp.ui.presentation

import androidx.compose.foundation.layout.absolutePadding
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp

// Axis label contents used by the dual line chart.
internal object DualLineChartAxisLabels {
    // Integer labels with a small gap above them.
    val xAxisLabel: @Composable (Int) -> Unit = {
        AxisLabel(it.toString(), Modifier.padding(top = 2.dp))
    }

    // Double labels with a small gap on their right.
    val yAxisLabel: @Composable (Double) -> Unit = {
        AxisLabel(it.toString(), Modifier.absolutePadding(right = 2.dp))
    }
}
