/*
 * Draws a gray vertical thumb that tracks a LazyListState: the share of items currently laid out
 * sets its height, and the first visible index sets its offset. Both fractions are scaled by the
 * container height measured through BoxWithConstraints, whose size comes from the caller's
 * modifier.
 */
package ru.jallelix.dotadivinerapp.classes

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.BoxWithConstraints
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.offset
import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.runtime.Composable
import androidx.compose.runtime.derivedStateOf
import androidx.compose.runtime.getValue
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.dp

@Composable
fun VerticalScrollbar(
    listState: LazyListState,
    modifier: Modifier = Modifier
) {
    // Получаем информацию о видимых элементах списка
    val visibleItemsInfo = listState.layoutInfo.visibleItemsInfo
    val totalItemsCount = listState.layoutInfo.totalItemsCount

    // Вычисляем высоту скроллбара (пропорционально видимым элементам)
    val scrollbarHeightFraction = if (totalItemsCount > 0) {
        // E.g. 5 visible of 20 items gives 0.25, so the thumb fills a quarter of the track.
        visibleItemsInfo.size.toFloat() / totalItemsCount
    } else {
        1f // Если нет элементов, скроллбар занимает всю высоту
    }

    // Вычисляем смещение скроллбара (пропорционально первому видимому элементу)
    val scrollbarOffsetFraction by remember(totalItemsCount, visibleItemsInfo.size) {
        // The keys rebuild this when the counts change, and reading firstVisibleItemIndex inside
        // updates it on each scroll.
        derivedStateOf {
            if (totalItemsCount > visibleItemsInfo.size) {
                // E.g. first index 6, 20 items and 5 visible give 6/15 = 0.4, and a first index of
                // 15 gives 1.
                listState.firstVisibleItemIndex.toFloat() / (totalItemsCount - visibleItemsInfo.size)
            } else {
                0f // Если все элементы видны, скроллбар не двигается
            }
        }
    }

    // Отображаем скроллбар
    BoxWithConstraints(
        modifier = modifier
    ) {
        // Высота контейнера в dp
        val containerHeight = maxHeight.value
        val scrollbarHeight = scrollbarHeightFraction * containerHeight
        // The offset spans only the free track, so with 400 dp and a 100 dp thumb, 0.4 puts it at
        // 120 dp.
        val scrollbarOffset = scrollbarOffsetFraction * (containerHeight - scrollbarHeight)

        Box(
            modifier = Modifier
                .fillMaxWidth()
                .height(scrollbarHeight.dp)
                .offset(y = scrollbarOffset.dp)
                .background(Color.Gray, RoundedCornerShape(4.dp))
        )
    }
}
