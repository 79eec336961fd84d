/*
 * Declares one lazily built StringResource per string as an extension property on Res.string. All
 * of them point into one values file, strings.commonMain.cvr, and each string occupies the byte
 * range given by its offset and size. Each descriptor carries an id "string:<key>", the bare key
 * and that range. _collectCommonMainString0Resources then reads all 69 properties and puts each
 * one under its key into a map the caller supplies. The ranges are laid end to end in alphabetical
 * key order, each starting one byte after the previous one ends, so editing one line shifts the
 * offsets of every string after it.
 */
@file:OptIn(InternalResourceApi::class)

package quavotia.composeapp.generated.resources

import org.jetbrains.compose.resources.InternalResourceApi
import org.jetbrains.compose.resources.ResourceItem
import org.jetbrains.compose.resources.StringResource

/**
 * Each string is one line of the values file: offset and size pick out that line, which holds
 * "string|<key>|<Base64 of the UTF-8 text>". The values file and these offsets change together.
 */
private const val MD: String = "composeResources/quavotia.composeapp.generated.resources/"

/**
 * The first range starts at byte 0 and spans bytes 0 through 25. admin_cancel starts at 27, so
 * byte 26 sits between the two ranges and belongs to neither.
 */
internal val Res.string.admin_back: StringResource by lazy {
      // StringResource takes the id and the key separately. The id adds the "string:" prefix,
      // while the second argument is the bare key, which matches both the property name and the
      // map key below.
      StringResource("string:admin_back", "admin_back", setOf(
        ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 0, 26),
      ))
    }

/**
 * Worked check of the layout: 27 = 0 + 26 + 1, which is the previous offset plus its size plus the
 * one separating byte. Every offset in this file follows the same rule.
 */
internal val Res.string.admin_cancel: StringResource by lazy {
      StringResource("string:admin_cancel", "admin_cancel", setOf(
        ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 27, 28),
      ))
    }

/**
 * 56 = 27 + 28 + 1. An offset that breaks this rule would make the slice cut across a line
 * boundary and read part of a neighbouring line.
 */
internal val Res.string.admin_run: StringResource by lazy {
      StringResource("string:admin_run", "admin_run", setOf(
        ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 56, 21),
      ))
    }

internal val Res.string.advantage: StringResource by lazy {
      StringResource("string:advantage", "advantage", setOf(
        ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 78, 29),
      ))
    }

internal val Res.string.all_matches: StringResource by lazy {
      StringResource("string:all_matches", "all_matches", setOf(
        ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 108, 35),
      ))
    }

/**
 * Per the line format described for MD, the size counts the whole stored line, key included, not
 * just the displayed text. Long keys like this one therefore add to the size. Here 144 + 94 + 1 =
 * 239, where analyze begins.
 */
internal val Res.string.analysis_requires_subscription: StringResource by lazy {
      StringResource("string:analysis_requires_subscription", "analysis_requires_subscription", setOf(
        ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 144, 94),
      ))
    }

internal val Res.string.analyze: StringResource by lazy {
      StringResource("string:analyze", "analyze", setOf(
        ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 239, 27),
      ))
    }

internal val Res.string.auto_analysis: StringResource by lazy {
      StringResource("string:auto_analysis", "auto_analysis", setOf(
        ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 267, 41),
      ))
    }

/**
 * back starts at 309 because 267 + 41 + 1 = 309, so auto_analysis ends at byte 307. back itself
 * spans 309 through 328, and best_matches starts at 330.
 */
internal val Res.string.back: StringResource by lazy {
      StringResource("string:back", "back", setOf(
        ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 309, 20),
      ))
    }

internal val Res.string.best_matches: StringResource by lazy {
      StringResource("string:best_matches", "best_matches", setOf(
        ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 330, 36),
      ))
    }

internal val Res.string.contact_the_support_for_help: StringResource by lazy {
      StringResource("string:contact_the_support_for_help", "contact_the_support_for_help", setOf(
        ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 367, 80),
      ))
    }

internal val Res.string.counterpick: StringResource by lazy {
      StringResource("string:counterpick", "counterpick", setOf(
        ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 448, 35),
      ))
    }

/**
 * Offsets are cumulative. If admin_back's line grew from 26 to 30 bytes, this 484 and every later
 * offset would have to shift by 4. Editing the values file without updating these numbers makes
 * each later range read the wrong bytes.
 */
internal val Res.string.demo_trial_has_been_started_remaining_usages: StringResource by lazy {
      StringResource("string:demo_trial_has_been_started_remaining_usages", "demo_trial_has_been_started_remaining_usages", setOf(
        ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 484, 92),
      ))
    }

internal val Res.string.durability: StringResource by lazy {
      StringResource("string:durability", "durability", setOf(
        ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 577, 34),
      ))
    }

internal val Res.string.efficiency: StringResource by lazy {
      StringResource("string:efficiency", "efficiency", setOf(
        ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 612, 34),
      ))
    }

/**
 * 647 = 612 + 34 + 1. efficiency and durability before it both have size 34, yet each starts at
 * its own offset, so equal sizes never make two ranges share bytes.
 */
internal val Res.string.enter_hero_name_here: StringResource by lazy {
      StringResource("string:enter_hero_name_here", "enter_hero_name_here", setOf(
        ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 647, 60),
      ))
    }

/**
 * error and error_no_requests_left are separate entries with separate ranges, starting at 708 and
 * 730. Their shared prefix links them in no way.
 */
internal val Res.string.error: StringResource by lazy {
      StringResource("string:error", "error", setOf(
        ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 708, 21),
      ))
    }

internal val Res.string.error_no_requests_left: StringResource by lazy {
      StringResource("string:error_no_requests_left", "error_no_requests_left", setOf(
        ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 730, 54),
      ))
    }

/**
 * Each descriptor carries its own offset and size, so lines need no fixed length. This one spans
 * 88 bytes, 785 through 872, while error just before it spans 21.
 */
internal val Res.string.error_server_unavailable: StringResource by lazy {
      StringResource("string:error_server_unavailable", "error_server_unavailable", setOf(
        ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 785, 88),
      ))
    }

internal val Res.string.error_token_invalid: StringResource by lazy {
      StringResource("string:error_token_invalid", "error_token_invalid", setOf(
        ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 874, 55),
      ))
    }

internal val Res.string.get_token_from_telegram_bot: StringResource by lazy {
      StringResource("string:get_token_from_telegram_bot", "get_token_from_telegram_bot", setOf(
        ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 930, 79),
      ))
    }

internal val Res.string.guide: StringResource by lazy {
      StringResource("string:guide", "guide", setOf(
        ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 1010, 21),
      ))
    }

internal val Res.string.guide_link: StringResource by lazy {
      StringResource("string:guide_link", "guide_link", setOf(
        ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 1032, 58),
      ))
    }

/**
 * hero_roles has the second-smallest size, 18. 1091 + 18 + 1 = 1110, the start of home_admin.
 */
internal val Res.string.hero_roles: StringResource by lazy {
      StringResource("string:hero_roles", "hero_roles", setOf(
        ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 1091, 18),
      ))
    }

internal val Res.string.home_admin: StringResource by lazy {
      StringResource("string:home_admin", "home_admin", setOf(
        ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 1110, 26),
      ))
    }

internal val Res.string.home_demo: StringResource by lazy {
      StringResource("string:home_demo", "home_demo", setOf(
        ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 1137, 25),
      ))
    }

internal val Res.string.home_meta: StringResource by lazy {
      StringResource("string:home_meta", "home_meta", setOf(
        ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 1163, 25),
      ))
    }

internal val Res.string.home_register: StringResource by lazy {
      StringResource("string:home_register", "home_register", setOf(
        ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 1189, 33),
      ))
    }

internal val Res.string.home_team_rating: StringResource by lazy {
      StringResource("string:home_team_rating", "home_team_rating", setOf(
        ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 1223, 40),
      ))
    }

internal val Res.string.home_token_placeholder: StringResource by lazy {
      StringResource("string:home_token_placeholder", "home_token_placeholder", setOf(
        ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 1264, 38),
      ))
    }

internal val Res.string.home_trial: StringResource by lazy {
      StringResource("string:home_trial", "home_trial", setOf(
        ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 1303, 26),
      ))
    }

internal val Res.string.league_matches: StringResource by lazy {
      StringResource("string:league_matches", "league_matches", setOf(
        ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 1330, 42),
      ))
    }

/**
 * 1373 = 1330 + 42 + 1, so live_gold_lead begins right after league_matches and its separating
 * byte.
 */
internal val Res.string.live_gold_lead: StringResource by lazy {
      StringResource("string:live_gold_lead", "live_gold_lead", setOf(
        ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 1373, 34),
      ))
    }

internal val Res.string.live_loading: StringResource by lazy {
      StringResource("string:live_loading", "live_loading", setOf(
        ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 1408, 52),
      ))
    }

internal val Res.string.manual_analysis: StringResource by lazy {
      StringResource("string:manual_analysis", "manual_analysis", setOf(
        ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 1461, 43),
      ))
    }

internal val Res.string.match_was_not_found_404: StringResource by lazy {
      StringResource("string:match_was_not_found_404", "match_was_not_found_404", setOf(
        ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 1505, 71),
      ))
    }

internal val Res.string.mobility: StringResource by lazy {
      StringResource("string:mobility", "mobility", setOf(
        ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 1577, 28),
      ))
    }

internal val Res.string.no_live_matches_at_the_moment: StringResource by lazy {
      StringResource("string:no_live_matches_at_the_moment", "no_live_matches_at_the_moment", setOf(
        ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 1606, 77),
      ))
    }

internal val Res.string.not_possible_to_get_interesting_matches: StringResource by lazy {
      StringResource("string:not_possible_to_get_interesting_matches", "not_possible_to_get_interesting_matches", setOf(
        ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 1684, 99),
      ))
    }

/**
 * okay, at 16 bytes, is the shortest range. 1784 + 16 + 1 = 1801, where
 * prediction_subscription_required starts.
 */
internal val Res.string.okay: StringResource by lazy {
      StringResource("string:okay", "okay", setOf(
        ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 1784, 16),
      ))
    }

internal val Res.string.prediction_subscription_required: StringResource by lazy {
      StringResource("string:prediction_subscription_required", "prediction_subscription_required", setOf(
        ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 1801, 88),
      ))
    }

/**
 * prediction_title follows prediction_subscription_required directly: 1801 + 88 + 1 = 1890.
 */
internal val Res.string.prediction_title: StringResource by lazy {
      StringResource("string:prediction_title", "prediction_title", setOf(
        ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 1890, 40),
      ))
    }

internal val Res.string.registration_has_been_completed_successfully: StringResource by lazy {
      StringResource("string:registration_has_been_completed_successfully", "registration_has_been_completed_successfully", setOf(
        ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 1931, 84),
      ))
    }

internal val Res.string.requesting_demo: StringResource by lazy {
      StringResource("string:requesting_demo", "requesting_demo", setOf(
        ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 2016, 51),
      ))
    }

internal val Res.string.retry: StringResource by lazy {
      StringResource("string:retry", "retry", setOf(
        ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 2068, 21),
      ))
    }

internal val Res.string.search_hero: StringResource by lazy {
      StringResource("string:search_hero", "search_hero", setOf(
        ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 2090, 35),
      ))
    }

/**
 * support and support_link are different keys with adjacent ranges, 2126 through 2152 and 2154
 * through 2217. Only the key tells them apart, so swapping the two offsets would show each one's
 * text under the other's name.
 */
internal val Res.string.support: StringResource by lazy {
      StringResource("string:support", "support", setOf(
        ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 2126, 27),
      ))
    }

internal val Res.string.support_link: StringResource by lazy {
      StringResource("string:support_link", "support_link", setOf(
        ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 2154, 64),
      ))
    }

internal val Res.string.support_stenzorka: StringResource by lazy {
      StringResource("string:support_stenzorka", "support_stenzorka", setOf(
        ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 2219, 37),
      ))
    }

internal val Res.string.synergy: StringResource by lazy {
      StringResource("string:synergy", "synergy", setOf(
        ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 2257, 27),
      ))
    }

/**
 * team_dire (25 bytes at 2285) and team_radiant (32 bytes at 2311) are looked up only by key;
 * nothing here pairs them.
 */
internal val Res.string.team_dire: StringResource by lazy {
      StringResource("string:team_dire", "team_dire", setOf(
        ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 2285, 25),
      ))
    }

internal val Res.string.team_radiant: StringResource by lazy {
      StringResource("string:team_radiant", "team_radiant", setOf(
        ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 2311, 32),
      ))
    }

/**
 * The five team_rating_ keys and home_team_rating are independent resources. Their grouping by
 * prefix comes only from alphabetical order, and each has its own range; this one runs from 2344
 * through 2397.
 */
internal val Res.string.team_rating_last_match: StringResource by lazy {
      StringResource("string:team_rating_last_match", "team_rating_last_match", setOf(
        ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 2344, 54),
      ))
    }

internal val Res.string.team_rating_title: StringResource by lazy {
      StringResource("string:team_rating_title", "team_rating_title", setOf(
        ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 2399, 41),
      ))
    }

internal val Res.string.team_rating_updated: StringResource by lazy {
      StringResource("string:team_rating_updated", "team_rating_updated", setOf(
        ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 2441, 47),
      ))
    }

internal val Res.string.team_rating_winrate: StringResource by lazy {
      StringResource("string:team_rating_winrate", "team_rating_winrate", setOf(
        ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 2489, 47),
      ))
    }

internal val Res.string.team_rating_wins_losses: StringResource by lazy {
      StringResource("string:team_rating_wins_losses", "team_rating_wins_losses", setOf(
        ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 2537, 51),
      ))
    }

internal val Res.string.telegram_bot: StringResource by lazy {
      StringResource("string:telegram_bot", "telegram_bot", setOf(
        ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 2589, 40),
      ))
    }

internal val Res.string.test_period_ended: StringResource by lazy {
      StringResource("string:test_period_ended", "test_period_ended", setOf(
        ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 2630, 61),
      ))
    }

/**
 * At 125 bytes this is the largest range in the file. 2692 + 125 + 1 = 2818, the start of
 * title_analytics.
 */
internal val Res.string.the_advantage_of_the_teams_per_minute_of_the_game: StringResource by lazy {
      StringResource("string:the_advantage_of_the_teams_per_minute_of_the_game", "the_advantage_of_the_teams_per_minute_of_the_game", setOf(
        ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 2692, 125),
      ))
    }

internal val Res.string.title_analytics: StringResource by lazy {
      StringResource("string:title_analytics", "title_analytics", setOf(
        ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 2818, 35),
      ))
    }

internal val Res.string.title_history: StringResource by lazy {
      StringResource("string:title_history", "title_history", setOf(
        ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 2854, 33),
      ))
    }

internal val Res.string.title_home: StringResource by lazy {
      StringResource("string:title_home", "title_home", setOf(
        ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 2888, 26),
      ))
    }

internal val Res.string.trial_mode_remaining_usages: StringResource by lazy {
      StringResource("string:trial_mode_remaining_usages", "trial_mode_remaining_usages", setOf(
        ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 2915, 67),
      ))
    }

/**
 * welcome_to_auto_analysis and auto_analysis are unrelated ranges, at 2983 and 267. A key that
 * contains another key is still a separate entry.
 */
internal val Res.string.welcome_to_auto_analysis: StringResource by lazy {
      StringResource("string:welcome_to_auto_analysis", "welcome_to_auto_analysis", setOf(
        ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 2983, 64),
      ))
    }

internal val Res.string.welcome_to_dota_diviner: StringResource by lazy {
      StringResource("string:welcome_to_dota_diviner", "welcome_to_dota_diviner", setOf(
        ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 3048, 63),
      ))
    }

/**
 * winrate and team_rating_winrate are distinct keys at 3112 and 2489, and changing either line's
 * text leaves the other untouched.
 */
internal val Res.string.winrate: StringResource by lazy {
      StringResource("string:winrate", "winrate", setOf(
        ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 3112, 27),
      ))
    }

internal val Res.string.you_have_already_registered: StringResource by lazy {
      StringResource("string:you_have_already_registered", "you_have_already_registered", setOf(
        ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 3140, 71),
      ))
    }

/**
 * The last range ends at byte 3281 (3212 + 70 − 1), so the values file must be at least 3282 bytes
 * long for this range to be read whole.
 */
internal val Res.string.you_need_to_register_first: StringResource by lazy {
      StringResource("string:you_need_to_register_first", "you_need_to_register_first", setOf(
        ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 3212, 70),
      ))
    }

/**
 * Builds no map of its own: it adds 69 entries to the map the caller passes. put replaces any
 * value already stored under the same key, so a caller reusing a map keeps these resources for
 * these names. Unlike the drawable collector, this function carries no InternalResourceApi
 * annotation of its own.
 */
internal fun _collectCommonMainString0Resources(map: MutableMap<String, StringResource>) {
  // Reading each Res.string property here runs its lazy initializer on first use, so after this
  // call all 69 StringResource descriptors exist. Each one holds only its id, key and byte range
  // into the values file.
  map.put("admin_back", Res.string.admin_back)
  map.put("admin_cancel", Res.string.admin_cancel)
  map.put("admin_run", Res.string.admin_run)
  map.put("advantage", Res.string.advantage)
  map.put("all_matches", Res.string.all_matches)
  map.put("analysis_requires_subscription", Res.string.analysis_requires_subscription)
  map.put("analyze", Res.string.analyze)
  map.put("auto_analysis", Res.string.auto_analysis)
  // back and admin_back are separate keys pointing at different ranges, 309 and 0, so changing one
  // string's text does not change the other.
  map.put("back", Res.string.back)
  map.put("best_matches", Res.string.best_matches)
  map.put("contact_the_support_for_help", Res.string.contact_the_support_for_help)
  map.put("counterpick", Res.string.counterpick)
  map.put("demo_trial_has_been_started_remaining_usages", Res.string.demo_trial_has_been_started_remaining_usages)
  map.put("durability", Res.string.durability)
  map.put("efficiency", Res.string.efficiency)
  map.put("enter_hero_name_here", Res.string.enter_hero_name_here)
  map.put("error", Res.string.error)
  map.put("error_no_requests_left", Res.string.error_no_requests_left)
  map.put("error_server_unavailable", Res.string.error_server_unavailable)
  map.put("error_token_invalid", Res.string.error_token_invalid)
  map.put("get_token_from_telegram_bot", Res.string.get_token_from_telegram_bot)
  map.put("guide", Res.string.guide)
  map.put("guide_link", Res.string.guide_link)
  map.put("hero_roles", Res.string.hero_roles)
  map.put("home_admin", Res.string.home_admin)
  map.put("home_demo", Res.string.home_demo)
  map.put("home_meta", Res.string.home_meta)
  map.put("home_register", Res.string.home_register)
  map.put("home_team_rating", Res.string.home_team_rating)
  map.put("home_token_placeholder", Res.string.home_token_placeholder)
  map.put("home_trial", Res.string.home_trial)
  map.put("league_matches", Res.string.league_matches)
  map.put("live_gold_lead", Res.string.live_gold_lead)
  map.put("live_loading", Res.string.live_loading)
  map.put("manual_analysis", Res.string.manual_analysis)
  map.put("match_was_not_found_404", Res.string.match_was_not_found_404)
  map.put("mobility", Res.string.mobility)
  map.put("no_live_matches_at_the_moment", Res.string.no_live_matches_at_the_moment)
  map.put("not_possible_to_get_interesting_matches", Res.string.not_possible_to_get_interesting_matches)
  map.put("okay", Res.string.okay)
  map.put("prediction_subscription_required", Res.string.prediction_subscription_required)
  map.put("prediction_title", Res.string.prediction_title)
  map.put("registration_has_been_completed_successfully", Res.string.registration_has_been_completed_successfully)
  map.put("requesting_demo", Res.string.requesting_demo)
  map.put("retry", Res.string.retry)
  map.put("search_hero", Res.string.search_hero)
  map.put("support", Res.string.support)
  map.put("support_link", Res.string.support_link)
  map.put("support_stenzorka", Res.string.support_stenzorka)
  map.put("synergy", Res.string.synergy)
  map.put("team_dire", Res.string.team_dire)
  map.put("team_radiant", Res.string.team_radiant)
  map.put("team_rating_last_match", Res.string.team_rating_last_match)
  map.put("team_rating_title", Res.string.team_rating_title)
  map.put("team_rating_updated", Res.string.team_rating_updated)
  map.put("team_rating_winrate", Res.string.team_rating_winrate)
  map.put("team_rating_wins_losses", Res.string.team_rating_wins_losses)
  map.put("telegram_bot", Res.string.telegram_bot)
  map.put("test_period_ended", Res.string.test_period_ended)
  map.put("the_advantage_of_the_teams_per_minute_of_the_game", Res.string.the_advantage_of_the_teams_per_minute_of_the_game)
  map.put("title_analytics", Res.string.title_analytics)
  map.put("title_history", Res.string.title_history)
  map.put("title_home", Res.string.title_home)
  map.put("trial_mode_remaining_usages", Res.string.trial_mode_remaining_usages)
  map.put("welcome_to_auto_analysis", Res.string.welcome_to_auto_analysis)
  map.put("welcome_to_dota_diviner", Res.string.welcome_to_dota_diviner)
  map.put("winrate", Res.string.winrate)
  map.put("you_have_already_registered", Res.string.you_have_already_registered)
  // This is the last put. Keys here run in the same alphabetical order as the offsets, so a key's
  // place in this list matches its place in the values file; the order has no effect on lookup by
  // key.
  map.put("you_need_to_register_first", Res.string.you_need_to_register_first)
}
