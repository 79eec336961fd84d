/*
 * Supplies a 108-by-108 vector image as a lazily built extension property on ReadyVectors, kept in
 * a file-private nullable field. The first read constructs the ImageVector with the Compose
 * builder and stores it, and every later read returns that same stored object. The drawing is an
 * opaque green square covered by a grid of thin, translucent white lines: ten full-length lines in
 * each direction, then shorter lines over the middle of the canvas.
 */
package ru.jallelix.dotadivinerapp.readyVectors

import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.SolidColor
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.graphics.vector.path
import androidx.compose.ui.unit.dp

/**
 * Reading this property is the only path that fills the cache below, so callers never see null,
 * whatever the order of reads.
 */
val ReadyVectors.LauncherBackground: ImageVector
    get() {
        // Skips the build once the field is set, so the many path objects are created once, not on
        // every read.
        if (_LauncherBackground != null) {
            // The !! is needed because a mutable top-level var cannot be smart-cast after the null
            // check, even though it was just tested.
            return _LauncherBackground!!
        }
        // The viewport equals the default size, so one path unit is one dp at default size: the
        // 0.8 stroke width below draws 0.8dp wide.
        _LauncherBackground = ImageVector.Builder(
            name = "LauncherBackground",
            defaultWidth = 108.dp,
            defaultHeight = 108.dp,
            viewportWidth = 108f,
            viewportHeight = 108f,
        ).apply {
            // Painted first, so every later stroke lies on top of it; 0xFF3DDC84 is an ARGB
            // literal with alpha 0xFF, fully opaque.
            path(fill = SolidColor(Color(0xFF3DDC84))) {
                moveTo(0f, 0f)
                // Relative steps trace (0,0) to (108,0) to (108,108) to (0,108), and close()
                // returns to the start, covering the whole viewport.
                horizontalLineToRelative(108f)
                verticalLineToRelative(108f)
                horizontalLineToRelative(-108f)
                close()
            }
            // Every grid stroke uses 0x33FFFFFF, white at alpha 0x33 (51 of 255, about 20
            // percent), so the green shows through each line.
            path(
                stroke = SolidColor(Color(0x33FFFFFF)),
                strokeLineWidth = 0.8f,
            ) {
                // Full-height vertical lines sit 10 units apart at x = 9, 19, up to 99, which
                // leaves a 9-unit margin on both sides of the 108 span.
                moveTo(9f, 0f)
                lineTo(9f, 108f)
            }
            path(
                stroke = SolidColor(Color(0x33FFFFFF)),
                strokeLineWidth = 0.8f,
            ) {
                moveTo(19f, 0f)
                lineTo(19f, 108f)
            }
            path(
                stroke = SolidColor(Color(0x33FFFFFF)),
                strokeLineWidth = 0.8f,
            ) {
                moveTo(29f, 0f)
                lineTo(29f, 108f)
            }
            path(
                stroke = SolidColor(Color(0x33FFFFFF)),
                strokeLineWidth = 0.8f,
            ) {
                moveTo(39f, 0f)
                lineTo(39f, 108f)
            }
            path(
                stroke = SolidColor(Color(0x33FFFFFF)),
                strokeLineWidth = 0.8f,
            ) {
                moveTo(49f, 0f)
                lineTo(49f, 108f)
            }
            path(
                stroke = SolidColor(Color(0x33FFFFFF)),
                strokeLineWidth = 0.8f,
            ) {
                moveTo(59f, 0f)
                lineTo(59f, 108f)
            }
            path(
                stroke = SolidColor(Color(0x33FFFFFF)),
                strokeLineWidth = 0.8f,
            ) {
                moveTo(69f, 0f)
                lineTo(69f, 108f)
            }
            path(
                stroke = SolidColor(Color(0x33FFFFFF)),
                strokeLineWidth = 0.8f,
            ) {
                moveTo(79f, 0f)
                lineTo(79f, 108f)
            }
            path(
                stroke = SolidColor(Color(0x33FFFFFF)),
                strokeLineWidth = 0.8f,
            ) {
                moveTo(89f, 0f)
                lineTo(89f, 108f)
            }
            path(
                stroke = SolidColor(Color(0x33FFFFFF)),
                strokeLineWidth = 0.8f,
            ) {
                moveTo(99f, 0f)
                lineTo(99f, 108f)
            }
            // The full-width horizontal lines repeat the same spacing on the y axis, from y = 9 to
            // y = 99.
            path(
                stroke = SolidColor(Color(0x33FFFFFF)),
                strokeLineWidth = 0.8f,
            ) {
                moveTo(0f, 9f)
                lineTo(108f, 9f)
            }
            path(
                stroke = SolidColor(Color(0x33FFFFFF)),
                strokeLineWidth = 0.8f,
            ) {
                moveTo(0f, 19f)
                lineTo(108f, 19f)
            }
            path(
                stroke = SolidColor(Color(0x33FFFFFF)),
                strokeLineWidth = 0.8f,
            ) {
                moveTo(0f, 29f)
                lineTo(108f, 29f)
            }
            path(
                stroke = SolidColor(Color(0x33FFFFFF)),
                strokeLineWidth = 0.8f,
            ) {
                moveTo(0f, 39f)
                lineTo(108f, 39f)
            }
            path(
                stroke = SolidColor(Color(0x33FFFFFF)),
                strokeLineWidth = 0.8f,
            ) {
                moveTo(0f, 49f)
                lineTo(108f, 49f)
            }
            path(
                stroke = SolidColor(Color(0x33FFFFFF)),
                strokeLineWidth = 0.8f,
            ) {
                moveTo(0f, 59f)
                lineTo(108f, 59f)
            }
            path(
                stroke = SolidColor(Color(0x33FFFFFF)),
                strokeLineWidth = 0.8f,
            ) {
                moveTo(0f, 69f)
                lineTo(108f, 69f)
            }
            path(
                stroke = SolidColor(Color(0x33FFFFFF)),
                strokeLineWidth = 0.8f,
            ) {
                moveTo(0f, 79f)
                lineTo(108f, 79f)
            }
            path(
                stroke = SolidColor(Color(0x33FFFFFF)),
                strokeLineWidth = 0.8f,
            ) {
                moveTo(0f, 89f)
                lineTo(108f, 89f)
            }
            path(
                stroke = SolidColor(Color(0x33FFFFFF)),
                strokeLineWidth = 0.8f,
            ) {
                moveTo(0f, 99f)
                lineTo(108f, 99f)
            }
            // Six horizontal lines from x = 19 to 89 at y = 29 to 79 lie exactly on full-width
            // lines drawn above. Translucent strokes stack, so over that span these rows look
            // brighter than the rest of the grid.
            path(
                stroke = SolidColor(Color(0x33FFFFFF)),
                strokeLineWidth = 0.8f,
            ) {
                moveTo(19f, 29f)
                lineTo(89f, 29f)
            }
            path(
                stroke = SolidColor(Color(0x33FFFFFF)),
                strokeLineWidth = 0.8f,
            ) {
                moveTo(19f, 39f)
                lineTo(89f, 39f)
            }
            path(
                stroke = SolidColor(Color(0x33FFFFFF)),
                strokeLineWidth = 0.8f,
            ) {
                moveTo(19f, 49f)
                lineTo(89f, 49f)
            }
            path(
                stroke = SolidColor(Color(0x33FFFFFF)),
                strokeLineWidth = 0.8f,
            ) {
                moveTo(19f, 59f)
                lineTo(89f, 59f)
            }
            path(
                stroke = SolidColor(Color(0x33FFFFFF)),
                strokeLineWidth = 0.8f,
            ) {
                moveTo(19f, 69f)
                lineTo(89f, 69f)
            }
            path(
                stroke = SolidColor(Color(0x33FFFFFF)),
                strokeLineWidth = 0.8f,
            ) {
                moveTo(19f, 79f)
                lineTo(89f, 79f)
            }
            // Six vertical lines from y = 19 to 89 at x = 29 to 79 do the same on the vertical
            // grid, which outlines a brighter central block. Removing either group changes only
            // that extra brightness, not the line positions.
            path(
                stroke = SolidColor(Color(0x33FFFFFF)),
                strokeLineWidth = 0.8f,
            ) {
                moveTo(29f, 19f)
                lineTo(29f, 89f)
            }
            path(
                stroke = SolidColor(Color(0x33FFFFFF)),
                strokeLineWidth = 0.8f,
            ) {
                moveTo(39f, 19f)
                lineTo(39f, 89f)
            }
            path(
                stroke = SolidColor(Color(0x33FFFFFF)),
                strokeLineWidth = 0.8f,
            ) {
                moveTo(49f, 19f)
                lineTo(49f, 89f)
            }
            path(
                stroke = SolidColor(Color(0x33FFFFFF)),
                strokeLineWidth = 0.8f,
            ) {
                moveTo(59f, 19f)
                lineTo(59f, 89f)
            }
            path(
                stroke = SolidColor(Color(0x33FFFFFF)),
                strokeLineWidth = 0.8f,
            ) {
                moveTo(69f, 19f)
                lineTo(69f, 89f)
            }
            path(
                stroke = SolidColor(Color(0x33FFFFFF)),
                strokeLineWidth = 0.8f,
            ) {
                moveTo(79f, 19f)
                lineTo(79f, 89f)
            }
        }.build()
        // Reached only after the assignment at the builder, so the !! holds on a single thread. It
        // returns the cached instance the next read will also get.
        return _LauncherBackground!!
    }

/**
 * Holds the built image for the getter above. Being private to the file, only that getter reads or
 * writes it, and nothing clears it once it is set.
 */
private var _LauncherBackground: ImageVector? = null
