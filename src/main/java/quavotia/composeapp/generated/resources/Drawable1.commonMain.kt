/*
 * Declares one lazily built DrawableResource per image as an extension property on Res.drawable.
 * Each one pairs an id of the form "drawable:<name>" with a single ResourceItem whose path is MD,
 * then "drawable/", then the file name. Nothing is built until a property is first read.
 * _collectCommonMainDrawable1Resources reads all 58 properties and registers each under its bare
 * name in a map the caller supplies, so the property name, the id suffix and the map key are one
 * name used three ways. The file-level opt-in lets this file use declarations marked
 * InternalResourceApi, as the collector function itself is.
 */
@file:OptIn(InternalResourceApi::class)

package quavotia.composeapp.generated.resources

import org.jetbrains.compose.resources.DrawableResource
import org.jetbrains.compose.resources.InternalResourceApi
import org.jetbrains.compose.resources.ResourceContentHash
import org.jetbrains.compose.resources.ResourceItem

/**
 * Every resource path below is this prefix joined directly to "drawable/<name>.<ext>". For
 * example, phoenix resolves to
 * "composeResources/quavotia.composeapp.generated.resources/drawable/phoenix.png". There is no
 * separator between the two parts, so the trailing slash here is required.
 */
private const val MD: String = "composeResources/quavotia.composeapp.generated.resources/"

/**
 * This value is derived from the image file's content, so it must change whenever the file is
 * replaced. Two files with identical bytes get the same value.
 */
@ResourceContentHash(-918163240)
internal val Res.drawable.phantom_lancer: DrawableResource by lazy {
      // Each resource has exactly one ResourceItem with an empty qualifier set, so this single
      // file serves every locale, theme and density. Offset and size of -1 mean the whole file is
      // read rather than a slice of a packed file.
      DrawableResource("drawable:phantom_lancer", setOf(
        ResourceItem(setOf(), "${MD}drawable/phantom_lancer.png", -1, -1),
      ))
    }

/**
 * Kotlin's lazy without a mode argument is synchronized. If several threads read phoenix for the
 * first time together, the block runs once and all of them get the same DrawableResource, which
 * every later read returns without rebuilding it.
 */
@ResourceContentHash(1033365056)
internal val Res.drawable.phoenix: DrawableResource by lazy {
      // The id string is what identifies this resource, so it must stay unique across all
      // drawables.
      DrawableResource("drawable:phoenix", setOf(
        ResourceItem(setOf(), "${MD}drawable/phoenix.png", -1, -1),
      ))
    }

/**
 * The hash is an ordinary Int argument, so positive values such as 79773884 and negative ones such
 * as phantom_lancer's -918163240 are equally valid here.
 */
@ResourceContentHash(79773884)
internal val Res.drawable.primal_beast: DrawableResource by lazy {
      DrawableResource("drawable:primal_beast", setOf(
        ResourceItem(setOf(), "${MD}drawable/primal_beast.png", -1, -1),
      ))
    }

/**
 * Every annotation value in this file is distinct except for the zeus_alt1 and zuus_alt1 pair.
 * Among the 56 entries that carry a hash, only that pair reports matching content.
 */
@ResourceContentHash(-1439666641)
internal val Res.drawable.puck: DrawableResource by lazy {
      DrawableResource("drawable:puck", setOf(
        ResourceItem(setOf(), "${MD}drawable/puck.png", -1, -1),
      ))
    }

@ResourceContentHash(-1241517853)
internal val Res.drawable.pudge: DrawableResource by lazy {
      DrawableResource("drawable:pudge", setOf(
        ResourceItem(setOf(), "${MD}drawable/pudge.png", -1, -1),
      ))
    }

/**
 * The property is internal, so any file in the same module can reference Res.drawable.pugna
 * directly, but code outside the module cannot.
 */
@ResourceContentHash(1393548989)
internal val Res.drawable.pugna: DrawableResource by lazy {
      DrawableResource("drawable:pugna", setOf(
        ResourceItem(setOf(), "${MD}drawable/pugna.png", -1, -1),
      ))
    }

@ResourceContentHash(1220309483)
internal val Res.drawable.queen_of_pain: DrawableResource by lazy {
      DrawableResource("drawable:queen_of_pain", setOf(
        ResourceItem(setOf(), "${MD}drawable/queen_of_pain.png", -1, -1),
      ))
    }

@ResourceContentHash(1198735999)
internal val Res.drawable.radiant_icon: DrawableResource by lazy {
      // radiant_icon is the only .webp here. The path is used exactly as written, so the extension
      // must match the packaged file; renaming it to .png without converting the image would point
      // at a file that does not exist.
      DrawableResource("drawable:radiant_icon", setOf(
        ResourceItem(setOf(), "${MD}drawable/radiant_icon.webp", -1, -1),
      ))
    }

/**
 * Worked path: MD plus "drawable/razor.png" gives
 * "composeResources/quavotia.composeapp.generated.resources/drawable/razor.png". Nothing here
 * searches for the file, so moving the image to another folder means editing this literal.
 */
@ResourceContentHash(-2123518612)
internal val Res.drawable.razor: DrawableResource by lazy {
      DrawableResource("drawable:razor", setOf(
        ResourceItem(setOf(), "${MD}drawable/razor.png", -1, -1),
      ))
    }

@ResourceContentHash(-1796903532)
internal val Res.drawable.riki: DrawableResource by lazy {
      DrawableResource("drawable:riki", setOf(
        ResourceItem(setOf(), "${MD}drawable/riki.png", -1, -1),
      ))
    }

@ResourceContentHash(778943678)
internal val Res.drawable.ringmaster: DrawableResource by lazy {
      DrawableResource("drawable:ringmaster", setOf(
        ResourceItem(setOf(), "${MD}drawable/ringmaster.png", -1, -1),
      ))
    }

@ResourceContentHash(706616847)
internal val Res.drawable.rubick: DrawableResource by lazy {
      DrawableResource("drawable:rubick", setOf(
        ResourceItem(setOf(), "${MD}drawable/rubick.png", -1, -1),
      ))
    }

/**
 * Underscores in the name pass straight into the id, the path and the map key. The packaged file
 * must therefore be named sand_king.png with the underscore; a hyphen or space in the file name
 * would not match.
 */
@ResourceContentHash(-1612161270)
internal val Res.drawable.sand_king: DrawableResource by lazy {
      DrawableResource("drawable:sand_king", setOf(
        ResourceItem(setOf(), "${MD}drawable/sand_king.png", -1, -1),
      ))
    }

@ResourceContentHash(-810914853)
internal val Res.drawable.shadow_demon: DrawableResource by lazy {
      DrawableResource("drawable:shadow_demon", setOf(
        ResourceItem(setOf(), "${MD}drawable/shadow_demon.png", -1, -1),
      ))
    }

@ResourceContentHash(593281531)
internal val Res.drawable.shadow_fiend: DrawableResource by lazy {
      DrawableResource("drawable:shadow_fiend", setOf(
        ResourceItem(setOf(), "${MD}drawable/shadow_fiend.png", -1, -1),
      ))
    }

@ResourceContentHash(-389398020)
internal val Res.drawable.shadow_shaman: DrawableResource by lazy {
      DrawableResource("drawable:shadow_shaman", setOf(
        ResourceItem(setOf(), "${MD}drawable/shadow_shaman.png", -1, -1),
      ))
    }

@ResourceContentHash(1912214044)
internal val Res.drawable.silencer: DrawableResource by lazy {
      DrawableResource("drawable:silencer", setOf(
        ResourceItem(setOf(), "${MD}drawable/silencer.png", -1, -1),
      ))
    }

@ResourceContentHash(852381995)
internal val Res.drawable.skywrath_mage: DrawableResource by lazy {
      DrawableResource("drawable:skywrath_mage", setOf(
        ResourceItem(setOf(), "${MD}drawable/skywrath_mage.png", -1, -1),
      ))
    }

@ResourceContentHash(930217346)
internal val Res.drawable.slardar: DrawableResource by lazy {
      DrawableResource("drawable:slardar", setOf(
        ResourceItem(setOf(), "${MD}drawable/slardar.png", -1, -1),
      ))
    }

@ResourceContentHash(805496002)
internal val Res.drawable.slark: DrawableResource by lazy {
      DrawableResource("drawable:slark", setOf(
        ResourceItem(setOf(), "${MD}drawable/slark.png", -1, -1),
      ))
    }

@ResourceContentHash(-999452723)
internal val Res.drawable.snapfire: DrawableResource by lazy {
      DrawableResource("drawable:snapfire", setOf(
        ResourceItem(setOf(), "${MD}drawable/snapfire.png", -1, -1),
      ))
    }

@ResourceContentHash(1245935846)
internal val Res.drawable.sniper: DrawableResource by lazy {
      DrawableResource("drawable:sniper", setOf(
        ResourceItem(setOf(), "${MD}drawable/sniper.png", -1, -1),
      ))
    }

@ResourceContentHash(1390875)
internal val Res.drawable.spectre: DrawableResource by lazy {
      DrawableResource("drawable:spectre", setOf(
        ResourceItem(setOf(), "${MD}drawable/spectre.png", -1, -1),
      ))
    }

@ResourceContentHash(-1207874126)
internal val Res.drawable.spirit_breaker: DrawableResource by lazy {
      DrawableResource("drawable:spirit_breaker", setOf(
        ResourceItem(setOf(), "${MD}drawable/spirit_breaker.png", -1, -1),
      ))
    }

@ResourceContentHash(1790476106)
internal val Res.drawable.storm_spirit: DrawableResource by lazy {
      DrawableResource("drawable:storm_spirit", setOf(
        ResourceItem(setOf(), "${MD}drawable/storm_spirit.png", -1, -1),
      ))
    }

/**
 * Nothing forces every property to be registered in the collector. A property left out of it still
 * works when referenced directly, but it cannot be found through the map.
 */
@ResourceContentHash(1151531662)
internal val Res.drawable.sven: DrawableResource by lazy {
      DrawableResource("drawable:sven", setOf(
        ResourceItem(setOf(), "${MD}drawable/sven.png", -1, -1),
      ))
    }

@ResourceContentHash(1620199683)
internal val Res.drawable.techies: DrawableResource by lazy {
      DrawableResource("drawable:techies", setOf(
        ResourceItem(setOf(), "${MD}drawable/techies.png", -1, -1),
      ))
    }

@ResourceContentHash(-944726956)
internal val Res.drawable.techies_alt1: DrawableResource by lazy {
      // techies_alt1 is an independent resource with its own file and hash. Nothing in this code
      // ties it to techies apart from the shared name prefix.
      DrawableResource("drawable:techies_alt1", setOf(
        ResourceItem(setOf(), "${MD}drawable/techies_alt1.png", -1, -1),
      ))
    }

@ResourceContentHash(2068681176)
internal val Res.drawable.templar_assassin: DrawableResource by lazy {
      DrawableResource("drawable:templar_assassin", setOf(
        ResourceItem(setOf(), "${MD}drawable/templar_assassin.png", -1, -1),
      ))
    }

@ResourceContentHash(1582887209)
internal val Res.drawable.terrorblade: DrawableResource by lazy {
      DrawableResource("drawable:terrorblade", setOf(
        ResourceItem(setOf(), "${MD}drawable/terrorblade.png", -1, -1),
      ))
    }

/**
 * terrorblade_alt1's hash, 728414577, differs from terrorblade's 1582887209. So, unlike zeus_alt1
 * and zuus_alt1, these two files are not recorded as having the same content.
 */
@ResourceContentHash(728414577)
internal val Res.drawable.terrorblade_alt1: DrawableResource by lazy {
      DrawableResource("drawable:terrorblade_alt1", setOf(
        ResourceItem(setOf(), "${MD}drawable/terrorblade_alt1.png", -1, -1),
      ))
    }

@ResourceContentHash(1416892366)
internal val Res.drawable.tidehunter: DrawableResource by lazy {
      DrawableResource("drawable:tidehunter", setOf(
        ResourceItem(setOf(), "${MD}drawable/tidehunter.png", -1, -1),
      ))
    }

@ResourceContentHash(-308107828)
internal val Res.drawable.timbersaw: DrawableResource by lazy {
      DrawableResource("drawable:timbersaw", setOf(
        ResourceItem(setOf(), "${MD}drawable/timbersaw.png", -1, -1),
      ))
    }

@ResourceContentHash(-204483217)
internal val Res.drawable.tinker: DrawableResource by lazy {
      DrawableResource("drawable:tinker", setOf(
        ResourceItem(setOf(), "${MD}drawable/tinker.png", -1, -1),
      ))
    }

@ResourceContentHash(-622643134)
internal val Res.drawable.tiny: DrawableResource by lazy {
      DrawableResource("drawable:tiny", setOf(
        ResourceItem(setOf(), "${MD}drawable/tiny.png", -1, -1),
      ))
    }

@ResourceContentHash(324993447)
internal val Res.drawable.treant_protector: DrawableResource by lazy {
      DrawableResource("drawable:treant_protector", setOf(
        ResourceItem(setOf(), "${MD}drawable/treant_protector.png", -1, -1),
      ))
    }

@ResourceContentHash(-2086275545)
internal val Res.drawable.troll_warlord: DrawableResource by lazy {
      DrawableResource("drawable:troll_warlord", setOf(
        ResourceItem(setOf(), "${MD}drawable/troll_warlord.png", -1, -1),
      ))
    }

@ResourceContentHash(-1160387896)
internal val Res.drawable.tusk: DrawableResource by lazy {
      DrawableResource("drawable:tusk", setOf(
        ResourceItem(setOf(), "${MD}drawable/tusk.png", -1, -1),
      ))
    }

@ResourceContentHash(1155742516)
internal val Res.drawable.underlord: DrawableResource by lazy {
      DrawableResource("drawable:underlord", setOf(
        ResourceItem(setOf(), "${MD}drawable/underlord.png", -1, -1),
      ))
    }

@ResourceContentHash(1358919012)
internal val Res.drawable.undying: DrawableResource by lazy {
      DrawableResource("drawable:undying", setOf(
        ResourceItem(setOf(), "${MD}drawable/undying.png", -1, -1),
      ))
    }

@ResourceContentHash(1377708147)
internal val Res.drawable.ursa: DrawableResource by lazy {
      DrawableResource("drawable:ursa", setOf(
        ResourceItem(setOf(), "${MD}drawable/ursa.png", -1, -1),
      ))
    }

@ResourceContentHash(691749624)
internal val Res.drawable.vengeful_spirit: DrawableResource by lazy {
      DrawableResource("drawable:vengeful_spirit", setOf(
        ResourceItem(setOf(), "${MD}drawable/vengeful_spirit.png", -1, -1),
      ))
    }

@ResourceContentHash(-1759368147)
internal val Res.drawable.venomancer: DrawableResource by lazy {
      DrawableResource("drawable:venomancer", setOf(
        ResourceItem(setOf(), "${MD}drawable/venomancer.png", -1, -1),
      ))
    }

@ResourceContentHash(-1066341194)
internal val Res.drawable.viper: DrawableResource by lazy {
      DrawableResource("drawable:viper", setOf(
        ResourceItem(setOf(), "${MD}drawable/viper.png", -1, -1),
      ))
    }

@ResourceContentHash(-1058839782)
internal val Res.drawable.visage: DrawableResource by lazy {
      DrawableResource("drawable:visage", setOf(
        ResourceItem(setOf(), "${MD}drawable/visage.png", -1, -1),
      ))
    }

@ResourceContentHash(-69104760)
internal val Res.drawable.void_spirit: DrawableResource by lazy {
      DrawableResource("drawable:void_spirit", setOf(
        ResourceItem(setOf(), "${MD}drawable/void_spirit.png", -1, -1),
      ))
    }

@ResourceContentHash(-2081341842)
internal val Res.drawable.warlock: DrawableResource by lazy {
      DrawableResource("drawable:warlock", setOf(
        ResourceItem(setOf(), "${MD}drawable/warlock.png", -1, -1),
      ))
    }

@ResourceContentHash(175979940)
internal val Res.drawable.weaver: DrawableResource by lazy {
      DrawableResource("drawable:weaver", setOf(
        ResourceItem(setOf(), "${MD}drawable/weaver.png", -1, -1),
      ))
    }

@ResourceContentHash(-1046612415)
internal val Res.drawable.windranger: DrawableResource by lazy {
      DrawableResource("drawable:windranger", setOf(
        ResourceItem(setOf(), "${MD}drawable/windranger.png", -1, -1),
      ))
    }

@ResourceContentHash(441503419)
internal val Res.drawable.winter_wyvern: DrawableResource by lazy {
      DrawableResource("drawable:winter_wyvern", setOf(
        ResourceItem(setOf(), "${MD}drawable/winter_wyvern.png", -1, -1),
      ))
    }

/**
 * This file has no property named wisp, only wisp_alt. The map therefore gains the key "wisp_alt"
 * and no "wisp" entry, so a lookup by the shorter name finds nothing this collector put there.
 */
@ResourceContentHash(-709893410)
internal val Res.drawable.wisp_alt: DrawableResource by lazy {
      DrawableResource("drawable:wisp_alt", setOf(
        ResourceItem(setOf(), "${MD}drawable/wisp_alt.png", -1, -1),
      ))
    }

@ResourceContentHash(1704218863)
internal val Res.drawable.witch_doctor: DrawableResource by lazy {
      DrawableResource("drawable:witch_doctor", setOf(
        ResourceItem(setOf(), "${MD}drawable/witch_doctor.png", -1, -1),
      ))
    }

@ResourceContentHash(-1679927599)
internal val Res.drawable.wraith_king: DrawableResource by lazy {
      DrawableResource("drawable:wraith_king", setOf(
        ResourceItem(setOf(), "${MD}drawable/wraith_king.png", -1, -1),
      ))
    }

/**
 * zeus, zeus_alt1 and zuus_alt1 are three distinct ids and paths. The spellings zeus and zuus
 * differ by one letter, so a typo in either direction still compiles but names a different
 * resource.
 */
@ResourceContentHash(970579417)
internal val Res.drawable.zeus: DrawableResource by lazy {
      DrawableResource("drawable:zeus", setOf(
        ResourceItem(setOf(), "${MD}drawable/zeus.png", -1, -1),
      ))
    }

/**
 * If zeus_alt1.png is replaced, only this annotation's value changes. zuus_alt1 keeps -1064262501,
 * so the two hashes no longer match.
 */
@ResourceContentHash(-1064262501)
internal val Res.drawable.zeus_alt1: DrawableResource by lazy {
      DrawableResource("drawable:zeus_alt1", setOf(
        ResourceItem(setOf(), "${MD}drawable/zeus_alt1.png", -1, -1),
      ))
    }

/**
 * zuus_alt1 carries the same content hash as zeus_alt1 (-1064262501), so the two image files
 * hashed to the same value. Each property still resolves only to its own path, so deleting one
 * file affects only the property that names it.
 */
@ResourceContentHash(-1064262501)
internal val Res.drawable.zuus_alt1: DrawableResource by lazy {
      DrawableResource("drawable:zuus_alt1", setOf(
        ResourceItem(setOf(), "${MD}drawable/zuus_alt1.png", -1, -1),
      ))
    }

/**
 * Unlike every entry above, this one carries no ResourceContentHash annotation. Its descriptor is
 * still built the same way, with the .xml path used exactly as written, so the packaged file must
 * keep the .xml extension.
 */
internal val Res.drawable.outline_arrow_back_24: DrawableResource by lazy {
      // The name outline_arrow_back_24 appears here after "drawable:". The same name plus ".xml",
      // placed after "drawable/", gives the path, and the bare name is its map key near the end of
      // the collector.
      DrawableResource("drawable:outline_arrow_back_24", setOf(
        ResourceItem(setOf(), "${MD}drawable/outline_arrow_back_24.xml", -1, -1),
      ))
    }

/**
 * This has the same shape as outline_arrow_back_24: no hash annotation and an .xml file. The _24
 * suffix is part of the id, the path and the map key alike, so dropping it means renaming the file
 * too.
 */
internal val Res.drawable.outline_clear_24: DrawableResource by lazy {
      DrawableResource("drawable:outline_clear_24", setOf(
        ResourceItem(setOf(), "${MD}drawable/outline_clear_24.xml", -1, -1),
      ))
    }

/**
 * Fills a map the caller owns instead of creating one. It adds 58 entries and never removes or
 * reads any. MutableMap.put replaces the value when a key is already present, so if the caller's
 * map already holds one of these names, that name ends up pointing at this file's resource.
 */
@InternalResourceApi
internal fun _collectCommonMainDrawable1Resources(map: MutableMap<String, DrawableResource>) {
  // Each key equals both the property name and the part after "drawable:" in that resource's id. A
  // rename has to change all three together, or lookup by name returns a different resource than
  // the property.
  map.put("phantom_lancer", Res.drawable.phantom_lancer)
  // Reading Res.drawable.phoenix here runs its lazy initializer if nothing has read it yet. By the
  // time this function returns, all 58 DrawableResource objects in this file exist, whether or not
  // anything ever displays them.
  map.put("phoenix", Res.drawable.phoenix)
  map.put("primal_beast", Res.drawable.primal_beast)
  map.put("puck", Res.drawable.puck)
  map.put("pudge", Res.drawable.pudge)
  map.put("pugna", Res.drawable.pugna)
  map.put("queen_of_pain", Res.drawable.queen_of_pain)
  // The map key carries no extension, so radiant_icon is found by name alone even though its file
  // is .webp while its neighbours are .png.
  map.put("radiant_icon", Res.drawable.radiant_icon)
  map.put("razor", Res.drawable.razor)
  map.put("riki", Res.drawable.riki)
  map.put("ringmaster", Res.drawable.ringmaster)
  map.put("rubick", Res.drawable.rubick)
  map.put("sand_king", Res.drawable.sand_king)
  map.put("shadow_demon", Res.drawable.shadow_demon)
  map.put("shadow_fiend", Res.drawable.shadow_fiend)
  map.put("shadow_shaman", Res.drawable.shadow_shaman)
  map.put("silencer", Res.drawable.silencer)
  map.put("skywrath_mage", Res.drawable.skywrath_mage)
  map.put("slardar", Res.drawable.slardar)
  map.put("slark", Res.drawable.slark)
  map.put("snapfire", Res.drawable.snapfire)
  map.put("sniper", Res.drawable.sniper)
  map.put("spectre", Res.drawable.spectre)
  map.put("spirit_breaker", Res.drawable.spirit_breaker)
  map.put("storm_spirit", Res.drawable.storm_spirit)
  map.put("sven", Res.drawable.sven)
  map.put("techies", Res.drawable.techies)
  map.put("techies_alt1", Res.drawable.techies_alt1)
  map.put("templar_assassin", Res.drawable.templar_assassin)
  map.put("terrorblade", Res.drawable.terrorblade)
  map.put("terrorblade_alt1", Res.drawable.terrorblade_alt1)
  map.put("tidehunter", Res.drawable.tidehunter)
  map.put("timbersaw", Res.drawable.timbersaw)
  map.put("tinker", Res.drawable.tinker)
  map.put("tiny", Res.drawable.tiny)
  map.put("treant_protector", Res.drawable.treant_protector)
  map.put("troll_warlord", Res.drawable.troll_warlord)
  map.put("tusk", Res.drawable.tusk)
  map.put("underlord", Res.drawable.underlord)
  map.put("undying", Res.drawable.undying)
  map.put("ursa", Res.drawable.ursa)
  map.put("vengeful_spirit", Res.drawable.vengeful_spirit)
  map.put("venomancer", Res.drawable.venomancer)
  map.put("viper", Res.drawable.viper)
  map.put("visage", Res.drawable.visage)
  map.put("void_spirit", Res.drawable.void_spirit)
  map.put("warlock", Res.drawable.warlock)
  map.put("weaver", Res.drawable.weaver)
  map.put("windranger", Res.drawable.windranger)
  map.put("winter_wyvern", Res.drawable.winter_wyvern)
  map.put("wisp_alt", Res.drawable.wisp_alt)
  map.put("witch_doctor", Res.drawable.witch_doctor)
  map.put("wraith_king", Res.drawable.wraith_king)
  // zeus is registered before the two _alt1 variants. The three puts use three different keys, so
  // none overwrites another.
  map.put("zeus", Res.drawable.zeus)
  map.put("zeus_alt1", Res.drawable.zeus_alt1)
  // zeus_alt1 and zuus_alt1 are different keys, so both entries stay in the map even though their
  // resources carry equal hashes; the map is keyed on the name, not the hash.
  map.put("zuus_alt1", Res.drawable.zuus_alt1)
  // The two outline_ entries come after the alphabetical run that ends at zuus_alt1. Because put
  // is keyed by name, this order has no effect on which resource a lookup returns.
  map.put("outline_arrow_back_24", Res.drawable.outline_arrow_back_24)
  map.put("outline_clear_24", Res.drawable.outline_clear_24)
}
