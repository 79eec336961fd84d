/*
 * Defines a vector image of two solid-filled shapes that is built once and then reused. The getter
 * checks the private cache field. On the first read it builds the image from one transformed group
 * holding two paths, stores it and returns it; later reads return the stored instance. The paths
 * are drawn in order, so the second path paints over the first wherever they overlap.
 */
package ru.jallelix.dotadivinerapp.readyVectors

import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.PathFillType
import androidx.compose.ui.graphics.SolidColor
import androidx.compose.ui.graphics.vector.DefaultFillType
import androidx.compose.ui.graphics.vector.DefaultStrokeLineCap
import androidx.compose.ui.graphics.vector.DefaultStrokeLineJoin
import androidx.compose.ui.graphics.vector.EmptyPath
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.graphics.vector.group
import androidx.compose.ui.graphics.vector.path
import androidx.compose.ui.unit.dp

/**
 * Holds the built image after the first read of the property, and null means it has not been built
 * yet. It is written only inside the getter below.
 */
private var _LauncherForeground: ImageVector? = null

val ReadyVectors.LauncherForeground: ImageVector
    get() {
        // The cached value is read again with !! because Kotlin does not smart-cast a mutable
        // top-level var after a null check.
        if (_LauncherForeground != null) return _LauncherForeground!!
        // The 808 by 808 viewport is drawn at 108dp square, so one viewport unit is about 0.134dp.
        // With pivot 0 and no rotation, the group maps each coordinate p to 0.62 * p + 153.52.
        // Since 808 * 0.62 = 500.96 and (808 - 500.96) / 2 = 153.52, the whole viewport shrinks to
        // the span 153.52..654.48 and stays centred with an equal margin on every side.
        _LauncherForeground = ImageVector.Builder("LauncherForeground", 108.dp, 108.dp, 808f, 808f).group(
            name = "",
            rotate = 0f,
            pivotX = 0f,
            pivotY = 0f,
            scaleX = 0.62f,
            scaleY = 0.62f,
            translationX = 153.52f,
            translationY = 153.52f,
            clipPathData = EmptyPath
        ) {
            // This shape has a single closed contour, a solid fill and no stroke (stroke is null
            // and width is 0). The default fill type applies here.
            path(fill = SolidColor(Color(4294108014)), stroke = null, strokeLineWidth = 0f, strokeLineCap = DefaultStrokeLineCap, strokeLineJoin = DefaultStrokeLineJoin, strokeLineMiter = 4f, pathFillType = DefaultFillType) {
                // The last curve of this contour ends back at (534.36, 138), so close() adds no
                // visible edge.
                moveTo(534.36f, 138f)
                curveTo(422.99f, 138f, 332.72f, 228.14f, 332.72f, 339.33f)
                verticalLineTo(345.66f)
                curveTo(332.72f, 382.76f, 321.15f, 421.57f, 290.35f, 442.33f)
                lineTo(204.49f, 500.19f)
                curveTo(169.7f, 523.64f, 160.53f, 570.82f, 184.02f, 605.56f)
                curveTo(207.5f, 640.3f, 254.75f, 649.45f, 289.55f, 626f)
                lineTo(394.81f, 555.06f)
                curveTo(423.14f, 535.97f, 459.42f, 535.74f, 492.87f, 542.72f)
                curveTo(506.26f, 545.52f, 520.14f, 546.99f, 534.36f, 546.99f)
                curveTo(645.72f, 546.99f, 736f, 456.85f, 736f, 345.66f)
                verticalLineTo(339.33f)
                curveTo(736f, 228.14f, 645.72f, 138f, 534.36f, 138f)
                close()
            }
            // With the even-odd fill, a point is painted only when it lies inside an odd number of
            // this path's three contours. The second and third contours lie within the first, so
            // they cut unfilled openings into it rather than adding paint. Lines such as
            // verticalLineTo(487.02) repeat the current coordinate and add no length.
            path(fill = SolidColor(Color(4279505940)), stroke = null, strokeLineWidth = 0f, strokeLineCap = DefaultStrokeLineCap, strokeLineJoin = DefaultStrokeLineJoin, strokeLineMiter = 4f, pathFillType = PathFillType.EvenOdd) {
                moveTo(340.86f, 238.45f)
                curveTo(323.9f, 238.45f, 310.14f, 224.69f, 310.14f, 207.72f)
                verticalLineTo(192.5f)
                curveTo(310.14f, 183.94f, 303.2f, 177f, 294.64f, 177f)
                verticalLineTo(177f)
                curveTo(286.08f, 177f, 279.14f, 183.94f, 279.14f, 192.5f)
                lineTo(279.14f, 257.27f)
                curveTo(278.95f, 258.92f, 278.95f, 260.58f, 279.14f, 262.23f)
                lineTo(279.14f, 541.05f)
                curveTo(279.14f, 547.3f, 274.07f, 552.37f, 267.82f, 552.37f)
                verticalLineTo(552.37f)
                curveTo(261.57f, 552.37f, 256.5f, 557.44f, 256.5f, 563.69f)
                verticalLineTo(567.87f)
                curveTo(256.5f, 576.43f, 263.44f, 583.37f, 272f, 583.37f)
                horizontalLineTo(479.93f)
                curveTo(521.08f, 583.37f, 554.43f, 550.02f, 554.43f, 508.87f)
                verticalLineTo(508.87f)
                curveTo(554.43f, 505.31f, 557.33f, 502.42f, 560.89f, 502.43f)
                lineTo(586.61f, 502.48f)
                curveTo(595.17f, 502.5f, 602.12f, 495.58f, 602.14f, 487.02f)
                verticalLineTo(487.02f)
                curveTo(602.16f, 478.45f, 595.23f, 471.5f, 586.67f, 471.48f)
                lineTo(576.24f, 471.46f)
                curveTo(564.19f, 471.44f, 554.43f, 461.66f, 554.43f, 449.61f)
                verticalLineTo(449.61f)
                curveTo(554.43f, 437.42f, 564.42f, 427.58f, 576.61f, 427.76f)
                lineTo(612.41f, 428.3f)
                curveTo(620.97f, 428.42f, 628.01f, 421.59f, 628.14f, 413.03f)
                verticalLineTo(413.03f)
                curveTo(628.27f, 404.47f, 621.43f, 397.43f, 612.87f, 397.3f)
                lineTo(586.94f, 396.91f)
                curveTo(568.91f, 396.64f, 554.43f, 381.95f, 554.43f, 363.92f)
                verticalLineTo(312.95f)
                curveTo(554.43f, 271.8f, 521.08f, 238.45f, 479.93f, 238.45f)
                horizontalLineTo(445.64f)
                horizontalLineTo(340.86f)
                close()
                // The second contour starts here. It sits inside the first contour, so under
                // even-odd it becomes an opening. Its right edge steps inward from x 523.43 to
                // about 486 and back.
                moveTo(343.14f, 427.5f)
                curveTo(324.92f, 427.5f, 310.14f, 442.27f, 310.14f, 460.5f)
                lineTo(310.14f, 519.37f)
                curveTo(310.14f, 537.6f, 324.92f, 552.37f, 343.14f, 552.37f)
                horizontalLineTo(479.93f)
                curveTo(503.96f, 552.37f, 523.43f, 532.9f, 523.43f, 508.87f)
                verticalLineTo(445.54f)
                curveTo(523.43f, 435.24f, 515.17f, 426.84f, 504.87f, 426.69f)
                lineTo(501.52f, 426.64f)
                curveTo(492.96f, 426.51f, 486.13f, 419.47f, 486.26f, 410.91f)
                lineTo(486.35f, 404.53f)
                curveTo(486.43f, 399.49f, 490.57f, 395.47f, 495.61f, 395.55f)
                verticalLineTo(395.55f)
                curveTo(502.74f, 395.65f, 507.23f, 387.9f, 503.58f, 381.77f)
                lineTo(446.42f, 285.59f)
                curveTo(440.47f, 275.58f, 429.69f, 269.45f, 418.05f, 269.45f)
                horizontalLineTo(343.14f)
                curveTo(324.92f, 269.45f, 310.14f, 284.22f, 310.14f, 302.45f)
                lineTo(310.14f, 363.5f)
                curveTo(310.14f, 381.73f, 324.92f, 396.5f, 343.14f, 396.5f)
                horizontalLineTo(364.23f)
                curveTo(372.8f, 396.5f, 379.73f, 403.44f, 379.73f, 412f)
                verticalLineTo(412f)
                curveTo(379.73f, 420.56f, 372.8f, 427.5f, 364.23f, 427.5f)
                horizontalLineTo(343.14f)
                close()
                // The third contour spans x 474.9 to 523.43 and y 269.45 to about 328.8. It stays
                // clear of the second contour's diagonal edge, so it forms a separate small
                // opening.
                moveTo(479.93f, 269.45f)
                curveTo(476.83f, 269.45f, 474.9f, 272.83f, 476.49f, 275.51f)
                lineTo(502.21f, 318.78f)
                curveTo(508.14f, 328.75f, 523.43f, 324.55f, 523.43f, 312.95f)
                verticalLineTo(312.95f)
                curveTo(523.43f, 288.92f, 503.96f, 269.45f, 479.93f, 269.45f)
                verticalLineTo(269.45f)
                close()
            }
        }
            .build()
        // The field was assigned just above, and nothing here sets it back to null, so this
        // returns the image that was just built.
        return _LauncherForeground!!
    }
