// Stand-in for the real game-prediction backend, which is not rebuilt here: the small tables the
// stand-in answers from (heroes, live matches, teams, admin commands) and the figures it computes
// from a draft. Nothing here comes from the real service.
package stubs

import kotlin.math.abs
import kotlin.math.roundToLong
import kotlin.math.sin
import ru.jallelix.dotadivinerapp.entity.AdminFieldModel
import ru.jallelix.dotadivinerapp.entity.AdminItemModel
import ru.jallelix.dotadivinerapp.entity.AdminOptionModel
import ru.jallelix.dotadivinerapp.entity.AdminSectionModel
import ru.jallelix.dotadivinerapp.entity.LiveLaneStateModel
import ru.jallelix.dotadivinerapp.entity.LiveMatchShortModel
import ru.jallelix.dotadivinerapp.entity.LiveMatchStateModel
import ru.jallelix.dotadivinerapp.entity.LiveTimelinePointModel
import ru.jallelix.dotadivinerapp.entity.MetaModel
import ru.jallelix.dotadivinerapp.entity.QuavoTiaModel
import ru.jallelix.dotadivinerapp.entity.TeamRatingRowModel

/** Hero meta: id, name, win rate in thousandths of a percent (52500 = 52.5%). */
internal val metaTable = listOf(
    MetaModel(1, "Anti-Mage", 49100.0),
    MetaModel(2, "Axe", 52400.0),
    MetaModel(5, "Crystal Maiden", 50300.0),
    MetaModel(8, "Juggernaut", 51200.0),
    MetaModel(14, "Pudge", 48700.0),
    MetaModel(17, "Storm Spirit", 47900.0),
    MetaModel(26, "Lion", 50900.0),
    MetaModel(41, "Faceless Void", 51800.0),
    MetaModel(44, "Phantom Assassin", 50100.0),
    MetaModel(74, "Invoker", 46800.0),
    MetaModel(86, "Rubick", 49600.0),
    MetaModel(97, "Magnus", 52900.0),
    MetaModel(104, "Legion Commander", 51500.0),
    MetaModel(129, "Mars", 53300.0),
)

/** A live match of the stand-in: fixed teams and draft; the game clock moves with each state poll. */
internal class StandInMatch(
    val id: Long,
    val radiant: String,
    val dire: String,
    val radiantHeroes: List<Int>,
    val direHeroes: List<Int>,
    val leagueId: Long,
    val championship: String,
    val spectators: Int,
    val averageMmr: Int,
    /** Game time in seconds at the first poll. */
    val startTime: Int,
)

internal val matchTable = listOf(
    StandInMatch(8100000001, "Northern Lights", "Red Foxes", listOf(2, 8, 26, 97, 5), listOf(1, 14, 41, 86, 129), 17001, "Spring Cup", 42000, 0, 900),
    StandInMatch(8100000002, "Iron Owls", "Blue Comets", listOf(44, 74, 104, 3, 31), listOf(17, 18, 25, 30, 99), 17001, "Spring Cup", 18500, 0, 300),
    StandInMatch(8100000003, "Stone Giants", "Silver Wolves", listOf(6, 11, 19, 20, 29), listOf(9, 10, 13, 27, 33), 17002, "Open Series", 6200, 0, 1500),
    StandInMatch(8100000004, "Night Harbor", "Solar Wind", listOf(35, 36, 37, 38, 39), listOf(40, 42, 43, 45, 46), 17002, "Open Series", 2400, 0, 120),
    StandInMatch(8100000005, "Radiant", "Dire", listOf(48, 49, 50, 51, 52), listOf(53, 54, 55, 56, 57), 0, "", 12800, 9100, 1200),
    StandInMatch(8100000006, "Radiant", "Dire", listOf(59, 60, 62, 63, 64), listOf(65, 66, 67, 68, 69), 0, "", 900, 8400, 600),
)

/** A notable match (only_notable) has at least this many spectators. */
internal const val NOTABLE_SPECTATORS = 10_000

/** A row of the team rating table; the last match is this many hours ago. */
private class RatedTeam(val name: String, val rating: Int, val wins: Int, val losses: Int, val hoursAgo: Int)

private val ratingTable = listOf(
    RatedTeam("Northern Lights", 1684, 41, 17, 3),
    RatedTeam("Iron Owls", 1652, 38, 19, 20),
    RatedTeam("Red Foxes", 1610, 35, 21, 3),
    RatedTeam("Stone Giants", 1577, 30, 22, 46),
    RatedTeam("Blue Comets", 1548, 29, 25, 20),
    RatedTeam("Silver Wolves", 1521, 27, 26, 46),
    RatedTeam("Solar Wind", 1490, 22, 27, 70),
    RatedTeam("Night Harbor", 1463, 19, 30, 70),
)

internal fun teamRating(now: Long): List<TeamRatingRowModel> = ratingTable.mapIndexed { index, team ->
    TeamRatingRowModel(
        place = index + 1,
        teamName = team.name,
        rating = team.rating,
        wins = team.wins,
        losses = team.losses,
        winrate = round(team.wins * 100.0 / (team.wins + team.losses), 1),
        lastMatchAt = now - team.hoursAgo * 3600L,
    )
}

/** Admin commands shown to the admin device. */
internal val adminSections = listOf(
    AdminSectionModel(
        "Service", listOf(
            AdminItemModel("status", "Status", "Matches, demos and queued tasks"),
            AdminItemModel(
                "reload_tables", "Reload tables", "Reads the match tables again",
                style = AdminItemModel.STYLE_DANGER, confirm = "Reload the match tables?"
            ),
        )
    ),
    AdminSectionModel(
        "Matches", listOf(
            AdminItemModel(
                "match_info", "Match info", "State of one live match",
                fields = listOf(AdminFieldModel("match_id", "Match id", "8100000001"))
            ),
            AdminItemModel(
                "log_level", "Log level", "",
                fields = listOf(
                    AdminFieldModel(
                        "level", "Level", "", listOf(
                            AdminOptionModel("debug", "Debug"),
                            AdminOptionModel("info", "Info"),
                            AdminOptionModel("warn", "Warnings")
                        )
                    )
                )
            ),
        )
    ),
)

internal fun round(value: Double, digits: Int): Double {
    var scale = 1.0
    repeat(digits) { scale *= 10 }
    return (value * scale).roundToLong() / scale
}

/** A spread-out fraction in [0, 1) for any number, the same for the same number. */
private fun frac(x: Long): Double = ((x * 2654435761L) and 0xFFFFFFFFL) / 4294967296.0

/** Figures of a draft: every one depends on the hero ids, so another draft gives other figures. */
internal fun analysisOf(radiant: List<Int>, dire: List<Int>, message: String, usagesRemaining: Int): QuavoTiaModel {
    val radiantPower = radiant.sumOf { frac(it.toLong()) }
    val direPower = dire.sumOf { frac(it.toLong()) }
    val radiantWinrate = round((50 + (radiantPower - direPower) * 8).coerceIn(3.0, 97.0), 1)
    val radiantChart = (0 until 10).map { minute ->
        round(0.5 + (radiantPower - direPower) * 0.03 * minute / 9 + 0.04 * sin(minute + radiantPower * 3), 3)
    }
    fun efficiency(team: List<Int>) = round(40 + 50 * team.sumOf { frac(it * 3L + 1) } / team.size.coerceAtLeast(1), 2)
    fun synergy(team: List<Int>): Double {
        val pairs = team.flatMapIndexed { i, a -> team.drop(i + 1).map { b -> frac(a.toLong() * b) } }
        return round(10 * pairs.sum() / pairs.size.coerceAtLeast(1), 2)
    }
    fun counterpick(team: List<Int>, enemy: List<Int>): Double {
        val pairs = team.flatMap { a -> enemy.map { b -> frac(a * 31L + b * 17L) } }
        return round(10 * pairs.sum() / pairs.size.coerceAtLeast(1), 2)
    }
    return QuavoTiaModel(
        radiant_winrate = radiantWinrate,
        dire_winrate = round(100 - radiantWinrate, 1),
        radiant_chart = radiantChart,
        dire_chart = radiantChart.map { round(1 - it, 3) },
        radiant_efficiency = efficiency(radiant),
        dire_efficiency = efficiency(dire),
        radiant_synergy = synergy(radiant),
        dire_synergy = synergy(dire),
        radiant_counterpick = counterpick(radiant, dire),
        dire_counterpick = counterpick(dire, radiant),
        radiant_mobility = radiant.sumOf { 1 + it % 5 },
        dire_mobility = dire.sumOf { 1 + it % 5 },
        radiant_durability = radiant.sumOf { 1 + it * 7 % 5 },
        dire_durability = dire.sumOf { 1 + it * 7 % 5 },
        message = message,
        usages_remaining = usagesRemaining,
    )
}

/** The answer when no analysis is given: all zeros, the reason in the message. */
internal fun zeroAnalysis(message: String, usagesRemaining: Int) = QuavoTiaModel(
    0.0, 0.0, emptyList(), emptyList(), 0.0, 0.0, 0.0, 0.0, 0.0, 0.0, 0, 0, 0, 0, message, usagesRemaining
)

// The match at game time t (seconds): scores and gold lead follow t, so the timeline agrees with
// the latest state.
private fun StandInMatch.leadAt(t: Int): Int = (sin(t / 420.0 + id % 7) * 90 * t / 60).toInt()
private fun StandInMatch.radiantScoreAt(t: Int): Int = t * (3 + (id % 4).toInt()) / 600
private fun StandInMatch.direScoreAt(t: Int): Int = t * (3 + (id / 3 % 4).toInt()) / 600

private val laneNames = listOf("Radiant Top", "Radiant Mid", "Radiant Bot", "Dire Top", "Dire Mid", "Dire Bot")

private fun StandInMatch.lanesAt(t: Int): List<LiveLaneStateModel> = laneNames.mapIndexed { i, name ->
    val destroyed = ((t - 300 - i * 120 - (id % 5).toInt() * 60).coerceAtLeast(0) / 480).coerceAtMost(3)
    val barracksTime = 2400 + i * 200
    LiveLaneStateModel(
        lane = name,
        destroyedTowers = destroyed,
        barracksMeleeStanding = !(destroyed == 3 && t > barracksTime + 60),
        barracksRangedStanding = !(destroyed == 3 && t > barracksTime),
    )
}

/** One bit per standing structure: for each lane its three towers, then ranged and melee barracks. */
private fun buildingState(lanes: List<LiveLaneStateModel>): Long {
    var bits = 0L
    lanes.forEachIndexed { i, lane ->
        val standing = List(3) { it >= lane.destroyedTowers } + lane.barracksRangedStanding + lane.barracksMeleeStanding
        standing.forEachIndexed { k, up -> if (up) bits = bits or (1L shl (i * 5 + k)) }
    }
    return bits
}

/** Every user of the stand-in is unpaid (it sells no tokens), so the prediction comes locked. */
internal fun StandInMatch.shortAt(t: Int) = LiveMatchShortModel(
    matchId = id, radiantTeam = radiant, direTeam = dire,
    radiantHeroesId = radiantHeroes, direHeroesId = direHeroes,
    radiantScore = radiantScoreAt(t), direScore = direScoreAt(t), radiantLead = leadAt(t),
    gameTime = t, spectators = spectators, averageMmr = averageMmr, leagueId = leagueId,
    championshipName = championship, predictionLocked = true,
)

internal fun StandInMatch.stateAt(t: Int, now: Long): LiveMatchStateModel {
    val lanes = lanesAt(t)
    val timeline = ((0 until t step 60) + t).map {
        LiveTimelinePointModel(it, radiantScoreAt(it), direScoreAt(it), leadAt(it))
    }
    return LiveMatchStateModel(
        matchId = id, radiantTeam = radiant, direTeam = dire,
        radiantHeroesId = radiantHeroes, direHeroesId = direHeroes,
        radiantScore = radiantScoreAt(t), direScore = direScoreAt(t), radiantLead = leadAt(t),
        gameTime = t, spectators = spectators, averageMmr = averageMmr,
        buildingState = buildingState(lanes), lanes = lanes, timeline = timeline, updatedAt = now,
        message = "The prediction needs an active subscription",
        championshipName = championship, predictionLocked = true,
    )
}

/** The closest games (smallest gold lead) are the interesting ones. */
internal fun interesting(times: (StandInMatch) -> Int): List<StandInMatch> =
    matchTable.sortedBy { abs(it.leadAt(times(it))) }.take(3)
