/*
 * Draws a square, schematic top-down minimap of buildings on a Compose Canvas from fixed tables of
 * normalised positions keyed by lane name. BuildingMap paints the background, frame, lanes and
 * river first, then each lane's towers and barracks, then the T4 pairs and ancients, so later
 * shapes cover earlier ones. The `at` helper turns every normalised spot into canvas pixels. Every
 * size is a fraction of the canvas's shorter side, so the drawing scales with the composable.
 */
package ru.jallelix.dotadivinerapp.ui.live

import androidx.compose.foundation.Canvas
import androidx.compose.foundation.layout.aspectRatio
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.geometry.Size
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.Path
import androidx.compose.ui.graphics.StrokeCap
import androidx.compose.ui.graphics.drawscope.DrawScope
import androidx.compose.ui.graphics.drawscope.Stroke
import androidx.compose.ui.unit.dp
import ru.jallelix.dotadivinerapp.entity.LiveLaneStateModel

private val MapRadiantColor = Color(0xFF3DDC57)
private val MapDireColor = Color(0xFFFF5252)
private val DestroyedColor = Color(0xFF3C4048)
private val MapBackground = Color(0xFF1B1E24)
private val FrameColor = Color(0xFF5A5F66)
private val LaneColor = Color(0xFF2F333A)
private val RiverColor = Color(0xFF40454D)
private val AncientEdge = Color(0xFFFFD700)

// Schematic outer towers (T1, T2, T3) per lane at normalised map positions.
// x = right, y = down from top-left. Radiant base = bottom-left, Dire = top-right.
private val towerSpots: Map<String, List<Spot>> = mapOf(
    "Radiant Top" to listOf(Spot(0.12f, 0.26f), Spot(0.12f, 0.46f), Spot(0.12f, 0.66f)),
    "Radiant Mid" to listOf(Spot(0.45f, 0.55f), Spot(0.36f, 0.64f), Spot(0.28f, 0.72f)),
    "Radiant Bot" to listOf(Spot(0.74f, 0.88f), Spot(0.54f, 0.88f), Spot(0.34f, 0.88f)),
    "Dire Top" to listOf(Spot(0.26f, 0.12f), Spot(0.46f, 0.12f), Spot(0.66f, 0.12f)),
    "Dire Mid" to listOf(Spot(0.55f, 0.45f), Spot(0.64f, 0.36f), Spot(0.72f, 0.28f)),
    "Dire Bot" to listOf(Spot(0.88f, 0.74f), Spot(0.88f, 0.54f), Spot(0.88f, 0.34f)),
)

// Barracks per lane: first square is the ranged barrack, the second melee.
private val barrackSpots: Map<String, List<Spot>> = mapOf(
    "Radiant Top" to listOf(Spot(0.09f, 0.74f), Spot(0.15f, 0.74f)),
    "Radiant Mid" to listOf(Spot(0.24f, 0.73f), Spot(0.27f, 0.76f)),
    "Radiant Bot" to listOf(Spot(0.26f, 0.91f), Spot(0.26f, 0.85f)),
    "Dire Top" to listOf(Spot(0.74f, 0.15f), Spot(0.74f, 0.09f)),
    "Dire Mid" to listOf(Spot(0.73f, 0.24f), Spot(0.76f, 0.27f)),
    "Dire Bot" to listOf(Spot(0.85f, 0.26f), Spot(0.91f, 0.26f)),
)

/**
 * T4 pairs are always drawn in team colour, because no lane state feeds them.
 */
private val radiantT4 = listOf(Spot(0.18f, 0.79f), Spot(0.21f, 0.82f))
private val direT4 = listOf(Spot(0.79f, 0.21f), Spot(0.82f, 0.18f))

// Open lane polylines from the Radiant side to the Dire side.
private val lanePaths: List<List<Spot>> = listOf(
    listOf(Spot(0.12f, 0.76f), Spot(0.12f, 0.12f), Spot(0.76f, 0.12f)), // Top (left edge + top edge)
    listOf(Spot(0.24f, 0.76f), Spot(0.76f, 0.24f)),                     // Mid (diagonal)
    listOf(Spot(0.24f, 0.88f), Spot(0.88f, 0.88f), Spot(0.88f, 0.24f)), // Bot (bottom edge + right edge)
)

/**
 * Schematic 2D minimap: a top-down Dota map drawn with Compose Canvas.
 * Destroyed structures render grey; standing ones use their team colour.
 */
@Composable
fun BuildingMap(lanes: List<LiveLaneStateModel>, modifier: Modifier = Modifier) {
    // aspectRatio(1f) keeps width equal to height, so the same normalised spot is not stretched
    // along one axis.
    Canvas(
        modifier = modifier
            .aspectRatio(1f)
            .clip(RoundedCornerShape(12.dp)),
    ) {
        // The background must come first, otherwise the lane strokes and the river band would
        // paint over the structures.
        drawMapBackground()

        // Only lanes present in the list get towers and barracks drawn. If a lane name appears
        // twice, both entries are drawn and the later one shows on top.
        lanes.forEach { drawLane(it) }
        drawT4Pair(radiantT4, MapRadiantColor)
        drawT4Pair(direT4, MapDireColor)

        drawAncient(Spot(0.15f, 0.85f), MapRadiantColor)
        drawAncient(Spot(0.85f, 0.15f), MapDireColor)
    }
}

/**
 * On a 400×400 canvas, Spot(0.12f, 0.26f) maps to Offset(48, 104).
 */
private fun DrawScope.at(spot: Spot): Offset = Offset(x = size.width * spot.x, y = size.height * spot.y)

private fun DrawScope.drawMapBackground() {
    // This fill covers the whole canvas, so each new frame starts from the same base colour.
    drawRect(color = MapBackground)

    // Map frame.
    drawRect(color = FrameColor, style = Stroke(width = size.minDimension * 0.008f))

    // Lanes (open polylines).
    lanePaths.forEach { points ->
        val path = Path().apply {
            // The first point starts the subpath and each later point extends it. The path is
            // never closed, so no segment joins the last point back to the first.
            points.forEachIndexed { index, spot ->
                val p = at(spot)
                if (index == 0) moveTo(p.x, p.y) else lineTo(p.x, p.y)
            }
        }
        // The stroke width is 1.4% of the shorter side, for example 5.6px on a 400px canvas. The
        // round caps soften the lane ends.
        drawPath(
            path = path,
            color = LaneColor,
            style = Stroke(width = size.minDimension * 0.014f, cap = StrokeCap.Round),
        )
    }

    // River (subtle diagonal band).
    drawLine(
        color = RiverColor.copy(alpha = 0.6f),
        start = at(Spot(0.06f, 0.06f)),
        end = at(Spot(0.94f, 0.94f)),
        strokeWidth = size.minDimension * 0.07f,
        cap = StrokeCap.Round,
    )
}

private fun DrawScope.drawLane(lane: LiveLaneStateModel) {
    // Any name that does not start with "Radiant" gets the Dire colour, including names the tables
    // do not know.
    val teamColor = if (lane.lane.startsWith("Radiant")) MapRadiantColor else MapDireColor

    // Outer towers: the destroyedTowers count marks towers as destroyed starting from T1.
    val towerRadius = size.minDimension * 0.024f
    // A lane name missing from towerSpots yields null, so no towers are drawn for it.
    towerSpots[lane.lane]?.forEachIndexed { index, spot ->
        val alive = index >= lane.destroyedTowers
        drawCircle(
            color = if (alive) teamColor else DestroyedColor,
            radius = towerRadius,
            center = at(spot),
        )
    }

    // Barracks: index 0 ranged, the other melee. Standing = team colour, destroyed = grey.
    barrackSpots[lane.lane]?.forEachIndexed { index, spot ->
        val standing = if (index == 0) lane.barracksRangedStanding else lane.barracksMeleeStanding
        // The square's side is 3.4% of the shorter side.
        val side = size.minDimension * 0.034f
        val center = at(spot)
        // The top-left corner is shifted back by half a side, so the square is centred on its
        // spot.
        drawRect(
            color = if (standing) teamColor else DestroyedColor,
            topLeft = Offset(center.x - side / 2, center.y - side / 2),
            size = Size(side, side),
        )
    }
}

private fun DrawScope.drawT4Pair(spots: List<Spot>, teamColor: Color) {
    spots.forEach { spot ->
        drawCircle(color = teamColor, radius = size.minDimension * 0.027f, center = at(spot))
    }
}

private fun DrawScope.drawAncient(spot: Spot, teamColor: Color) {
    val center = at(spot)
    val radius = size.minDimension * 0.042f
    // The gold ring uses the same radius as the fill, and a stroke is centred on that edge, so the
    // ring straddles the rim with a width of 30% of the radius.
    drawCircle(color = teamColor, radius = radius, center = center)
    drawCircle(
        color = AncientEdge,
        radius = radius,
        center = center,
        style = Stroke(width = radius * 0.3f),
    )
}
