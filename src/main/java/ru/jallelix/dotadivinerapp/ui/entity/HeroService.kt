/*
 * Holds a fixed hero catalogue for the UI in three hand-kept tables and answers lookups against
 * them. A list of Hero records ties each numeric id to a display name and an icon path written as
 * an Android asset URI. An id-to-name map repeats those pairs, and a name-to-drawable map supplies
 * Compose resource images. The display name string is the only link from a hero to its image: a
 * caller can go from an id to a Hero with getHeroById, or to a name with heroesdict, then from the
 * name to an image through either drawable getter.
 */
package ru.jallelix.dotadivinerapp.ui.entity

import quavotia.composeapp.generated.resources.Res
import quavotia.composeapp.generated.resources.abaddon
import quavotia.composeapp.generated.resources.alchemist
import quavotia.composeapp.generated.resources.anti_mage
import quavotia.composeapp.generated.resources.ancient_apparition
import quavotia.composeapp.generated.resources.arc_warden
import quavotia.composeapp.generated.resources.axe
import quavotia.composeapp.generated.resources.bane
import quavotia.composeapp.generated.resources.batrider
import quavotia.composeapp.generated.resources.beastmaster
import quavotia.composeapp.generated.resources.bloodseeker
import quavotia.composeapp.generated.resources.bounty_hunter
import quavotia.composeapp.generated.resources.brewmaster
import quavotia.composeapp.generated.resources.bristleback
import quavotia.composeapp.generated.resources.broodmother
import quavotia.composeapp.generated.resources.centaur_warrunner
import quavotia.composeapp.generated.resources.chaos_knight
import quavotia.composeapp.generated.resources.chen
import quavotia.composeapp.generated.resources.clinkz
import quavotia.composeapp.generated.resources.clockwerk
import quavotia.composeapp.generated.resources.crystal_maiden
import quavotia.composeapp.generated.resources.dark_seer
import quavotia.composeapp.generated.resources.dark_willow
import quavotia.composeapp.generated.resources.dawnbreaker
import quavotia.composeapp.generated.resources.dazzle
import quavotia.composeapp.generated.resources.death_prophet
import quavotia.composeapp.generated.resources.disruptor
import quavotia.composeapp.generated.resources.doom
import quavotia.composeapp.generated.resources.dragon_knight
import quavotia.composeapp.generated.resources.drow_ranger
import quavotia.composeapp.generated.resources.earth_spirit
import quavotia.composeapp.generated.resources.earthshaker
import quavotia.composeapp.generated.resources.elder_titan
import quavotia.composeapp.generated.resources.ember_spirit
import quavotia.composeapp.generated.resources.enchantress
import quavotia.composeapp.generated.resources.enigma
import quavotia.composeapp.generated.resources.faceless_void
import quavotia.composeapp.generated.resources.grimstroke
import quavotia.composeapp.generated.resources.gyrocopter
import quavotia.composeapp.generated.resources.hoodwink
import quavotia.composeapp.generated.resources.huskar
import quavotia.composeapp.generated.resources.invoker
import quavotia.composeapp.generated.resources.io
import quavotia.composeapp.generated.resources.jakiro
import quavotia.composeapp.generated.resources.juggernaut
import quavotia.composeapp.generated.resources.keeper_of_the_light
import quavotia.composeapp.generated.resources.kez
import quavotia.composeapp.generated.resources.kunkka
import quavotia.composeapp.generated.resources.legion_commander
import quavotia.composeapp.generated.resources.largo
import quavotia.composeapp.generated.resources.leshrac
import quavotia.composeapp.generated.resources.lich
import quavotia.composeapp.generated.resources.lifestealer
import quavotia.composeapp.generated.resources.lina
import quavotia.composeapp.generated.resources.lion
import quavotia.composeapp.generated.resources.lone_druid
import quavotia.composeapp.generated.resources.luna
import quavotia.composeapp.generated.resources.lycan
import quavotia.composeapp.generated.resources.magnus
import quavotia.composeapp.generated.resources.mars
import quavotia.composeapp.generated.resources.marci
import quavotia.composeapp.generated.resources.medusa
import quavotia.composeapp.generated.resources.meepo
import quavotia.composeapp.generated.resources.mirana
import quavotia.composeapp.generated.resources.monkey_king
import quavotia.composeapp.generated.resources.morphling
import quavotia.composeapp.generated.resources.muerta
import quavotia.composeapp.generated.resources.naga_siren
import quavotia.composeapp.generated.resources.natures_prophet
import quavotia.composeapp.generated.resources.necrophos
import quavotia.composeapp.generated.resources.night_stalker
import quavotia.composeapp.generated.resources.nyx_assassin
import quavotia.composeapp.generated.resources.ogre_magi
import quavotia.composeapp.generated.resources.omniknight
import quavotia.composeapp.generated.resources.oracle
import quavotia.composeapp.generated.resources.outworld_destroyer
import quavotia.composeapp.generated.resources.pangolier
import quavotia.composeapp.generated.resources.phantom_assassin
import quavotia.composeapp.generated.resources.blankdirecard
import quavotia.composeapp.generated.resources.blankradiantcard
import quavotia.composeapp.generated.resources.phantom_lancer
import quavotia.composeapp.generated.resources.phoenix
import quavotia.composeapp.generated.resources.primal_beast
import quavotia.composeapp.generated.resources.puck
import quavotia.composeapp.generated.resources.pudge
import quavotia.composeapp.generated.resources.pugna
import quavotia.composeapp.generated.resources.queen_of_pain
import quavotia.composeapp.generated.resources.razor
import quavotia.composeapp.generated.resources.riki
import quavotia.composeapp.generated.resources.ringmaster
import quavotia.composeapp.generated.resources.rubick
import quavotia.composeapp.generated.resources.sand_king
import quavotia.composeapp.generated.resources.shadow_demon
import quavotia.composeapp.generated.resources.shadow_fiend
import quavotia.composeapp.generated.resources.shadow_shaman
import quavotia.composeapp.generated.resources.silencer
import quavotia.composeapp.generated.resources.skywrath_mage
import quavotia.composeapp.generated.resources.slardar
import quavotia.composeapp.generated.resources.slark
import quavotia.composeapp.generated.resources.snapfire
import quavotia.composeapp.generated.resources.sniper
import quavotia.composeapp.generated.resources.spectre
import quavotia.composeapp.generated.resources.spirit_breaker
import quavotia.composeapp.generated.resources.storm_spirit
import quavotia.composeapp.generated.resources.sven
import quavotia.composeapp.generated.resources.techies
import quavotia.composeapp.generated.resources.templar_assassin
import quavotia.composeapp.generated.resources.terrorblade
import quavotia.composeapp.generated.resources.tidehunter
import quavotia.composeapp.generated.resources.timbersaw
import quavotia.composeapp.generated.resources.tinker
import quavotia.composeapp.generated.resources.tiny
import quavotia.composeapp.generated.resources.treant_protector
import quavotia.composeapp.generated.resources.troll_warlord
import quavotia.composeapp.generated.resources.tusk
import quavotia.composeapp.generated.resources.underlord
import quavotia.composeapp.generated.resources.undying
import quavotia.composeapp.generated.resources.ursa
import quavotia.composeapp.generated.resources.vengeful_spirit
import quavotia.composeapp.generated.resources.venomancer
import quavotia.composeapp.generated.resources.viper
import quavotia.composeapp.generated.resources.visage
import quavotia.composeapp.generated.resources.void_spirit
import quavotia.composeapp.generated.resources.warlock
import quavotia.composeapp.generated.resources.weaver
import quavotia.composeapp.generated.resources.windranger
import quavotia.composeapp.generated.resources.winter_wyvern
import quavotia.composeapp.generated.resources.witch_doctor
import quavotia.composeapp.generated.resources.wraith_king
import quavotia.composeapp.generated.resources.zeus
import org.jetbrains.compose.resources.DrawableResource

/**
 * Takes no constructor arguments, and each instance builds its own copies of the tables; no shown
 * method changes them afterwards. Property initializers run top to bottom, which matters because
 * heroesdictSorted reads heroesdict while the object is being built, so heroesdict has to stay
 * declared above it. The three tables are kept in step by hand. Adding a hero means adding it to
 * fullheroesDict, heroesdict and heroDrawables with the same spelling of the name, plus importing
 * its generated Res.drawable identifier.
 */
class HeroService {
    val fullheroesDict = listOf(
        Hero(102, "Abaddon", "file:///android_asset/heroIcons/abaddon"),
        Hero(73, "Alchemist", "file:///android_asset/heroIcons/alchemist"),
        Hero(68, "Ancient Apparition", "file:///android_asset/heroIcons/ancient_apparition"),
        Hero(1, "Anti-Mage", "file:///android_asset/heroIcons/anti_mage"),
        Hero(113, "Arc Warden", "file:///android_asset/heroIcons/arc_warden"),
        Hero(2, "Axe", "file:///android_asset/heroIcons/axe"),
        Hero(3, "Bane", "file:///android_asset/heroIcons/bane"),
        Hero(65, "Batrider", "file:///android_asset/heroIcons/batrider"),
        Hero(38, "Beastmaster", "file:///android_asset/heroIcons/beastmaster"),
        Hero(4, "Bloodseeker", "file:///android_asset/heroIcons/bloodseeker"),
        Hero(62, "Bounty Hunter", "file:///android_asset/heroIcons/bounty_hunter"),
        Hero(78, "Brewmaster", "file:///android_asset/heroIcons/brewmaster"),
        Hero(99, "Bristleback", "file:///android_asset/heroIcons/bristleback"),
        Hero(61, "Broodmother", "file:///android_asset/heroIcons/broodmother"),
        Hero(96, "Centaur Warrunner", "file:///android_asset/heroIcons/centaur_warrunner"),
        Hero(81, "Chaos Knight", "file:///android_asset/heroIcons/chaos_knight"),
        Hero(66, "Chen", "file:///android_asset/heroIcons/chen"),
        Hero(56, "Clinkz", "file:///android_asset/heroIcons/clinkz"),
        Hero(51, "Clockwerk", "file:///android_asset/heroIcons/clockwerk"),
        Hero(5, "Crystal Maiden", "file:///android_asset/heroIcons/crystal_maiden"),
        Hero(55, "Dark Seer", "file:///android_asset/heroIcons/dark_seer"),
        Hero(119, "Dark Willow", "file:///android_asset/heroIcons/dark_willow"),
        Hero(135, "Dawnbreaker", "file:///android_asset/heroIcons/dawnbreaker"),
        Hero(50, "Dazzle", "file:///android_asset/heroIcons/dazzle"),
        Hero(43, "Death Prophet", "file:///android_asset/heroIcons/death_prophet"),
        Hero(87, "Disruptor", "file:///android_asset/heroIcons/disruptor"),
        Hero(69, "Doom", "file:///android_asset/heroIcons/doom"),
        Hero(49, "Dragon Knight", "file:///android_asset/heroIcons/dragon_knight"),
        Hero(6, "Drow Ranger", "file:///android_asset/heroIcons/drow_ranger"),
        Hero(107, "Earth Spirit", "file:///android_asset/heroIcons/earth_spirit"),
        Hero(7, "Earthshaker", "file:///android_asset/heroIcons/earthshaker"),
        Hero(103, "Elder Titan", "file:///android_asset/heroIcons/elder_titan"),
        Hero(106, "Ember Spirit", "file:///android_asset/heroIcons/ember_spirit"),
        Hero(58, "Enchantress", "file:///android_asset/heroIcons/enchantress"),
        Hero(33, "Enigma", "file:///android_asset/heroIcons/enigma"),
        Hero(41, "Faceless Void", "file:///android_asset/heroIcons/faceless_void"),
        Hero(121, "Grimstroke", "file:///android_asset/heroIcons/grimstroke"),
        Hero(72, "Gyrocopter", "file:///android_asset/heroIcons/gyrocopter"),
        Hero(123, "Hoodwink", "file:///android_asset/heroIcons/hoodwink"),
        Hero(59, "Huskar", "file:///android_asset/heroIcons/huskar"),
        Hero(74, "Invoker", "file:///android_asset/heroIcons/invoker"),
        Hero(91, "Io", "file:///android_asset/heroIcons/io"),
        Hero(64, "Jakiro", "file:///android_asset/heroIcons/jakiro"),
        Hero(8, "Juggernaut", "file:///android_asset/heroIcons/juggernaut"),
        Hero(90, "Keeper of the Light", "file:///android_asset/heroIcons/keeper_of_the_light"),
        Hero(145, "Kez", "file:///android_asset/heroIcons/kez"),
        Hero(23, "Kunkka", "file:///android_asset/heroIcons/kunkka"),
        Hero(155, "Largo", "file:///android_asset/heroIcons/largo"),
        Hero(104, "Legion Commander", "file:///android_asset/heroIcons/legion_commander"),
        Hero(52, "Leshrac", "file:///android_asset/heroIcons/leshrac"),
        Hero(31, "Lich", "file:///android_asset/heroIcons/lich"),
        Hero(54, "Lifestealer", "file:///android_asset/heroIcons/lifestealer"),
        Hero(25, "Lina", "file:///android_asset/heroIcons/lina"),
        Hero(26, "Lion", "file:///android_asset/heroIcons/lion"),
        Hero(80, "Lone Druid", "file:///android_asset/heroIcons/lone_druid"),
        Hero(48, "Luna", "file:///android_asset/heroIcons/luna"),
        Hero(77, "Lycan", "file:///android_asset/heroIcons/lycan"),
        Hero(97, "Magnus", "file:///android_asset/heroIcons/magnus"),
        Hero(136, "Marci", "file:///android_asset/heroIcons/marci"),
        Hero(129, "Mars", "file:///android_asset/heroIcons/mars"),
        Hero(94, "Medusa", "file:///android_asset/heroIcons/medusa"),
        Hero(82, "Meepo", "file:///android_asset/heroIcons/meepo"),
        Hero(9, "Mirana", "file:///android_asset/heroIcons/mirana"),
        Hero(114, "Monkey King", "file:///android_asset/heroIcons/monkey_king"),
        Hero(10, "Morphling", "file:///android_asset/heroIcons/morphling"),
        Hero(138, "Muerta", "file:///android_asset/heroIcons/muerta"),
        Hero(89, "Naga Siren", "file:///android_asset/heroIcons/naga_siren"),
        Hero(53, "Nature's Prophet", "file:///android_asset/heroIcons/natures_prophet"),
        Hero(36, "Necrophos", "file:///android_asset/heroIcons/necrophos"),
        Hero(60, "Night Stalker", "file:///android_asset/heroIcons/night_stalker"),
        Hero(88, "Nyx Assassin", "file:///android_asset/heroIcons/nyx_assassin"),
        Hero(84, "Ogre Magi", "file:///android_asset/heroIcons/ogre_magi"),
        Hero(57, "Omniknight", "file:///android_asset/heroIcons/omniknight"),
        Hero(111, "Oracle", "file:///android_asset/heroIcons/oracle"),
        Hero(76, "Outworld Destroyer", "file:///android_asset/heroIcons/outworld_destroyer"),
        Hero(120, "Pangolier", "file:///android_asset/heroIcons/pangolier"),
        Hero(44, "Phantom Assassin", "file:///android_asset/heroIcons/phantom_assassin"),
        Hero(12, "Phantom Lancer", "file:///android_asset/heroIcons/phantom_lancer"),
        Hero(110, "Phoenix", "file:///android_asset/heroIcons/phoenix"),
        Hero(137, "Primal Beast", "file:///android_asset/heroIcons/primal_beast"),
        Hero(13, "Puck", "file:///android_asset/heroIcons/puck"),
        Hero(14, "Pudge", "file:///android_asset/heroIcons/pudge"),
        Hero(45, "Pugna", "file:///android_asset/heroIcons/pugna"),
        Hero(39, "Queen of Pain", "file:///android_asset/heroIcons/queen_of_pain"),
        Hero(15, "Razor", "file:///android_asset/heroIcons/razor"),
        Hero(32, "Riki", "file:///android_asset/heroIcons/riki"),
        Hero(131, "Ringmaster", "file:///android_asset/heroIcons/ringmaster"),
        Hero(86, "Rubick", "file:///android_asset/heroIcons/rubick"),
        Hero(16, "Sand King", "file:///android_asset/heroIcons/sand_king"),
        Hero(79, "Shadow Demon", "file:///android_asset/heroIcons/shadow_demon"),
        Hero(11, "Shadow Fiend", "file:///android_asset/heroIcons/shadow_fiend"),
        Hero(27, "Shadow Shaman", "file:///android_asset/heroIcons/shadow_shaman"),
        Hero(75, "Silencer", "file:///android_asset/heroIcons/silencer"),
        Hero(101, "Skywrath Mage", "file:///android_asset/heroIcons/skywrath_mage"),
        Hero(28, "Slardar", "file:///android_asset/heroIcons/slardar"),
        Hero(93, "Slark", "file:///android_asset/heroIcons/slark"),
        Hero(128, "Snapfire", "file:///android_asset/heroIcons/snapfire"),
        Hero(35, "Sniper", "file:///android_asset/heroIcons/sniper"),
        Hero(67, "Spectre", "file:///android_asset/heroIcons/spectre"),
        Hero(71, "Spirit Breaker", "file:///android_asset/heroIcons/spirit_breaker"),
        Hero(17, "Storm Spirit", "file:///android_asset/heroIcons/storm_spirit"),
        Hero(18, "Sven", "file:///android_asset/heroIcons/sven"),
        Hero(105, "Techies", "file:///android_asset/heroIcons/techies"),
        Hero(46, "Templar Assassin", "file:///android_asset/heroIcons/templar_assassin"),
        Hero(109, "Terrorblade", "file:///android_asset/heroIcons/terrorblade"),
        Hero(29, "Tidehunter", "file:///android_asset/heroIcons/tidehunter"),
        Hero(98, "Timbersaw", "file:///android_asset/heroIcons/timbersaw"),
        Hero(34, "Tinker", "file:///android_asset/heroIcons/tinker"),
        Hero(19, "Tiny", "file:///android_asset/heroIcons/tiny"),
        Hero(83, "Treant Protector", "file:///android_asset/heroIcons/treant_protector"),
        Hero(95, "Troll Warlord", "file:///android_asset/heroIcons/troll_warlord"),
        Hero(100, "Tusk", "file:///android_asset/heroIcons/tusk"),
        Hero(108, "Underlord", "file:///android_asset/heroIcons/underlord"),
        Hero(85, "Undying", "file:///android_asset/heroIcons/undying"),
        Hero(70, "Ursa", "file:///android_asset/heroIcons/ursa"),
        Hero(20, "Vengeful Spirit", "file:///android_asset/heroIcons/vengeful_spirit"),
        Hero(40, "Venomancer", "file:///android_asset/heroIcons/venomancer"),
        Hero(47, "Viper", "file:///android_asset/heroIcons/viper"),
        Hero(92, "Visage", "file:///android_asset/heroIcons/visage"),
        Hero(126, "Void Spirit", "file:///android_asset/heroIcons/void_spirit"),
        Hero(37, "Warlock", "file:///android_asset/heroIcons/warlock"),
        Hero(63, "Weaver", "file:///android_asset/heroIcons/weaver"),
        Hero(21, "Windranger", "file:///android_asset/heroIcons/windranger"),
        Hero(112, "Winter Wyvern", "file:///android_asset/heroIcons/winter_wyvern"),
        Hero(30, "Witch Doctor", "file:///android_asset/heroIcons/witch_doctor"),
        Hero(42, "Wraith King", "file:///android_asset/heroIcons/wraith_king"),
        Hero(22, "Zeus", "file:///android_asset/heroIcons/zeus")
    )

    /**
     * Id-to-name table written in ascending id order. mapOf keeps insertion order, so iterating it
     * walks the ids upward from 1. The gaps are real: get(24) or get(115) returns null, so a
     * caller must not assume every id in range exists. The pairs match those in fullheroesDict but
     * are written as a separate literal, so keeping the two equal is manual work. heroesdictSorted
     * is derived from this map at construction time.
     */
    val heroesdict = mapOf(
        1 to "Anti-Mage",
        2 to "Axe",
        3 to "Bane",
        4 to "Bloodseeker",
        5 to "Crystal Maiden",
        6 to "Drow Ranger",
        7 to "Earthshaker",
        8 to "Juggernaut",
        9 to "Mirana",
        10 to "Morphling",
        11 to "Shadow Fiend",
        12 to "Phantom Lancer",
        13 to "Puck",
        14 to "Pudge",
        15 to "Razor",
        16 to "Sand King",
        17 to "Storm Spirit",
        18 to "Sven",
        19 to "Tiny",
        20 to "Vengeful Spirit",
        21 to "Windranger",
        22 to "Zeus",
        23 to "Kunkka",
        25 to "Lina",
        26 to "Lion",
        27 to "Shadow Shaman",
        28 to "Slardar",
        29 to "Tidehunter",
        30 to "Witch Doctor",
        31 to "Lich",
        32 to "Riki",
        33 to "Enigma",
        34 to "Tinker",
        35 to "Sniper",
        36 to "Necrophos",
        37 to "Warlock",
        38 to "Beastmaster",
        39 to "Queen of Pain",
        40 to "Venomancer",
        41 to "Faceless Void",
        42 to "Wraith King",
        43 to "Death Prophet",
        44 to "Phantom Assassin",
        45 to "Pugna",
        46 to "Templar Assassin",
        47 to "Viper",
        48 to "Luna",
        49 to "Dragon Knight",
        50 to "Dazzle",
        51 to "Clockwerk",
        52 to "Leshrac",
        53 to "Nature's Prophet",
        54 to "Lifestealer",
        55 to "Dark Seer",
        56 to "Clinkz",
        57 to "Omniknight",
        58 to "Enchantress",
        59 to "Huskar",
        60 to "Night Stalker",
        61 to "Broodmother",
        62 to "Bounty Hunter",
        63 to "Weaver",
        64 to "Jakiro",
        65 to "Batrider",
        66 to "Chen",
        67 to "Spectre",
        68 to "Ancient Apparition",
        69 to "Doom",
        70 to "Ursa",
        71 to "Spirit Breaker",
        72 to "Gyrocopter",
        73 to "Alchemist",
        74 to "Invoker",
        75 to "Silencer",
        76 to "Outworld Destroyer",
        77 to "Lycan",
        78 to "Brewmaster",
        79 to "Shadow Demon",
        80 to "Lone Druid",
        81 to "Chaos Knight",
        82 to "Meepo",
        83 to "Treant Protector",
        84 to "Ogre Magi",
        85 to "Undying",
        86 to "Rubick",
        87 to "Disruptor",
        88 to "Nyx Assassin",
        89 to "Naga Siren",
        90 to "Keeper of the Light",
        91 to "Io",
        92 to "Visage",
        93 to "Slark",
        94 to "Medusa",
        95 to "Troll Warlord",
        96 to "Centaur Warrunner",
        97 to "Magnus",
        98 to "Timbersaw",
        99 to "Bristleback",
        100 to "Tusk",
        101 to "Skywrath Mage",
        102 to "Abaddon",
        103 to "Elder Titan",
        104 to "Legion Commander",
        105 to "Techies",
        106 to "Ember Spirit",
        107 to "Earth Spirit",
        108 to "Underlord",
        109 to "Terrorblade",
        110 to "Phoenix",
        111 to "Oracle",
        112 to "Winter Wyvern",
        113 to "Arc Warden",
        114 to "Monkey King",
        119 to "Dark Willow",
        120 to "Pangolier",
        121 to "Grimstroke",
        123 to "Hoodwink",
        126 to "Void Spirit",
        128 to "Snapfire",
        129 to "Mars",
        131 to "Ringmaster",
        135 to "Dawnbreaker",
        136 to "Marci",
        137 to "Primal Beast",
        138 to "Muerta",
        145 to "Kez",
        155 to "Largo"
    )

    /**
     * Name-to-image table read by both drawable getters. Keys are the exact display strings,
     * including capitals, spaces, hyphens and apostrophes. So "Nature's Prophet" resolves, but
     * "Natures Prophet" or "nature's prophet" falls through to a blank card. The map is only read
     * by key in this class, so the order of its entries has no effect. Each value is an identifier
     * from the generated Res.drawable object. These identifiers use the lowercase underscored form
     * that also appears as the last segment of the asset paths in fullheroesDict.
     */
    val heroDrawables = mapOf(
        "Abaddon" to Res.drawable.abaddon,
        "Arc Warden" to Res.drawable.arc_warden,
        "Alchemist" to Res.drawable.alchemist,
        "Ancient Apparition" to Res.drawable.ancient_apparition,
        "Anti-Mage" to Res.drawable.anti_mage,
        "Axe" to Res.drawable.axe,
        "Bane" to Res.drawable.bane,
        "Batrider" to Res.drawable.batrider,
        "Beastmaster" to Res.drawable.beastmaster,
        "Bloodseeker" to Res.drawable.bloodseeker,
        "Bounty Hunter" to Res.drawable.bounty_hunter,
        "Brewmaster" to Res.drawable.brewmaster,
        "Bristleback" to Res.drawable.bristleback,
        "Broodmother" to Res.drawable.broodmother,
        "Centaur Warrunner" to Res.drawable.centaur_warrunner,
        "Chaos Knight" to Res.drawable.chaos_knight,
        "Chen" to Res.drawable.chen,
        "Clinkz" to Res.drawable.clinkz,
        "Clockwerk" to Res.drawable.clockwerk,
        "Crystal Maiden" to Res.drawable.crystal_maiden,
        "Dark Seer" to Res.drawable.dark_seer,
        "Dark Willow" to Res.drawable.dark_willow,
        "Dazzle" to Res.drawable.dazzle,
        "Dawnbreaker" to Res.drawable.dawnbreaker,
        "Death Prophet" to Res.drawable.death_prophet,
        "Disruptor" to Res.drawable.disruptor,
        "Doom" to Res.drawable.doom,
        "Dragon Knight" to Res.drawable.dragon_knight,
        "Drow Ranger" to Res.drawable.drow_ranger,
        "Earth Spirit" to Res.drawable.earth_spirit,
        "Earthshaker" to Res.drawable.earthshaker,
        "Elder Titan" to Res.drawable.elder_titan,
        "Ember Spirit" to Res.drawable.ember_spirit,
        "Enchantress" to Res.drawable.enchantress,
        "Enigma" to Res.drawable.enigma,
        "Faceless Void" to Res.drawable.faceless_void,
        "Grimstroke" to Res.drawable.grimstroke,
        "Gyrocopter" to Res.drawable.gyrocopter,
        "Hoodwink" to Res.drawable.hoodwink,
        "Huskar" to Res.drawable.huskar,
        "Invoker" to Res.drawable.invoker,
        "Io" to Res.drawable.io,
        "Jakiro" to Res.drawable.jakiro,
        "Juggernaut" to Res.drawable.juggernaut,
        "Keeper of the Light" to Res.drawable.keeper_of_the_light,
        "Kez" to Res.drawable.kez,
        "Kunkka" to Res.drawable.kunkka,
        "Legion Commander" to Res.drawable.legion_commander,
        "Largo" to Res.drawable.largo,
        "Leshrac" to Res.drawable.leshrac,
        "Lich" to Res.drawable.lich,
        "Lifestealer" to Res.drawable.lifestealer,
        "Lina" to Res.drawable.lina,
        "Lion" to Res.drawable.lion,
        "Lone Druid" to Res.drawable.lone_druid,
        "Luna" to Res.drawable.luna,
        "Lycan" to Res.drawable.lycan,
        "Magnus" to Res.drawable.magnus,
        "Mars" to Res.drawable.mars,
        "Marci" to Res.drawable.marci,
        "Medusa" to Res.drawable.medusa,
        "Meepo" to Res.drawable.meepo,
        "Mirana" to Res.drawable.mirana,
        "Monkey King" to Res.drawable.monkey_king,
        "Morphling" to Res.drawable.morphling,
        "Muerta" to Res.drawable.muerta,
        "Naga Siren" to Res.drawable.naga_siren,
        "Nature's Prophet" to Res.drawable.natures_prophet,
        "Necrophos" to Res.drawable.necrophos,
        "Night Stalker" to Res.drawable.night_stalker,
        "Nyx Assassin" to Res.drawable.nyx_assassin,
        "Ogre Magi" to Res.drawable.ogre_magi,
        "Omniknight" to Res.drawable.omniknight,
        "Oracle" to Res.drawable.oracle,
        "Outworld Destroyer" to Res.drawable.outworld_destroyer,
        "Pangolier" to Res.drawable.pangolier,
        "Phantom Assassin" to Res.drawable.phantom_assassin,
        "Phantom Lancer" to Res.drawable.phantom_lancer,
        "Phoenix" to Res.drawable.phoenix,
        "Primal Beast" to Res.drawable.primal_beast,
        "Puck" to Res.drawable.puck,
        "Pudge" to Res.drawable.pudge,
        "Pugna" to Res.drawable.pugna,
        "Queen of Pain" to Res.drawable.queen_of_pain,
        "Razor" to Res.drawable.razor,
        "Riki" to Res.drawable.riki,
        "Ringmaster" to Res.drawable.ringmaster,
        "Rubick" to Res.drawable.rubick,
        "Sand King" to Res.drawable.sand_king,
        "Shadow Demon" to Res.drawable.shadow_demon,
        "Shadow Fiend" to Res.drawable.shadow_fiend,
        "Shadow Shaman" to Res.drawable.shadow_shaman,
        "Silencer" to Res.drawable.silencer,
        "Skywrath Mage" to Res.drawable.skywrath_mage,
        "Slardar" to Res.drawable.slardar,
        "Slark" to Res.drawable.slark,
        "Snapfire" to Res.drawable.snapfire,
        "Sniper" to Res.drawable.sniper,
        "Spectre" to Res.drawable.spectre,
        "Spirit Breaker" to Res.drawable.spirit_breaker,
        "Storm Spirit" to Res.drawable.storm_spirit,
        "Sven" to Res.drawable.sven,
        "Techies" to Res.drawable.techies,
        "Templar Assassin" to Res.drawable.templar_assassin,
        "Terrorblade" to Res.drawable.terrorblade,
        "Tidehunter" to Res.drawable.tidehunter,
        "Timbersaw" to Res.drawable.timbersaw,
        "Tinker" to Res.drawable.tinker,
        "Tiny" to Res.drawable.tiny,
        "Treant Protector" to Res.drawable.treant_protector,
        "Troll Warlord" to Res.drawable.troll_warlord,
        "Tusk" to Res.drawable.tusk,
        "Underlord" to Res.drawable.underlord,
        "Undying" to Res.drawable.undying,
        "Ursa" to Res.drawable.ursa,
        "Vengeful Spirit" to Res.drawable.vengeful_spirit,
        "Venomancer" to Res.drawable.venomancer,
        "Viper" to Res.drawable.viper,
        "Visage" to Res.drawable.visage,
        "Void Spirit" to Res.drawable.void_spirit,
        "Warlock" to Res.drawable.warlock,
        "Weaver" to Res.drawable.weaver,
        "Windranger" to Res.drawable.windranger,
        "Winter Wyvern" to Res.drawable.winter_wyvern,
        "Witch Doctor" to Res.drawable.witch_doctor,
        "Wraith King" to Res.drawable.wraith_king,
        "Zeus" to Res.drawable.zeus,
    )

    private var heroes: MutableList<Hero> = mutableListOf()

    /**
     * Copy of heroesdict reordered by hero name, built once when the instance is created. toList
     * turns the map into id and name pairs, and sortedBy orders them by name using String's
     * natural comparison, which compares character codes. toMap then rebuilds a map that keeps
     * that sorted order when iterated. Under this comparison "Ancient Apparition" comes before
     * "Anti-Mage" because 'c' sorts before 't', and "Earth Spirit" precedes "Earthshaker" because
     * a space sorts before any letter. Ids are the keys of heroesdict, so each is unique and toMap
     * drops no entry.
     */
    val heroesdictSorted = heroesdict.toList().sortedBy { (_, value) -> value }.toMap()

    /**
     * Returns fullheroesDict itself rather than a copy, so every call yields the same instance, in
     * the list's written name order. The read-only List type gives callers no add or remove
     * operations. No filtering or sorting happens here, so a caller that wants id order must sort
     * the result itself.
     */
    fun getHeroes(): List<Hero> {
        return fullheroesDict
    }

    /**
     * Looks the name up in heroDrawables. When no key is equal to it, the method returns the Dire
     * blank card, so the result is never null. Only exact matches count: "Axe" gives the axe
     * image, while "axe", " Axe" with a leading space, or an empty name all give blankdirecard.
     * The fallback is silent, so a misspelled name shows up as a blank card rather than an error.
     * This fallback is the only difference from getRadiantHeroDrawable.
     */
    fun getDireHeroDrawable(heroName: String): DrawableResource {
        return heroDrawables[heroName] ?: Res.drawable.blankdirecard
    }

    /**
     * Does the same exact-name lookup in heroDrawables as getDireHeroDrawable but falls back to
     * blankradiantcard. For example, "Zeus" returns the zeus image, while "Zeus " with a trailing
     * space finds no key and returns the Radiant blank card. Because both getters share one map,
     * an image added or renamed there changes both sides at once.
     */
    fun getRadiantHeroDrawable(heroName: String): DrawableResource {
        return heroDrawables[heroName] ?: Res.drawable.blankradiantcard
    }

    /**
     * Scans fullheroesDict from the start and returns the first Hero whose id equals the argument,
     * or null when none does. Ids absent from the catalogue, such as 24, 0 or any negative number,
     * give null, and callers must handle that case. The scan follows the list's name order, not id
     * order, so getHeroById(1) checks Abaddon, Alchemist and Ancient Apparition before returning
     * the fourth entry, Anti-Mage. The cost grows with the length of the list on every call.
     */
    fun getHeroById(id: Int): Hero? {
        return fullheroesDict.find { it.id == id }
    }
}
