/*
 * Declares one lazily built DrawableResource accessor for each image file in the generated
 * drawable folder, as internal extension properties on Res.drawable, and a collector that
 * registers all of them by bare name in a map the caller supplies. Each accessor builds its
 * resource on first read from two strings: an id of the form "drawable:<name>", and one
 * ResourceItem whose path is MD followed by "drawable/" and the file name, with no qualifiers.
 * _collectCommonMainDrawable0Resources reads the accessors one after another, so a single call
 * initializes all 100 of them and adds one map entry for each. The file-level opt-in lets this
 * code call the library's internal constructors and annotations. The only state involved is the
 * constant MD, each property's cached instance and the map the caller owns.
 */
@file:OptIn(InternalResourceApi::class)

package quavotia.composeapp.generated.resources

import org.jetbrains.compose.resources.DrawableResource
import org.jetbrains.compose.resources.InternalResourceApi
import org.jetbrains.compose.resources.ResourceContentHash
import org.jetbrains.compose.resources.ResourceItem

/**
 * Every path below is this prefix, then "drawable/", then the file name. For example, abaddon
 * resolves to "composeResources/quavotia.composeapp.generated.resources/drawable/abaddon.png".
 * The trailing slash is needed because the templates append "drawable/" straight after it, and
 * changing the prefix moves every drawable in this file at once. Being private, it is visible only
 * within this file.
 */
private const val MD: String = "composeResources/quavotia.composeapp.generated.resources/"

@delegate:ResourceContentHash(hash = 613667803)
internal val Res.drawable.abaddon: DrawableResource by
    lazy {
      // The first argument is the resource id, "drawable:" followed by the accessor name. The
      // second is the set of files that can back the resource. Here that set holds one
      // ResourceItem with an empty qualifier set, so no locale, theme or density condition is
      // attached to it. Its two -1 values are the offset and size arguments; they give no byte
      // range inside a larger file, so the whole file at the path is the resource. The trailing
      // comma inside setOf is legal Kotlin.
      DrawableResource("drawable:abaddon", setOf(
          ResourceItem(setOf(), "${MD}drawable/abaddon.png", -1, -1),
      ))
    }

/**
 * lazy with its default synchronized mode creates this DrawableResource on the first read of
 * Res.drawable.alchemist, from whichever thread reads it first, and returns that same instance on
 * every later read. Until that first read, nothing is allocated for it.
 */
@delegate:ResourceContentHash(hash = 946275300)
internal val Res.drawable.alchemist: DrawableResource by
    lazy {
      // Traced for this entry: the id becomes "drawable:alchemist" and the path becomes
      // "composeResources/quavotia.composeapp.generated.resources/drawable/alchemist.png". The id
      // never includes the file extension; only the path does.
      DrawableResource("drawable:alchemist", setOf(
          ResourceItem(setOf(), "${MD}drawable/alchemist.png", -1, -1),
      ))
    }

/**
 * Because this is an extension on Res.drawable, it extends that receiver without changing its
 * declaration. The internal modifier limits it to this module, where code reaches it as
 * Res.drawable.ancient_apparition.
 */
@delegate:ResourceContentHash(hash = -1820485728)
internal val Res.drawable.ancient_apparition: DrawableResource by
    lazy {
      // Underscores in the name pass unchanged into all three places it appears: the id
      // "drawable:ancient_apparition", the path ending in "drawable/ancient_apparition.png", and
      // the map key "ancient_apparition" in the collector.
      DrawableResource("drawable:ancient_apparition", setOf(
          ResourceItem(setOf(), "${MD}drawable/ancient_apparition.png", -1, -1),
      ))
    }

@delegate:ResourceContentHash(hash = 689191231)
internal val Res.drawable.anti_mage: DrawableResource by
    lazy {
      DrawableResource("drawable:anti_mage", setOf(
          ResourceItem(setOf(), "${MD}drawable/anti_mage.png", -1, -1),
      ))
    }

@delegate:ResourceContentHash(hash = -674616203)
internal val Res.drawable.arc_warden: DrawableResource by
    lazy {
      DrawableResource("drawable:arc_warden", setOf(
          ResourceItem(setOf(), "${MD}drawable/arc_warden.png", -1, -1),
      ))
    }

@delegate:ResourceContentHash(hash = -663256332)
internal val Res.drawable.axe: DrawableResource by
    lazy {
      // Building the resource only stores strings and numbers in objects and opens no file. A
      // wrong path or misspelled file name here is therefore not detected when Res.drawable.axe is
      // read. It shows up only later, when something tries to read the bytes at "drawable/axe.png"
      // under MD.
      DrawableResource("drawable:axe", setOf(
          ResourceItem(setOf(), "${MD}drawable/axe.png", -1, -1),
      ))
    }

@delegate:ResourceContentHash(hash = -2136239535)
internal val Res.drawable.bane: DrawableResource by
    lazy {
      DrawableResource("drawable:bane", setOf(
          ResourceItem(setOf(), "${MD}drawable/bane.png", -1, -1),
      ))
    }

/**
 * From here through baseline_restore_24_white the backing files are .xml rather than .png. The
 * DrawableResource is built exactly the same way, and only the extension in the path tells the
 * formats apart. How each format is decoded depends on the code that loads the path, not on
 * anything set in this file.
 */
@delegate:ResourceContentHash(hash = 1395739550)
internal val Res.drawable.baseline_analytics_24: DrawableResource by
    lazy {
      // Because the id drops the extension, an .xml file and a .png file with the same base name
      // would both produce the id "drawable:baseline_analytics_24" and the same property name.
      // Base names in the drawable folder therefore have to be distinct across formats for the
      // accessors to stay unique.
      DrawableResource("drawable:baseline_analytics_24", setOf(
          ResourceItem(setOf(), "${MD}drawable/baseline_analytics_24.xml", -1, -1),
      ))
    }

@delegate:ResourceContentHash(hash = 853113597)
internal val Res.drawable.baseline_arrow_back_24: DrawableResource by
    lazy {
      DrawableResource("drawable:baseline_arrow_back_24", setOf(
          ResourceItem(setOf(), "${MD}drawable/baseline_arrow_back_24.xml", -1, -1),
      ))
    }

@delegate:ResourceContentHash(hash = -926773662)
internal val Res.drawable.baseline_content_paste_24: DrawableResource by
    lazy {
      DrawableResource("drawable:baseline_content_paste_24", setOf(
          ResourceItem(setOf(), "${MD}drawable/baseline_content_paste_24.xml", -1, -1),
      ))
    }

@delegate:ResourceContentHash(hash = 336938914)
internal val Res.drawable.baseline_history_24: DrawableResource by
    lazy {
      DrawableResource("drawable:baseline_history_24", setOf(
          ResourceItem(setOf(), "${MD}drawable/baseline_history_24.xml", -1, -1),
      ))
    }

@delegate:ResourceContentHash(hash = 1486743019)
internal val Res.drawable.baseline_notifications_none_24: DrawableResource by
    lazy {
      DrawableResource("drawable:baseline_notifications_none_24", setOf(
          ResourceItem(setOf(), "${MD}drawable/baseline_notifications_none_24.xml", -1, -1),
      ))
    }

/**
 * This white icon is a separate resource with its own id, property and file, not a qualified
 * variant of another entry. Its ResourceItem has an empty qualifier set like all the others.
 * Choosing between it and a similar icon is left to the code that reads the accessors.
 */
@delegate:ResourceContentHash(hash = 978247650)
internal val Res.drawable.baseline_restore_24_white: DrawableResource by
    lazy {
      // Traced: the id is "drawable:baseline_restore_24_white" and the path ends in
      // "drawable/baseline_restore_24_white.xml". The suffix belongs to the name itself, so it
      // appears in the map key as well.
      DrawableResource("drawable:baseline_restore_24_white", setOf(
          ResourceItem(setOf(), "${MD}drawable/baseline_restore_24_white.xml", -1, -1),
      ))
    }

@delegate:ResourceContentHash(hash = 1118063787)
internal val Res.drawable.batrider: DrawableResource by
    lazy {
      DrawableResource("drawable:batrider", setOf(
          ResourceItem(setOf(), "${MD}drawable/batrider.png", -1, -1),
      ))
    }

@delegate:ResourceContentHash(hash = -418546590)
internal val Res.drawable.beastmaster: DrawableResource by
    lazy {
      DrawableResource("drawable:beastmaster", setOf(
          ResourceItem(setOf(), "${MD}drawable/beastmaster.png", -1, -1),
      ))
    }

/**
 * blankdirecard and blankradiantcard are two independent entries, each with its own hash, id and
 * path. Nothing here links them, so any pairing between them exists only in the code that uses
 * both.
 */
@delegate:ResourceContentHash(hash = 1841431587)
internal val Res.drawable.blankdirecard: DrawableResource by
    lazy {
      DrawableResource("drawable:blankdirecard", setOf(
          ResourceItem(setOf(), "${MD}drawable/blankdirecard.png", -1, -1),
      ))
    }

@delegate:ResourceContentHash(hash = 115745550)
internal val Res.drawable.blankradiantcard: DrawableResource by
    lazy {
      DrawableResource("drawable:blankradiantcard", setOf(
          ResourceItem(setOf(), "${MD}drawable/blankradiantcard.png", -1, -1),
      ))
    }

@delegate:ResourceContentHash(hash = 1203332693)
internal val Res.drawable.bloodseeker: DrawableResource by
    lazy {
      DrawableResource("drawable:bloodseeker", setOf(
          ResourceItem(setOf(), "${MD}drawable/bloodseeker.png", -1, -1),
      ))
    }

@delegate:ResourceContentHash(hash = 476026071)
internal val Res.drawable.border: DrawableResource by
    lazy {
      DrawableResource("drawable:border", setOf(
          ResourceItem(setOf(), "${MD}drawable/border.xml", -1, -1),
      ))
    }

@delegate:ResourceContentHash(hash = 1115923118)
internal val Res.drawable.bounty_hunter: DrawableResource by
    lazy {
      DrawableResource("drawable:bounty_hunter", setOf(
          ResourceItem(setOf(), "${MD}drawable/bounty_hunter.png", -1, -1),
      ))
    }

@delegate:ResourceContentHash(hash = -579273060)
internal val Res.drawable.brewmaster: DrawableResource by
    lazy {
      DrawableResource("drawable:brewmaster", setOf(
          ResourceItem(setOf(), "${MD}drawable/brewmaster.png", -1, -1),
      ))
    }

@delegate:ResourceContentHash(hash = 1130977616)
internal val Res.drawable.bristleback: DrawableResource by
    lazy {
      DrawableResource("drawable:bristleback", setOf(
          ResourceItem(setOf(), "${MD}drawable/bristleback.png", -1, -1),
      ))
    }

@delegate:ResourceContentHash(hash = 336840672)
internal val Res.drawable.broodmother: DrawableResource by
    lazy {
      DrawableResource("drawable:broodmother", setOf(
          ResourceItem(setOf(), "${MD}drawable/broodmother.png", -1, -1),
      ))
    }

@delegate:ResourceContentHash(hash = -990302712)
internal val Res.drawable.centaur_warrunner: DrawableResource by
    lazy {
      DrawableResource("drawable:centaur_warrunner", setOf(
          ResourceItem(setOf(), "${MD}drawable/centaur_warrunner.png", -1, -1),
      ))
    }

@delegate:ResourceContentHash(hash = -2072236109)
internal val Res.drawable.chaos_knight: DrawableResource by
    lazy {
      DrawableResource("drawable:chaos_knight", setOf(
          ResourceItem(setOf(), "${MD}drawable/chaos_knight.png", -1, -1),
      ))
    }

@delegate:ResourceContentHash(hash = -562727454)
internal val Res.drawable.chen: DrawableResource by
    lazy {
      DrawableResource("drawable:chen", setOf(
          ResourceItem(setOf(), "${MD}drawable/chen.png", -1, -1),
      ))
    }

@delegate:ResourceContentHash(hash = -1506510094)
internal val Res.drawable.clinkz: DrawableResource by
    lazy {
      DrawableResource("drawable:clinkz", setOf(
          ResourceItem(setOf(), "${MD}drawable/clinkz.png", -1, -1),
      ))
    }

@delegate:ResourceContentHash(hash = -1757363695)
internal val Res.drawable.clockwerk: DrawableResource by
    lazy {
      DrawableResource("drawable:clockwerk", setOf(
          ResourceItem(setOf(), "${MD}drawable/clockwerk.png", -1, -1),
      ))
    }

/**
 * This property and its id use an underscore, while the file on disk is compose-multiplatform.xml
 * with a hyphen; a hyphen is not allowed in an unquoted Kotlin identifier. Renaming or replacing
 * the file means editing the hyphenated path on the next line.
 */
@delegate:ResourceContentHash(hash = -1610308674)
internal val Res.drawable.compose_multiplatform: DrawableResource by
    lazy {
      // Here the id and the path differ by more than the prefix and the extension:
      // "drawable:compose_multiplatform" versus ".../drawable/compose-multiplatform.xml". Code
      // that rebuilds a path from an id by swapping characters would miss this entry.
      DrawableResource("drawable:compose_multiplatform", setOf(
          ResourceItem(setOf(), "${MD}drawable/compose-multiplatform.xml", -1, -1),
      ))
    }

@delegate:ResourceContentHash(hash = -564982530)
internal val Res.drawable.crystal_maiden: DrawableResource by
    lazy {
      DrawableResource("drawable:crystal_maiden", setOf(
          ResourceItem(setOf(), "${MD}drawable/crystal_maiden.png", -1, -1),
      ))
    }

@delegate:ResourceContentHash(hash = -387965338)
internal val Res.drawable.dark_seer: DrawableResource by
    lazy {
      DrawableResource("drawable:dark_seer", setOf(
          ResourceItem(setOf(), "${MD}drawable/dark_seer.png", -1, -1),
      ))
    }

@delegate:ResourceContentHash(hash = 547105342)
internal val Res.drawable.dark_willow: DrawableResource by
    lazy {
      DrawableResource("drawable:dark_willow", setOf(
          ResourceItem(setOf(), "${MD}drawable/dark_willow.png", -1, -1),
      ))
    }

@delegate:ResourceContentHash(hash = 63074902)
internal val Res.drawable.dawnbreaker: DrawableResource by
    lazy {
      DrawableResource("drawable:dawnbreaker", setOf(
          ResourceItem(setOf(), "${MD}drawable/dawnbreaker.png", -1, -1),
      ))
    }

@delegate:ResourceContentHash(hash = -1933569670)
internal val Res.drawable.dazzle: DrawableResource by
    lazy {
      DrawableResource("drawable:dazzle", setOf(
          ResourceItem(setOf(), "${MD}drawable/dazzle.png", -1, -1),
      ))
    }

@delegate:ResourceContentHash(hash = -1282437858)
internal val Res.drawable.death_prophet: DrawableResource by
    lazy {
      DrawableResource("drawable:death_prophet", setOf(
          ResourceItem(setOf(), "${MD}drawable/death_prophet.png", -1, -1),
      ))
    }

/**
 * dire_icon is the only entry backed by a .webp file. As with the .png and .xml entries, the
 * format appears only in the path string.
 */
@delegate:ResourceContentHash(hash = 636015127)
internal val Res.drawable.dire_icon: DrawableResource by
    lazy {
      // Traced: the id is "drawable:dire_icon" and the path ends in "drawable/dire_icon.webp". A
      // lookup by the name "dire_icon" reaches this entry whatever its file extension is.
      DrawableResource("drawable:dire_icon", setOf(
          ResourceItem(setOf(), "${MD}drawable/dire_icon.webp", -1, -1),
      ))
    }

@delegate:ResourceContentHash(hash = -1051785335)
internal val Res.drawable.disruptor: DrawableResource by
    lazy {
      DrawableResource("drawable:disruptor", setOf(
          ResourceItem(setOf(), "${MD}drawable/disruptor.png", -1, -1),
      ))
    }

@delegate:ResourceContentHash(hash = -1368841237)
internal val Res.drawable.doom: DrawableResource by
    lazy {
      DrawableResource("drawable:doom", setOf(
          ResourceItem(setOf(), "${MD}drawable/doom.png", -1, -1),
      ))
    }

@delegate:ResourceContentHash(hash = 2022519407)
internal val Res.drawable.dragon_knight: DrawableResource by
    lazy {
      DrawableResource("drawable:dragon_knight", setOf(
          ResourceItem(setOf(), "${MD}drawable/dragon_knight.png", -1, -1),
      ))
    }

@delegate:ResourceContentHash(hash = -1630790785)
internal val Res.drawable.drow_ranger: DrawableResource by
    lazy {
      DrawableResource("drawable:drow_ranger", setOf(
          ResourceItem(setOf(), "${MD}drawable/drow_ranger.png", -1, -1),
      ))
    }

@delegate:ResourceContentHash(hash = -1943843356)
internal val Res.drawable.earth_spirit: DrawableResource by
    lazy {
      DrawableResource("drawable:earth_spirit", setOf(
          ResourceItem(setOf(), "${MD}drawable/earth_spirit.png", -1, -1),
      ))
    }

@delegate:ResourceContentHash(hash = -594957268)
internal val Res.drawable.earthshaker: DrawableResource by
    lazy {
      DrawableResource("drawable:earthshaker", setOf(
          ResourceItem(setOf(), "${MD}drawable/earthshaker.png", -1, -1),
      ))
    }

@delegate:ResourceContentHash(hash = 1411520268)
internal val Res.drawable.elder_titan: DrawableResource by
    lazy {
      DrawableResource("drawable:elder_titan", setOf(
          ResourceItem(setOf(), "${MD}drawable/elder_titan.png", -1, -1),
      ))
    }

@delegate:ResourceContentHash(hash = -204182150)
internal val Res.drawable.ember_spirit: DrawableResource by
    lazy {
      DrawableResource("drawable:ember_spirit", setOf(
          ResourceItem(setOf(), "${MD}drawable/ember_spirit.png", -1, -1),
      ))
    }

@delegate:ResourceContentHash(hash = 1473198230)
internal val Res.drawable.enchantress: DrawableResource by
    lazy {
      DrawableResource("drawable:enchantress", setOf(
          ResourceItem(setOf(), "${MD}drawable/enchantress.png", -1, -1),
      ))
    }

@delegate:ResourceContentHash(hash = -1580883158)
internal val Res.drawable.enigma: DrawableResource by
    lazy {
      DrawableResource("drawable:enigma", setOf(
          ResourceItem(setOf(), "${MD}drawable/enigma.png", -1, -1),
      ))
    }

@delegate:ResourceContentHash(hash = 1360369656)
internal val Res.drawable.faceless_void: DrawableResource by
    lazy {
      DrawableResource("drawable:faceless_void", setOf(
          ResourceItem(setOf(), "${MD}drawable/faceless_void.png", -1, -1),
      ))
    }

@delegate:ResourceContentHash(hash = 786089551)
internal val Res.drawable.grimstroke: DrawableResource by
    lazy {
      DrawableResource("drawable:grimstroke", setOf(
          ResourceItem(setOf(), "${MD}drawable/grimstroke.png", -1, -1),
      ))
    }

@delegate:ResourceContentHash(hash = -767017464)
internal val Res.drawable.gyrocopter: DrawableResource by
    lazy {
      DrawableResource("drawable:gyrocopter", setOf(
          ResourceItem(setOf(), "${MD}drawable/gyrocopter.png", -1, -1),
      ))
    }

@delegate:ResourceContentHash(hash = 1748801251)
internal val Res.drawable.hoodwink: DrawableResource by
    lazy {
      DrawableResource("drawable:hoodwink", setOf(
          ResourceItem(setOf(), "${MD}drawable/hoodwink.png", -1, -1),
      ))
    }

@delegate:ResourceContentHash(hash = 1753311026)
internal val Res.drawable.huskar: DrawableResource by
    lazy {
      DrawableResource("drawable:huskar", setOf(
          ResourceItem(setOf(), "${MD}drawable/huskar.png", -1, -1),
      ))
    }

@delegate:ResourceContentHash(hash = -917667105)
internal val Res.drawable.ic_dashboard_black_24dp: DrawableResource by
    lazy {
      DrawableResource("drawable:ic_dashboard_black_24dp", setOf(
          ResourceItem(setOf(), "${MD}drawable/ic_dashboard_black_24dp.xml", -1, -1),
      ))
    }

@delegate:ResourceContentHash(hash = 7438336)
internal val Res.drawable.ic_home_black_24dp: DrawableResource by
    lazy {
      DrawableResource("drawable:ic_home_black_24dp", setOf(
          ResourceItem(setOf(), "${MD}drawable/ic_home_black_24dp.xml", -1, -1),
      ))
    }

@delegate:ResourceContentHash(hash = 1269302106)
internal val Res.drawable.ic_launcher_background: DrawableResource by
    lazy {
      DrawableResource("drawable:ic_launcher_background", setOf(
          ResourceItem(setOf(), "${MD}drawable/ic_launcher_background.xml", -1, -1),
      ))
    }

@delegate:ResourceContentHash(hash = -517474960)
internal val Res.drawable.ic_launcher_foreground: DrawableResource by
    lazy {
      DrawableResource("drawable:ic_launcher_foreground", setOf(
          ResourceItem(setOf(), "${MD}drawable/ic_launcher_foreground.xml", -1, -1),
      ))
    }

@delegate:ResourceContentHash(hash = 806608366)
internal val Res.drawable.ic_notifications_black_24dp: DrawableResource by
    lazy {
      DrawableResource("drawable:ic_notifications_black_24dp", setOf(
          ResourceItem(setOf(), "${MD}drawable/ic_notifications_black_24dp.xml", -1, -1),
      ))
    }

/**
 * ic_reset and ic_reset_white are two independent resources, each with an empty qualifier set. The
 * library has no basis for choosing between them, so the caller selects one explicitly by property
 * or by map key.
 */
@delegate:ResourceContentHash(hash = -2136416192)
internal val Res.drawable.ic_reset: DrawableResource by
    lazy {
      DrawableResource("drawable:ic_reset", setOf(
          ResourceItem(setOf(), "${MD}drawable/ic_reset.xml", -1, -1),
      ))
    }

@delegate:ResourceContentHash(hash = -1660757762)
internal val Res.drawable.ic_reset_white: DrawableResource by
    lazy {
      DrawableResource("drawable:ic_reset_white", setOf(
          ResourceItem(setOf(), "${MD}drawable/ic_reset_white.xml", -1, -1),
      ))
    }

@delegate:ResourceContentHash(hash = -918849507)
internal val Res.drawable.invoker: DrawableResource by
    lazy {
      DrawableResource("drawable:invoker", setOf(
          ResourceItem(setOf(), "${MD}drawable/invoker.png", -1, -1),
      ))
    }

@delegate:ResourceContentHash(hash = 1499805291)
internal val Res.drawable.io: DrawableResource by
    lazy {
      DrawableResource("drawable:io", setOf(
          ResourceItem(setOf(), "${MD}drawable/io.png", -1, -1),
      ))
    }

@delegate:ResourceContentHash(hash = 201965714)
internal val Res.drawable.jakiro: DrawableResource by
    lazy {
      DrawableResource("drawable:jakiro", setOf(
          ResourceItem(setOf(), "${MD}drawable/jakiro.png", -1, -1),
      ))
    }

@delegate:ResourceContentHash(hash = 1229653830)
internal val Res.drawable.juggernaut: DrawableResource by
    lazy {
      DrawableResource("drawable:juggernaut", setOf(
          ResourceItem(setOf(), "${MD}drawable/juggernaut.png", -1, -1),
      ))
    }

@delegate:ResourceContentHash(hash = -1376307881)
internal val Res.drawable.keeper_of_the_light: DrawableResource by
    lazy {
      DrawableResource("drawable:keeper_of_the_light", setOf(
          ResourceItem(setOf(), "${MD}drawable/keeper_of_the_light.png", -1, -1),
      ))
    }

@delegate:ResourceContentHash(hash = 2024807368)
internal val Res.drawable.kez: DrawableResource by
    lazy {
      DrawableResource("drawable:kez", setOf(
          ResourceItem(setOf(), "${MD}drawable/kez.png", -1, -1),
      ))
    }

@delegate:ResourceContentHash(hash = -349853633)
internal val Res.drawable.kunkka: DrawableResource by
    lazy {
      DrawableResource("drawable:kunkka", setOf(
          ResourceItem(setOf(), "${MD}drawable/kunkka.png", -1, -1),
      ))
    }

@delegate:ResourceContentHash(hash = -1340227113)
internal val Res.drawable.largo: DrawableResource by
    lazy {
      DrawableResource("drawable:largo", setOf(
          ResourceItem(setOf(), "${MD}drawable/largo.png", -1, -1),
      ))
    }

@delegate:ResourceContentHash(hash = -547533603)
internal val Res.drawable.legion_commander: DrawableResource by
    lazy {
      DrawableResource("drawable:legion_commander", setOf(
          ResourceItem(setOf(), "${MD}drawable/legion_commander.png", -1, -1),
      ))
    }

@delegate:ResourceContentHash(hash = -1441550553)
internal val Res.drawable.leshrac: DrawableResource by
    lazy {
      DrawableResource("drawable:leshrac", setOf(
          ResourceItem(setOf(), "${MD}drawable/leshrac.png", -1, -1),
      ))
    }

@delegate:ResourceContentHash(hash = -972042752)
internal val Res.drawable.lich: DrawableResource by
    lazy {
      DrawableResource("drawable:lich", setOf(
          ResourceItem(setOf(), "${MD}drawable/lich.png", -1, -1),
      ))
    }

@delegate:ResourceContentHash(hash = 1746033001)
internal val Res.drawable.lifestealer: DrawableResource by
    lazy {
      DrawableResource("drawable:lifestealer", setOf(
          ResourceItem(setOf(), "${MD}drawable/lifestealer.png", -1, -1),
      ))
    }

@delegate:ResourceContentHash(hash = -493397937)
internal val Res.drawable.lina: DrawableResource by
    lazy {
      DrawableResource("drawable:lina", setOf(
          ResourceItem(setOf(), "${MD}drawable/lina.png", -1, -1),
      ))
    }

/**
 * lina_alt1 sits alongside lina as its own resource, not as a replacement for it. Both stay
 * reachable at the same time, through Res.drawable.lina and Res.drawable.lina_alt1 or through the
 * keys "lina" and "lina_alt1".
 */
@delegate:ResourceContentHash(hash = -1890645374)
internal val Res.drawable.lina_alt1: DrawableResource by
    lazy {
      DrawableResource("drawable:lina_alt1", setOf(
          ResourceItem(setOf(), "${MD}drawable/lina_alt1.png", -1, -1),
      ))
    }

@delegate:ResourceContentHash(hash = 623657543)
internal val Res.drawable.lion: DrawableResource by
    lazy {
      DrawableResource("drawable:lion", setOf(
          ResourceItem(setOf(), "${MD}drawable/lion.png", -1, -1),
      ))
    }

/**
 * logo and logo_horizontal are separate .png files with separate ids. A layout that needs both
 * shapes reads two accessors, and each one initializes its own lazy independently of the other.
 */
@delegate:ResourceContentHash(hash = -211913027)
internal val Res.drawable.logo: DrawableResource by
    lazy {
      DrawableResource("drawable:logo", setOf(
          ResourceItem(setOf(), "${MD}drawable/logo.png", -1, -1),
      ))
    }

@delegate:ResourceContentHash(hash = 1284147545)
internal val Res.drawable.logo_horizontal: DrawableResource by
    lazy {
      DrawableResource("drawable:logo_horizontal", setOf(
          ResourceItem(setOf(), "${MD}drawable/logo_horizontal.png", -1, -1),
      ))
    }

@delegate:ResourceContentHash(hash = 737851075)
internal val Res.drawable.lone_druid: DrawableResource by
    lazy {
      DrawableResource("drawable:lone_druid", setOf(
          ResourceItem(setOf(), "${MD}drawable/lone_druid.png", -1, -1),
      ))
    }

@delegate:ResourceContentHash(hash = 1468356344)
internal val Res.drawable.luna: DrawableResource by
    lazy {
      DrawableResource("drawable:luna", setOf(
          ResourceItem(setOf(), "${MD}drawable/luna.png", -1, -1),
      ))
    }

@delegate:ResourceContentHash(hash = -754392603)
internal val Res.drawable.lycan: DrawableResource by
    lazy {
      DrawableResource("drawable:lycan", setOf(
          ResourceItem(setOf(), "${MD}drawable/lycan.png", -1, -1),
      ))
    }

@delegate:ResourceContentHash(hash = 1138945213)
internal val Res.drawable.magnus: DrawableResource by
    lazy {
      DrawableResource("drawable:magnus", setOf(
          ResourceItem(setOf(), "${MD}drawable/magnus.png", -1, -1),
      ))
    }

@delegate:ResourceContentHash(hash = -1588430205)
internal val Res.drawable.marci: DrawableResource by
    lazy {
      DrawableResource("drawable:marci", setOf(
          ResourceItem(setOf(), "${MD}drawable/marci.png", -1, -1),
      ))
    }

@delegate:ResourceContentHash(hash = 1688554318)
internal val Res.drawable.mars: DrawableResource by
    lazy {
      DrawableResource("drawable:mars", setOf(
          ResourceItem(setOf(), "${MD}drawable/mars.png", -1, -1),
      ))
    }

@delegate:ResourceContentHash(hash = -1779608765)
internal val Res.drawable.medusa: DrawableResource by
    lazy {
      DrawableResource("drawable:medusa", setOf(
          ResourceItem(setOf(), "${MD}drawable/medusa.png", -1, -1),
      ))
    }

@delegate:ResourceContentHash(hash = -281460916)
internal val Res.drawable.meepo: DrawableResource by
    lazy {
      DrawableResource("drawable:meepo", setOf(
          ResourceItem(setOf(), "${MD}drawable/meepo.png", -1, -1),
      ))
    }

@delegate:ResourceContentHash(hash = -2123334546)
internal val Res.drawable.mirana: DrawableResource by
    lazy {
      DrawableResource("drawable:mirana", setOf(
          ResourceItem(setOf(), "${MD}drawable/mirana.png", -1, -1),
      ))
    }

@delegate:ResourceContentHash(hash = 1778257448)
internal val Res.drawable.monkey_king: DrawableResource by
    lazy {
      DrawableResource("drawable:monkey_king", setOf(
          ResourceItem(setOf(), "${MD}drawable/monkey_king.png", -1, -1),
      ))
    }

@delegate:ResourceContentHash(hash = -1841910212)
internal val Res.drawable.morphling: DrawableResource by
    lazy {
      DrawableResource("drawable:morphling", setOf(
          ResourceItem(setOf(), "${MD}drawable/morphling.png", -1, -1),
      ))
    }

@delegate:ResourceContentHash(hash = 548990237)
internal val Res.drawable.muerta: DrawableResource by
    lazy {
      DrawableResource("drawable:muerta", setOf(
          ResourceItem(setOf(), "${MD}drawable/muerta.png", -1, -1),
      ))
    }

@delegate:ResourceContentHash(hash = 1451327544)
internal val Res.drawable.naga_siren: DrawableResource by
    lazy {
      DrawableResource("drawable:naga_siren", setOf(
          ResourceItem(setOf(), "${MD}drawable/naga_siren.png", -1, -1),
      ))
    }

@delegate:ResourceContentHash(hash = -1639808646)
internal val Res.drawable.natures_prophet: DrawableResource by
    lazy {
      DrawableResource("drawable:natures_prophet", setOf(
          ResourceItem(setOf(), "${MD}drawable/natures_prophet.png", -1, -1),
      ))
    }

@delegate:ResourceContentHash(hash = 216240620)
internal val Res.drawable.necrophos: DrawableResource by
    lazy {
      DrawableResource("drawable:necrophos", setOf(
          ResourceItem(setOf(), "${MD}drawable/necrophos.png", -1, -1),
      ))
    }

@delegate:ResourceContentHash(hash = 1742403710)
internal val Res.drawable.nevermore_alt1: DrawableResource by
    lazy {
      DrawableResource("drawable:nevermore_alt1", setOf(
          ResourceItem(setOf(), "${MD}drawable/nevermore_alt1.png", -1, -1),
      ))
    }

@delegate:ResourceContentHash(hash = -1285246764)
internal val Res.drawable.night_stalker: DrawableResource by
    lazy {
      DrawableResource("drawable:night_stalker", setOf(
          ResourceItem(setOf(), "${MD}drawable/night_stalker.png", -1, -1),
      ))
    }

@delegate:ResourceContentHash(hash = -732854686)
internal val Res.drawable.nyx_assassin: DrawableResource by
    lazy {
      DrawableResource("drawable:nyx_assassin", setOf(
          ResourceItem(setOf(), "${MD}drawable/nyx_assassin.png", -1, -1),
      ))
    }

@delegate:ResourceContentHash(hash = 1271471159)
internal val Res.drawable.ogre_magi: DrawableResource by
    lazy {
      DrawableResource("drawable:ogre_magi", setOf(
          ResourceItem(setOf(), "${MD}drawable/ogre_magi.png", -1, -1),
      ))
    }

@delegate:ResourceContentHash(hash = -2027682820)
internal val Res.drawable.omniknight: DrawableResource by
    lazy {
      DrawableResource("drawable:omniknight", setOf(
          ResourceItem(setOf(), "${MD}drawable/omniknight.png", -1, -1),
      ))
    }

@delegate:ResourceContentHash(hash = -340574769)
internal val Res.drawable.oracle: DrawableResource by
    lazy {
      DrawableResource("drawable:oracle", setOf(
          ResourceItem(setOf(), "${MD}drawable/oracle.png", -1, -1),
      ))
    }

@delegate:ResourceContentHash(hash = 218745656)
internal val Res.drawable.outworld_destroyer: DrawableResource by
    lazy {
      DrawableResource("drawable:outworld_destroyer", setOf(
          ResourceItem(setOf(), "${MD}drawable/outworld_destroyer.png", -1, -1),
      ))
    }

@delegate:ResourceContentHash(hash = -332483205)
internal val Res.drawable.pangolier: DrawableResource by
    lazy {
      DrawableResource("drawable:pangolier", setOf(
          ResourceItem(setOf(), "${MD}drawable/pangolier.png", -1, -1),
      ))
    }

@delegate:ResourceContentHash(hash = 1368503232)
internal val Res.drawable.phantom_assassin: DrawableResource by
    lazy {
      DrawableResource("drawable:phantom_assassin", setOf(
          ResourceItem(setOf(), "${MD}drawable/phantom_assassin.png", -1, -1),
      ))
    }

/**
 * This is the last of the 100 accessors. Each accessor declared above has a matching map.put in
 * the collector below. An accessor added without its put would be reachable through the property
 * but not through a name lookup in the collected map.
 */
@delegate:ResourceContentHash(hash = 466630478)
internal val Res.drawable.phantom_assassin_alt1: DrawableResource by
    lazy {
      DrawableResource("drawable:phantom_assassin_alt1", setOf(
          ResourceItem(setOf(), "${MD}drawable/phantom_assassin_alt1.png", -1, -1),
      ))
    }

/**
 * Opt-in marker: any caller has to opt in to InternalResourceApi itself. The function fills the
 * map it is given with one entry for each of the 100 accessors, keyed by the bare resource name
 * without the "drawable:" prefix. Because it reads each property in turn, one call initializes
 * every lazy above. It only adds entries: existing entries under other keys stay, and an existing
 * entry under a matching key is replaced. Example: after the call, map["axe"] is the same instance
 * as Res.drawable.axe.
 */
@InternalResourceApi
internal fun _collectCommonMainDrawable0Resources(map: MutableMap<String, DrawableResource>) {
  // Keys match the property names exactly, so map["abaddon"] returns the object whose id is
  // "drawable:abaddon". A lookup by "drawable:abaddon" finds nothing unless the caller's map
  // already held that key.
  map.put("abaddon", Res.drawable.abaddon)
  map.put("alchemist", Res.drawable.alchemist)
  map.put("ancient_apparition", Res.drawable.ancient_apparition)
  map.put("anti_mage", Res.drawable.anti_mage)
  map.put("arc_warden", Res.drawable.arc_warden)
  map.put("axe", Res.drawable.axe)
  map.put("bane", Res.drawable.bane)
  map.put("baseline_analytics_24", Res.drawable.baseline_analytics_24)
  map.put("baseline_arrow_back_24", Res.drawable.baseline_arrow_back_24)
  map.put("baseline_content_paste_24", Res.drawable.baseline_content_paste_24)
  map.put("baseline_history_24", Res.drawable.baseline_history_24)
  map.put("baseline_notifications_none_24", Res.drawable.baseline_notifications_none_24)
  map.put("baseline_restore_24_white", Res.drawable.baseline_restore_24_white)
  map.put("batrider", Res.drawable.batrider)
  map.put("beastmaster", Res.drawable.beastmaster)
  map.put("blankdirecard", Res.drawable.blankdirecard)
  map.put("blankradiantcard", Res.drawable.blankradiantcard)
  map.put("bloodseeker", Res.drawable.bloodseeker)
  map.put("border", Res.drawable.border)
  map.put("bounty_hunter", Res.drawable.bounty_hunter)
  map.put("brewmaster", Res.drawable.brewmaster)
  map.put("bristleback", Res.drawable.bristleback)
  map.put("broodmother", Res.drawable.broodmother)
  map.put("centaur_warrunner", Res.drawable.centaur_warrunner)
  map.put("chaos_knight", Res.drawable.chaos_knight)
  map.put("chen", Res.drawable.chen)
  map.put("clinkz", Res.drawable.clinkz)
  map.put("clockwerk", Res.drawable.clockwerk)
  // The key uses the underscore form compose_multiplatform, matching the property rather than the
  // file compose-multiplatform.xml. A lookup by the file's hyphenated base name therefore returns
  // null.
  map.put("compose_multiplatform", Res.drawable.compose_multiplatform)
  map.put("crystal_maiden", Res.drawable.crystal_maiden)
  map.put("dark_seer", Res.drawable.dark_seer)
  map.put("dark_willow", Res.drawable.dark_willow)
  map.put("dawnbreaker", Res.drawable.dawnbreaker)
  map.put("dazzle", Res.drawable.dazzle)
  map.put("death_prophet", Res.drawable.death_prophet)
  // The key "dire_icon" has no extension, like every key here. Callers do not need to know that
  // this entry is the .webp one.
  map.put("dire_icon", Res.drawable.dire_icon)
  map.put("disruptor", Res.drawable.disruptor)
  map.put("doom", Res.drawable.doom)
  map.put("dragon_knight", Res.drawable.dragon_knight)
  map.put("drow_ranger", Res.drawable.drow_ranger)
  map.put("earth_spirit", Res.drawable.earth_spirit)
  map.put("earthshaker", Res.drawable.earthshaker)
  map.put("elder_titan", Res.drawable.elder_titan)
  map.put("ember_spirit", Res.drawable.ember_spirit)
  map.put("enchantress", Res.drawable.enchantress)
  map.put("enigma", Res.drawable.enigma)
  map.put("faceless_void", Res.drawable.faceless_void)
  map.put("grimstroke", Res.drawable.grimstroke)
  map.put("gyrocopter", Res.drawable.gyrocopter)
  map.put("hoodwink", Res.drawable.hoodwink)
  map.put("huskar", Res.drawable.huskar)
  map.put("ic_dashboard_black_24dp", Res.drawable.ic_dashboard_black_24dp)
  map.put("ic_home_black_24dp", Res.drawable.ic_home_black_24dp)
  map.put("ic_launcher_background", Res.drawable.ic_launcher_background)
  map.put("ic_launcher_foreground", Res.drawable.ic_launcher_foreground)
  map.put("ic_notifications_black_24dp", Res.drawable.ic_notifications_black_24dp)
  map.put("ic_reset", Res.drawable.ic_reset)
  map.put("ic_reset_white", Res.drawable.ic_reset_white)
  map.put("invoker", Res.drawable.invoker)
  map.put("io", Res.drawable.io)
  map.put("jakiro", Res.drawable.jakiro)
  map.put("juggernaut", Res.drawable.juggernaut)
  map.put("keeper_of_the_light", Res.drawable.keeper_of_the_light)
  map.put("kez", Res.drawable.kez)
  map.put("kunkka", Res.drawable.kunkka)
  map.put("largo", Res.drawable.largo)
  map.put("legion_commander", Res.drawable.legion_commander)
  map.put("leshrac", Res.drawable.leshrac)
  map.put("lich", Res.drawable.lich)
  map.put("lifestealer", Res.drawable.lifestealer)
  map.put("lina", Res.drawable.lina)
  // "lina" and "lina_alt1" are separate keys, so both are present after the call and neither
  // overwrites the other.
  map.put("lina_alt1", Res.drawable.lina_alt1)
  map.put("lion", Res.drawable.lion)
  map.put("logo", Res.drawable.logo)
  map.put("logo_horizontal", Res.drawable.logo_horizontal)
  map.put("lone_druid", Res.drawable.lone_druid)
  map.put("luna", Res.drawable.luna)
  map.put("lycan", Res.drawable.lycan)
  map.put("magnus", Res.drawable.magnus)
  map.put("marci", Res.drawable.marci)
  map.put("mars", Res.drawable.mars)
  map.put("medusa", Res.drawable.medusa)
  map.put("meepo", Res.drawable.meepo)
  map.put("mirana", Res.drawable.mirana)
  map.put("monkey_king", Res.drawable.monkey_king)
  map.put("morphling", Res.drawable.morphling)
  map.put("muerta", Res.drawable.muerta)
  map.put("naga_siren", Res.drawable.naga_siren)
  map.put("natures_prophet", Res.drawable.natures_prophet)
  map.put("necrophos", Res.drawable.necrophos)
  map.put("nevermore_alt1", Res.drawable.nevermore_alt1)
  map.put("night_stalker", Res.drawable.night_stalker)
  map.put("nyx_assassin", Res.drawable.nyx_assassin)
  map.put("ogre_magi", Res.drawable.ogre_magi)
  map.put("omniknight", Res.drawable.omniknight)
  map.put("oracle", Res.drawable.oracle)
  map.put("outworld_destroyer", Res.drawable.outworld_destroyer)
  map.put("pangolier", Res.drawable.pangolier)
  map.put("phantom_assassin", Res.drawable.phantom_assassin)
  // The puts run in alphabetical order of name, matching the order of the declarations. Whether
  // that order survives when the map is iterated depends on the map type the caller passes in. All
  // 100 keys differ, so no put in this function overwrites another one from it.
  map.put("phantom_assassin_alt1", Res.drawable.phantom_assassin_alt1)
}
