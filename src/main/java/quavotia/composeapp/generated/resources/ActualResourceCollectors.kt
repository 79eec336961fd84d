/*
 * Builds lookup maps from resource key to resource, one per resource kind, as extension properties
 * on Res. Each map is created on first read and then reused. The drawable map is filled by two
 * collector calls that share one map, and the string map by one call. The array, plural and font
 * maps have no collector calls, so they stay empty.
 */
@file:OptIn(InternalResourceApi::class)

package quavotia.composeapp.generated.resources

import org.jetbrains.compose.resources.InternalResourceApi
import org.jetbrains.compose.resources.DrawableResource
import org.jetbrains.compose.resources.FontResource
import org.jetbrains.compose.resources.PluralStringResource
import org.jetbrains.compose.resources.StringArrayResource
import org.jetbrains.compose.resources.StringResource

/**
 * by lazy runs the block once, on first read, in Kotlin's default synchronized mode, and then
 * returns the same map to every caller.
 */
public val Res.allDrawableResources: Map<String, DrawableResource> by lazy {
        // The map is built as mutable so the collectors can add to it in place, but it is exposed
        // typed as a read-only Map.
        mutableMapOf<String, DrawableResource>().apply {
            _collectCommonMainDrawable0Resources(this)
// Runs after the first collector and fills the same map.
_collectCommonMainDrawable1Resources(this)
        }
}
public val Res.allStringResources: Map<String, StringResource> by lazy {
        mutableMapOf<String, StringResource>().apply {
            _collectCommonMainString0Resources(this)
        }
}
/**
 * Nothing populates this map, so callers get an empty map.
 */
public val Res.allStringArrayResources: Map<String, StringArrayResource> by lazy {
        mutableMapOf<String, StringArrayResource>().apply {
        }
}
public val Res.allPluralStringResources: Map<String, PluralStringResource> by lazy {
        mutableMapOf<String, PluralStringResource>().apply {
        }
}
public val Res.allFontResources: Map<String, FontResource> by lazy {
        mutableMapOf<String, FontResource>().apply {
        }
}
